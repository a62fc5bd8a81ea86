/*
 * One help-list row: an icon resource id plus title and content text, fixed by the constructor.
 * NewHintsActivity builds each row with the tips mipmap.
 */
package com.welrevel.znzi.business.Home.bean;

public class NewHintsBean {

    private int icon;
    private String title;
    private String content;

    public NewHintsBean(int icon, String title, String content) {
        this.icon = icon;
        this.title = title;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
