/*
 * Holds one daily report response as plain data. The outer envelope has an int status code, a
 * message and a DataBean payload, and the payload carries the report values. Nothing here computes
 * or checks anything: each method reads or writes one private field, so whatever fills the bean
 * decides every value. The nested static types supply list elements: ErrorBean for
 * abnormalReportInfo and UserMonitor for userMonitorList. Callers normally read the envelope, then
 * getData(), then the payload getters, but no call order is enforced and no state is shared
 * between instances.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used. A new instance starts with
 * code 0 and null data and msg until setters or a mapper fill them.
 */
public class DailyReportBean {

    /**
     * A primitive int, so a value never set reads as 0 and cannot be told apart from an explicit
     * 0. Nothing in this class compares it against any success value; that decision rests with the
     * reader.
     */
    private int code;
    /**
     * Stays null until setData runs or a mapper fills it. getData returns it unchanged, so a
     * caller must check for null before calling any payload getter.
     */
    private DataBean data;
    /**
     * Kept as free text beside code; no method here reads it, combines it with code, or chooses
     * one over the other.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean instance itself rather than a copy, so changes made through the
     * returned object are seen by every later caller of getData.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference wholesale; passing null is accepted and makes later getData
     * calls return null.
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
     * Static nested, so it can be created without an outer DailyReportBean. Apart from the list
     * fields, every field is a String, so numbers, times, colours and flags arrive as text, and
     * any arithmetic or comparison needs the caller to parse and to handle null or non-numeric
     * text. Many fields have only a getter and no code here assigns them, so they get values only
     * through reflection-based filling.
     */
    public static class DataBean {

