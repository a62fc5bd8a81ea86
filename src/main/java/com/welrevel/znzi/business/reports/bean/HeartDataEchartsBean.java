/*
 * Holds a heart-rate chart response as plain mutable fields: a status code and message, a nested
 * DataBean with summary values, a list of Resp5MinutesListBean rows, and a list of unspecified
 * element type. No method computes or checks anything; each getter returns its field and each
 * setter overwrites it, so whatever fills the bean decides what is present. The nested beans are
 * static classes, so they can be built without an outer instance. Unset reference fields read as
 * null and code reads as 0, so callers need null checks before reaching into nested data.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class HeartDataEchartsBean {

    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Separate from the field of the same name in Resp5MinutesListBean; setting one never touches
     * the other.
     */
    private String heartArray3;
    private String heartregularityresult;

    /**
     * Stored and returned by reference with no copy, so edits made through the list returned by
     * getHeart5MinutesList show up in this bean and in any other holder of that same list.
     */
    private List<Resp5MinutesListBean> heart5MinutesList;
    /**
     * The wildcard type lets setUnNormalList accept a list of any element type, but callers of
     * getUnNormalList see elements only as Object and cannot add anything except null.
     */
    private List<?> unNormalList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getHeartArray3() {
        return heartArray3;
    }

    public void setHeartArray3(String heartArray3) {
        this.heartArray3 = heartArray3;
    }

    public String getHeartregularityresult() {
        return heartregularityresult;
    }

    public void setHeartregularityresult(String heartregularityresult) {
        this.heartregularityresult = heartregularityresult;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Resp5MinutesListBean> getHeart5MinutesList() {
        return heart5MinutesList;
    }

    public void setHeart5MinutesList(List<Resp5MinutesListBean> heart5MinutesList) {
        this.heart5MinutesList = heart5MinutesList;
    }

    public List<?> getUnNormalList() {
        return unNormalList;
    }

    public void setUnNormalList(List<?> unNormalList) {
        this.unNormalList = unNormalList;
    }

    /**
     * Summary block reached through getData; every value except isHistory is text, so callers
     * parse numbers or times themselves, and a string such as "72" must go through
     * Integer.parseInt, which throws NumberFormatException on null or "".
     */
    public static class DataBean {

        private String chartUrl;
        private String timePoint;
        private String heartMax;
        private String heartMaxTime;
        private String heartMin;
        private String heartMinTime;
        private String heartRate;
        private String heartRateLevel;
        private String heartRuleLevel;
        /**
         * Defaults to false when never set.
         */
        private boolean isHistory;

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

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

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHeartRateLevel() {
            return heartRateLevel;
        }

        public void setHeartRateLevel(String heartRateLevel) {
            this.heartRateLevel = heartRateLevel;
        }

        public String getHeartRuleLevel() {
            return heartRuleLevel;
        }

        public void setHeartRuleLevel(String heartRuleLevel) {
            this.heartRuleLevel = heartRuleLevel;
        }

        /**
         * The doubled "Is" keeps the field name in the accessor pair, so JavaBeans introspection
         * reports the property as isHistory, the same name as the field.
         */
        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

    }

    /**
     * One row of the list held in heart5MinutesList; all seventeen fields are strings with no
     * parsing, range or relation checked, so values such as heartVal1 through heartVal6 leave
     * exactly as they were set.
     */
    public static class Resp5MinutesListBean {

        private String hbpsdMax;
        /**
         * The four array fields are plain strings, not Java arrays; any conversion to numbers
         * happens outside this class.
         */
        private String heartArray1;
        private String heartArray2;
        private String heartArray3;
        private String heartArray4;
        private String heartVal1;
        private String heartVal2;
        private String heartVal3;
        private String heartVal4;
        private String heartVal5;
        private String heartVal6;
        private String id;
        private String leaveState;
        private String moduleId;
        /**
         * leaveState and stayState are independent strings; nothing here keeps them consistent
         * with each other.
         */
        private String stayState;
        /**
         * This per-row timePoint is separate from DataBean's timePoint.
         */
        private String timePoint;
        private String userId;

        public String getHbpsdMax() {
            return hbpsdMax;
        }

        public void setHbpsdMax(String hbpsdMax) {
            this.hbpsdMax = hbpsdMax;
        }

        public String getHeartArray1() {
            return heartArray1;
        }

        public void setHeartArray1(String heartArray1) {
            this.heartArray1 = heartArray1;
        }

        public String getHeartArray2() {
            return heartArray2;
        }

        public void setHeartArray2(String heartArray2) {
            this.heartArray2 = heartArray2;
        }

        public String getHeartArray3() {
            return heartArray3;
        }

        public void setHeartArray3(String heartArray3) {
            this.heartArray3 = heartArray3;
        }

        public String getHeartArray4() {
            return heartArray4;
        }

        public void setHeartArray4(String heartArray4) {
            this.heartArray4 = heartArray4;
        }

        public String getHeartVal1() {
            return heartVal1;
        }

        public void setHeartVal1(String heartVal1) {
            this.heartVal1 = heartVal1;
        }

        public String getHeartVal2() {
            return heartVal2;
        }

        public void setHeartVal2(String heartVal2) {
            this.heartVal2 = heartVal2;
        }

        public String getHeartVal3() {
            return heartVal3;
        }

        public void setHeartVal3(String heartVal3) {
            this.heartVal3 = heartVal3;
        }

        public String getHeartVal4() {
            return heartVal4;
        }

        public void setHeartVal4(String heartVal4) {
            this.heartVal4 = heartVal4;
        }

        public String getHeartVal5() {
            return heartVal5;
        }

        public void setHeartVal5(String heartVal5) {
            this.heartVal5 = heartVal5;
        }

        public String getHeartVal6() {
            return heartVal6;
        }

        public void setHeartVal6(String heartVal6) {
            this.heartVal6 = heartVal6;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeaveState() {
            return leaveState;
        }

        public void setLeaveState(String leaveState) {
            this.leaveState = leaveState;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getStayState() {
            return stayState;
        }

        public void setStayState(String stayState) {
            this.stayState = stayState;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
