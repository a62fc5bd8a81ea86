/*
 * Holds a report date and a paid flag that starts as false, with plain accessors for passing both
 * together.
 */
package com.welrevel.znzi.business.Home.bean;

public class ReportMsg {
    private boolean isPay = false;
    private String date;

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