        /**
         * The interpret fields are separate Strings, each with a getter and setter; no method
         * links a flag to the template text or user id, so writers must keep them consistent
         * themselves.
         */
        private String interpretFlag;
        private String interpretPayFlag;
        private String interpretTemplateText;
        private String interpretUserId;
        /**
         * Times and durations are stored as text in whatever format the source sends. Nothing here
         * parses them, validates them or checks one against another, such as sleepTime against
         * leaveBedTime.
         */
        private String sleepTime;
        private String leaveBedTime;
        private String sleepResult;
        /**
         * Each extreme reading has a paired time field, and the two are stored and set separately.
         * A writer changing heartMax should also change heartMaxTime, because nothing here keeps
         * them in step.
         */
        private String heartMax;
        private String heartMaxTime;
        private String heartMin;
        private String heartMinTime;
        private String heartRegularityResult;
        private String heartRateAvg;
        /**
         * The four Sign fields, heartRateAvgSign, heartRateMaxSign, heartRateMinSign and
         * respRateAvgSign further down, have getters but no setters, so they stay null unless
         * filled by reflection.
         */
        private String heartRateAvgSign;
        private String heartRateMaxSign;
        private String heartRateMinSign;
        /**
         * Same shape as the heart fields: max, min and their times, plus an average further on,
         * all as independent text with no check that min is not above max.
         */
        private String breatheMax;
        private String breatheMaxTime;
        private String breatheMin;
        private String breatheMinTime;
        private String breatheAvg;
        private String respRateAvgSign;
        private String respStabilityResult;
        private String snoreDegree;
        private String sleepSevere;
        /**
         * The percentage fields are text. Nothing checks that they sum to a whole or stay within a
         * range, so a caller adding them must parse each; for example "20", "30" and "50" parse to
         * a total of 100, and a null must be treated separately.
         */
        private String sleepSeverePercentage;
        private String sleepMild;
        private String sleepSlight;
        private String sleepModerate;
        private String sleepModeratePercentage;
        private String sleepSlightPercentage;
        private String leaveBedCount;
        /**
         * The Oper fields are getter-only: sleepMildOper and sleepTimeOper here and four more
         * further down. Only sleepFastOperColor, their colour companion, has a setter.
         */
        private String sleepMildOper;
        private String sleepTimeOper;
        private String snoreCount;
        private String snoreCountContrast;
        /**
         * apneaMaxDuration, apneaNum and apneaResult have both getters and setters. They are not
         * derived from one another, so a count of "0" alongside a non-empty result is not
         * prevented here.
         */
        private String apneaMaxDuration;
        private String apneaNum;
        private String apneaResult;
        /**
         * bodyDegree and bodyCount are plain text with setters. FiveMinuteDataBean.ItemBean also
         * has a bodyDegree of its own, and nothing here links the two.
         */
        private String bodyDegree;
        private String bodyCount;
        private String summaryDate;
        private String inSleepTime;
        /**
         * These three use the Colour spelling and are getter-only. sleepTimeColor further down is
         * a separate field with its own getter, and neither getter falls back to the other, so a
         * caller must know which one the source fills.
         */
        private String deepSleepTimeColour;
        private String inSleepTimeColour;
        private String sleepTimeColour;
        /**
         * Each score has a Contrast companion, and several also have Color and Desc fields lower
         * down. All are independent Strings, so a contrast is whatever the source sent, not a
         * difference computed here from two scores.
         */
        private String snoreScore;
        private String snoreScoreContrast;
        private String respScore;
        private String respScoreContrast;
        private String heartScore;
        private String heartScoreContrast;
        /**
         * The fast, slow and rule counts are kept separately with no total field. A caller wanting
         * a sum must parse each one, for example "3", "2" and "0" give 5, and must decide how a
         * null count contributes.
         */
        private String heartSlowCount;
        private String heartFastCount;
        private String heartRuleCount;
        private String respFastCount;
        private String respSlowCount;
        private String respRuleCount;
        /**
         * Separate from UserMonitor.reportId; setting this one changes nothing in the monitor
         * entries of userMonitorList.
         */
        private String reportId;
        private String reportScore;
        /**
         * reportScoreDiff, and reportScoreContrast declared further down, are getter-only and
         * stored apart from reportScore; neither is recalculated when the score changes.
         */
        private String reportScoreDiff;
        private String reportScoreColor;
        private String reportDesc;
        private String reportDiffDesc;
        private String reportDiffDesc2;
        private String sleepScore;
        private String sleepScoreContrast;
        private String reportScoreDesc;
        /**
         * The pressure fields mix getter-only members (pressureScoreColor, suPressure) with ones
         * that have setters (pressureHigh, pressureLow). Values are text, so comparing high
         * against low requires parsing first.
         */
        private String pressureScoreColor;
        private String pressureHigh;
        private String pressureLow;
        private String suPressure;
        private String suCardiacSuggest;
        private String suSleepSuggest;
        private String suBreatheSuggest;
        private String chartUrl;
        /**
         * The nap fields have getters only, so code outside this class cannot set them directly. A
         * missing value stays null rather than becoming an empty string or an empty list.
         */
        private String napTotalTime;
        private String napBeginTime;
        private String napEndTime;
        /**
         * Declared with a wildcard element type, so readers get elements as Object and must cast.
         * The matching setters accept a list of any element type, so nothing ensures that all
         * elements share one type.
         */
        private List<?> unNormalHeartBeat;
        private List<?> unNormalBreateRate;
        /**
         * getNapList returns this list reference itself, so a caller that changes it alters the
         * bean's contents for every later reader.
         */
        private List<ReportNap> napList;

        /**
         * The five Abnormal Strings have getters and setters and are not tied to
         * abnormalReportInfo or to the unNormal lists; updating one does not update the others.
         */
        private String heartAbnormal;
        private String breatheAbnormal;
        private String sleepAbnormal;
        private String bodyAbnormal;
        private String pressureAbnormal;
        /**
         * Flags here are Strings rather than booleans, so tests must compare text and handle null,
         * since an absent flag stays null.
         */
        private String summaryFlag;
        private String sleepTimeColor;
        private String showReportBtn;
        private String isNewReport;
        private String heartRuleStatus;
        private String heartRuleStatusColor;
        private String breatheRuleStatus;
        private String breatheRuleStatusColor;
        private String sleepFastOper;
        private String sleepModerateOper;
        private String sleepSlightOper;
        private String sleepSevereOper;
        private String sleepFastOperColor;

