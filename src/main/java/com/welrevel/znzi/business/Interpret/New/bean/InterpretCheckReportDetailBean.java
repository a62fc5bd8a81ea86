/*
 * Holds a reply for one report: a String code and msg, plus a data object. data holds user, device
 * and order ids; body figures; inspect and unscramble names and times; evaluation fields; and four
 * lists. Each list element wraps a single String, so the lists arrive as arrays of one-field
 * objects rather than plain string arrays. Nothing has a setter, so every value is null when the
 * reply leaves it out.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import java.util.List;

public class InterpretCheckReportDetailBean {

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

    public static class DataBean {

        private String id;
        private String userId;
        private String deviceId;
        private String orderNum;
        private String userName;
        private String headimg;
        /**
         * sex, age, height, weight and dailyBmi are Strings. They display as received and must be
         * parsed for any calculation or comparison.
         */
        private String sex;
        private String age;
        private String height;
        private String weight;
        private String dailyBmi;
        private String inspectTime;
        private String unscrambleId;
        private String unscrambleName;
        private String unscrambleTime;
        /**
         * evaluateStatus and evaluateStarLevel are Strings as well, so they must be compared with
         * equals; == on Strings compares references.
         */
        private String evaluateStatus;
        private String evaluateStarLevel;
        private String evaluateComment;
        /**
         * Any of the four lists may be null when the reply omits it, so check for null before
         * iterating.
         */
        private List<ImgListBean> imgList;
        private List<ProblemListBean> problemList;
        private List<PointListBean> pointList;
        private List<SuggestListBean> suggestList;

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

        public String getUserName() {
            return userName;
        }

        public String getHeadimg() {
            return headimg;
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

        public String getInspectTime() {
            return inspectTime;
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

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public List<ProblemListBean> getProblemList() {
            return problemList;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public List<SuggestListBean> getSuggestList() {
            return suggestList;
        }

        /**
         * Each list type is a one-field wrapper, so getting plain strings means mapping every
         * element through its getter. For example, a problemList of two entries yields two
         * problemDesc values, in list order.
         */
        public static class ImgListBean {

            private String problemFile;

            public String getProblemFile() {
                return problemFile;
            }
        }

        public static class ProblemListBean {

            private String problemDesc;

            public String getProblemDesc() {
                return problemDesc;
            }
        }

        public static class PointListBean {

            private String problemPoint;

            public String getProblemPoint() {
                return problemPoint;
            }
        }

        public static class SuggestListBean {

            private String problemSuggest;

            public String getProblemSuggest() {
                return problemSuggest;
            }
        }
    }
}
