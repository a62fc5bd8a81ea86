package com.welrevel.znzi.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tsy.sdk.myokhttp.util.LanguageUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The language the server is asked to answer in: en, zh or ja.
     */
    public static String getLanguageResult() {
        return LanguageUtils.getLanguageResult();
    }

    /**
     * 切换语言 to a language code such as "zh", "en" or "ja".
     */
    public static void changeAppLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