        /**
         * Getter-only list of ErrorBean. When the source omits it, it stays null rather than
         * empty, so iterating code must check for null first.
         */
        private List<ErrorBean> abnormalReportInfo;
        private String sleepFastPercentage;
        private String suSnoreSuggest;

        private String pressureScoreDesc; // 血压评分描述
        private String heartScoreColor; // 心率评分文本颜色
        private String heartScoreDesc; // 心率评分描述
        private String respScoreColor; // 呼吸评分文本颜色
        private String respScoreDesc; // 呼吸评分描述

        private String snoreScoreColor; // 打呼噜次数评分文本颜色
        private String sleepScoreColor; // 睡眠评分文本颜色
        private String sleepScoreDesc; // 睡眠评分描述
        private String reportScoreContrast;

        /**
         * shareUrl has a setter, but shareUrlNew beside it does not; the two are stored
         * independently and neither getter substitutes the other when one is null.
         */
        private String shareUrl;
        private String shareUrlNew;
        private String isVIP;// 是否是VIP
        /**
         * The setter stores the caller's list reference as given rather than a copy, so later
         * changes the caller makes to that list appear through getReportDateList.
         */
        private List<String> reportDateList;
        private String deviceId;
        /**
         * Holds UserMonitor entries. Like the other lists, the setter keeps the given reference
         * and the getter returns it unchanged.
         */
        private List<UserMonitor> userMonitorList;
        /**
         * vipState, vipDays, vip2State, vip2Days and vip2Count are separate Strings with setters.
         * None is derived from isVIP or from each other here, so membership checks must choose
         * which field to trust.
         */
        private String vipState;
        private String vipDays;
        private String vip2State;
        private String vip2Days;
        private String vip2Count;


        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getIsNewReport() {
            return isNewReport;
        }

        public void setIsNewReport(String isNewReport) {
            this.isNewReport = isNewReport;
        }

        public String getNapTotalTime() {
            return napTotalTime;
        }

        public List<ReportNap> getNapList() {
            return napList;
        }

        public String getNapBeginTime() {
            return napBeginTime;
        }

        public String getNapEndTime() {
            return napEndTime;
        }

        public String getBreatheRuleStatus() {
            return breatheRuleStatus;
        }

        public void setBreatheRuleStatus(String breatheRuleStatus) {
            this.breatheRuleStatus = breatheRuleStatus;
        }

        public String getShowReportBtn() {
            return showReportBtn;
        }

        public void setShowReportBtn(String showReportBtn) {
            this.showReportBtn = showReportBtn;
        }

        public String getHeartRuleStatus() {
            return heartRuleStatus;
        }

        public void setHeartRuleStatus(String heartRuleStatus) {
            this.heartRuleStatus = heartRuleStatus;
        }

        public String getHeartRuleStatusColor() {
            return heartRuleStatusColor;
        }

        public void setHeartRuleStatusColor(String heartRuleStatusColor) {
            this.heartRuleStatusColor = heartRuleStatusColor;
        }

        public String getBreatheRuleStatusColor() {
            return breatheRuleStatusColor;
        }

