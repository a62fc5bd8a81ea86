/*
 * Hands callers one shared app-private preferences file, so values stored by one screen can be
 * read by another.
 */
package com.welrevel.znzi.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils
{
    private final static String FILE_NAME = "ZnZi";

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
