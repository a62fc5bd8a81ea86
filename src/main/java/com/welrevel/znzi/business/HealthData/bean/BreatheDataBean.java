/*
 * Data model for a breathing report: a code and msg envelope plus a DataBean payload of breathing,
 * apnoea, snoring, timing and VIP values, held almost entirely as Strings. The payload also
 * carries four lists of point records whose classes share the same four String fields. Nothing
 * here parses, validates or converts values; callers read the raw text. Only the two Normal point
 * classes map a null respVal to an empty string in their getter.
 */
package com.welrevel.znzi.business.HealthData.bean;

import java.util.List;

public class BreatheDataBean {

    /**
     * int, so it reads 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called or a value is filled in.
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
     * Every String and List field starts null and isHistory starts false; no constructor sets
     * defaults.
     */
    public static class DataBean {

        private String vipState;
        private String apnoeaResult;
        private String checkStartTime;
        /**
         * Numeric-looking values such as snoringNum are Strings here, so any arithmetic needs
         * parsing by the caller.
         */
        private String snoringNum;
        private String breatheStabilityLevel;
        private String breatheRateLevel;
        private String snoringDegree;
        private String chartUrl;
        /**
         * A String here, while ChartPictureBean.DataBean.breatheRate is an int, so copying between
         * the two needs a conversion.
         */
        private String breatheRate;
        private String checkEndTime;
        /**
         * Reached through two accessor pairs, isHistory()/setHistory and
         * isIsHistory()/setIsHistory, which read and write this one field.
         */
        private boolean isHistory;
        private String apnoeaNum;
        private String apnoeaIndex;
        private String apnoeaMaxTime;
        private String breatheRateStatus;
        /**
         * Colour values stay as raw text; no parsing happens in this class.
         */
        private String breatheRateStatusColor;
        private String breatheRuleStatus;
        private String breatheRuleStatusColor;
        /**
         * Paired with breathMaxTime, as breathMin is with breathMinTime; each value and its time
         * are stored separately.
         */
        private String breathMax;
        private String breathMaxTime;
        private String breathMin;
        private String breathMinTime;
        private String breatheRateAvg;
        private String vipDays;
        private String suBreatheSuggest;
        private String snoreScoreColor;
        private String snoreCount;
        private String snoreCountContrast;
        private String snoreCountSuggest;
        /**
         * Nothing in this class assigns snoreScore or snoreCountSuggest, as they have getters
         * only, so they stay null unless filled by reflection.
         */
        private String snoreScore;
        /**
         * A String, not a boolean, so checks must compare its text.
         */
        private String isInAnalysisTime;
        /**
         * The four lists hold the four point classes below, one class per list, and each list is
         * null until set.
         */
        private List<NormalBreathRate> normalList;
        private List<NormalBreathRateStatus> normalRuleList;
        private List<unNormalBreathRate> unNormalList;
        private List<unNormalBreathRateStatus> unNormalRuleList;

        public String getBreatheRateStatusColor() {
            return breatheRateStatusColor;
        }

        public void setBreatheRateStatusColor(String breatheRateStatusColor) {
            this.breatheRateStatusColor = breatheRateStatusColor;
        }

        public String getBreatheRuleStatusColor() {
            return breatheRuleStatusColor;
        }

        public void setBreatheRuleStatusColor(String breatheRuleStatusColor) {
            this.breatheRuleStatusColor = breatheRuleStatusColor;
        }

        /**
         * No matching setter exists for this field.
         */
        public String getSnoreScore() {
            return snoreScore;
        }

        public String getSnoreCountSuggest() {
            return snoreCountSuggest;
        }

        /**
         * Writes the same field as setIsHistory.
         */
        public void setHistory(boolean history) {
            isHistory = history;
        }

        public void setSuBreatheSuggest(String suBreatheSuggest) {
            this.suBreatheSuggest = suBreatheSuggest;
        }

        public String getSnoreCountContrast() {
            return snoreCountContrast;
        }

        public void setSnoreCountContrast(String snoreCountContrast) {
            this.snoreCountContrast = snoreCountContrast;
        }

        public String getSnoreScoreColor() {
            return snoreScoreColor;
        }

