/*
 * Holds sleep data for charts: an outer object with an int code, a message, a DataBean of sleep
 * summary values and two lists of per-time-point records. The first list, of
 * SleepBody5MinutesList, pairs a time point with a value; the second, of Summary5MinutesListBean,
 * carries level strings, states and ids. Apart from two boolean flags in DataBean, every value is
 * a String stored and returned unchanged. The two lists are not linked, so matching entries by
 * timePoint is left to the caller.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class SleepDataEchartsBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Kept apart from summary5MinutesList; the two may differ in length and order, and nothing
     * here aligns them.
     */
    private List<SleepBody5MinutesList> sleepBody5MinutesList;
    private List<Summary5MinutesListBean> summary5MinutesList;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference, so a caller modifying it modifies this bean.
     */
    public List<SleepBody5MinutesList> getSleepBody5MinutesList() {
        return sleepBody5MinutesList;
    }

    public void setSleepBody5MinutesList(List<SleepBody5MinutesList> sleepBody5MinutesList) {
        this.sleepBody5MinutesList = sleepBody5MinutesList;
    }

    public List<Summary5MinutesListBean> getSummary5MinutesList() {
        return summary5MinutesList;
    }

    public void setSummary5MinutesList(List<Summary5MinutesListBean> summary5MinutesList) {
        this.summary5MinutesList = summary5MinutesList;
    }

    /**
     * A single chart point; both fields are text, so a numeric sleepvVal needs parsing before it
     * can be plotted or compared.
     */
    public static class SleepBody5MinutesList {

        private String timePoint;
        /**
         * Read and written through getSleepvVal and setSleepvVal, spelled exactly as the field.
         */
        private String sleepvVal;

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
    }

    /**
     * Summary values for one sleep record; all are Strings except the two boolean flags, which
     * read false until set.
     */
    public static class DataBean {

        private String chartUrl;
        /**
         * isHistory and history are two separate flags: isHistory() returns history, while
         * isIsHistory() returns isHistory. setHistory and setIsHistory each change only their own
         * field, so a reader must call the getter that matches the setter that was used.
         */
        private boolean isHistory;
        private String sleep;
        /**
         * sleepDeepState and sleepState are independent; nothing derives one from the other.
         */
        private String sleepDeepState;
        private String sleepMild;
        private String sleepModerate;
        private String sleepQuality;
        private String sleepSevere;
        private String sleepSlight;
        private String sleepState;
        private String timePoint;
        /**
         * Lower-case leavestate is a different field from leaveState in Summary5MinutesListBean,
         * with accessors getLeavestate and setLeavestate.
         */
        private String leavestate;
        private boolean history;

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        public boolean isHistory() {
            return history;
        }

        public void setHistory(boolean history) {
            this.history = history;
        }

        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public String getLeavestate() {
            return leavestate;
        }

        public void setLeavestate(String leavestate) {
            this.leavestate = leavestate;
        }

        public String getSleep() {
            return sleep;
        }

        public void setSleep(String sleep) {
            this.sleep = sleep;
        }

        public String getSleepDeepState() {
            return sleepDeepState;
        }

        public void setSleepDeepState(String sleepDeepState) {
            this.sleepDeepState = sleepDeepState;
        }

        public String getSleepMild() {
            return sleepMild;
        }

        public void setSleepMild(String sleepMild) {
            this.sleepMild = sleepMild;
        }

        public String getSleepModerate() {
            return sleepModerate;
        }

        public void setSleepModerate(String sleepModerate) {
            this.sleepModerate = sleepModerate;
        }

        public String getSleepQuality() {
            return sleepQuality;
        }

        public void setSleepQuality(String sleepQuality) {
            this.sleepQuality = sleepQuality;
        }

        public String getSleepSevere() {
            return sleepSevere;
        }

        public void setSleepSevere(String sleepSevere) {
            this.sleepSevere = sleepSevere;
        }

        public String getSleepSlight() {
            return sleepSlight;
        }

        public void setSleepSlight(String sleepSlight) {
            this.sleepSlight = sleepSlight;
        }

        public String getSleepState() {
            return sleepState;
        }

        public void setSleepState(String sleepState) {
            this.sleepState = sleepState;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }
    }

    /**
     * timePoint	测量时间点
     * heartRateLv	心率指数
     * heartRegularityLv心律指数
     * relaxLv		放松指数
     * respStabilityLv	呼吸稳定性指数
     * resprateLv		呼吸率指数
     * sleepLv		睡眠质量指数
     * stayState		入离床状态
     * leaveState  离床标志
     * userId		    用户id
     */

    public static class Summary5MinutesListBean {

        /**
         * Every level is a String, so comparing two levels needs parsing first; as Strings, "10"
         * sorts before "9".
         */
        private String heartRateLv;
        private String heartRegularityLv;
        private String id;
        /**
         * leaveState and stayState are separate fields, and nothing here keeps them consistent.
         */
        private String leaveState;
        private String moduleId;
        private String relaxLv;
        private String respStabilityLv;
        private String resprateLv;
        private String sleepLv;
        private String stayState;
        /**
         * timePoint appears in both list types and in DataBean; pairing records across them means
         * comparing these strings, since no reference joins the objects.
         */
        private String timePoint;
        private String userId;

        public String getHeartRateLv() {
            return heartRateLv;
        }

        /**
         * Stores any text unchecked, including null or non-numeric values.
         */
        public void setHeartRateLv(String heartRateLv) {
            this.heartRateLv = heartRateLv;
        }

        public String getHeartRegularityLv() {
            return heartRegularityLv;
        }

        public void setHeartRegularityLv(String heartRegularityLv) {
            this.heartRegularityLv = heartRegularityLv;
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

        public String getRelaxLv() {
            return relaxLv;
        }

        public void setRelaxLv(String relaxLv) {
            this.relaxLv = relaxLv;
        }

        public String getRespStabilityLv() {
            return respStabilityLv;
        }

        public void setRespStabilityLv(String respStabilityLv) {
            this.respStabilityLv = respStabilityLv;
        }

        public String getResprateLv() {
            return resprateLv;
        }

        public void setResprateLv(String resprateLv) {
            this.resprateLv = resprateLv;
        }

        public String getSleepLv() {
            return sleepLv;
        }

        public void setSleepLv(String sleepLv) {
            this.sleepLv = sleepLv;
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
