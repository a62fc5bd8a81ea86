/*
 * A plain holder for a device-info reply: an integer code, a message and a nested DataBean, each
 * reached only through getters and setters. Nothing here validates, converts or defaults a value,
 * so any field not set stays at null, or 0 for code, and callers read exactly what was stored.
 */
package com.welrevel.znzi.business.loginAndRegister.bean;

/**
 * 设备信息
 */

public class DeviceInfoBean {

    /**
     * Status code of the reply; the bean never inspects it, so a caller must check it before
     * trusting msg or data.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so getData can return null and callers must check before
     * reading any nested field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Device and subscription details held entirely as Strings, including counts, day totals and
     * times, so a caller that needs a number or a date must parse it and cope with null or
     * non-numeric text.
     */
    public static class DataBean {

        private String versionNum;
        private String updateTime;//升级时间
        private String wifiName;
        private String ledStatus;
        private String moduleId;
        /**
         * startTime, endTime and the two summary times are raw strings with no format enforced
         * here, so comparing or sorting them needs parsing first.
         */
        private String startTime;
        private String endTime;
        private String summaryStartTime;
        private String summaryEndTime;
        /**
         * vipState and vipDays sit beside the vip2 fields below as two separate sets; setting one
         * set never touches the other.
         */
        private String vipState;
        private String vipDays;
        private String logoImg;
        private String vip2Count; //车位数
        private String vip2State; //车位状态
        private String vip2Days; //车位剩余天数

        /**
         * Each accessor below only stores or returns the reference it is given, with no trimming
         * or checks.
         */
        public String getVip2Count() {
            return vip2Count;
        }

        public void setVip2Count(String vip2Count) {
            this.vip2Count = vip2Count;
        }

        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getWifiName() {
            return wifiName;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLedStatus() {
            return ledStatus;
        }

        public void setLedStatus(String ledStatus) {
            this.ledStatus = ledStatus;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getSummaryEndTime() {
            return summaryEndTime;
        }

        public void setSummaryEndTime(String summaryEndTime) {
            this.summaryEndTime = summaryEndTime;
        }

        public String getSummaryStartTime() {
            return summaryStartTime;
        }

        public void setSummaryStartTime(String summaryStartTime) {
            this.summaryStartTime = summaryStartTime;
        }

        public String getVipState() {
            return vipState;
        }

        public void setVipState(String vipState) {
            this.vipState = vipState;
        }

        public String getVipDays() {
            return vipDays;
        }

        public void setVipDays(String vipDays) {
            this.vipDays = vipDays;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public void setLogoImg(String logoImg) {
            this.logoImg = logoImg;
        }

        public String getVip2State() {
            return vip2State;
        }

        public void setVip2State(String vip2State) {
            this.vip2State = vip2State;
        }

        public String getVip2Days() {
            return vip2Days;
        }

        public void setVip2Days(String vip2Days) {
            this.vip2Days = vip2Days;
        }
    }


}