        public void setSnoreScoreColor(String snoreScoreColor) {
            this.snoreScoreColor = snoreScoreColor;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getBreatheRuleStatus() {
            return breatheRuleStatus;
        }

        public void setBreatheRuleStatus(String breatheRuleStatus) {
            this.breatheRuleStatus = breatheRuleStatus;
        }

        /**
         * Same result as isIsHistory.
         */
        public boolean isHistory() {
            return isHistory;
        }

        public String getSuBreatheSuggest() {
            return suBreatheSuggest;
        }


        public List<NormalBreathRate> getNormalList() {
            return normalList;
        }

        public void setNormalList(List<NormalBreathRate> normalList) {
            this.normalList = normalList;
        }

        public List<NormalBreathRateStatus> getNormalRuleList() {
            return normalRuleList;
        }

        public void setNormalRuleList(List<NormalBreathRateStatus> normalRuleList) {
            this.normalRuleList = normalRuleList;
        }

        public List<unNormalBreathRateStatus> getUnNormalRuleList() {
            return unNormalRuleList;
        }

        public void setUnNormalRuleList(List<unNormalBreathRateStatus> unNormalRuleList) {
            this.unNormalRuleList = unNormalRuleList;
        }

        public List<unNormalBreathRate> getUnNormalList() {
            return unNormalList;
        }

        public void setUnNormalList(List<unNormalBreathRate> unNormalList) {
            this.unNormalList = unNormalList;
        }

        public String getBreathMin() {
            return breathMin;
        }

        public void setBreathMin(String breathMin) {
            this.breathMin = breathMin;
        }

        public String getBreathMinTime() {
            return breathMinTime;
        }

        public void setBreathMinTime(String breathMinTime) {
            this.breathMinTime = breathMinTime;
        }

        public String getBreathMax() {
            return breathMax;
        }

        public void setBreathMax(String breathMax) {
            this.breathMax = breathMax;
        }

        public String getBreathMaxTime() {
            return breathMaxTime;
        }

        public void setBreathMaxTime(String breathMaxTime) {
            this.breathMaxTime = breathMaxTime;
        }

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        /**
         * Duplicate reader of isHistory alongside isHistory().
         */
        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean isHistory) {
            this.isHistory = isHistory;
        }

        public String getBreatheRate() {
            return breatheRate;
        }

        public void setBreatheRate(String breatheRate) {
            this.breatheRate = breatheRate;
        }

        public String getBreatheStabilityLevel() {
            return breatheStabilityLevel;
        }

        public void setBreatheStabilityLevel(String breatheStabilityLevel) {
            this.breatheStabilityLevel = breatheStabilityLevel;
        }

        public String getBreatheRateLevel() {
            return breatheRateLevel;
        }

        public void setBreatheRateLevel(String breatheRateLevel) {
            this.breatheRateLevel = breatheRateLevel;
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

        public String getApnoeaNum() {
            return apnoeaNum;
        }

        public void setApnoeaNum(String apnoeaNum) {
            this.apnoeaNum = apnoeaNum;
        }

        public String getApnoeaMaxTime() {
            return apnoeaMaxTime;
        }

        public void setApnoeaMaxTime(String apnoeaMaxTime) {
            this.apnoeaMaxTime = apnoeaMaxTime;
        }

        public String getApnoeaIndex() {
            return apnoeaIndex;
        }

        public void setApnoeaIndex(String apnoeaIndex) {
            this.apnoeaIndex = apnoeaIndex;
        }

        public String getSnoringNum() {
            return snoringNum;
        }

        public void setSnoringNum(String snoringNum) {
            this.snoringNum = snoringNum;
        }

        public String getBreatheRateStatus() {
            return breatheRateStatus;
        }

        public void setBreatheRateStatus(String breatheRateStatus) {
            this.breatheRateStatus = breatheRateStatus;
        }

        public String getBreatheRateAvg() {
            return breatheRateAvg;
        }

        public void setBreatheRateAvg(String breatheRateAvg) {
            this.breatheRateAvg = breatheRateAvg;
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

        /**
         * Returns the raw String; an unset value is null, not false.
         */
        public String getIsInAnalysisTime() {
            return isInAnalysisTime;
        }

        public void setIsInAnalysisTime(String isInAnalysisTime) {
            this.isInAnalysisTime = isInAnalysisTime;
        }
    }

    /**
     * One point record with state, snore count, time point and respiration value, all as Strings.
     */
    public static class NormalBreathRate {

        private String stayState;
        private String snoreCount;
        private String timePoint;
        private String respVal;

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

        public String getRespVal() {
            // Example: an unset respVal returns "" rather than null, so callers can test length
            // without a null check.
            return respVal == null ? "" : respVal;
        }

        public void setRespVal(String respVal) {
            this.respVal = respVal;
        }
    }


    /**
     * Same four fields as NormalBreathRate; the separate type only tells the normalRuleList
     * entries apart.
     */
    public static class NormalBreathRateStatus {

        private String stayState;
        private String snoreCount;
        private String timePoint;
        private String respVal;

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

        public String getRespVal() {
            // Same null-to-empty mapping as NormalBreathRate.getRespVal.
            return respVal == null ? "" : respVal;

        }

        public void setRespVal(String respVal) {
            this.respVal = respVal;
        }
    }


    /**
     * Same fields as the normal classes, but getRespVal returns the raw value.
     */
    public static class unNormalBreathRate {

        private String stayState;
        private String snoreCount;
        private String timePoint;
        private String respVal;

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

        public String getRespVal() {
            // Returns null when unset, unlike the Normal classes.
            return respVal;
        }

        public void setRespVal(String respVal) {

            this.respVal = respVal;
        }
    }

    /**
     * Element type of unNormalRuleList, with the same four fields.
     */
    public static class unNormalBreathRateStatus {

        private String stayState;
        private String snoreCount;
        private String timePoint;
        private String respVal;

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

        public String getRespVal() {
            // Also returns null when unset.
            return respVal;
        }

        public void setRespVal(String respVal) {

            this.respVal = respVal;
        }
    }

}
