/*
 * Holds a push message whose payload sits in the nested extra object. No field has a setter or
 * constructor argument, so values only get in through direct writes to private fields, such as a
 * JSON deserializer makes.
 */
package com.welrevel.znzi.business.Home.bean;

public class PushMsgBean {

    /**
     * Stays null unless filled, so getExtra can return null.
     */
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * All ten fields are Strings, the ids and date included. Each one is null when absent, so any
     * numeric or date use needs parsing and a null check first.
     */
    public static class ExtraBean {

        private String type;
        private String date;
        private String interpretType;
        private String userId;
        private String deviceId;
        private String dailyId;
        private String applyId;
        private String anlyzeApplyId;
        private String orderNum;
        private String planUserRecordId;

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public String getInterpretType() {
            return interpretType;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDailyId() {
            return dailyId;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getAnlyzeApplyId() {
            return anlyzeApplyId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPlanUserRecordId() {
            return planUserRecordId;
        }
    }
}
