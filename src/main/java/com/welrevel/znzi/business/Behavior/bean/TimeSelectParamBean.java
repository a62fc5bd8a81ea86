/*
 * Request value that pairs a configId with the chosen signTime; it is set only through the
 * constructor and has no getters.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class TimeSelectParamBean {

    private String configId;
    private String signTime;

    public TimeSelectParamBean(String configId, String signTime) {
        this.configId = configId;
        this.signTime = signTime;
    }
}
