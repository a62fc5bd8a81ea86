package com.welrevel.znzi.utils;

import android.view.View;

/**
 * 防止重复点击: a second click on the same view within 500 ms is invalid.
 */
public class AntiDoubleUtils {
    private static final long INTERVAL = 500;
    private static int sLastViewId = View.NO_ID;
    private static long sLastClickTime;

    public static boolean isInvalidClick(View view) {
        long now = System.currentTimeMillis();
        int id = view.getId();
        boolean invalid = id == sLastViewId && now - sLastClickTime < INTERVAL;
        sLastViewId = id;
        sLastClickTime = now;
        return invalid;
    }
}
