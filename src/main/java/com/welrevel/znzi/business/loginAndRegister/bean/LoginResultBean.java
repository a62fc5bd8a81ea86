/*
 * Wraps a login reply: an int code, a message and a DataBean with account, device, sleep-time and
 * doctor fields. Only getters exist, so each value keeps its default until something outside sets
 * it.
 */
package com.welrevel.znzi.business.loginAndRegister.bean;

public class LoginResultBean {

    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Start and end times, like the sleep times below, are plain Strings; any parsing into
         * times is left to the caller.
         */
        private String startTime;
        private String endTime;
        private String userId;
        private String deviceId;
        private String loginName;
        private String nickName;
        private String phone;
        private String sleepStartTime;
        private String sleepEndTime;
        /**
         * This is the only primitive field in DataBean, so an unset value reads as false, while
         * every other field reads as null.
         */
        private boolean led;
        private String logoImg;
        private String userType;
        /**
         * A String rather than a boolean, so callers must compare its text.
         */
        private String newRegister;
        private String doctorInfoId;
        private String doctorFaceImg;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSleepStartTime() {
            return sleepStartTime;
        }

        public String getSleepEndTime() {
            return sleepEndTime;
        }

        public boolean isLed() {
            return led;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public String getUserType() {
            return userType;
        }

        public String getNewRegister() {
            return newRegister;
        }

        public String getDoctorInfoId() {
            return doctorInfoId;
        }

        public String getDoctorFaceImg() {
            return doctorFaceImg;
        }
    }
}
