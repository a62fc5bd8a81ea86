/*
 * Pairs a plan record id with a date, both as unchecked Strings that stay null until set;
 * PlanTypeProcessBean keeps a list of these.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class UnPunchBean {

    private String planRecordId;
    private String date;

    public String getPlanRecordId() {
        return planRecordId;
    }

    public void setPlanRecordId(String planRecordId) {
        this.planRecordId = planRecordId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
