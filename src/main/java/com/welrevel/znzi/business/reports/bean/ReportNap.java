/*
 * Holds one nap entry as six Strings: its own id, the id of its report, a sort number, and begin,
 * end and sleep times, none of them derived from the others.
 */
package com.welrevel.znzi.business.reports.bean;

public class ReportNap {
    private String id;
    private String reportId;
    /**
     * Text, not a number, so ordering naps needs parsing first: compared as Strings, "10" sorts
     * before "2".
     */
    private String sortNum;
    private String beginTime;
    private String sleepTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
