/*
 * Holds one activity's name, its info text, its date range as a single string and its applicant
 * count; it has getters only and no setters.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class LatestActivityBean {

    private String name;
    private String info;
    private String dateRange;
    private int applicantsCount;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getDateRange() {
        return dateRange;
    }

    public int getApplicantsCount() {
        return applicantsCount;
    }
}
