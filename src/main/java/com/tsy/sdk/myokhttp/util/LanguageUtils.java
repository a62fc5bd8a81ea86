/*
 * Maps the default locale's language to en, zh or ja after logging it, and falls back to zh for
 * any other language.
 */
package com.tsy.sdk.myokhttp.util;

import android.util.Log;

import java.util.Locale;

public class LanguageUtils {
    public static String getLanguageResult() {
        String language = Locale.getDefault().getLanguage();
        Log.v("HttpLanguage",language);
        switch (language) {
            case "en":
                return "en";
            case "zh":
                return "zh";
            case "ja":
                return "ja";
            default:
                return "zh";
        }
    }
}
