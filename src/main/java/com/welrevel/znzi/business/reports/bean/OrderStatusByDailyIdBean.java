/*
 * Holds only an int code and a message string, read through getters; the class has no setters.
 */
package com.welrevel.znzi.business.reports.bean;

public class OrderStatusByDailyIdBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