        public void setBreatheRuleStatusColor(String breatheRuleStatusColor) {
            this.breatheRuleStatusColor = breatheRuleStatusColor;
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

        public String getSleepFastPercentage() {
            return sleepFastPercentage;
        }

        public void setSleepFastPercentage(String sleepFastPercentage) {
            this.sleepFastPercentage = sleepFastPercentage;
        }

        /**
         * Reads sleepTimeColor, not the sleepTimeColour field that getSleepTimeColour returns.
         */
        public String getSleepTimeColor() {
            return sleepTimeColor;
        }

        public String getSuSnoreSuggest() {
            return suSnoreSuggest;
        }

        public String getSleepTimeOper() {
            return sleepTimeOper;
        }

        public String getSleepMildOper() {
            return sleepMildOper;
        }

        public String getSleepFastOper() {
            return sleepFastOper;
        }

        public String getSleepModerateOper() {
            return sleepModerateOper;
        }

        public String getSleepSlightOper() {
            return sleepSlightOper;
        }

        public String getSleepSevereOper() {
            return sleepSevereOper;
        }

        public String getSleepTimeColour() {
            return sleepTimeColour;
        }

        public String getInSleepTimeColour() {
            return inSleepTimeColour;
        }

        public String getDeepSleepTimeColour() {
            return deepSleepTimeColour;
        }

        public List<ErrorBean> getAbnormalReportInfo() {
            return abnormalReportInfo;
        }

        public String getInSleepTime() {
            return inSleepTime;
        }

        public String getSuCardiacSuggest() {
            return suCardiacSuggest;
        }

        public String getSuBreatheSuggest() {
            return suBreatheSuggest;
        }

        public String getSuSleepSuggest() {
            return suSleepSuggest;
        }

        public String getSuPressure() {
            return suPressure;
        }

        public String getPressureScoreDesc() {
            return pressureScoreDesc;
        }

        public String getPressureScoreColor() {
            return pressureScoreColor;
        }

        public String getSnoreCountContrast() {
            return snoreCountContrast;
        }

        public String getHeartScore() {
            return heartScore;
        }

        public String getHeartScoreContrast() {
            return heartScoreContrast;
        }

        public String getHeartFastCount() {
            return heartFastCount;
        }

        public String getHeartSlowCount() {
            return heartSlowCount;
        }

        public String getHeartRuleCount() {
            return heartRuleCount;
        }

        public String getHeartScoreColor() {
            return heartScoreColor;
        }

        public String getHeartScoreDesc() {
            return heartScoreDesc;
        }

        public String getRespScore() {
            return respScore;
        }

        public String getRespScoreContrast() {
            return respScoreContrast;
        }

        public String getRespFastCount() {
            return respFastCount;
        }

        public String getRespSlowCount() {
            return respSlowCount;
        }

        public String getRespRuleCount() {
            return respRuleCount;
        }

        public String getRespScoreColor() {
            return respScoreColor;
        }

        public String getRespScoreDesc() {
            return respScoreDesc;
        }

        public String getSnoreScore() {
            return snoreScore;
        }

        public String getSnoreScoreContrast() {
            return snoreScoreContrast;
        }

        public String getSnoreScoreColor() {
            return snoreScoreColor;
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

        public String getSleepScoreDesc() {
            return sleepScoreDesc;
        }

        public String getReportScore() {
            return reportScore;
        }

        public String getReportScoreContrast() {
            return reportScoreContrast;
        }

        public String getReportScoreDiff() {
            return reportScoreDiff;
        }

        public String getReportScoreColor() {
            return reportScoreColor;
        }

        public String getReportScoreDesc() {
            return reportScoreDesc;
        }

        public String getReportDiffDesc() {
            return reportDiffDesc;
        }

        public String getHeartRateAvgSign() {
            return heartRateAvgSign;
        }

        public String getHeartRateMaxSign() {
            return heartRateMaxSign;
        }

        public String getHeartRateMinSign() {
            return heartRateMinSign;
        }

        public String getRespRateAvgSign() {
            return respRateAvgSign;
        }

        public List<UserMonitor> getUserMonitorList() {
            return userMonitorList;
        }

        public void setUserMonitorList(List<UserMonitor> userMonitorList) {
            this.userMonitorList = userMonitorList;
        }

        public String getReportDiffDesc2() {
            return reportDiffDesc2;
        }

        public String getReportDesc() {
            return reportDesc;
        }

        public String getVip2State() {
            return vip2State;
        }

        public void setVip2State(String vip2State) {
            this.vip2State = vip2State;
        }

        public String getVip2Days() {
            return vip2Days;
        }

        public void setVip2Days(String vip2Days) {
            this.vip2Days = vip2Days;
        }

        public String getInterpretPayFlag() {
            return interpretPayFlag;
        }

        public void setInterpretPayFlag(String interpretPayFlag) {
            this.interpretPayFlag = interpretPayFlag;
        }

        public String getVip2Count() {
            return vip2Count;
        }

        public void setVip2Count(String vip2Count) {
            this.vip2Count = vip2Count;
        }

        public String getInterpretFlag() {
            return interpretFlag;
        }

        public void setInterpretFlag(String interpretFlag) {
            this.interpretFlag = interpretFlag;
        }

        public String getInterpretUserId() {
            return interpretUserId;
        }

        public void setInterpretUserId(String interpretUserId) {
            this.interpretUserId = interpretUserId;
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

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareUrlNew() {
            return shareUrlNew;
        }

        public String getApneaMaxDuration() {
            return apneaMaxDuration;
        }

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

        public String getSummaryFlag() {
            return summaryFlag;
        }

        public void setSummaryFlag(String summaryFlag) {
            this.summaryFlag = summaryFlag;
        }

        /**
         * Returns the wildcard-typed list unchanged, so elements come back as Object.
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

        public void setUnNormalHeartBeat(List<?> unNormalHeartBeat) {
            this.unNormalHeartBeat = unNormalHeartBeat;
        }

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

        public String getSummaryDate() {
            return summaryDate;
        }

        public void setSummaryDate(String summaryDate) {
            this.summaryDate = summaryDate;
        }

        public List<String> getReportDateList() {
            return reportDateList;
        }

        public void setReportDateList(List<String> reportDateList) {
            this.reportDateList = reportDateList;
        }

        public String getIsVIP() {
            return isVIP;
        }

        public void setIsVIP(String isVIP) {
            this.isVIP = isVIP;
        }

        public String getInterpretTemplateText() {
            return interpretTemplateText;
        }

        public void setInterpretTemplateText(String interpretTemplateText) {
            this.interpretTemplateText = interpretTemplateText;
        }
        /**
         * Element type of abnormalReportInfo, with four String fields and getters only, so its
         * values come only from reflection-based filling. count and unit are stored apart, so a
         * display showing "3" next to its unit has to join them itself.
         */
        public static class ErrorBean {

            private String explan;
            private String desc;
            private String count;
            private String unit;

            public String getExplan() {
                return explan;
            }

            public String getDesc() {
                return desc;
            }

            public String getCount() {
                return count;
            }

            public String getUnit() {
                return unit;
            }


        }

        /**
         * Element type of userMonitorList. Unlike ErrorBean, every field has both a getter and a
         * setter. Its reportId and dates are text and are not checked against the enclosing
         * report's reportId or summaryDate.
         */
        public static class UserMonitor {

            private String id;
            private String userId;
            private String monitorCreateDate;
            private String monitorUpdateDate;
            private String message;
            private String timePoint;
            private String reportId;
            /**
             * A String flag, so tests must compare text and treat null as a separate case.
             */
            private String activeFlag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getMonitorCreateDate() {
                return monitorCreateDate;
            }

            public void setMonitorCreateDate(String monitorCreateDate) {
                this.monitorCreateDate = monitorCreateDate;
            }

            public String getMonitorUpdateDate() {
                return monitorUpdateDate;
            }

            public void setMonitorUpdateDate(String monitorUpdateDate) {
                this.monitorUpdateDate = monitorUpdateDate;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getTimePoint() {
                return timePoint;
            }

            public void setTimePoint(String timePoint) {
                this.timePoint = timePoint;
            }

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getActiveFlag() {
                return activeFlag;
            }

            public void setActiveFlag(String activeFlag) {
                this.activeFlag = activeFlag;
            }
        }
    }
}
