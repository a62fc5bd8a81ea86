/*
 * Carries the detail of a multi-day report as read-only data: a status code and message around one
 * DataBean. That DataBean holds the user's profile, written analysis and evaluation fields, plus a
 * weekList of per-day entries. There are no setters or constructors, so fields are set only by
 * reflection-based binding, and any field left unset reads null. Per-day monitor readings use
 * UserMonitorBean from the remark package, so a change to that class reaches this bean as well.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import com.welrevel.znzi.business.remark.bean.UserMonitorBean;
import java.util.List;

public class InterpretWeekDetailBean {

    /**
     * code is text, so a success check compares strings rather than numbers.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Its fields match the monthly and seasonal MoreReoprtBean, except that multiReportDate takes
     * the place of dailyTimeFrame and bloodGlucose, imgList and weekList live here rather than on
     * the outer bean.
     */
    public static class DataBean {

        /**
         * id, userId, deviceId, orderNum and reportAnlyzeApplyId are plain strings, and nothing
         * here checks that any of them is present.
         */
        private String id;
        private String userId;
        private String deviceId;
        private String orderNum;
        private String reportAnlyzeApplyId;
        private String versionType;
        /**
         * multiReportDate is a single String, and this code fixes no format for it, so a caller
         * that needs separate dates has to split it itself.
         */
        private String multiReportDate;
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
        /**
         * bloodGlucose and imgList stay null, not empty, when missing, so callers test for null
         * before reading size or items.
         */
        private List<String> bloodGlucose;
        private List<String> imgList;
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
        private String unscrambleId;
        private String unscrambleName;
        private String unscrambleTime;
        private String evaluateStatus;
        private String evaluateStarLevel;
        private String evaluateComment;
        /**
         * Holds one WeekListBean per entry, in whatever order the source gives; nothing sorts the
         * list by dailyDate or limits its length.
         */
        private List<WeekListBean> weekList;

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

        public String getMultiReportDate() {
            return multiReportDate;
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

        public List<String> getBloodGlucose() {
            return bloodGlucose;
        }

        public List<String> getImgList() {
            return imgList;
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

        public List<WeekListBean> getWeekList() {
            return weekList;
        }

        /**
         * Each entry pairs a dailyDate with that day's scores and counts, all as strings, plus two
         * UserMonitorBean snapshots.
         */
        public static class WeekListBean {

            private String dailyDate;
            private String reportScore;
            /**
             * userMonitorBefore and userMonitorAfter are separate objects, and userMonitorString
             * is a third, text-only field; nothing here keeps the three consistent.
             */
            private UserMonitorBean userMonitorBefore;
            private UserMonitorBean userMonitorAfter;
            private String userMonitorString;
            private String heartScore;
            private String heartRateAvg;
            /**
             * The sign sits beside its average as a separate string, so a view that shows both
             * reads the pair together; respRateAvgSign works the same way.
             */
            private String heartRateAvgSign;
            /**
             * Sum and rule counts are strings, so a ratio such as heartRuleCount over
             * heartSumCount needs both parsed, and the caller must handle a sum of zero.
             */
            private String heartSumCount;
            private String heartRuleCount;
            private String respScore;
            private String respRateAvg;
            private String respRateAvgSign;
            private String respSumCount;
            private String respRuleCount;
            private String breathEahi;
            /**
             * snoreScoreColor is a string kept beside snoreCount, and its format is not fixed by
             * this code.
             */
            private String snoreScoreColor;
            private String snoreCount;
            private String sleepScore;
            /**
             * sleepTime and pressure are strings as well, so any arithmetic on them starts with
             * parsing.
             */
            private String sleepTime;
            private String pressure;

            public String getDailyDate() {
                return dailyDate;
            }

            public String getReportScore() {
                return reportScore;
            }

            public UserMonitorBean getUserMonitorBefore() {
                return userMonitorBefore;
            }

            public UserMonitorBean getUserMonitorAfter() {
                return userMonitorAfter;
            }

            public String getUserMonitorString() {
                return userMonitorString;
            }

            public String getHeartScore() {
                return heartScore;
            }

            public String getHeartRateAvg() {
                return heartRateAvg;
            }

            public String getHeartRateAvgSign() {
                return heartRateAvgSign;
            }

            public String getHeartSumCount() {
                return heartSumCount;
            }

            public String getHeartRuleCount() {
                return heartRuleCount;
            }

            public String getRespScore() {
                return respScore;
            }

            public String getRespRateAvg() {
                return respRateAvg;
            }

            public String getRespRateAvgSign() {
                return respRateAvgSign;
            }

            public String getRespSumCount() {
                return respSumCount;
            }

            public String getRespRuleCount() {
                return respRuleCount;
            }

            public String getBreathEahi() {
                return breathEahi;
            }

            public String getSnoreScoreColor() {
                return snoreScoreColor;
            }

            public String getSnoreCount() {
                return snoreCount;
            }

            public String getSleepScore() {
                return sleepScore;
            }

            public String getSleepTime() {
                return sleepTime;
            }

            public String getPressure() {
                return pressure;
            }
        }
    }
}
