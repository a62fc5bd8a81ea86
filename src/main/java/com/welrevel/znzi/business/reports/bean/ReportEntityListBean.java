/*
 * Carries one report record as forty-five String fields with a getter and setter for each, and no
 * logic beyond storing and returning values. Numeric-looking values, times, flags and identifiers
 * all stay text, so every comparison, sum or date check happens in calling code after parsing.
 * Nothing links paired fields, such as a maximum and its time or a start and an end; a setter
 * changes one field alone. Fields start null, and equals and hashCode are inherited from Object,
 * so two records holding the same values are not equal.
 */
package com.welrevel.znzi.business.reports.bean;

public class ReportEntityListBean {

    /**
     * apneaMaxDuration and apneaNum are text; summing them across records needs parsing first, and
     * Integer.parseInt("3") gives 3 while null or "" throws NumberFormatException.
     */
    private String apneaMaxDuration;
    private String apneaNum;
    private String apneaResult;
    private String bodyCount;
    private String bodyDegree;
    /**
     * Average, maximum and minimum are separate strings, so nothing keeps breatheMin at or below
     * breatheAvg or breatheMax; callers comparing them must parse, since string order puts "9"
     * after "12".
     */
    private String breatheAvg;
    private String breatheMax;
    /**
     * Each Time field pairs with the value above it only by name; clearing breatheMax with
     * setBreatheMax(null) leaves breatheMaxTime as it was.
     */
    private String breatheMaxTime;
    private String breatheMin;
    private String breatheMinTime;
    /**
     * No format is enforced, so sorting records by this text orders them by characters, not by
     * time, unless the format makes the two agree.
     */
    private String createDate;
    private String deviceId;
    /**
     * These heart fields resemble those in HeartDataEchartsBean.DataBean, but the classes are
     * unrelated types, so values move between them only by copying field by field; this class
     * offers no conversion.
     */
    private String heartMax;
    private String heartMaxTime;
    private String heartMin;
    private String heartMinTime;
    private String heartRateAvg;
    private String heartRegularityResult;
    private String id;
    /**
     * The flag fields are strings rather than booleans, so checks compare text; writing the
     * constant first, as in FLAG.equals(getInterpretFlag()), returns false instead of throwing
     * when the field is null.
     */
    private String interpretFlag;
    private String interpretPayFlag;
    private String interpretUserId;
    /**
     * leaveBedCount and leaveBedTime are independent strings; neither is derived from the other or
     * from onBedTime and offBedTime.
     */
    private String leaveBedCount;
    private String leaveBedTime;
    /**
     * offBedTime and onBedTime are not checked against each other, so an off time earlier than the
     * on time is stored as given.
     */
    private String offBedTime;
    private String onBedTime;
    /**
     * pressureHigh and pressureLow, with their times, follow the same rule as the heart and
     * breathe pairs: stored apart and parsed by callers.
     */
    private String pressureHigh;
    private String pressureHighTime;
    private String pressureLow;
    private String pressureLowTime;
    private String readUser;
    private String respStabilityResult;
    /**
     * The four sleep level fields are independent text; nothing here makes them add up to
     * sleepTime or to any total.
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
     * Nothing checks summaryStartTime against summaryEndTime, and summaryDate is not derived from
     * either.
     */
    private String summaryDate;
    private String summaryEndTime;
    private String summaryFlag;
    private String summaryStartTime;
    /**
     * userId and interpretUserId are separate fields; setting one never changes the other.
     */
    private String userId;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterpretFlag() {
        return interpretFlag;
    }

    public void setInterpretFlag(String interpretFlag) {
        this.interpretFlag = interpretFlag;
    }

    public String getInterpretPayFlag() {
        return interpretPayFlag;
    }

    public void setInterpretPayFlag(String interpretPayFlag) {
        this.interpretPayFlag = interpretPayFlag;
    }

    public String getInterpretUserId() {
        return interpretUserId;
    }

    public void setInterpretUserId(String interpretUserId) {
        this.interpretUserId = interpretUserId;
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

    public String getPressureHighTime() {
        return pressureHighTime;
    }

    public void setPressureHighTime(String pressureHighTime) {
        this.pressureHighTime = pressureHighTime;
    }

    public String getPressureLow() {
        return pressureLow;
    }

    public void setPressureLow(String pressureLow) {
        this.pressureLow = pressureLow;
    }

    public String getPressureLowTime() {
        return pressureLowTime;
    }

    public void setPressureLowTime(String pressureLowTime) {
        this.pressureLowTime = pressureLowTime;
    }

    public String getReadUser() {
        return readUser;
    }

    public void setReadUser(String readUser) {
        this.readUser = readUser;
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

    public String getSummaryDate() {
        return summaryDate;
    }

    public void setSummaryDate(String summaryDate) {
        this.summaryDate = summaryDate;
    }

    public String getSummaryEndTime() {
        return summaryEndTime;
    }

    public void setSummaryEndTime(String summaryEndTime) {
        this.summaryEndTime = summaryEndTime;
    }

    public String getSummaryFlag() {
        return summaryFlag;
    }

    public void setSummaryFlag(String summaryFlag) {
        this.summaryFlag = summaryFlag;
    }

    public String getSummaryStartTime() {
        return summaryStartTime;
    }

    public void setSummaryStartTime(String summaryStartTime) {
        this.summaryStartTime = summaryStartTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Like every other setter here, it stores the reference passed in, including null, with no
     * trimming or validation.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
