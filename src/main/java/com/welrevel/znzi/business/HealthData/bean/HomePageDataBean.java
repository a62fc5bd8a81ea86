/*
 * Holds one home page result as an envelope of an int code, a message and a DataBean payload. The
 * payload gathers heart, breathing, sleep and bed-leaving values with their levels, statuses and
 * abnormal flags. Nearly all of these are Strings, alongside a history flag and one list of string
 * maps. Field declarations are scattered between the accessors; Java ignores that order, so where
 * a field sits says nothing about which accessors use it. Every accessor only reads or stores a
 * field, with no checks or conversions.
 */
package com.welrevel.znzi.business.HealthData.bean;

import java.util.List;
import java.util.Map;

public class HomePageDataBean {

    /**
     * 0 until setCode runs; nothing here interprets the value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; callers must check for it before reading any payload value.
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
     * Static nested class, so it is created on its own without an outer instance. Numeric readings
     * such as heartMax or leaveBedCount are Strings, so a missing value is null and any arithmetic
     * needs the caller to parse first.
     */
    public static class DataBean {

        private String healthIndex;
        private String heartRate;
        private String sleep;
        private String breatheRate;
        private String breatheRateAvg;
        private String leaveBedCount;
        private String leaveBedTime;
        private String heartMax;
        private String heartMaxTime;
        private String heartMin;
        private String heartMinTime;
        private String sleepQuality;
        private String heartRateStatus;
        private String breatheRateStatus;
        private String heartRateAvg;
        private String inSleepTime;
        private String sleepState;
        private String chartUrl;
        /**
         * timeZone and timeZoneName have getters only and no setters in this class, so other Java
         * code cannot assign them through an accessor.
         */
        private String timeZone;
        private String timeZoneName;
        /**
         * Defaults to false; it is reached only through isIsHistory and setIsHistory.
         */
        private boolean isHistory;
        private String userId;
        private String haveDailyReport;
        private String deviceId;

        public String getTimeZone() {
            return timeZone;
        }

        public String getTimeZoneName() {
            return timeZoneName;
        }

        public String getMonitorMessage() {
            return monitorMessage;
        }

        public void setMonitorMessage(String monitorMessage) {
            this.monitorMessage = monitorMessage;
        }

        private String monitorMessage;

        public String getDailyReportDate() {
            return dailyReportDate;
        }

        public void setDailyReportDate(String dailyReportDate) {
            this.dailyReportDate = dailyReportDate;
        }

        private String dailyReportDate;

        public String getDataTimepoint() {
            return dataTimepoint;
        }

        public void setDataTimepoint(String dataTimepoint) {
            this.dataTimepoint = dataTimepoint;
        }

        private String dataTimepoint;

        public String getInSleepTime() {
            return inSleepTime;
        }

        public String getHaveDailyReport() {
            return haveDailyReport;
        }

        public void setHaveDailyReport(String haveDailyReport) {
            this.haveDailyReport = haveDailyReport;
        }

