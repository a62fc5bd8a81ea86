/*
 * Read-only record of one user's name, login name, mobile number, head image and update time, all
 * kept as strings and exposed only through getters.
 */
package com.welrevel.znzi.business.Interpret.bean;

public class ReportEntity {

    private String name;
    private String loginName;
    private String mobile;
    private String headimg;
    /**
     * Kept as the raw string it arrives in; nothing here parses or formats it.
     */
    private String updateTime;

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
