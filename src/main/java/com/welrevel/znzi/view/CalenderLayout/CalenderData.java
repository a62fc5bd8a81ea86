/*
 * Holds one calendar cell's values, a type code, a date string and a report id, through plain
 * getters and setters that store whatever they are given without checks.
 */
package com.welrevel.znzi.view.CalenderLayout;

public class CalenderData {

    private int calenderDataType;
    private String date;
    private String reportId;

    public int getCalenderDataType() {
        return calenderDataType;
    }

    public void setCalenderDataType(int calenderDataType) {
        this.calenderDataType = calenderDataType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
