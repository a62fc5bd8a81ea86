/*
 * Base for view holders that keep their root view and release a subclass-supplied ButterKnife
 * binding when unBind is called.
 */
package com.welrevel.znzi.business.Behavior.other;

import android.view.View;

import butterknife.Unbinder;

/**
 * @Description : Holder base class
 */
abstract class BaseHolder {
    private View mRootView;

    BaseHolder(View rootView) {
        this.mRootView = rootView;
    }

    abstract Unbinder getBind();

    public View getRootView() {
        return mRootView;
    }

    void unBind() {
        Unbinder unbinder = getBind();
        if (null != unbinder) {
            try {
                // A repeated unbind throws IllegalStateException, which is printed rather than
                // rethrown.
                unbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
