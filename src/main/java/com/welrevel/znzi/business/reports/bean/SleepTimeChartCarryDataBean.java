/*
 * Bundles a time zone string, a BigDecimal and a user id. All three are set once in the
 * constructor and read through getters, and nothing in the class changes them afterward.
 */
package com.welrevel.znzi.business.reports.bean;

import java.math.BigDecimal;

public class SleepTimeChartCarryDataBean {

    private String timeZone;
    /**
     * BigDecimal is immutable, so holding this reference keeps its value fixed.
     */
    private BigDecimal bigDecimal;
    private String userId;

    public SleepTimeChartCarryDataBean(String timeZone, BigDecimal bigDecimal, String userId) {
        this.timeZone = timeZone;
        this.bigDecimal = bigDecimal;
        this.userId = userId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public BigDecimal getBigDecimal() {
        return bigDecimal;
    }

    public String getUserId() {
        return userId;
    }
}
