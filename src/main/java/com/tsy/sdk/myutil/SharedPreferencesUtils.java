/*
 * Gives access to the app's private SharedPreferences file under one fixed name.
 */
package com.tsy.sdk.myutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */

public class SharedPreferencesUtils {
    public static SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences("Rry", Context.MODE_PRIVATE);
    }
}
