/*
 * Holds one response made of a status code, a message and a nested DataBean payload; the payload's
 * fields are all plain text except three untyped Object slots. Neither class computes, converts or
 * validates anything: each setter stores its argument as given, and each getter hands back that
 * same reference, so what one caller writes is exactly what the next reader sees. No constructor
 * fills anything in, so every field starts as null and stays null until its setter runs. The
 * envelope and the payload are separate objects, and getData returns null until a DataBean has
 * been attached with setData.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

/**
 * Outer envelope with only the implicit no-argument constructor. It does not override equals,
 * hashCode or toString, so two envelopes with identical contents are unequal under equals and
 * print as a class name plus an identity hash code.
 */
public class InterpretDailyDetailBean {

    /**
     * Kept as a String, not a number, so any check on it must compare text. Write the check
     * constant-first, as expected.equals(getCode()), so that a code that was never set gives false
     * instead of throwing a NullPointerException.
     */
    private String code;
    /**
     * Null until setData runs, so callers must null-check getData() before calling any DataBean
     * getter on it, or the first such call throws a NullPointerException.
     */
    private DataBean data;
    /**
     * Message text stored exactly as set, with no trimming and no default, so an unset message
     * reads as null rather than as an empty string.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held reference outright; the previous DataBean is neither copied nor merged,
     * and passing null detaches the payload so getData returns null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload type. Being a static nested class, it can be created on its own with new
     * InterpretDailyDetailBean.DataBean() without any outer instance, using its implicit
     * no-argument constructor. Like the envelope, it has no equals, hashCode or toString of its
     * own, so equality is by identity only.
     */
    public static class DataBean {

        /**
         * Every field from here through weight is a String, whatever its name suggests. Nothing
         * here parses them, so a caller that needs a number or a date must convert it and handle
         * null or malformed text itself; for example, Integer.parseInt(getAge()) throws
         * NumberFormatException when age was never set.
         */
        private String age;
        private String anlyzePrice;
        private String bodyMovingAnalyze;
        private String bodyMovingAnalyzeSuggest;
        private String breathAnalyze;
        private String breathAnalyzeSuggest;
        /**
         * The frequency value and its max and min bounds are three unrelated Strings. Nothing here
         * checks that min is not above max, and comparing them as text ranks "9" above "12"
         * because '9' sorts after '1', so parse them before any ordering test.
         */
        private String breathEahi;
        private String breathFrequency;
        private String breathFrequencyMax;
        private String breathFrequencyMin;
        private String breathPauseLevel;
        private String breathPauseTime;
        private String breathRhythm;
        private String breathRhythmAnomaly;
        private String breathSnoreAnalyze;
        private String breathSnoreAnalyzeSuggest;
        /**
         * Count held as text, so + joins rather than adds: "3" + "4" gives "34", not 7. Convert
         * with Integer.parseInt before doing any arithmetic.
         */
        private String breathSnoreCount;
        private String breathSnoreLevel;
        private String breathSnoreScore;
        /**
         * Time-like fields such as this one carry no enforced format. Sorting them as Strings
         * compares character by character, so the result matches chronological order only if every
         * value uses the same fixed-width layout.
         */
        private String createTime;
        private String dailyBmi;
        private String dailyId;
        private String dailyTime;
        private String dailyTimeFrame;
        private String dailyWeek;
        /**
         * Stored like any other field; nothing in this class filters or hides a record because of
         * its value, so any such check has to happen where the bean is read.
         */
        private String delFlag;
        private String deviceId;
        private String entiretySuggest;
        private String evaluateAnonymity;
        private String evaluateComment;
        private String evaluateStarLevel;
        private String evaluateStatus;
        private String evaluateTime;
        private String evaluateUserId;
        private String generalImpression;
        private String headimg;
        private String heartAnalyze;
        private String heartAnalyzeSuggest;
        private String heartAvg;
        private String heartHighest;
        private String heartLowest;
        private String heartRuleCount;
        private String heartStatus;
        private String height;
        private String hospitalDiagnosis;
        private String id;
        private String inSleepTimePoint;
        private String loseData;
        private String medicationSitution;
        private String multiType;
        private String orderNum;
        private String organization;
        private String position;
        private String pressure;
        private String pressureAnalyze;
        private String pressureAnalyzeSuggest;
        private String remarks;
        private String reportAnlyzeApplyId;
        private String selfHealthDesc;
        private String sex;
        private String sleepAnalyze;
        private String sleepAnalyzeSuggest;
        /**
         * Another count kept as text; the same parse-before-arithmetic rule given for
         * breathSnoreCount applies here.
         */
        private String sleepBedCount;
        private String sleepBedFromTime;
        private String sleepBedTime;
        private String sleepBodyMoving;
        private String sleepDepthAvg;
        private String sleepGetUpTime;
        private String sleepModerate;
        private String sleepModerateOper;
        private String sleepSevere;
        private String sleepSevereOper;
        private String sleepSlight;
        private String sleepSlightOper;
        private String sleepTime;
        private String sleepTimeOper;
        private String summaryEndTime;
        private String summaryStartTime;
        private String unscrambleId;
        private String unscrambleName;
        private String unscrambleStatus;
        private String unscrambleTime;
        /**
         * These three are separate fields, not a list. Code that wants every upload must call all
         * three getters and skip whichever ones are null.
         */
        private String uploadPic;
        private String uploadPic2;
        private String uploadPic3;
        private String userId;
        /**
         * These three are declared as Object, so any value at all may be stored. A reader must
         * test with instanceof before casting, since a wrong cast fails only at runtime with
         * ClassCastException. The getters return the stored reference itself, so changes made
         * through it are visible to every holder of the bean.
         */
        private Object userMonitor;
        private Object userMonitorAfter;
        private Object userMonitorBefore;
        private String userName;
        private String wakeUpTimePoint;
        private String weight;
        /**
         * These two come after the alphabetical run of fields, but their accessors sit first among
         * the methods below. Declaration order has no effect on behaviour; it only changes where
         * to look.
         */
        private String versionType;
        private String snoreScoreColor;

