/*
 * One selectable time option: a description, the time string and its configId.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class TimeSelectBean {

    private String desc;
    private String time;
    private String configId;

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getConfigId() {
        return configId;
    }
}
