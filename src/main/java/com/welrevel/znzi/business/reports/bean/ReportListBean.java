/*
 * Holds one report as plain data: an outer object with an int code, a message string and a
 * DataBean payload. DataBean carries the report's summary values, a few links and several lists.
 * ReportDateListDetailsBean is a date and flag pair, and it is the element type of two of those
 * lists. No member computes, checks or orders anything: each getter returns its field as last
 * stored, and each setter stores its argument unchanged, null included. No call order is required,
 * and a field that was never set reads back as null, or as 0 for code.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

/**
 * 相关字段解析：
 * apneaMaxDuration       最长憋气时长(s)
 * apneaNum       憋气次数
 * apneaResult    憋气结果
 * bodyCount      体动次数
 * breatheAvg     呼吸平均值
 * breatheMax     呼吸率最大值
 * breatheMaxTime 出现最大值时间
 * breatheMin     呼吸率最小值
 * breatheMinTime 出现最小值时间
 * heartMax       心率最大值
 * heartMaxTime   出现最大值时间
 * heartMin       心率最小值
 * heartMinTime   出现最小值时间
 * heartRateAvg   心率平均值
 * pressureHigh   压力高值
 * pressureLow    压力低值
 * respStabilityResult 呼吸稳定性
 * shareNewUrl    分享报告网页
 * shareUrl       分享报告
 * sleepMild      轻度睡眠时间
 * sleepModerate  中度睡眠时间
 * sleepResult    睡眠质量结果
 * sleepSevere    重度睡眠时间
 * sleepSlight    基本无呼吸时间
 * sleepTime      睡眠时间
 * snoreCount     呼噜次数
 * summaryDate    获取日期
 * bodyDegree     体动程度
 * snoreDegree    呼噜程度
 */

public class ReportListBean {

    /**
     * Primitive int, so an unset code reads back as 0 rather than null, and a caller cannot tell
     * an explicit 0 from a value that was never set.
     */
    private int code;
    /**
     * Null until setData runs, so a chained read such as getData().getSleepTime() on an unset
     * payload throws NullPointerException and needs a null check first.
     */
    private DataBean data;
    private String msg;

    /**
     * Returns the raw number; nothing in this class maps particular codes to success or failure.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference it is given, so later changes made through that same DataBean instance
     * show through getData.
     */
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
     * Payload of one report. Every measurement, count, time and link is a String, including
     * bodyCount, snoreCount and heartMax, so any arithmetic or comparison needs the caller to
     * parse the text first and to handle null or non-numeric values. Comparing these Strings
     * directly orders them by characters: "9".compareTo("10") is positive, so "9" sorts after
     * "10".
     */
    public static class DataBean {