        /**
         * First of the accessors. Each getter from here down returns its field directly, and each
         * setter assigns its argument directly, with no side effects and no checks.
         */
        public String getSnoreScoreColor() {
            return snoreScoreColor;
        }

        public void setSnoreScoreColor(String snoreScoreColor) {
            this.snoreScoreColor = snoreScoreColor;
        }

        public String getVersionType() {
            return versionType;
        }

        public void setVersionType(String versionType) {
            this.versionType = versionType;
        }

        /**
         * From here on the getter/setter pairs follow the field order. Because none of them
         * touches another field, they can be called in any order and any number of times, and the
         * last setter call wins.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAnlyzePrice() {
            return anlyzePrice;
        }

        public void setAnlyzePrice(String anlyzePrice) {
            this.anlyzePrice = anlyzePrice;
        }

        public String getBodyMovingAnalyze() {
            return bodyMovingAnalyze;
        }

        public void setBodyMovingAnalyze(String bodyMovingAnalyze) {
            this.bodyMovingAnalyze = bodyMovingAnalyze;
        }

        public String getBodyMovingAnalyzeSuggest() {
            return bodyMovingAnalyzeSuggest;
        }

        public void setBodyMovingAnalyzeSuggest(String bodyMovingAnalyzeSuggest) {
            this.bodyMovingAnalyzeSuggest = bodyMovingAnalyzeSuggest;
        }

        public String getBreathAnalyze() {
            return breathAnalyze;
        }

        public void setBreathAnalyze(String breathAnalyze) {
            this.breathAnalyze = breathAnalyze;
        }

        public String getBreathAnalyzeSuggest() {
            return breathAnalyzeSuggest;
        }

        public void setBreathAnalyzeSuggest(String breathAnalyzeSuggest) {
            this.breathAnalyzeSuggest = breathAnalyzeSuggest;
        }

        public String getBreathEahi() {
            return breathEahi;
        }

        public void setBreathEahi(String breathEahi) {
            this.breathEahi = breathEahi;
        }

        public String getBreathFrequency() {
            return breathFrequency;
        }

        public void setBreathFrequency(String breathFrequency) {
            this.breathFrequency = breathFrequency;
        }

        public String getBreathFrequencyMax() {
            return breathFrequencyMax;
        }

        public void setBreathFrequencyMax(String breathFrequencyMax) {
            this.breathFrequencyMax = breathFrequencyMax;
        }

        public String getBreathFrequencyMin() {
            return breathFrequencyMin;
        }

        public void setBreathFrequencyMin(String breathFrequencyMin) {
            this.breathFrequencyMin = breathFrequencyMin;
        }

        public String getBreathPauseLevel() {
            return breathPauseLevel;
        }

        public void setBreathPauseLevel(String breathPauseLevel) {
            this.breathPauseLevel = breathPauseLevel;
        }

        public String getBreathPauseTime() {
            return breathPauseTime;
        }

        public void setBreathPauseTime(String breathPauseTime) {
            this.breathPauseTime = breathPauseTime;
        }

        public String getBreathRhythm() {
            return breathRhythm;
        }

        public void setBreathRhythm(String breathRhythm) {
            this.breathRhythm = breathRhythm;
        }

        public String getBreathRhythmAnomaly() {
            return breathRhythmAnomaly;
        }

        public void setBreathRhythmAnomaly(String breathRhythmAnomaly) {
            this.breathRhythmAnomaly = breathRhythmAnomaly;
        }

        public String getBreathSnoreAnalyze() {
            return breathSnoreAnalyze;
        }

        public void setBreathSnoreAnalyze(String breathSnoreAnalyze) {
            this.breathSnoreAnalyze = breathSnoreAnalyze;
        }

        public String getBreathSnoreAnalyzeSuggest() {
            return breathSnoreAnalyzeSuggest;
        }

        public void setBreathSnoreAnalyzeSuggest(String breathSnoreAnalyzeSuggest) {
            this.breathSnoreAnalyzeSuggest = breathSnoreAnalyzeSuggest;
        }

        public String getBreathSnoreCount() {
            return breathSnoreCount;
        }

        public void setBreathSnoreCount(String breathSnoreCount) {
            this.breathSnoreCount = breathSnoreCount;
        }

        public String getBreathSnoreLevel() {
            return breathSnoreLevel;
        }

        public void setBreathSnoreLevel(String breathSnoreLevel) {
            this.breathSnoreLevel = breathSnoreLevel;
        }

        public String getBreathSnoreScore() {
            return breathSnoreScore;
        }

        public void setBreathSnoreScore(String breathSnoreScore) {
            this.breathSnoreScore = breathSnoreScore;
        }

        /**
         * Returns the creation time text as stored. No time zone or pattern is attached, so
         * parsing it needs a format agreed outside this class.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDailyBmi() {
            return dailyBmi;
        }

        public void setDailyBmi(String dailyBmi) {
            this.dailyBmi = dailyBmi;
        }

        public String getDailyId() {
            return dailyId;
        }

        public void setDailyId(String dailyId) {
            this.dailyId = dailyId;
        }

        public String getDailyTime() {
            return dailyTime;
        }

        public void setDailyTime(String dailyTime) {
            this.dailyTime = dailyTime;
        }

        public String getDailyTimeFrame() {
            return dailyTimeFrame;
        }

        public void setDailyTimeFrame(String dailyTimeFrame) {
            this.dailyTimeFrame = dailyTimeFrame;
        }

        public String getDailyWeek() {
            return dailyWeek;
        }

        public void setDailyWeek(String dailyWeek) {
            this.dailyWeek = dailyWeek;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getEntiretySuggest() {
            return entiretySuggest;
        }

        public void setEntiretySuggest(String entiretySuggest) {
            this.entiretySuggest = entiretySuggest;
        }

        public String getEvaluateAnonymity() {
            return evaluateAnonymity;
        }

        public void setEvaluateAnonymity(String evaluateAnonymity) {
            this.evaluateAnonymity = evaluateAnonymity;
        }

        public String getEvaluateComment() {
            return evaluateComment;
        }

        public void setEvaluateComment(String evaluateComment) {
            this.evaluateComment = evaluateComment;
        }

        public String getEvaluateStarLevel() {
            return evaluateStarLevel;
        }

        public void setEvaluateStarLevel(String evaluateStarLevel) {
            this.evaluateStarLevel = evaluateStarLevel;
        }

        public String getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(String evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public String getEvaluateUserId() {
            return evaluateUserId;
        }

        public void setEvaluateUserId(String evaluateUserId) {
            this.evaluateUserId = evaluateUserId;
        }

        public String getGeneralImpression() {
            return generalImpression;
        }

        public void setGeneralImpression(String generalImpression) {
            this.generalImpression = generalImpression;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getHeartAnalyze() {
            return heartAnalyze;
        }

        public void setHeartAnalyze(String heartAnalyze) {
            this.heartAnalyze = heartAnalyze;
        }

        public String getHeartAnalyzeSuggest() {
            return heartAnalyzeSuggest;
        }

        public void setHeartAnalyzeSuggest(String heartAnalyzeSuggest) {
            this.heartAnalyzeSuggest = heartAnalyzeSuggest;
        }

        public String getHeartAvg() {
            return heartAvg;
        }

        public void setHeartAvg(String heartAvg) {
            this.heartAvg = heartAvg;
        }

        public String getHeartHighest() {
            return heartHighest;
        }

        public void setHeartHighest(String heartHighest) {
            this.heartHighest = heartHighest;
        }

        public String getHeartLowest() {
            return heartLowest;
        }

        public void setHeartLowest(String heartLowest) {
            this.heartLowest = heartLowest;
        }

        public String getHeartRuleCount() {
            return heartRuleCount;
        }

        public void setHeartRuleCount(String heartRuleCount) {
            this.heartRuleCount = heartRuleCount;
        }

        public String getHeartStatus() {
            return heartStatus;
        }

        public void setHeartStatus(String heartStatus) {
            this.heartStatus = heartStatus;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHospitalDiagnosis() {
            return hospitalDiagnosis;
        }

        public void setHospitalDiagnosis(String hospitalDiagnosis) {
            this.hospitalDiagnosis = hospitalDiagnosis;
        }

        /**
         * This id and the other id-named fields (dailyId, deviceId, userId and the rest) are
         * independent Strings. Nothing here keeps them consistent with one another or with the
         * outer code.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInSleepTimePoint() {
            return inSleepTimePoint;
        }

        public void setInSleepTimePoint(String inSleepTimePoint) {
            this.inSleepTimePoint = inSleepTimePoint;
        }

        public String getLoseData() {
            return loseData;
        }

        public void setLoseData(String loseData) {
            this.loseData = loseData;
        }

        public String getMedicationSitution() {
            return medicationSitution;
        }

        public void setMedicationSitution(String medicationSitution) {
            this.medicationSitution = medicationSitution;
        }

        public String getMultiType() {
            return multiType;
        }

        public void setMultiType(String multiType) {
            this.multiType = multiType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPressure() {
            return pressure;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public String getPressureAnalyze() {
            return pressureAnalyze;
        }

        public void setPressureAnalyze(String pressureAnalyze) {
            this.pressureAnalyze = pressureAnalyze;
        }

        public String getPressureAnalyzeSuggest() {
            return pressureAnalyzeSuggest;
        }

        public void setPressureAnalyzeSuggest(String pressureAnalyzeSuggest) {
            this.pressureAnalyzeSuggest = pressureAnalyzeSuggest;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the stored text unchanged; the odd spelling in the name must be matched exactly
         * wherever this accessor or its field name is referenced.
         */
        public String getReportAnlyzeApplyId() {
            return reportAnlyzeApplyId;
        }

