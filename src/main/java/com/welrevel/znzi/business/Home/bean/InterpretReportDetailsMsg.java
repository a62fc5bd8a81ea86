/*
 * Holds a date string together with an untyped HashMap so both can be passed as one object; both
 * stay null until set.
 */
package com.welrevel.znzi.business.Home.bean;

import java.util.HashMap;

public class InterpretReportDetailsMsg {
    private String date;
    private HashMap hashMap;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HashMap getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap hashMap) {
        this.hashMap = hashMap;
    }
}
