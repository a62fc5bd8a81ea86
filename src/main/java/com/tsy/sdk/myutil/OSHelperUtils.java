/*
 * Compares the reported device manufacturer with one fixed name, ignoring letter case.
 */
package com.tsy.sdk.myutil;

import android.os.Build;

public class OSHelperUtils {

    /**
     * 是否小米系统
     */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
