/*
 * Holds one response: an integer status code, a message, a single DataBean snapshot and a list of
 * SleepBody5MinutesListBean records, each behind plain get and set accessors with no logic.
 * Measurements, states and time points are all kept as Strings, so callers parse them and must
 * handle null for anything never set. Only code, isHistory and physicalShockState are primitives,
 * so they read as 0 or false when unset and cannot tell an absent value from an explicit one.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

/**
 * Carries the same fields as BodyDataEchartsBean but is a separate type, so an instance of one
 * cannot be passed where the other is expected.
 */
public class BodyDataAnalysisBean {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * The getter returns this list itself and the setter stores the caller's list with no copy, so
     * changes through any reference are shared; it stays null until set.
     */
    private List<SleepBody5MinutesListBean> sleepBody5MinutesList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData runs, so callers reading nested values must check it first.
     */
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

    public List<SleepBody5MinutesListBean> getSleepBody5MinutesList() {
        return sleepBody5MinutesList;
    }

    public void setSleepBody5MinutesList(List<SleepBody5MinutesListBean> sleepBody5MinutesList) {
        this.sleepBody5MinutesList = sleepBody5MinutesList;
    }

    /**
     * Static, so it can be created without an enclosing BodyDataAnalysisBean instance.
     */
    public static class DataBean {

        /**
         * Held as one String; nothing here splits, parses or validates its contents.
         */
        private String bodyArray1;
        private String bodyArray2;
        private String chartUrl;
        private String inBedState;
        private boolean isHistory;
        private String physicalShockLevel;
        private int physicalShockState;
        private String timePoint;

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

        /**
         * The getter is named isIsHistory and the setter setIsHistory, so under JavaBean naming
         * the property is isHistory; renaming either accessor changes the property name bean-based
         * tools see.
         */
        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public String getPhysicalShockLevel() {
            return physicalShockLevel;
        }

        public void setPhysicalShockLevel(String physicalShockLevel) {
            this.physicalShockLevel = physicalShockLevel;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0.
         */
        public int getPhysicalShockState() {
            return physicalShockState;
        }

        public void setPhysicalShockState(int physicalShockState) {
            this.physicalShockState = physicalShockState;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }
    }

    /**
     * One entry of the record list; nothing in this class enforces any spacing or ordering of
     * timePoint between entries.
     */
    public static class SleepBody5MinutesListBean {

        private String bodyArray1;
        private String bodyArray2;
        private String bodyVal1;
        private String bodyVal2;
        private String id;
        private String leaveState;
        private String moduleId;
        private String sleepvVal;
        private String timePoint;
        private String userId;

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

        /**
         * sleepvVal is spelled the same in field, getter and setter, so the bean property keeps
         * that spelling.
         */
        public String getSleepvVal() {
            return sleepvVal;
        }

        public void setSleepvVal(String sleepvVal) {
            this.sleepvVal = sleepvVal;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        /**
         * Returns null if the record was never given a user id.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
