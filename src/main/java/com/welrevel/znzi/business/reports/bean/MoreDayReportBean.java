/*
 * Holds one multi-day health report as a tree of mutable beans: an outer envelope with a code, a
 * message and a DataBean payload. DataBean groups its values by topic: overall score, heart rate,
 * breathing, arrhythmia, pressure, sleep routine, sleep score and snoring. Most topics store a
 * text or value String next to a matching colour String, plus chart series built from
 * SevenReportEntity points. Monitoring data nests further, either as dated lists of image ids with
 * time points or as report dates with image strings. Every accessor reads or writes exactly one
 * field with no check, default or copy, so any field left unset stays null and no call order is
 * required.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

/**
 * Envelope with no logic of its own. Nothing here defines the allowed code or msg values, so
 * whatever decides success has to compare them as text. The payload is only as complete as the
 * last setData call left it.
 */
public class MoreDayReportBean {

    /**
     * Kept as a String, so callers must compare it with equals, since == compares references and
     * can fail for equal text. A numeric check needs parsing, and Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String code;
    /**
     * Null until setData runs, so a chain such as getData().getSleepList() throws
     * NullPointerException on an envelope that was never filled.
     */
    private DataBean data;
    /**
     * Free text beside code. Nothing ties its content to the code value, so whoever builds the
     * envelope has to set both.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean itself, not a copy, so changes made through the result also show
     * up in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included. A DataBean shared by two envelopes is changed
     * for both by any later setter call on it.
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
     * Nested payload made only of fields and accessors. Most topics pair a value or text field
     * with a separate field named after it plus Colour; pressureScoreColor is spelled Color. The
     * two fields of a pair are never linked in code, so setting one leaves the other null.
     * Numeric-looking values are Strings: a count of 12 is stored as "12", and Integer.parseInt on
     * "" or null throws NumberFormatException.
     */
    public static class DataBean {
        //总评--心率指数
        private String sumAvgScore;
        //总评--心率指数颜色
        private String sumAvgScoreColour;
        //总评--心率指数判定
        private String sumJudgeSeven;
        //总评--心率指数判定颜色
        private String sumJudgeSevenColour;
        //总评心率指数
        private List<SevenReportEntity>  sumList;
        //总评心率描述显示
        private String sumVerbal;
        /**
         * First of three overall verbal fields with no comment of their own. They are independent
         * of sumVerbal, so writing sumAvgVerbal leaves sumVerbal and the Plus field untouched.
         */
        private String sumAvgVerbal;
        /**
         * Colour partner for sumAvgVerbal. It follows the same value-plus-Colour pattern as the
         * other fields and is not derived from the text.
         */
        private String sumAvgVerbalColour;
        /**
         * A third String for the overall verbal text, like sleepAvgDateVerbalPlus further down.
         * Nothing in this class derives it from sumAvgVerbal, so it is null unless set on its own.
         */
        private String sumAvgVerbalPlus;
        //平均心率
        private String heartAvgScore;
        //平均心率描述
        private String  heartAvgScoreColour;
        //平均心率值
        private List<SevenReportEntity>  heartAvgList;
        //平均心率图表描述
        private String  heartAvgSevenScore;
        //平均心率图表描述
        private String  heartAvgSevenScoreColour;
        //线图显示 [{time: ,val:}]
        private List<SevenReportEntity>  heartAvgReatList;
        //心率---最低心率
        private String  heartLastAvgScore;
        //心率---最低心率颜色
        private String  heartLastAvgColour;
        //线图显示 [{time: ,val:}]
        private List<SevenReportEntity>  heartList;
        //心率---心率实时描述
        private String  heartDescribe;
        //心率次数
        private String  heartCount;
        //心率次数颜色
        private String  heartCountColour;
        //7天心率次数
        private String  heartSevenCount;
        //7天心率次数颜色
        private String  heartSevenCountColour;
        /**
         * Separate from heartAvgScore and heartAvgSevenScore above. None of the three is computed
         * from another here, so changing one heart average leaves the other two as they were.
         */
        private String  heartRateAvg;
        /**
         * Colour partner for heartRateAvg, set independently of heartAvgScoreColour and
         * heartAvgSevenScoreColour.
         */
        private String  heartRateAvgColour;

