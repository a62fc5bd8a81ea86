/*
 * Holds an image id, a description and a selected marker. Only selected can change after creation,
 * through its setter, and it is a String, not a boolean.
 */
package com.welrevel.znzi.business.remark.bean;

public class MonitorImgBean {

    private String imgId;
    private String imgDesc;
    private String selected;

    public String getImgId() {
        return imgId;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
