/*
 * Carries an int code and message, dateStart and dateEnd as strings, and listDate of single dates;
 * nothing here ties the two ends to the list's first and last items.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import java.util.List;

public class MultiDateRangeBean {

    private int code;
    private String msg;
    private String dateStart;
    private String dateEnd;
    private List<String> listDate;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public List<String> getListDate() {
        return listDate;
    }
}
