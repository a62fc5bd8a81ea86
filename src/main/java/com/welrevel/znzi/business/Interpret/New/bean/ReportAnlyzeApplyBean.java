/*
 * Carries an int code plus anlyzeCount, reportId and anlyzeApplyId, all as strings; a code that is
 * never set reads 0.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

public class ReportAnlyzeApplyBean {

    private int code;
    private String anlyzeCount;
    private String reportId;
    private String anlyzeApplyId;

    public int getCode() {
        return code;
    }

    public String getAnlyzeCount() {
        return anlyzeCount;
    }

    public String getReportId() {
        return reportId;
    }

    public String getAnlyzeApplyId() {
        return anlyzeApplyId;
    }
}