        private String apneaMaxDuration;
        private String apneaNum;
        private String apneaResult;
        private String bodyCount;
        private String bodyDegree;
        private String breatheAvg;
        private String breatheMax;
        /**
         * Each Max and Min value has its own Time field, and nothing keeps a value and its time in
         * step; a setter changes only its own field.
         */
        private String breatheMaxTime;
        private String breatheMin;
        private String breatheMinTime;
        private String chartUrl;
        private String heartMax;
        private String heartMaxTime;
        private String heartMin;
        private String heartMinTime;
        /**
         * The average is stored as given, not computed from heartMax and heartMin, so the three
         * fields can disagree without any check.
         */
        private String heartRateAvg;
        private String heartRegularityResult;
        private String leaveBedCount;
        private String leaveBedTime;
        private String offBedTime;
        private String onBedTime;
        /**
         * pressureHigh and pressureLow are independent Strings; nothing checks that the low value
         * is below the high one.
         */
        private String pressureHigh;
        private String pressureLow;
        private String respStabilityResult;
        /**
         * Two separate share links are kept and neither is derived from the other, so a caller
         * must pick one explicitly.
         */
        private String shareNewUrl;
        private String shareUrl;
        /**
         * The sleepMild, sleepModerate, sleepSevere and sleepSlight values are not summed into
         * sleepTime here; any total has to be computed by the caller after parsing each one.
         */
        private String sleepMild;
        private String sleepModerate;
        private String sleepResult;
        private String sleepSevere;
        private String sleepSlight;
        private String sleepTime;
        private String snoreCount;
        private String snoreDegree;
        /**
         * Same name and type as summaryDate in ReportDateListDetailsBean, but the two are
         * independent; setting one never updates the other or any list element.
         */
        private String summaryDate;
        private String summaryFlag;
        /**
         * reportAnalyzeListDetails and reportDateListDetails share ReportDateListDetailsBean as
         * their element type, so elements can move between them without conversion, yet the two
         * lists are separate and nothing links their contents.
         */
        private List<ReportDateListDetailsBean> reportAnalyzeListDetails;
        /**
         * The List<?> fields fix no element type, so each element comes back as Object and must be
         * checked or cast before use; through a List<?> reference the compiler allows adding only
         * null.
         */
        private List<?> offBedList;
        private List<?> reportDateList;
        private List<ReportDateListDetailsBean> reportDateListDetails;
        private List<?> unNormalBreateRate;
        private List<?> unNormalHeartBeat;

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes elements
         * changes this bean's contents.
         */
        public List<ReportDateListDetailsBean> getReportAnalyzeListDetails() {
            return reportAnalyzeListDetails;
        }

        /**
         * Stores the caller's list reference as is; null is accepted, so code that iterates the
         * getter's result must guard against null.
         */
        public void setReportAnalyzeListDetails(List<ReportDateListDetailsBean> reportAnalyzeListDetails) {
            this.reportAnalyzeListDetails = reportAnalyzeListDetails;
        }

        public String getApneaMaxDuration() {
            return apneaMaxDuration;
        }

        /**
         * Accepts any String, including empty or non-numeric text, because no setter here
         * validates; a bad value only surfaces where a caller parses it.
         */
        public void setApneaMaxDuration(String apneaMaxDuration) {
            this.apneaMaxDuration = apneaMaxDuration;
        }

        public String getApneaNum() {
            return apneaNum;
        }

        public void setApneaNum(String apneaNum) {
            this.apneaNum = apneaNum;
        }

        public String getApneaResult() {
            return apneaResult;
        }

        public void setApneaResult(String apneaResult) {
            this.apneaResult = apneaResult;
        }

        public String getBodyCount() {
            return bodyCount;
        }

        public void setBodyCount(String bodyCount) {
            this.bodyCount = bodyCount;
        }

        public String getBodyDegree() {
            return bodyDegree;
        }

        public void setBodyDegree(String bodyDegree) {
            this.bodyDegree = bodyDegree;
        }

        public String getBreatheAvg() {
            return breatheAvg;
        }

        public void setBreatheAvg(String breatheAvg) {
            this.breatheAvg = breatheAvg;
        }

        public String getBreatheMax() {
            return breatheMax;
        }

        public void setBreatheMax(String breatheMax) {
            this.breatheMax = breatheMax;
        }

        public String getBreatheMaxTime() {
            return breatheMaxTime;
        }

        public void setBreatheMaxTime(String breatheMaxTime) {
            this.breatheMaxTime = breatheMaxTime;
        }

        public String getBreatheMin() {
            return breatheMin;
        }

        public void setBreatheMin(String breatheMin) {
            this.breatheMin = breatheMin;
        }

        public String getBreatheMinTime() {
            return breatheMinTime;
        }

        public void setBreatheMinTime(String breatheMinTime) {
            this.breatheMinTime = breatheMinTime;
        }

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

