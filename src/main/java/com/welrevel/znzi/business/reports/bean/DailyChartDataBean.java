/*
 * Holds a daily report result as a mutable object: an int status code, a message, a nested
 * DataBean of per-day values, and three lists of report item beans. Every method is a plain getter
 * or setter over a private field. None validates, copies or computes anything, so the object holds
 * exactly what was set. DataBean keeps all its scalar values as Strings and its extra lists as
 * List<?>, so parsing and element typing are left to the caller. No call order is needed: a getter
 * called before its setter returns the field's default, which is null, or 0 for code.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

/**
 * Has no constructor of its own, so only the implicit no-argument one exists. Every field starts
 * unset until a setter fills it. There is no equals or hashCode either, so two instances with
 * equal contents still compare as different objects.
 */
public class DailyChartDataBean {

    /**
     * Stays null until setData is called, so callers must null-check it before reading any
     * DataBean value through it.
     */
    private DataBean data;
    /**
     * A primitive int, so an unset code reads as 0 rather than null. Callers cannot tell an unset
     * code from a code that was set to 0.
     */
    private int code;
    private String msg;
    /**
     * The list reference is stored as given. Changes made later through that list, by the caller
     * or by anyone who reads it back, show up here as well.
     */
    private List<ReportEntityListBean> reportEntityList;
    /**
     * Has the same element type as reportUnNormalItemList2, but the two are separate fields.
     * Setting one never fills or replaces the other.
     */
    private List<ReportAbnormalEntityListBean> reportUnNormalItemList;
    private List<ReportAbnormalEntityListBean> reportUnNormalItemList2;

    /**
     * Returns the stored primitive directly, so the result is 0 when setCode has never been
     * called.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same nested DataBean instance each time, not a copy. Setters called on the
     * returned object change the data this object holds.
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

    /**
     * Returns the field itself, so the result may be null. Edits to the returned list change what
     * this object holds.
     */
    public List<ReportEntityListBean> getReportEntityList() {
        return reportEntityList;
    }

    /**
     * Accepts null, which clears the list. It also accepts a list shared with other code, since
     * nothing is copied.
     */
    public void setReportEntityList(List<ReportEntityListBean> reportEntityList) {
        this.reportEntityList = reportEntityList;
    }

    /**
     * Reads only reportUnNormalItemList. The second list of the same type has to be fetched
     * through getReportUnNormalItemList2.
     */
    public List<ReportAbnormalEntityListBean> getReportUnNormalItemList() {
        return reportUnNormalItemList;
    }

    public void setReportUnNormalItemList(List<ReportAbnormalEntityListBean> reportUnNormalItemList) {
        this.reportUnNormalItemList = reportUnNormalItemList;
    }

    /**
     * Returns null unless setReportUnNormalItemList2 has stored a list. It has no fallback to the
     * first list.
     */
    public List<ReportAbnormalEntityListBean> getReportUnNormalItemList2() {
        return reportUnNormalItemList2;
    }

    /**
     * Overwrites the previous reference without merging, so any items in the old list are no
     * longer reachable from this object.
     */
    public void setReportUnNormalItemList2(List<ReportAbnormalEntityListBean> reportUnNormalItemList2) {
        this.reportUnNormalItemList2 = reportUnNormalItemList2;
    }

    /**
     * Declared static, so a DataBean can be created and filled without an enclosing
     * DailyChartDataBean and can be reused across them.
     */
    public static class DataBean {

        /**
         * Each scalar field in this class is a String even when its name suggests a count or a
         * measurement. Any arithmetic or comparison needs explicit parsing by the caller, who must
         * also handle null and non-numeric text.
         */
        private String apneaMaxDuration;
        private String apneaNum;
        private String apneaResult;
        private String bodyCount;
        private String bodyDegree;
        private String breatheAvg;
        private String breatheMax;
        /**
         * Kept as text rather than a date or time type, so formatting and comparison depend on
         * whatever string was stored.
         */
        private String breatheMaxTime;
        private String breatheMin;
        private String breatheMinTime;
        /**
         * Stored as a plain String with no check that it forms a valid URL.
         */
        private String chartUrl;
        private String heartMax;
        private String heartMaxTime;
        private String heartMin;
        private String heartMinTime;
        private String heartRateAvg;
        private String heartRegularityResult;
        private String leaveBedCount;
        private String leaveBedTime;
        private String offBedTime;
        private String onBedTime;
        private String pressureHigh;
        private String pressureLow;
        private String respStabilityResult;
        private String shareNewUrl;
        private String shareUrl;
        private String sleepMild;
        private String sleepModerate;
        private String sleepResult;
        private String sleepSevere;
        private String sleepSlight;
        private String sleepTime;
        private String snoreCount;
        private String snoreDegree;
        /**
         * A String like the other fields, so it sorts and compares lexically unless the caller
         * parses it.
         */
        private String summaryDate;
        /**
         * Typed as String rather than boolean, so callers must compare it against the text values
         * they expect.
         */
        private String summaryFlag;
        /**
         * The List<?> wildcard means elements can only be read as Object. Only null can be added
         * through this type, so callers must cast each element to its real type.
         */
        private List<?> offBedList;
        private List<?> reportDateList;
        private List<?> reportDateListDetails;
        /**
         * Follows the same wildcard rule as the other lists here. The field name is kept exactly
         * as written, and the getter and setter names match it.
         */
        private List<?> unNormalBreateRate;
        private List<?> unNormalHeartBeat;

        public String getApneaMaxDuration() {
            return apneaMaxDuration;
        }

        /**
         * Stores the argument with no trimming or format check, so an empty string and null both
         * stay distinct from a real value.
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
         * Returns the stored list reference, which may be null or hold elements of any type.
         */
        public List<?> getOffBedList() {
            return offBedList;
        }

        /**
         * Accepts a list of any element type because of the wildcard, so nothing here checks that
         * its elements match what readers will cast them to.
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

        public List<?> getReportDateListDetails() {
            return reportDateListDetails;
        }

        public void setReportDateListDetails(List<?> reportDateListDetails) {
            this.reportDateListDetails = reportDateListDetails;
        }

        /**
         * Returns the exact reference given to setUnNormalBreateRate, or null if that setter was
         * never called.
         */
        public List<?> getUnNormalBreateRate() {
            return unNormalBreateRate;
        }

        public void setUnNormalBreateRate(List<?> unNormalBreateRate) {
            this.unNormalBreateRate = unNormalBreateRate;
        }

        public List<?> getUnNormalHeartBeat() {
            return unNormalHeartBeat;
        }

        /**
         * Stores the reference as given, so later changes to the caller's list are seen through
         * getUnNormalHeartBeat.
         */
        public void setUnNormalHeartBeat(List<?> unNormalHeartBeat) {
            this.unNormalHeartBeat = unNormalHeartBeat;
        }
    }

}
