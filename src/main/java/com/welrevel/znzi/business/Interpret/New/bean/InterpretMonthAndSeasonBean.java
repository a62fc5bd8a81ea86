/*
 * Carries one multi-day report response as read-only data: a status code and message, one
 * MoreReoprtBean with the user's profile, written analysis and evaluation fields, one DataBean of
 * summed scores, and two string lists kept on the outer bean. Every field has a getter and nothing
 * else, with no setters and no constructor, so values can only be set by reflection-based binding
 * such as a JSON parser. A field that is never set reads null. The nested beans are static, so
 * each can be built and read without an outer instance.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import java.util.List;

public class InterpretMonthAndSeasonBean {

    /**
     * code is a String here, unlike the beans in this package that keep it as an int, so a success
     * check compares text, as the wait-pay screen does with "0".
     */
    private String code;
    private String msg;
    /**
     * Holds the same profile, analysis and evaluation fields as the weekly detail DataBean, in the
     * same order, with dailyTimeFrame where that bean has multiReportDate.
     */
    private MoreReoprtBean moreReoprt;
    /**
     * Holds only sum-prefixed totals, where the weekly detail bean instead carries a per-day
     * weekList.
     */
    private DataBean data;
    /**
     * imgList and bloodGlucose sit on this outer bean, while the weekly detail keeps both inside
     * its DataBean, so code shared by the two screens must read them from different places.
     */
    private List<String> imgList;
    /**
     * Stays null, not empty, when the source has no such list, so callers test for null before
     * reading its size.
     */
    private List<String> bloodGlucose;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MoreReoprtBean getMoreReoprt() {
        return moreReoprt;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getBloodGlucose() {
        return bloodGlucose;
    }

    /**
     * Every value, including numeric-looking ones such as age, height, weight and dailyBmi, is a
     * String, so a caller parses it and must allow for null or non-numeric text.
     */
    public static class MoreReoprtBean {

        private String id;
        private String userId;
        private String deviceId;
        private String orderNum;
        private String reportAnlyzeApplyId;
        private String versionType;
        /**
         * The only field whose name differs from the weekly DataBean's matching set of fields.
         */
        private String dailyTimeFrame;
        private String headimg;
        private String userName;
        private String sex;
        private String age;
        private String height;
        private String weight;
        private String dailyBmi;
        private String selfHealthDesc;
        private String medicationSitution;
        private String hospitalDiagnosis;
        private String heartAnalyze;
        private String heartAnalyzeSuggest;
        private String breathAnalyze;
        private String breathAnalyzeSuggest;
        private String breathSnoreAnalyzeSuggest;
        private String sleepAnalyze;
        private String sleepAnalyzeSuggest;
        private String pressureAnalyze;
        private String pressureAnalyzeSuggest;
        private String generalImpression;
        private String entiretySuggest;
        /**
         * The unscramble fields and the three evaluate fields after them are plain strings too;
         * evaluateStarLevel is not held as a number, so a rating display has to convert it first.
         */
        private String unscrambleId;
        private String unscrambleName;
        private String unscrambleTime;
        private String evaluateStatus;
        private String evaluateStarLevel;
        private String evaluateComment;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getReportAnlyzeApplyId() {
            return reportAnlyzeApplyId;
        }

        public String getVersionType() {
            return versionType;
        }

        public String getDailyTimeFrame() {
            return dailyTimeFrame;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getUserName() {
            return userName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getDailyBmi() {
            return dailyBmi;
        }

        public String getSelfHealthDesc() {
            return selfHealthDesc;
        }

        public String getMedicationSitution() {
            return medicationSitution;
        }

        public String getHospitalDiagnosis() {
            return hospitalDiagnosis;
        }

        public String getHeartAnalyze() {
            return heartAnalyze;
        }

        public String getHeartAnalyzeSuggest() {
            return heartAnalyzeSuggest;
        }

        public String getBreathAnalyze() {
            return breathAnalyze;
        }

        public String getBreathAnalyzeSuggest() {
            return breathAnalyzeSuggest;
        }

        public String getBreathSnoreAnalyzeSuggest() {
            return breathSnoreAnalyzeSuggest;
        }

        public String getSleepAnalyze() {
            return sleepAnalyze;
        }

        public String getSleepAnalyzeSuggest() {
            return sleepAnalyzeSuggest;
        }

        public String getPressureAnalyze() {
            return pressureAnalyze;
        }

        public String getPressureAnalyzeSuggest() {
            return pressureAnalyzeSuggest;
        }

        public String getGeneralImpression() {
            return generalImpression;
        }

        public String getEntiretySuggest() {
            return entiretySuggest;
        }

        public String getUnscrambleId() {
            return unscrambleId;
        }

        public String getUnscrambleName() {
            return unscrambleName;
        }

        public String getUnscrambleTime() {
            return unscrambleTime;
        }

        public String getEvaluateStatus() {
            return evaluateStatus;
        }

        public String getEvaluateStarLevel() {
            return evaluateStarLevel;
        }

        public String getEvaluateComment() {
            return evaluateComment;
        }
    }

    /**
     * With name-based JSON binding each field name must match its key exactly, so spellings such
     * as sumHesrtaBnormal and sumBreaEahi have to stay as they are.
     */
    public static class DataBean {

        /**
         * All totals are strings and carry no unit or range in this code, so formatting and any
         * arithmetic are left to the reader.
         */
        private String sumScore;
        private String sumHeartScore;
        private String sumHeartRateAvg;
        private String sumHesrtaBnormal;
        private String sumHesrtRule;
        private String sumBreaScore;
        private String sumBreaFrequencyAvg;
        private String sumBreaBnormalCount;
        private String sumBreaRhythmCount;
        private String sumBreaEahi;
        private String sumSnoreCount;
        private String sumSleepScore;
        private String sumSleepDate;
        private String sumSpiritPressure;

        public String getSumScore() {
            return sumScore;
        }

        public String getSumHeartScore() {
            return sumHeartScore;
        }

        public String getSumHeartRateAvg() {
            return sumHeartRateAvg;
        }

        public String getSumHesrtaBnormal() {
            return sumHesrtaBnormal;
        }

        public String getSumHesrtRule() {
            return sumHesrtRule;
        }

        public String getSumBreaScore() {
            return sumBreaScore;
        }

        public String getSumBreaFrequencyAvg() {
            return sumBreaFrequencyAvg;
        }

        public String getSumBreaBnormalCount() {
            return sumBreaBnormalCount;
        }

        public String getSumBreaRhythmCount() {
            return sumBreaRhythmCount;
        }

        public String getSumBreaEahi() {
            return sumBreaEahi;
        }

        public String getSumSnoreCount() {
            return sumSnoreCount;
        }

        public String getSumSleepScore() {
            return sumSleepScore;
        }

        public String getSumSleepDate() {
            return sumSleepDate;
        }

        public String getSumSpiritPressure() {
            return sumSpiritPressure;
        }
    }
}