        public void setInSleepTime(String inSleepTime) {
            this.inSleepTime = inSleepTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        /**
         * Returns isHistory. This class has no plain isHistory() accessor, unlike
         * HeartBeatDataBean.DataBean, which offers both names.
         */
        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public String getHealthIndex() {
            return healthIndex;
        }

        public void setHealthIndex(String healthIndex) {
            this.healthIndex = healthIndex;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getSleep() {
            return sleep;
        }

        /**
         * respVal is declared further down, next to heartRateLevel; its accessors work the same
         * regardless of where the field sits.
         */
        public String getRespVal() {
            return respVal;
        }

        public void setRespVal(String respVal) {
            this.respVal = respVal;
        }

        public void setSleep(String sleep) {
            this.sleep = sleep;
        }

        public String getHeartRateLevel() {
            return heartRateLevel;
        }

        public void setHeartRateLevel(String heartRateLevel) {
            this.heartRateLevel = heartRateLevel;
        }

        private String respVal;
        private String heartRateLevel;
        private String relaxLv;

        public String getPhysicalShockState() {
            return physicalShockState;
        }

        public void setPhysicalShockState(String physicalShockState) {
            this.physicalShockState = physicalShockState;
        }

        private String physicalShockState;

        public String getInBedState() {
            return inBedState;
        }

        public void setInBedState(String inBedState) {
            this.inBedState = inBedState;
        }

        private String inBedState;
        public String getBreatheRate() {
            return breatheRate;
        }

        public void setBreatheRate(String breatheRate) {
            this.breatheRate = breatheRate;
        }

        public String getBreatheRateLevel() {
            return breatheRateLevel;
        }

        public void setBreatheRateLevel(String breatheRateLevel) {
            this.breatheRateLevel = breatheRateLevel;
        }

        public String getPressureLevel() {
            return pressureLevel;
        }

        public void setPressureLevel(String pressureLevel) {
            this.pressureLevel = pressureLevel;
        }

        /**
         * heartRuleLevel's getter and setter appear further down, after sleepState's accessors,
         * while breatheRateLevel and pressureLevel are accessed just above.
         */
        private String heartRuleLevel;
        private String breatheRateLevel;
        private String pressureLevel;

        public String getSleepState() {
            return sleepState;
        }

        public void setSleepState(String sleepState) {
            this.sleepState = sleepState;
        }

        public String getHeartRuleLevel() {
            return heartRuleLevel;
        }

        public void setHeartRuleLevel(String heartRuleLevel) {
            this.heartRuleLevel = heartRuleLevel;
        }

        public String getSnoringDegree() {
            return snoringDegree;
        }

        public void setSnoringDegree(String snoringDegree) {
            this.snoringDegree = snoringDegree;
        }

        public String getApnoeaResult() {
            return apnoeaResult;
        }

        public void setApnoeaResult(String apnoeaResult) {
            this.apnoeaResult = apnoeaResult;
        }

        private String apnoeaResult;
        private String snoringDegree;


        public String getSleepQuality() {
            return sleepQuality;
        }

        public void setSleepQuality(String sleepQuality) {
            this.sleepQuality = sleepQuality;
        }

        public String getHeartRateStatus() {
            return heartRateStatus;
        }

        public void setHeartRateStatus(String heartRateStatus) {
            this.heartRateStatus = heartRateStatus;
        }

        public String getBreatheRateStatus() {
            return breatheRateStatus;
        }

        public void setBreatheRateStatus(String breatheRateStatus) {
            this.breatheRateStatus = breatheRateStatus;
        }

        public String getSnoringNum() {
            return snoringNum;
        }

        public void setSnoringNum(String snoringNum) {
            this.snoringNum = snoringNum;
        }

        private String snoringNum;


        public String getBodyVal1() {
            return bodyVal1;
        }

        public void setBodyVal1(String bodyVal1) {
            this.bodyVal1 = bodyVal1;
        }

        private String bodyVal1;

        public String getHeartMax() {
            return heartMax;
        }

        public void setHeartMax(String heartMax) {
            this.heartMax = heartMax;
        }

        public String getHeartMaxTime() {
            return heartMaxTime;
        }

        public void setHeartMaxTime(String heartMaxTime) {
            this.heartMaxTime = heartMaxTime;
        }

        public String getHeartMin() {
            return heartMin;
        }

        public void setHeartMin(String heartMin) {
            this.heartMin = heartMin;
        }

        public String getHeartMinTime() {
            return heartMinTime;
        }

        public void setHeartMinTime(String heartMinTime) {
            this.heartMinTime = heartMinTime;
        }

        public String getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(String heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean. Each element is a
         * map from String keys to String values, and this class does not fix which keys appear.
         */
        public List<Map<String, String>> getUnNormalHeartRate() {
            return UnNormalHeartRate;
        }

        /**
         * Assigns without this. because the field name starts with a capital U and the parameter
         * does not. If the parameter were renamed to UnNormalHeartRate, the line would assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setUnNormalHeartRate(List<Map<String, String>> unNormalHeartRate) {
            UnNormalHeartRate = unNormalHeartRate;
        }

        /**
         * The only field here whose name starts with a capital letter; the setter above relies on
         * that difference in case. Null until set.
         */
        private List<Map<String, String>> UnNormalHeartRate;


        public String getBreatheRateAvg() {
            return breatheRateAvg;
        }

        public void setBreatheRateAvg(String breatheRateAvg) {
            this.breatheRateAvg = breatheRateAvg;
        }

        public String getRespStabilityResult() {
            return respStabilityResult;
        }

        public void setRespStabilityResult(String respStabilityResult) {
            this.respStabilityResult = respStabilityResult;
        }

        private String respStabilityResult;

        public String getLeaveBedCount() {
            return leaveBedCount;
        }

        public void setLeaveBedCount(String leaveBedCount) {
            this.leaveBedCount = leaveBedCount;
        }

        public String getLeaveBedTime() {
            return leaveBedTime;
        }

        public void setLeaveBedTime(String leaveBedTime) {
            this.leaveBedTime = leaveBedTime;
        }

        /**
         * There are five abnormal fields, one each for body, pressure, sleep, breathing and heart.
         * Each has its own getter and setter and is null until set.
         */
        private String bodyAbnormal;
        private String pressureAbnormal;
        private String sleepAbnormal;
        private String breatheAbnormal;
        private String heartAbnormal;

        public String getHeartAbnormal() {
            return heartAbnormal;
        }

        public void setHeartAbnormal(String heartAbnormal) {
            this.heartAbnormal = heartAbnormal;
        }

        public String getBreatheAbnormal() {
            return breatheAbnormal;
        }

        public void setBreatheAbnormal(String breatheAbnormal) {
            this.breatheAbnormal = breatheAbnormal;
        }

        public String getSleepAbnormal() {
            return sleepAbnormal;
        }

        public void setSleepAbnormal(String sleepAbnormal) {
            this.sleepAbnormal = sleepAbnormal;
        }

        public String getBodyAbnormal() {
            return bodyAbnormal;
        }

        public void setBodyAbnormal(String bodyAbnormal) {
            this.bodyAbnormal = bodyAbnormal;
        }

        public String getPressureAbnormal() {
            return pressureAbnormal;
        }

        public void setPressureAbnormal(String pressureAbnormal) {
            this.pressureAbnormal = pressureAbnormal;
        }
    }
}