        //呼吸评分--平均呼吸率
        private String breatAvgScore;
        //呼吸评分--平均呼吸率描述
        private String breatAvgScoreColour;
        //呼吸评分--平均呼吸率
        private List<SevenReportEntity>  breatAvgList;
        //呼吸评分--平均呼吸率描述
        private String breatAvgSevenScore;
        //呼吸评分--平均呼吸率描述颜色
        private String breatAvgSevenScoreColour;
        //呼吸评分--平均呼吸率线图
        private List<SevenReportEntity>  breatAvgFList;
        //呼吸次数
        private String breatCount;
        //呼吸次数颜色
        private String breatCountColour;
        //实时呼吸
        private String breatDescribe;
        //实时呼吸 线图
        private List<SevenReportEntity>  breatList;
        //呼吸 平均呼吸频率描述
        private String breatheAvgCount;
        //呼吸 平均呼吸频率颜色
        private String breatheAvgColour;
        //呼吸 近7小时呼吸频率描述
        private String breatheSevenCount;
        //呼吸次数颜色  近7小时呼吸频率颜色
        private String breatheSevenColour;
        //呼吸 呼吸频率描述
        private String breatheCount;
        //呼吸 呼吸频率颜色
        private String breatheColour ;
        //呼吸 线图
        private List<SevenReportEntity>  breatRhythmList;
        /**
         * Pause count with no comment of its own; its colour is the next field. Like every count
         * here it is text, so "0" and null are different states that a reader must handle
         * separately.
         */
        private String breatPauseCount;
        //暂停呼吸颜色
        private String breatPauseColour;
        //心率不齐的数值
        private List<SevenReportEntity>  arrhythmiaList;
        //心率不齐的次数
        private String breatSevenCount;
        //心率不齐的次数颜色
        private String breatSevenCountColour ;
        //心率不齐改
        private String breatSevenScore;
        //心率不齐改颜色
        private String breatSevenColour;

        //压力
        //压力值
        private String spiritPressure;
        //压力值颜色
        private String spiritPressureColour;
        //比对描述
        private String comparisonPressure;
        //比对描述颜色
        private String comparisonPressureColour;
        //压力图表
        private List<SevenReportEntity>  pressureList;
        //压力图表描述
        private String pressureDescribe;
        //压力指数得分
        private String pressureScoreColor ;
        //压力指数得分描述
        private String pressureScoreDesc;

        //作息规律
        //作息规律 进入时间描述
        private String sleepTimeIn;
        //作息规律 进入时间颜色
        private String sleepTimeInColour;
        //作息规律 进入时间描述
        private String sleepDateIn;
        //作息规律 进入时间颜色
        private String sleepDateInColour;
        //作息规律 得分描述
        private String sleepAvgDate;
        //作息规律 得分颜色
        private String sleepAvgDateColour;
        //作息规律 得分描述
        private String sleepDateVerbal;
        //作息规律 得分颜色
        private String  sleepDateVerbalColour;
        //入睡时间统计图表
        private List<SevenReportEntity>  sleepTimeList;
        //时描述
        private String  sleepAvgDateH;
        //分描述
        private String    sleepAvgDateM;
        //入睡时间描述
        private String    inSleepTimeDescribe;
        //入睡时间统计图表
        private List<SevenReportEntity>  sleepDateList;
        //入睡时间描述
        private String    sleepTimeDescribe;
        //入睡时间描述
        private String    inSleepDateDescribe;
        //睡眠评分 得分描述
        private String    sleepAvgScore;
        //睡眠评分 得分颜色
        private String    sleepAvgScoreColour;
        //睡眠评分 得分描述
        private String    sleepAvgSevenScore;
        //睡眠评分 得分颜色
        private String    sleepAvgSevenScoreColour;
        //睡眠评分 线图
        private List<SevenReportEntity>  sleepList;
        //睡眠评分 描述
        private String    sleepSevenScore;
        //睡眠评分 描述颜色
        private String    sleepSevenColour;
        //近30天不同作息状态统计数据
        private List<SevenReportEntity>    sleepInList;
        //最新一次作息异常情况的描述
        private String    sleepAvgDateVerbal;
        //最新一次作息异常情况的描述 颜色
        private String    sleepAvgDateVerbalColour;
        /**
         * Third field beside sleepAvgDateVerbal and its colour, mirroring sumAvgVerbalPlus. It has
         * its own accessors and is not filled from either neighbour.
         */
        private String    sleepAvgDateVerbalPlus;

        //最后一次鼾声的等级 描述
        private String    snoreDegree;
        //最后一次鼾声的等级 颜色
        private String    snoreDegreeColour ;
        //鼾声次数描述
        private String    snoreCount;
        //鼾声次数颜色
        private String    snoreCountColour;
        //打鼾日次数
        private String snoreDayCount;
        //心率不正常 日次数
        private String    heartRateAbnormalCount;
        //心律不齐 不正常次数
        private String    heartRuleAbnormalCount;
        //鼾声描述
        private String    snoreDescribe;
        //鼾声强度
        private List<SevenReportEntity>    snoreList;
        //睡眠质量描述
        private String    sleepDescribe;
        //睡眠记录天数
        private String    sleepDayCount;
        //睡眠中异常呼吸暂停日记数目
        private String    sleepAypniaDayCount;
        //心电数据------心律不齐的次数
        private String    hesrtRuleCount;
        /**
         * Distinct from hesrtRuleCount just above, which differs by one letter; each has its own
         * getter and setter. A value written through setHesrtRuleCount is not returned by
         * getHeartRuleCount, and the same holds for hesrtRuleSevenCount against
         * heartRuleSevenCount. Readers must use the exact name the filler used.
         */
        private String    heartRuleCount;
        //心率列表 心律不齐的次数描述
        private String hesrtRuleSevenCount;
        //心率列表 心律不齐的次数颜色
        private String    heartRuleSevenColour;
        //心率列表 心律不齐次数改
        private String    heartRuleSevenCount;
        //心率列表 心律不齐次数改颜色
        private String    heartRuleColour;
        //近30天连续体征监测数据
        private List<UserMonitorListBean>  userMonitorList;
        /**
         * This list and the next hold the same element type: a report date with image strings.
         * Which one counts as after and which as before rests only on which setter the filler
         * calls.
         */
        private List<UserMonitorAfterBeforeListBean> userMonitorAfterList;
        /**
         * Like its sibling it starts null, not empty, so a loop over getUserMonitorBeforeList()
         * needs a null check before iterating.
         */
        private List<UserMonitorAfterBeforeListBean> userMonitorBeforeList;

