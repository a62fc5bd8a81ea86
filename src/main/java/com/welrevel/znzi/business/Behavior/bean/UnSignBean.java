/*
 * Pairs a user plan sign id with a date, both as unchecked Strings that stay null until set;
 * PlanTypeProcessBean keeps a list of these.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class UnSignBean {

    private String userPlanSignId;
    private String date;

    public String getUserPlanSignId() {
        return userPlanSignId;
    }

    public void setUserPlanSignId(String userPlanSignId) {
        this.userPlanSignId = userPlanSignId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
