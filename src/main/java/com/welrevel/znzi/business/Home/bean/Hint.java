/*
 * Holds a title and a hints text, set in the constructor and read through two getters. There are
 * no setters.
 */
package com.welrevel.znzi.business.Home.bean;

public class Hint {

    private String title;
    private String hints;

    public Hint(String title, String hints) {
        this.title = title;
        this.hints = hints;
    }

    public String getTitle() {
        return title;
    }

    public String getHints() {
        return hints;
    }
}
