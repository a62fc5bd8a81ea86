/*
 * Shows toasts through one shared static Toast, so rapid calls replace the current message instead
 * of queueing new ones. On devices where OSHelperUtils.isMIUI() is true, the old toast is
 * cancelled and a new one is made on every call. showLong skips the shared instance entirely.
 */
package com.tsy.sdk.myutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 常用工具类：Toast相关的工具类
 * 解决小米手机反复显示的问题
 */
public class ToastUtils {

    /**
     * Built from the application context so that it does not hold on to an activity. The
     * synchronized showShort methods guard access to it.
     */
    private static Toast mApplicationToast;

    @SuppressLint("ShowToast")
    public static synchronized void showShort(Context context, int resourceId) {
        Log.e("ToastUtils", "isMIUI: " + OSHelperUtils.isMIUI());
        // The MIUI branch cancels and recreates the toast on every call, then sets the text and
        // duration and shows it.
        if (OSHelperUtils.isMIUI()) {
            if (mApplicationToast == null) {
                mApplicationToast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
            } else {
                mApplicationToast.cancel();
                mApplicationToast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
            }
            mApplicationToast.setText(resourceId);
            mApplicationToast.setDuration(Toast.LENGTH_SHORT);
            mApplicationToast.show();
        } else {
            // On other systems one toast is created lazily and then only gets new text before each
            // show.
            if (mApplicationToast == null) {
                mApplicationToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            }
            // The resource text is resolved with the caller's context resources before it is set.
            mApplicationToast.setText(context.getResources().getText(resourceId));
            mApplicationToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static synchronized void showShort(Context context, String msg) {
        Log.e("ToastUtils", "isMIUI: " + OSHelperUtils.isMIUI());
        if (OSHelperUtils.isMIUI()) {
            if (mApplicationToast == null) {
                mApplicationToast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
            } else {
                mApplicationToast.cancel();
                mApplicationToast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
            }
            mApplicationToast.setText(msg);
            mApplicationToast.setDuration(Toast.LENGTH_SHORT);
            mApplicationToast.show();
        } else {
            if (mApplicationToast == null) {
                mApplicationToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            }
            mApplicationToast.setText(msg);
            mApplicationToast.show();
        }
    }


    /**
     * Each call creates its own long toast, which is neither stored nor cancelled by the
     * shared-toast logic.
     */
    public static void showLong(Context context, int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
