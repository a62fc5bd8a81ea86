/*
 * Thin wrappers over android.util.Log: debug lines go under one fixed tag, errors under the
 * caller's tag with the exception's stack trace.
 */
package com.tsy.sdk.myutil;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