        /**
         * Accessors for the Plus and monitoring fields come first, out of declaration order. Each
         * still touches only the field it names.
         */
        public String getSumAvgVerbalPlus() {
            return sumAvgVerbalPlus;
        }

        public void setSumAvgVerbalPlus(String sumAvgVerbalPlus) {
            this.sumAvgVerbalPlus = sumAvgVerbalPlus;
        }

        public String getSleepAvgDateVerbalPlus() {
            return sleepAvgDateVerbalPlus;
        }

        public void setSleepAvgDateVerbalPlus(String sleepAvgDateVerbalPlus) {
            this.sleepAvgDateVerbalPlus = sleepAvgDateVerbalPlus;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes what
         * this bean holds.
         */
        public List<UserMonitorAfterBeforeListBean> getUserMonitorBeforeList() {
            return userMonitorBeforeList;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list by the caller are visible
         * here as well.
         */
        public void setUserMonitorBeforeList(List<UserMonitorAfterBeforeListBean> userMonitorBeforeList) {
            this.userMonitorBeforeList = userMonitorBeforeList;
        }

        public List<UserMonitorAfterBeforeListBean> getUserMonitorAfterList() {
            return userMonitorAfterList;
        }

        public void setUserMonitorAfterList(List<UserMonitorAfterBeforeListBean> userMonitorAfterList) {
            this.userMonitorAfterList = userMonitorAfterList;
        }

        /**
         * getSnoreDayCount and setSnoreDayCount are separated by the two abnormal-count pairs, but
         * both read and write the same snoreDayCount field.
         */
        public String getSnoreDayCount() {
            return snoreDayCount;
        }

        /**
         * Returns the count as text: "3" needs Integer.parseInt to become 3, and an unset field
         * returns null.
         */
        public String getHeartRateAbnormalCount() {
            return heartRateAbnormalCount;
        }

        public void setHeartRateAbnormalCount(String heartRateAbnormalCount) {
            this.heartRateAbnormalCount = heartRateAbnormalCount;
        }

        public String getHeartRuleAbnormalCount() {
            return heartRuleAbnormalCount;
        }

        public void setHeartRuleAbnormalCount(String heartRuleAbnormalCount) {
            this.heartRuleAbnormalCount = heartRuleAbnormalCount;
        }

        public void setSnoreDayCount(String snoreDayCount) {
            this.snoreDayCount = snoreDayCount;
        }

        /**
         * sleepDayCount, sleepAypniaDayCount and snoreDayCount are separate day counts. Nothing
         * checks any relation between them, for example that the other two stay at or below the
         * sleep days, so any such rule must be kept by whoever fills them.
         */
        public String getSleepDayCount() {
            return sleepDayCount;
        }

        public void setSleepDayCount(String sleepDayCount) {
            this.sleepDayCount = sleepDayCount;
        }

        public String getSleepAypniaDayCount() {
            return sleepAypniaDayCount;
        }

        public void setSleepAypniaDayCount(String sleepAypniaDayCount) {
            this.sleepAypniaDayCount = sleepAypniaDayCount;
        }

        /**
         * Breathing accessors start here. The breat-prefixed and breathe-prefixed fields are
         * separate sets: breatCount and breatheCount hold different values, and neither is read by
         * the other's accessors.
         */
        public String getBreatAvgScore() {
            return breatAvgScore;
        }

        public void setBreatAvgScore(String breatAvgScore) {
            this.breatAvgScore = breatAvgScore;
        }

        public String getBreatAvgScoreColour() {
            return breatAvgScoreColour;
        }

        public void setBreatAvgScoreColour(String breatAvgScoreColour) {
            this.breatAvgScoreColour = breatAvgScoreColour;
        }

        public String getBreatAvgSevenScore() {
            return breatAvgSevenScore;
        }

        public void setBreatAvgSevenScore(String breatAvgSevenScore) {
            this.breatAvgSevenScore = breatAvgSevenScore;
        }

        public String getBreatAvgSevenScoreColour() {
            return breatAvgSevenScoreColour;
        }

        public void setBreatAvgSevenScoreColour(String breatAvgSevenScoreColour) {
            this.breatAvgSevenScoreColour = breatAvgSevenScoreColour;
        }

        public String getBreatCount() {
            return breatCount;
        }

        public void setBreatCount(String breatCount) {
            this.breatCount = breatCount;
        }

        public String getBreatCountColour() {
            return breatCountColour;
        }

        public void setBreatCountColour(String breatCountColour) {
            this.breatCountColour = breatCountColour;
        }

        public String getBreatDescribe() {
            return breatDescribe;
        }

        public void setBreatDescribe(String breatDescribe) {
            this.breatDescribe = breatDescribe;
        }

        /**
         * The colour accessor comes before the count accessor. Both pause fields are set on their
         * own, so a count without a colour leaves the colour null.
         */
        public String getBreatPauseColour() {
            return breatPauseColour;
        }

        public void setBreatPauseColour(String breatPauseColour) {
            this.breatPauseColour = breatPauseColour;
        }

        public String getBreatPauseCount() {
            return breatPauseCount;
        }

        public void setBreatPauseCount(String breatPauseCount) {
            this.breatPauseCount = breatPauseCount;
        }

        public String getBreatSevenColour() {
            return breatSevenColour;
        }

        public void setBreatSevenColour(String breatSevenColour) {
            this.breatSevenColour = breatSevenColour;
        }

        /**
         * breatSevenCount, its colour and breatSevenScore are declared next to arrhythmiaList, but
         * nothing here derives them from that list. A list of 4 points and a stored count of "5"
         * can exist side by side.
         */
        public String getBreatSevenCount() {
            return breatSevenCount;
        }

        public void setBreatSevenCount(String breatSevenCount) {
            this.breatSevenCount = breatSevenCount;
        }

        public String getBreatSevenCountColour() {
            return breatSevenCountColour;
        }

        public void setBreatSevenCountColour(String breatSevenCountColour) {
            this.breatSevenCountColour = breatSevenCountColour;
        }

        public String getBreatSevenScore() {
            return breatSevenScore;
        }

        public void setBreatSevenScore(String breatSevenScore) {
            this.breatSevenScore = breatSevenScore;
        }

        /**
         * breatheAvgCount and breatheAvgColour form their own pair, apart from breatAvgScore and
         * its colour, which are set through different setters.
         */
        public String getBreatheAvgColour() {
            return breatheAvgColour;
        }

        public void setBreatheAvgColour(String breatheAvgColour) {
            this.breatheAvgColour = breatheAvgColour;
        }

        public String getBreatheAvgCount() {
            return breatheAvgCount;
        }

        public void setBreatheAvgCount(String breatheAvgCount) {
            this.breatheAvgCount = breatheAvgCount;
        }

        public String getBreatheColour() {
            return breatheColour;
        }

        public void setBreatheColour(String breatheColour) {
            this.breatheColour = breatheColour;
        }

        /**
         * breatheCount is separate from breatCount above; a caller reading one never sees a value
         * written to the other.
         */
        public String getBreatheCount() {
            return breatheCount;
        }

        public void setBreatheCount(String breatheCount) {
            this.breatheCount = breatheCount;
        }

        public String getBreatheSevenColour() {
            return breatheSevenColour;
        }

        public void setBreatheSevenColour(String breatheSevenColour) {
            this.breatheSevenColour = breatheSevenColour;
        }

        public String getBreatheSevenCount() {
            return breatheSevenCount;
        }

        public void setBreatheSevenCount(String breatheSevenCount) {
            this.breatheSevenCount = breatheSevenCount;
        }

        /**
         * The comparison text and its colour are plain Strings. Nothing here relates them to
         * spiritPressure or to the points in pressureList.
         */
        public String getComparisonPressure() {
            return comparisonPressure;
        }

        public void setComparisonPressure(String comparisonPressure) {
            this.comparisonPressure = comparisonPressure;
        }

        public String getComparisonPressureColour() {
            return comparisonPressureColour;
        }

        public void setComparisonPressureColour(String comparisonPressureColour) {
            this.comparisonPressureColour = comparisonPressureColour;
        }

        /**
         * heartAvgScore is text and is not computed from heartAvgList. Both must be set, or the
         * score stays null while the series is filled.
         */
        public String getHeartAvgScore() {
            return heartAvgScore;
        }

        public void setHeartAvgScore(String heartAvgScore) {
            this.heartAvgScore = heartAvgScore;
        }

        public String getHeartAvgScoreColour() {
            return heartAvgScoreColour;
        }

        public void setHeartAvgScoreColour(String heartAvgScoreColour) {
            this.heartAvgScoreColour = heartAvgScoreColour;
        }

        public String getHeartAvgSevenScore() {
            return heartAvgSevenScore;
        }

        public void setHeartAvgSevenScore(String heartAvgSevenScore) {
            this.heartAvgSevenScore = heartAvgSevenScore;
        }

        public String getHeartAvgSevenScoreColour() {
            return heartAvgSevenScoreColour;
        }

        public void setHeartAvgSevenScoreColour(String heartAvgSevenScoreColour) {
            this.heartAvgSevenScoreColour = heartAvgSevenScoreColour;
        }

        /**
         * Report-level count, separate from the heartCount carried by each SevenReportEntity. A
         * total stored here is not kept in sync with the points.
         */
        public String getHeartCount() {
            return heartCount;
        }

        public void setHeartCount(String heartCount) {
            this.heartCount = heartCount;
        }

        public String getHeartCountColour() {
            return heartCountColour;
        }

        public void setHeartCountColour(String heartCountColour) {
            this.heartCountColour = heartCountColour;
        }

        public String getHeartDescribe() {
            return heartDescribe;
        }

        public void setHeartDescribe(String heartDescribe) {
            this.heartDescribe = heartDescribe;
        }

        public String getHeartLastAvgColour() {
            return heartLastAvgColour;
        }

        public void setHeartLastAvgColour(String heartLastAvgColour) {
            this.heartLastAvgColour = heartLastAvgColour;
        }

        /**
         * Paired with heartLastAvgColour, whose accessors appear just before these. The two are
         * set independently.
         */
        public String getHeartLastAvgScore() {
            return heartLastAvgScore;
        }

        public void setHeartLastAvgScore(String heartLastAvgScore) {
            this.heartLastAvgScore = heartLastAvgScore;
        }

        public String getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(String heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public String getHeartRateAvgColour() {
            return heartRateAvgColour;
        }

        public void setHeartRateAvgColour(String heartRateAvgColour) {
            this.heartRateAvgColour = heartRateAvgColour;
        }

        public String getHeartRuleColour() {
            return heartRuleColour;
        }

        public void setHeartRuleColour(String heartRuleColour) {
            this.heartRuleColour = heartRuleColour;
        }

        public String getHeartRuleCount() {
            return heartRuleCount;
        }

        public void setHeartRuleCount(String heartRuleCount) {
            this.heartRuleCount = heartRuleCount;
        }

        /**
         * By declaration order, heartRuleSevenColour sits with hesrtRuleSevenCount and
         * heartRuleColour sits with heartRuleSevenCount. The colour names do not mirror the value
         * names, so match them by how the filler uses them, not by name.
         */
        public String getHeartRuleSevenColour() {
            return heartRuleSevenColour;
        }

        public void setHeartRuleSevenColour(String heartRuleSevenColour) {
            this.heartRuleSevenColour = heartRuleSevenColour;
        }

        public String getHeartRuleSevenCount() {
            return heartRuleSevenCount;
        }

        public void setHeartRuleSevenCount(String heartRuleSevenCount) {
            this.heartRuleSevenCount = heartRuleSevenCount;
        }

        public String getHeartSevenCount() {
            return heartSevenCount;
        }

        public void setHeartSevenCount(String heartSevenCount) {
            this.heartSevenCount = heartSevenCount;
        }

        public String getHeartSevenCountColour() {
            return heartSevenCountColour;
        }

        public void setHeartSevenCountColour(String heartSevenCountColour) {
            this.heartSevenCountColour = heartSevenCountColour;
        }

        /**
         * Reads only the hesrt-spelled field. getHeartRuleCount further up reads a different field
         * and may hold a different value or null.
         */
        public String getHesrtRuleCount() {
            return hesrtRuleCount;
        }

        public void setHesrtRuleCount(String hesrtRuleCount) {
            this.hesrtRuleCount = hesrtRuleCount;
        }

        public String getHesrtRuleSevenCount() {
            return hesrtRuleSevenCount;
        }

        public void setHesrtRuleSevenCount(String hesrtRuleSevenCount) {
            this.hesrtRuleSevenCount = hesrtRuleSevenCount;
        }

        /**
         * inSleepDateDescribe, inSleepTimeDescribe and sleepTimeDescribe are three separate
         * description Strings; setting one does not fill the others.
         */
        public String getInSleepDateDescribe() {
            return inSleepDateDescribe;
        }

        public void setInSleepDateDescribe(String inSleepDateDescribe) {
            this.inSleepDateDescribe = inSleepDateDescribe;
        }

        public String getInSleepTimeDescribe() {
            return inSleepTimeDescribe;
        }

        public void setInSleepTimeDescribe(String inSleepTimeDescribe) {
            this.inSleepTimeDescribe = inSleepTimeDescribe;
        }

        public String getPressureDescribe() {
            return pressureDescribe;
        }

        public void setPressureDescribe(String pressureDescribe) {
            this.pressureDescribe = pressureDescribe;
        }

        /**
         * Spelled Color, unlike the Colour suffix used almost everywhere else. Anything built on
         * the Colour pattern would miss this pair.
         */
        public String getPressureScoreColor() {
            return pressureScoreColor;
        }

        public void setPressureScoreColor(String pressureScoreColor) {
            this.pressureScoreColor = pressureScoreColor;
        }

        public String getPressureScoreDesc() {
            return pressureScoreDesc;
        }

        public void setPressureScoreDesc(String pressureScoreDesc) {
            this.pressureScoreDesc = pressureScoreDesc;
        }

        public String getSleepAvgDate() {
            return sleepAvgDate;
        }

        public void setSleepAvgDate(String sleepAvgDate) {
            this.sleepAvgDate = sleepAvgDate;
        }

        public String getSleepAvgDateColour() {
            return sleepAvgDateColour;
        }

        public void setSleepAvgDateColour(String sleepAvgDateColour) {
            this.sleepAvgDateColour = sleepAvgDateColour;
        }

        /**
         * Hour and minute parts are held in two Strings. Combining "7" and "30" gives 7*60+30 =
         * 450 minutes only if both hold plain integers, and either may be null.
         */
        public String getSleepAvgDateH() {
            return sleepAvgDateH;
        }

        public void setSleepAvgDateH(String sleepAvgDateH) {
            this.sleepAvgDateH = sleepAvgDateH;
        }

        public String getSleepAvgDateM() {
            return sleepAvgDateM;
        }

        public void setSleepAvgDateM(String sleepAvgDateM) {
            this.sleepAvgDateM = sleepAvgDateM;
        }

        public String getSleepAvgDateVerbal() {
            return sleepAvgDateVerbal;
        }

        public void setSleepAvgDateVerbal(String sleepAvgDateVerbal) {
            this.sleepAvgDateVerbal = sleepAvgDateVerbal;
        }

        public String getSleepAvgDateVerbalColour() {
            return sleepAvgDateVerbalColour;
        }

        public void setSleepAvgDateVerbalColour(String sleepAvgDateVerbalColour) {
            this.sleepAvgDateVerbalColour = sleepAvgDateVerbalColour;
        }

        public String getSleepAvgScore() {
            return sleepAvgScore;
        }

        public void setSleepAvgScore(String sleepAvgScore) {
            this.sleepAvgScore = sleepAvgScore;
        }

        public String getSleepAvgScoreColour() {
            return sleepAvgScoreColour;
        }

        public void setSleepAvgScoreColour(String sleepAvgScoreColour) {
            this.sleepAvgScoreColour = sleepAvgScoreColour;
        }

        public String getSleepAvgSevenScore() {
            return sleepAvgSevenScore;
        }

        public void setSleepAvgSevenScore(String sleepAvgSevenScore) {
            this.sleepAvgSevenScore = sleepAvgSevenScore;
        }

        public String getSleepAvgSevenScoreColour() {
            return sleepAvgSevenScoreColour;
        }

        public void setSleepAvgSevenScoreColour(String sleepAvgSevenScoreColour) {
            this.sleepAvgSevenScoreColour = sleepAvgSevenScoreColour;
        }

        /**
         * sleepDateIn and sleepTimeIn are different fields, each with its own colour. Writing one
         * leaves the other unchanged.
         */
        public String getSleepDateIn() {
            return sleepDateIn;
        }

        public void setSleepDateIn(String sleepDateIn) {
            this.sleepDateIn = sleepDateIn;
        }

        public String getSleepDateInColour() {
            return sleepDateInColour;
        }

        public void setSleepDateInColour(String sleepDateInColour) {
            this.sleepDateInColour = sleepDateInColour;
        }

        public String getSleepDateVerbal() {
            return sleepDateVerbal;
        }

        public void setSleepDateVerbal(String sleepDateVerbal) {
            this.sleepDateVerbal = sleepDateVerbal;
        }

        public String getSleepDateVerbalColour() {
            return sleepDateVerbalColour;
        }

        public void setSleepDateVerbalColour(String sleepDateVerbalColour) {
            this.sleepDateVerbalColour = sleepDateVerbalColour;
        }

        public String getSleepDescribe() {
            return sleepDescribe;
        }

        public void setSleepDescribe(String sleepDescribe) {
            this.sleepDescribe = sleepDescribe;
        }

        public String getSleepSevenColour() {
            return sleepSevenColour;
        }

        public void setSleepSevenColour(String sleepSevenColour) {
            this.sleepSevenColour = sleepSevenColour;
        }

        public String getSleepSevenScore() {
            return sleepSevenScore;
        }

        public void setSleepSevenScore(String sleepSevenScore) {
            this.sleepSevenScore = sleepSevenScore;
        }

        public String getSleepTimeDescribe() {
            return sleepTimeDescribe;
        }

        public void setSleepTimeDescribe(String sleepTimeDescribe) {
            this.sleepTimeDescribe = sleepTimeDescribe;
        }

        public String getSleepTimeIn() {
            return sleepTimeIn;
        }

        public void setSleepTimeIn(String sleepTimeIn) {
            this.sleepTimeIn = sleepTimeIn;
        }

        public String getSleepTimeInColour() {
            return sleepTimeInColour;
        }

        public void setSleepTimeInColour(String sleepTimeInColour) {
            this.sleepTimeInColour = sleepTimeInColour;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getSnoreCountColour() {
            return snoreCountColour;
        }

        public void setSnoreCountColour(String snoreCountColour) {
            this.snoreCountColour = snoreCountColour;
        }

        /**
         * Report-level snoring degree with its colour. Each SevenReportEntity can also carry its
         * own snoreColor, which is not synced with this field.
         */
        public String getSnoreDegree() {
            return snoreDegree;
        }

        public void setSnoreDegree(String snoreDegree) {
            this.snoreDegree = snoreDegree;
        }

        public String getSnoreDegreeColour() {
            return snoreDegreeColour;
        }

        public void setSnoreDegreeColour(String snoreDegreeColour) {
            this.snoreDegreeColour = snoreDegreeColour;
        }

        public String getSnoreDescribe() {
            return snoreDescribe;
        }

        public void setSnoreDescribe(String snoreDescribe) {
            this.snoreDescribe = snoreDescribe;
        }

        /**
         * Pressure value kept as text. Its colour and pressureScoreColor are two separate colour
         * fields with separate setters.
         */
        public String getSpiritPressure() {
            return spiritPressure;
        }

        public void setSpiritPressure(String spiritPressure) {
            this.spiritPressure = spiritPressure;
        }

        public String getSpiritPressureColour() {
            return spiritPressureColour;
        }

        public void setSpiritPressureColour(String spiritPressureColour) {
            this.spiritPressureColour = spiritPressureColour;
        }

        /**
         * Overall score as text with its colour below. Nothing here computes it from sumList, so
         * the score and the series can disagree.
         */
        public String getSumAvgScore() {
            return sumAvgScore;
        }

        public void setSumAvgScore(String sumAvgScore) {
            this.sumAvgScore = sumAvgScore;
        }

        public String getSumAvgScoreColour() {
            return sumAvgScoreColour;
        }

        public void setSumAvgScoreColour(String sumAvgScoreColour) {
            this.sumAvgScoreColour = sumAvgScoreColour;
        }

        public String getSumAvgVerbal() {
            return sumAvgVerbal;
        }

        public void setSumAvgVerbal(String sumAvgVerbal) {
            this.sumAvgVerbal = sumAvgVerbal;
        }

        public String getSumAvgVerbalColour() {
            return sumAvgVerbalColour;
        }

        public void setSumAvgVerbalColour(String sumAvgVerbalColour) {
            this.sumAvgVerbalColour = sumAvgVerbalColour;
        }

        /**
         * sumJudgeSeven and its colour are set independently of sumAvgScore, so one may be null
         * while the other is filled.
         */
        public String getSumJudgeSeven() {
            return sumJudgeSeven;
        }

        public void setSumJudgeSeven(String sumJudgeSeven) {
            this.sumJudgeSeven = sumJudgeSeven;
        }

        public String getSumJudgeSevenColour() {
            return sumJudgeSevenColour;
        }

        public void setSumJudgeSevenColour(String sumJudgeSevenColour) {
            this.sumJudgeSevenColour = sumJudgeSevenColour;
        }

        public String getSumVerbal() {
            return sumVerbal;
        }

        public void setSumVerbal(String sumVerbal) {
            this.sumVerbal = sumVerbal;
        }

        /**
         * Returns the stored point list by reference, or null if it was never set; an empty list
         * and an unset one differ.
         */
        public List<SevenReportEntity> getArrhythmiaList() {
            return arrhythmiaList;
        }

        public void setArrhythmiaList(List<SevenReportEntity> arrhythmiaList) {
            this.arrhythmiaList = arrhythmiaList;
        }

        /**
         * breatAvgFList and breatAvgList are two separate series of the same point type; each is
         * filled only through its own setter.
         */
        public List<SevenReportEntity> getBreatAvgFList() {
            return breatAvgFList;
        }

        public void setBreatAvgFList(List<SevenReportEntity> breatAvgFList) {
            this.breatAvgFList = breatAvgFList;
        }

        public List<SevenReportEntity> getBreatAvgList() {
            return breatAvgList;
        }

        public void setBreatAvgList(List<SevenReportEntity> breatAvgList) {
            this.breatAvgList = breatAvgList;
        }


        /**
         * Real-time breathing series, independent of breatRhythmList and the average lists.
         * Callers must not assume the lists have equal length.
         */
        public List<SevenReportEntity> getBreatList() {
            return breatList;
        }

        public void setBreatList(List<SevenReportEntity> breatList) {
            this.breatList = breatList;
        }

        public List<SevenReportEntity> getBreatRhythmList() {
            return breatRhythmList;
        }

        public void setBreatRhythmList(List<SevenReportEntity> breatRhythmList) {
            this.breatRhythmList = breatRhythmList;
        }

        /**
         * heartAvgList, heartAvgReatList and heartList are three distinct series of
         * SevenReportEntity points, held in separate fields.
         */
        public List<SevenReportEntity> getHeartAvgList() {
            return heartAvgList;
        }

        public void setHeartAvgList(List<SevenReportEntity> heartAvgList) {
            this.heartAvgList = heartAvgList;
        }

        /**
         * The accessor keeps the field's Reat spelling. getHeartAvgList returns a different list.
         */
        public List<SevenReportEntity> getHeartAvgReatList() {
            return heartAvgReatList;
        }

        public void setHeartAvgReatList(List<SevenReportEntity> heartAvgReatList) {
            this.heartAvgReatList = heartAvgReatList;
        }

        public List<SevenReportEntity> getHeartList() {
            return heartList;
        }

        public void setHeartList(List<SevenReportEntity> heartList) {
            this.heartList = heartList;
        }

        /**
         * Pressure chart points. pressureDescribe and the score fields are not derived from them.
         */
        public List<SevenReportEntity> getPressureList() {
            return pressureList;
        }

        public void setPressureList(List<SevenReportEntity> pressureList) {
            this.pressureList = pressureList;
        }

        /**
         * sleepDateList and sleepTimeList are separate series. Filling one leaves the other null.
         */
        public List<SevenReportEntity> getSleepDateList() {
            return sleepDateList;
        }

        public void setSleepDateList(List<SevenReportEntity> sleepDateList) {
            this.sleepDateList = sleepDateList;
        }

        /**
         * Routine-state statistics share the point type with every other chart list, so which of
         * time, val or timeZone is filled depends on the filler.
         */
        public List<SevenReportEntity> getSleepInList() {
            return sleepInList;
        }

        public void setSleepInList(List<SevenReportEntity> sleepInList) {
            this.sleepInList = sleepInList;
        }

        public List<SevenReportEntity> getSleepList() {
            return sleepList;
        }

        public void setSleepList(List<SevenReportEntity> sleepList) {
            this.sleepList = sleepList;
        }

        public List<SevenReportEntity> getSleepTimeList() {
            return sleepTimeList;
        }

        public void setSleepTimeList(List<SevenReportEntity> sleepTimeList) {
            this.sleepTimeList = sleepTimeList;
        }

        /**
         * Snore points can carry a per-point snoreColor, which is not read by any accessor of
         * DataBean itself.
         */
        public List<SevenReportEntity> getSnoreList() {
            return snoreList;
        }

        public void setSnoreList(List<SevenReportEntity> snoreList) {
            this.snoreList = snoreList;
        }

        /**
         * Overall series behind the summary score, with no code here tying it to sumAvgScore.
         */
        public List<SevenReportEntity> getSumList() {
            return sumList;
        }

        public void setSumList(List<SevenReportEntity> sumList) {
            this.sumList = sumList;
        }



        /**
         * Each element pairs a date with ListBean entries. The getter returns the stored
         * reference, or null when unset.
         */
        public List<UserMonitorListBean> getUserMonitorList() {
            return userMonitorList;
        }

        public void setUserMonitorList(List<UserMonitorListBean> userMonitorList) {
            this.userMonitorList = userMonitorList;
        }

        /**
         * One chart point, used as the element type of all 15 List<SevenReportEntity> fields in
         * DataBean. Each series fills whichever of the six Strings it needs and the rest stay
         * null; a line-chart point may have time and val set while reportId and snoreColor stay
         * null.
         */
        public static class SevenReportEntity {
            /**
             * Time zone kept as text next to time. Nothing here converts time using it.
             */
            private String timeZone;
            private String time;
            /**
             * The value is a String, so a chart needs Double.parseDouble to turn "72.5" into 72.5.
             * Passing null there throws NullPointerException.
             */
            private String val;
            /**
             * Per-point count, separate from DataBean's own heartCount.
             */
            private String heartCount;
            /**
             * Stored per point, so points in one series may carry different report ids. Nothing
             * here checks that they match.
             */
            private String reportId;
            /**
             * Per-point colour spelled Color. It is separate from snoreCountColour and
             * snoreDegreeColour on DataBean.
             */
            private String snoreColor;

            public String getTimeZone() {
                return timeZone;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }

            public String getHeartCount() {
                return heartCount;
            }

            public void setHeartCount(String heartCount) {
                this.heartCount = heartCount;
            }

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getSnoreColor() {
                return snoreColor;
            }

            public void setSnoreColor(String snoreColor) {
                this.snoreColor = snoreColor;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        /**
         * One dated group of monitoring entries. The date is text, and entries keep whatever order
         * the filler gave; nothing sorts them by timePoint.
         */
        public static class UserMonitorListBean {

            private String date;
            /**
             * Null until set, so an unset day and an empty day differ: null versus an empty list.
             */
            private List<ListBean> list;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One monitoring entry: an image id with its time point, both held as text.
             */
            public static class ListBean {

                private String imgId;
                private String timePoint;

                public String getImgId() {
                    return imgId;
                }

                public void setImgId(String imgId) {
                    this.imgId = imgId;
                }

                public String getTimePoint() {
                    return timePoint;
                }

                public void setTimePoint(String timePoint) {
                    this.timePoint = timePoint;
                }
            }
        }

        /**
         * Pairs a report date with image Strings. It is the element type of both the before list
         * and the after list in DataBean.
         */
        public static class UserMonitorAfterBeforeListBean {
            private String reportDate;
            /**
             * Plain Strings, unlike ListBean, which stores an imgId with a time point; no time is
             * kept per image here.
             */
            private List<String> imgs;

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public List<String> getImgs() {
                return imgs;
            }

            /**
             * Stores the caller's list as is, so the caller's later edits show through getImgs.
             */
            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
