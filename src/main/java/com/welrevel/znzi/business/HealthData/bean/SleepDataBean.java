/*
 * Holds one sleep result as an envelope of an int code, a message and a DataBean payload whose
 * values are nearly all Strings. Most payload fields have getters but no setters, so Java code can
 * read them but not assign them through an accessor. Only six have setters: sleepFastPercentage,
 * deepSleepTimeColour, sleepFastOperColor and the severe, moderate and slight percentages. Nap
 * details come both as a list of ReportNap from the reports package and as three separate begin,
 * end and total strings.
 */
package com.welrevel.znzi.business.HealthData.bean;

import com.welrevel.znzi.business.reports.bean.ReportNap;

import java.util.List;

public class SleepDataBean {

    /**
     * Defaults to 0 until setCode runs.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading the payload.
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
     * Static, so it needs no outer instance. Any field not assigned reads as null, or false for
     * isHistory.
     */
    public static class DataBean {

        private String sleepState;
        private String sleepScore;
        private String sleepScoreContrast;
        private String sleepScoreColor;
        private String sleepSlight;
        private String sleepMild;
        private String sleepSevere;
        private String sleepModerate;
        private String chartUrl;
        private String sleepQuality;
        private String leavestate;
        private String checkStartTime;
        private String checkEndTime;
        private boolean isHistory;
        private String onBedTime;
        private String offBedTime;
        private String sleep;
        private String timePoint;

        public String getInSleepTime() {
            return inSleepTime;
        }

        public String getLeaveBedCount() {
            return leaveBedCount;
        }

        private String leaveBedCount;
        private String inSleepTime;
        private String sleepDeepState;
        private String sleepTimeOper;
        /**
         * sleepTimeColor here and sleepTimeColour further down are two separate fields with
         * separate getters; using the wrong spelling reads the other value.
         */
        private String sleepTimeColor;

        public String getSleepMildOper() {
            return sleepMildOper;
        }

        private String sleepMildOper;
        private String sleepFastOper;

        public String getSleepSlightOper() {
            return sleepSlightOper;
        }

        public String getSleepSevereOper() {
            return sleepSevereOper;
        }

        public String getSleepModerateOper() {
            return sleepModerateOper;
        }

        public String getSleepFastOper() {
            return sleepFastOper;
        }

        private String sleepModerateOper;
        private String sleepSlightOper;
        private String sleepSevereOper;

        public String getSuSleepSuggest() {
            return suSleepSuggest;
        }

        private String suSleepSuggest;

        /**
         * Returns the stored list itself, not a copy; it is null if never assigned.
         */
        public List<ReportNap> getNapList() {
            return napList;
        }

        private List<ReportNap> napList;

        public String getNapBeginTime() {
            return napBeginTime;
        }

        public String getNapEndTime() {
            return napEndTime;
        }

        public String getNapTotalTime() {
            return napTotalTime;
        }

        /**
         * These three nap strings are held apart from napList; nothing in this class keeps them
         * consistent with the list.
         */
        private String napBeginTime;
        private String napEndTime;
        private String napTotalTime;
        /**
         * These fields use the Colour spelling, while sleepFastOperColor below uses Color, so its
         * accessors are getSleepFastOperColor and setSleepFastOperColor.
         */
        private String sleepTimeColour;
        private String inSleepTimeColour;
        private String sleepSevereColour;
        private String sleepModerateColour;
        private String deepSleepTimeColour;
        private String sleepFastOperColor;
        /**
         * Percentage values are kept as Strings; the bean does not parse them or check their
         * range.
         */
        private String sleepSeverePercentage;
        private String sleepModeratePercentage;
        private String sleepSlightPercentage;

        public String getSleepFastPercentage() {
            return sleepFastPercentage;
        }

        public void setSleepFastPercentage(String sleepFastPercentage) {
            this.sleepFastPercentage = sleepFastPercentage;
        }

        private String sleepFastPercentage;

        public String getDeepSleepTimeColour() {
            return deepSleepTimeColour;
        }

        public void setDeepSleepTimeColour(String deepSleepTimeColour) {
            this.deepSleepTimeColour = deepSleepTimeColour;
        }

        public String getSleepFastOperColor() {
            return sleepFastOperColor;
        }

        public void setSleepFastOperColor(String sleepFastOperColor) {
            this.sleepFastOperColor = sleepFastOperColor;
        }

        public String getSleepSeverePercentage() {
            return sleepSeverePercentage;
        }

        public void setSleepSeverePercentage(String sleepSeverePercentage) {
            this.sleepSeverePercentage = sleepSeverePercentage;
        }

        public String getSleepModeratePercentage() {
            return sleepModeratePercentage;
        }

        public void setSleepModeratePercentage(String sleepModeratePercentage) {
            this.sleepModeratePercentage = sleepModeratePercentage;
        }

        public String getSleepSlightPercentage() {
            return sleepSlightPercentage;
        }

        public void setSleepSlightPercentage(String sleepSlightPercentage) {
            this.sleepSlightPercentage = sleepSlightPercentage;
        }

        public String getSleepTimeColor() {
            return sleepTimeColor;
        }

        public String getSleepTimeOper() {
            return sleepTimeOper;
        }

        public String getSleepDeepState() {
            return sleepDeepState;
        }

        public String getSleep() {
            return sleep;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public String getSleepState() {
            return sleepState;
        }

        public String getSleepQuality() {
            return sleepQuality;
        }

        public String getSleepMild() {
            return sleepMild;
        }

        public String getSleepModerate() {
            return sleepModerate;
        }

        public String getSleepSlight() {
            return sleepSlight;
        }

        public String getSleepSevere() {
            return sleepSevere;
        }

        public String getLeavestate() {
            return leavestate;
        }

        public String getOnBedTime() {
            return onBedTime;
        }

        public String getOffBedTime() {
            return offBedTime;
        }

        public String getCheckStartTime() {
            return checkStartTime;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public String getSleepScore() {
            return sleepScore;
        }

        public String getSleepScoreContrast() {
            return sleepScoreContrast;
        }

        public String getSleepScoreColor() {
            return sleepScoreColor;
        }

        public String getSleepTimeColour() {
            return sleepTimeColour;
        }

        public String getInSleepTimeColour() {
            return inSleepTimeColour;
        }

        public String getSleepSevereColour() {
            return sleepSevereColour;
        }

        public String getSleepModerateColour() {
            return sleepModerateColour;
        }

        public String getChartUrl() {
            return chartUrl;
        }

        /**
         * Named isHistory, unlike HomePageDataBean, which offers only isIsHistory; this class has
         * no setter for the flag.
         */
        public boolean isHistory() {
            return isHistory;
        }
    }

}
