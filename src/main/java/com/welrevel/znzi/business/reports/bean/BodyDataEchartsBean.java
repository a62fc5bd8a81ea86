/*
 * Holds a chart-data response with the same fields as BodyDataAnalysisBean, declared in another
 * order: status code, message, one DataBean and a list of SleepBody5MinutesListBean records, each
 * behind plain getters and setters. Its nested DataBean and SleepBody5MinutesListBean share simple
 * names with those in BodyDataAnalysisBean but are distinct types. Code that uses both must
 * qualify them by outer class and copy values field by field to convert between them.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class BodyDataEchartsBean {

    private DataBean data;
    private String msg;
    /**
     * Primitive, so 0 both when never set and when set to 0.
     */
    private int code;
    /**
     * Stored and returned by reference with no copy; null until setSleepBody5MinutesList runs.
     */
    private List<SleepBody5MinutesListBean> sleepBody5MinutesList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SleepBody5MinutesListBean> getSleepBody5MinutesList() {
        return sleepBody5MinutesList;
    }

    public void setSleepBody5MinutesList(List<SleepBody5MinutesListBean> sleepBody5MinutesList) {
        this.sleepBody5MinutesList = sleepBody5MinutesList;
    }

    /**
     * Static, so it can be built without an enclosing BodyDataEchartsBean.
     */
    public static class DataBean {

        private String chartUrl;
        private String inBedState;
        /**
         * Exposed as isIsHistory and setIsHistory, which makes the JavaBean property name
         * isHistory.
         */
        private boolean isHistory;
        private int physicalShockState;
        /**
         * The level is a String while the state beside it is an int, so the two are read and
         * compared differently; an unset level is null but an unset state is 0.
         */
        private    String physicalShockLevel;
        private String bodyArray1;
        private String bodyArray2;
        private String timePoint;

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        public String getInBedState() {
            return inBedState;
        }

        public void setInBedState(String inBedState) {
            this.inBedState = inBedState;
        }

        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public int getPhysicalShockState() {
            return physicalShockState;
        }

        public void setPhysicalShockState(int physicalShockState) {
            this.physicalShockState = physicalShockState;
        }

        public String getPhysicalShockLevel() {
            return physicalShockLevel;
        }

        public void setPhysicalShockLevel(String physicalShockLevel) {
            this.physicalShockLevel = physicalShockLevel;
        }

        public String getBodyArray1() {
            return bodyArray1;
        }

        public void setBodyArray1(String bodyArray1) {
            this.bodyArray1 = bodyArray1;
        }

        public String getBodyArray2() {
            return bodyArray2;
        }

        public void setBodyArray2(String bodyArray2) {
            this.bodyArray2 = bodyArray2;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }
    }

    /**
     * One record of the list; each value, including timePoint, is a String left for the caller to
     * parse.
     */
    public static class SleepBody5MinutesListBean {

        private String id;
        private String leaveState;
        private String moduleId;
        private String timePoint;
        /**
         * The spelling sleepvVal is shared by field and accessors, so the property name follows
         * it.
         */
        private String sleepvVal;
        private String userId;
        private String bodyVal1;
        private String bodyVal2;
        /**
         * Held as a single String; this class does not split or check it.
         */
        private String bodyArray1;
        private String bodyArray2;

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

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getSleepvVal() {
            return sleepvVal;
        }

        public void setSleepvVal(String sleepvVal) {
            this.sleepvVal = sleepvVal;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBodyVal1() {
            return bodyVal1;
        }

        public void setBodyVal1(String bodyVal1) {
            this.bodyVal1 = bodyVal1;
        }

        public String getBodyVal2() {
            return bodyVal2;
        }

        public void setBodyVal2(String bodyVal2) {
            this.bodyVal2 = bodyVal2;
        }

        public String getBodyArray1() {
            return bodyArray1;
        }

        public void setBodyArray1(String bodyArray1) {
            this.bodyArray1 = bodyArray1;
        }

        /**
         * Returns null for a record built without bodyArray2, so callers must check before
         * parsing.
         */
        public String getBodyArray2() {
            return bodyArray2;
        }

        public void setBodyArray2(String bodyArray2) {
            this.bodyArray2 = bodyArray2;
        }
    }
}
