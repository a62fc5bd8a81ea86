/*
 * Holds one monitor record with every scalar field kept as a String and its status options in
 * monitorImgList. LivingNoteActivity reads monitorImgList and message from the record it loads,
 * and StatusHistoryListAdapter reads timePoint, message and monitorImgList for each history row.
 * The class has no logic beyond plain getters and setters, so values come back exactly as set.
 */
package com.welrevel.znzi.business.remark.bean;

import java.util.List;

public class UserMonitorBean {

    private String id;
    private String userId;
    private String monitorCreateDate;
    private String monitorUpdateDate;
    private String message;
    /**
     * Unformatted time string; the history adapter passes it through the Utils formatter for
     * display.
     */
    private String timePoint;
    private String reportId;
    private String activeFlag;
    /**
     * Status options for this record; an entry whose selected flag is "1" is the chosen status,
     * and a history row shows only the first such entry.
     */
    private List<MonitorImgBean> monitorImgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMonitorCreateDate() {
        return monitorCreateDate;
    }

    public void setMonitorCreateDate(String monitorCreateDate) {
        this.monitorCreateDate = monitorCreateDate;
    }

    public String getMonitorUpdateDate() {
        return monitorUpdateDate;
    }

    public void setMonitorUpdateDate(String monitorUpdateDate) {
        this.monitorUpdateDate = monitorUpdateDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public List<MonitorImgBean> getMonitorImgList() {
        return monitorImgList;
    }

    public void setMonitorImgList(List<MonitorImgBean> monitorImgList) {
        this.monitorImgList = monitorImgList;
    }
}
