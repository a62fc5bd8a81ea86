/*
 * Mutable pair of a language code and its display name. LanguageListAdapter shows only the name,
 * and the code is not read there.
 */
package com.welrevel.znzi.business.Mine.bean;

public class LanguageItem {

    private String language;
    private String languageName;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
