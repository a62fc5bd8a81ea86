/*
 * Holds a heart reading result as an envelope of an int code, a message and one DataBean payload,
 * all read and written through getters and setters. The payload keeps its readings as Strings,
 * along with one boolean history flag and four lists whose element types are the four static
 * nested classes at the end. Those four classes declare the same four String fields, but they are
 * distinct types, so a list of one cannot be assigned to a field of another without copying each
 * element. No method here checks or converts a value; every accessor only reads or stores a field.
 */
package com.welrevel.znzi.business.HealthData.bean;

import java.util.List;

public class HeartBeatDataBean {

    /**
     * Defaults to 0 until setCode runs; nothing in this class gives meaning to any particular
     * value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so a caller chaining getData().getX() must first guard against
     * a missing payload.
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
     * Static, so it can be created without an outer HeartBeatDataBean instance. Rates, counts and
     * times are kept as Strings, so any arithmetic or comparison needs the caller to parse them,
     * and an unset value is null rather than zero.
     */
    public static class DataBean {

        private String heartRateLevel;
        private String heartRate;
        private String chartUrl;
        private String heartRateAvg;
        /**
         * The four lists pair up by element type: unNormalHeartRate holds unNormalHeatRate,
         * normalHeartRate holds normalHeatRate, normalHeartRule holds normalHeatRateStatus and
         * unNormalHeartRule holds unNormalHeatRateStatus. All four start null, not empty.
         */
        private List<unNormalHeatRate> unNormalHeartRate;
        private List<normalHeatRate> normalHeartRate;
        private List<normalHeatRateStatus> normalHeartRule;
        private List<unNormalHeatRateStatus> unNormalHeartRule;
        private String heartRateStatus;
        private String heartRateStatusColor;
        private String heartRuleStatus;
        private String heartRuleStatusColor;
        /**
         * suCardiacSuggest, heartSlowCount and heartFastCount have getters but no setters, so Java
         * code outside this class can only read them; they stay null unless written by direct
         * field access.
         */
        private String suCardiacSuggest;
        private String heartMax;
        private String heartMin;
        private String heartSlowCount;
        private String heartFastCount;
        private String heartMaxTime;
        private String heartMinTime;
        private String heartRuleLevel;
        /**
         * Read by both isHistory() and isIsHistory(), which return this same field; setIsHistory
         * is its only writer. Defaults to false.
         */
        private boolean isHistory;
        private String checkStartTime;
        private String checkEndTime;
        private String vipState;
        private String vipDays;
        private String isInAnalysisTime;

        public String getHeartRateStatusColor() {
            return heartRateStatusColor;
        }

        public void setHeartRateStatusColor(String heartRateStatusColor) {
            this.heartRateStatusColor = heartRateStatusColor;
        }

        public String getHeartRuleStatusColor() {
            return heartRuleStatusColor;
        }

        public void setHeartRuleStatusColor(String heartRuleStatusColor) {
            this.heartRuleStatusColor = heartRuleStatusColor;
        }

        public String getSuCardiacSuggest() {
            return suCardiacSuggest;
        }

        /**
         * Returns the same value as isIsHistory below, so callers may use either name.
         */
        public boolean isHistory() {
            return isHistory;
        }

        public String getHeartFastCount() {
            return heartFastCount;
        }

