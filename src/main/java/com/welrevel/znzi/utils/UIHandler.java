/*
 * A Handler that holds its owner weakly; getRef returns null once the owner is garbage collected,
 * so callers must check.
 */
package com.welrevel.znzi.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class UIHandler<T>  extends Handler {
    private final WeakReference<T> mRef;

    protected T getRef() {
        return mRef.get();
    }

    public UIHandler(T ref) {
        super();
        mRef = new WeakReference<T>(ref);
    }
}
