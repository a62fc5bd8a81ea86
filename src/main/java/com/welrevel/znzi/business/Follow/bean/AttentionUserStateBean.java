/*
 * Read-only holder for a followed-users state response: a status code and one UserJSONListBean per
 * user. Unlike the sibling list response, it carries no message field.
 */
package com.welrevel.znzi.business.Follow.bean;

import java.util.List;

public class AttentionUserStateBean {

    private int code;
    private List<UserJSONListBean> userJSONList;

    public int getCode() {
        return code;
    }

    public List<UserJSONListBean> getUserJSONList() {
        return userJSONList;
    }

    /**
     * One user entry. Every field is a String, including numeric ones such as age, heartRate and
     * respRate, so callers must parse them and handle null when a key is absent.
     */
    public static class UserJSONListBean {

        private String id;
        private String deviceId;
        private String name;
        private String remarks;
        private String headImg;
        private String gender;
        private String age;
        /**
         * haveDevice and deviceState are kept as raw server strings; no set of allowed values is
         * checked here.
         */
        private String haveDevice;
        private String deviceState;
        private String heartRate;
        private String respRate;

        public String getId() {
            return id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getHaveDevice() {
            return haveDevice;
        }

        public String getDeviceState() {
            return deviceState;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getRespRate() {
            return respRate;
        }
    }
}