        public void setReportAnlyzeApplyId(String reportAnlyzeApplyId) {
            this.reportAnlyzeApplyId = reportAnlyzeApplyId;
        }

        public String getSelfHealthDesc() {
            return selfHealthDesc;
        }

        public void setSelfHealthDesc(String selfHealthDesc) {
            this.selfHealthDesc = selfHealthDesc;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSleepAnalyze() {
            return sleepAnalyze;
        }

        public void setSleepAnalyze(String sleepAnalyze) {
            this.sleepAnalyze = sleepAnalyze;
        }

        public String getSleepAnalyzeSuggest() {
            return sleepAnalyzeSuggest;
        }

        public void setSleepAnalyzeSuggest(String sleepAnalyzeSuggest) {
            this.sleepAnalyzeSuggest = sleepAnalyzeSuggest;
        }

        public String getSleepBedCount() {
            return sleepBedCount;
        }

        public void setSleepBedCount(String sleepBedCount) {
            this.sleepBedCount = sleepBedCount;
        }

        public String getSleepBedFromTime() {
            return sleepBedFromTime;
        }

        public void setSleepBedFromTime(String sleepBedFromTime) {
            this.sleepBedFromTime = sleepBedFromTime;
        }

        public String getSleepBedTime() {
            return sleepBedTime;
        }

        public void setSleepBedTime(String sleepBedTime) {
            this.sleepBedTime = sleepBedTime;
        }

        public String getSleepBodyMoving() {
            return sleepBodyMoving;
        }

        public void setSleepBodyMoving(String sleepBodyMoving) {
            this.sleepBodyMoving = sleepBodyMoving;
        }

        public String getSleepDepthAvg() {
            return sleepDepthAvg;
        }

        public void setSleepDepthAvg(String sleepDepthAvg) {
            this.sleepDepthAvg = sleepDepthAvg;
        }

        public String getSleepGetUpTime() {
            return sleepGetUpTime;
        }

        public void setSleepGetUpTime(String sleepGetUpTime) {
            this.sleepGetUpTime = sleepGetUpTime;
        }

        public String getSleepModerate() {
            return sleepModerate;
        }

        public void setSleepModerate(String sleepModerate) {
            this.sleepModerate = sleepModerate;
        }

        public String getSleepModerateOper() {
            return sleepModerateOper;
        }

        public void setSleepModerateOper(String sleepModerateOper) {
            this.sleepModerateOper = sleepModerateOper;
        }

        public String getSleepSevere() {
            return sleepSevere;
        }

        public void setSleepSevere(String sleepSevere) {
            this.sleepSevere = sleepSevere;
        }

        public String getSleepSevereOper() {
            return sleepSevereOper;
        }

        public void setSleepSevereOper(String sleepSevereOper) {
            this.sleepSevereOper = sleepSevereOper;
        }

        public String getSleepSlight() {
            return sleepSlight;
        }

        public void setSleepSlight(String sleepSlight) {
            this.sleepSlight = sleepSlight;
        }

        public String getSleepSlightOper() {
            return sleepSlightOper;
        }

        public void setSleepSlightOper(String sleepSlightOper) {
            this.sleepSlightOper = sleepSlightOper;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        /**
         * Stores the text as given. Pairs such as sleepTime and sleepTimeOper are set
         * independently, so setting one never updates the other.
         */
        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getSleepTimeOper() {
            return sleepTimeOper;
        }

        public void setSleepTimeOper(String sleepTimeOper) {
            this.sleepTimeOper = sleepTimeOper;
        }

        public String getSummaryEndTime() {
            return summaryEndTime;
        }

        public void setSummaryEndTime(String summaryEndTime) {
            this.summaryEndTime = summaryEndTime;
        }

        public String getSummaryStartTime() {
            return summaryStartTime;
        }

        public void setSummaryStartTime(String summaryStartTime) {
            this.summaryStartTime = summaryStartTime;
        }

        public String getUnscrambleId() {
            return unscrambleId;
        }

        public void setUnscrambleId(String unscrambleId) {
            this.unscrambleId = unscrambleId;
        }

        public String getUnscrambleName() {
            return unscrambleName;
        }

        public void setUnscrambleName(String unscrambleName) {
            this.unscrambleName = unscrambleName;
        }

        public String getUnscrambleStatus() {
            return unscrambleStatus;
        }

        public void setUnscrambleStatus(String unscrambleStatus) {
            this.unscrambleStatus = unscrambleStatus;
        }

        public String getUnscrambleTime() {
            return unscrambleTime;
        }

        public void setUnscrambleTime(String unscrambleTime) {
            this.unscrambleTime = unscrambleTime;
        }

        public String getUploadPic() {
            return uploadPic;
        }

        public void setUploadPic(String uploadPic) {
            this.uploadPic = uploadPic;
        }

        public String getUploadPic2() {
            return uploadPic2;
        }

        public void setUploadPic2(String uploadPic2) {
            this.uploadPic2 = uploadPic2;
        }

        public String getUploadPic3() {
            return uploadPic3;
        }

        public void setUploadPic3(String uploadPic3) {
            this.uploadPic3 = uploadPic3;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the same object that was last passed to setUserMonitor, not a copy, and null if
         * it was never set.
         */
        public Object getUserMonitor() {
            return userMonitor;
        }

        /**
         * Accepts any object, including null, and stores the reference without copying. Later
         * changes the caller makes to that object therefore show through getUserMonitor.
         */
        public void setUserMonitor(Object userMonitor) {
            this.userMonitor = userMonitor;
        }

        /**
         * Behaves like getUserMonitor for its own separate field; the before and after slots are
         * never filled from each other.
         */
        public Object getUserMonitorAfter() {
            return userMonitorAfter;
        }

        public void setUserMonitorAfter(Object userMonitorAfter) {
            this.userMonitorAfter = userMonitorAfter;
        }

        /**
         * Returns the stored reference for this slot, or null if it was never set; the three
         * monitor slots share nothing.
         */
        public Object getUserMonitorBefore() {
            return userMonitorBefore;
        }

        public void setUserMonitorBefore(Object userMonitorBefore) {
            this.userMonitorBefore = userMonitorBefore;
        }

        /**
         * Returns the name text as set; nothing links it to userId, so the two can disagree if
         * only one is updated.
         */
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWakeUpTimePoint() {
            return wakeUpTimePoint;
        }

        public void setWakeUpTimePoint(String wakeUpTimePoint) {
            this.wakeUpTimePoint = wakeUpTimePoint;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Last setter in the class. Like all the others it accepts null, which returns the field
         * to its unset state, so a later getWeight yields null.
         */
        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