        public String getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(String heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public String getHeartRegularityResult() {
            return heartRegularityResult;
        }

        public void setHeartRegularityResult(String heartRegularityResult) {
            this.heartRegularityResult = heartRegularityResult;
        }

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

        public String getOffBedTime() {
            return offBedTime;
        }

        public void setOffBedTime(String offBedTime) {
            this.offBedTime = offBedTime;
        }

        public String getOnBedTime() {
            return onBedTime;
        }

        public void setOnBedTime(String onBedTime) {
            this.onBedTime = onBedTime;
        }

        public String getPressureHigh() {
            return pressureHigh;
        }

        public void setPressureHigh(String pressureHigh) {
            this.pressureHigh = pressureHigh;
        }

        public String getPressureLow() {
            return pressureLow;
        }

        public void setPressureLow(String pressureLow) {
            this.pressureLow = pressureLow;
        }

        public String getRespStabilityResult() {
            return respStabilityResult;
        }

        public void setRespStabilityResult(String respStabilityResult) {
            this.respStabilityResult = respStabilityResult;
        }

        public String getShareNewUrl() {
            return shareNewUrl;
        }

        public void setShareNewUrl(String shareNewUrl) {
            this.shareNewUrl = shareNewUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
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

        public String getSleepResult() {
            return sleepResult;
        }

        public void setSleepResult(String sleepResult) {
            this.sleepResult = sleepResult;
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

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getSnoreDegree() {
            return snoreDegree;
        }

        public void setSnoreDegree(String snoreDegree) {
            this.snoreDegree = snoreDegree;
        }

        public String getSummaryDate() {
            return summaryDate;
        }

        public void setSummaryDate(String summaryDate) {
            this.summaryDate = summaryDate;
        }

        public String getSummaryFlag() {
            return summaryFlag;
        }

        public void setSummaryFlag(String summaryFlag) {
            this.summaryFlag = summaryFlag;
        }

        /**
         * Returns the stored List<?> itself, so removing elements through it changes the bean just
         * as it does for the typed lists.
         */
        public List<?> getOffBedList() {
            return offBedList;
        }

        /**
         * Accepts a list of any element type because the parameter is List<?>; the caller's
         * element type is not kept once the list is stored here.
         */
        public void setOffBedList(List<?> offBedList) {
            this.offBedList = offBedList;
        }

        public List<?> getReportDateList() {
            return reportDateList;
        }

        public void setReportDateList(List<?> reportDateList) {
            this.reportDateList = reportDateList;
        }

        public List<ReportDateListDetailsBean> getReportDateListDetails() {
            return reportDateListDetails;
        }

        public void setReportDateListDetails(List<ReportDateListDetailsBean> reportDateListDetails) {
            this.reportDateListDetails = reportDateListDetails;
        }

        public List<?> getUnNormalBreateRate() {
            return unNormalBreateRate;
        }

        public void setUnNormalBreateRate(List<?> unNormalBreateRate) {
            this.unNormalBreateRate = unNormalBreateRate;
        }

        public List<?> getUnNormalHeartBeat() {
            return unNormalHeartBeat;
        }

        public void setUnNormalHeartBeat(List<?> unNormalHeartBeat) {
            this.unNormalHeartBeat = unNormalHeartBeat;
        }

        /**
         * Pairs a date string with a flag string and is mutable through its setters. If one
         * instance sits in both reportAnalyzeListDetails and reportDateListDetails, editing it
         * through either list changes it in both.
         */
        public static class ReportDateListDetailsBean {

            private String summaryDate;
            private String summaryFlag;

            public String getSummaryDate() {
                return summaryDate;
            }

            public void setSummaryDate(String summaryDate) {
                this.summaryDate = summaryDate;
            }

            /**
             * The flag is text, not a boolean, so a test must match the exact string that was
             * stored; String.equals treats case and surrounding spaces as differences.
             */
            public String getSummaryFlag() {
                return summaryFlag;
            }

            public void setSummaryFlag(String summaryFlag) {
                this.summaryFlag = summaryFlag;
            }
        }
    }
}