        public String getHeartSlowCount() {
            return heartSlowCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean; the same holds for the other three list getters.
         */
        public List<normalHeatRate> getNormalHeartRate() {
            return normalHeartRate;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * are seen here too; the other list setters behave the same way.
         */
        public void setNormalHeartRate(List<normalHeatRate> normalHeartRate) {
            this.normalHeartRate = normalHeartRate;
        }

        public List<normalHeatRateStatus> getNormalHeartRule() {
            return normalHeartRule;
        }

        public void setNormalHeartRule(List<normalHeatRateStatus> normalHeartRule) {
            this.normalHeartRule = normalHeartRule;
        }

        public String getHeartRuleStatus() {
            return heartRuleStatus;
        }

        public void setHeartRuleStatus(String heartRuleStatus) {
            this.heartRuleStatus = heartRuleStatus;
        }

        public List<unNormalHeatRateStatus> getUnNormalHeartRule() {
            return unNormalHeartRule;
        }

        public void setUnNormalHeartRule(List<unNormalHeatRateStatus> unNormalHeartRule) {
            this.unNormalHeartRule = unNormalHeartRule;
        }

        public String getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(String heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        /**
         * Reads the same isHistory field as isHistory(); it is the getter that pairs by name with
         * setIsHistory.
         */
        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public String getHeartRuleLevel() {
            return heartRuleLevel;
        }

        public void setHeartRuleLevel(String heartRuleLevel) {
            this.heartRuleLevel = heartRuleLevel;
        }

        public String getHeartMax() {
            return heartMax;
        }

        public void setHeartMax(String heartMax) {
            this.heartMax = heartMax;
        }

        public String getHeartMin() {
            return heartMin;
        }

        public void setHeartMin(String heartMin) {
            this.heartMin = heartMin;
        }

        public String getHeartMaxTime() {
            return heartMaxTime;
        }

        public void setHeartMaxTime(String heartMaxTime) {
            this.heartMaxTime = heartMaxTime;
        }

        public String getHeartMinTime() {
            return heartMinTime;
        }

        public void setHeartMinTime(String heartMinTime) {
            this.heartMinTime = heartMinTime;
        }

        public String getHeartRateLevel() {
            return heartRateLevel;
        }

        public void setHeartRateLevel(String heartRateLevel) {
            this.heartRateLevel = heartRateLevel;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHeartRateStatus() {
            return heartRateStatus;
        }

        public void setHeartRateStatus(String heartRateStatus) {
            this.heartRateStatus = heartRateStatus;
        }

        public List<unNormalHeatRate> getUnNormalHeartRate() {
            return unNormalHeartRate;
        }

        public void setUnNormalHeartRate(List<unNormalHeatRate> unNormalHeartRate) {
            this.unNormalHeartRate = unNormalHeartRate;
        }

        public String getCheckStartTime() {
            return checkStartTime;
        }

        public void setCheckStartTime(String checkStartTime) {
            this.checkStartTime = checkStartTime;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public void setCheckEndTime(String checkEndTime) {
            this.checkEndTime = checkEndTime;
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

        public String getIsInAnalysisTime() {
            return isInAnalysisTime;
        }

        public void setIsInAnalysisTime(String isInAnalysisTime) {
            this.isInAnalysisTime = isInAnalysisTime;
        }
    }

    /**
     * Shares its four String fields, timePoint, stayState, snoreCount and heartVal, with the three
     * classes after it. Each is a separate type, so a List of one cannot stand in where another is
     * expected. It is the element type of normalHeartRule.
     */
    public static class normalHeatRateStatus {

        private String timePoint;
        private String stayState;
        private String snoreCount;
        private String heartVal;

        public String getStayState() {
            return stayState;
        }

        public void setStayState(String stayState) {
            this.stayState = stayState;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getHeartVal() {
            return heartVal;
        }

        public void setHeartVal(String heartVal) {
            this.heartVal = heartVal;
        }
    }

    /**
     * Element type of normalHeartRate; it has the same fields as normalHeatRateStatus but is not
     * assignable to it.
     */
    public static class normalHeatRate {

        private String timePoint;
        private String stayState;
        private String snoreCount;
        private String heartVal;

        public String getStayState() {
            return stayState;
        }

        public void setStayState(String stayState) {
            this.stayState = stayState;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getHeartVal() {
            return heartVal;
        }

        public void setHeartVal(String heartVal) {
            this.heartVal = heartVal;
        }
    }

    /**
     * Element type of unNormalHeartRule; its fields match the other three nested classes exactly.
     */
    public static class unNormalHeatRateStatus {

        private String timePoint;
        private String stayState;
        private String snoreCount;
        private String heartVal;

        public String getStayState() {
            return stayState;
        }

        public void setStayState(String stayState) {
            this.stayState = stayState;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getHeartVal() {
            return heartVal;
        }

        public void setHeartVal(String heartVal) {
            this.heartVal = heartVal;
        }
    }

    /**
     * Element type of unNormalHeartRate. As in the other three classes, every field is a String
     * that is null until its setter runs.
     */
    public static class unNormalHeatRate {

        private String timePoint;
        private String stayState;
        private String snoreCount;
        private String heartVal;

        public String getStayState() {
            return stayState;
        }

        public void setStayState(String stayState) {
            this.stayState = stayState;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getHeartVal() {
            return heartVal;
        }

        public void setHeartVal(String heartVal) {
            this.heartVal = heartVal;
        }
    }
}
