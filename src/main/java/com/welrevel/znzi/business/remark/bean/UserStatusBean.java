/*
 * Wraps a reply with an int code and a DataBean. The DataBean holds three single UserMonitorBean
 * entries and a list of the same type. Nothing here assigns the fields, so each reads null until
 * something outside fills it.
 */
package com.welrevel.znzi.business.remark.bean;

import java.util.List;

public class UserStatusBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserMonitorBean userMonitorIn;
        private UserMonitorBean userMonitorBefore;
        private UserMonitorBean userMonitorAfter;
        /**
         * A list of the same type as the three single entries above, so one set of display code
         * can serve both.
         */
        private List<UserMonitorBean> userMonitorList;

        public UserMonitorBean getUserMonitorIn() {
            return userMonitorIn;
        }

        public UserMonitorBean getUserMonitorBefore() {
            return userMonitorBefore;
        }

        public UserMonitorBean getUserMonitorAfter() {
            return userMonitorAfter;
        }

        public List<UserMonitorBean> getUserMonitorList() {
            return userMonitorList;
        }
    }
}
