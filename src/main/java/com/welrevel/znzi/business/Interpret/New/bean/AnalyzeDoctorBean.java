/*
 * Holds a server reply with an int code and a data object carrying two doctor lists. Both entry
 * types share id, name, image, position, organization, price and start and end time fields.
 * Recommended entries also have response speed, score, two counts, a recommend text and a list of
 * strings. No field has a setter, so values only get in through direct field writes, and any
 * field, lists included, is null when absent.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import java.util.List;

public class AnalyzeDoctorBean {

    /**
     * An int, unlike the String code in the other reply beans here, so a missing value reads as 0
     * rather than null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when missing, so calling size() or iterating without a null check
         * throws.
         */
        private List<MyDoctorListBean> myDoctorList;
        private List<RecommendDoctorListBean> recommendDoctorList;

        public List<MyDoctorListBean> getMyDoctorList() {
            return myDoctorList;
        }

        public List<RecommendDoctorListBean> getRecommendDoctorList() {
            return recommendDoctorList;
        }

        public static class MyDoctorListBean {

            private String id;
            private String name;
            private String headImg;
            private String position;
            private String organization;
            /**
             * The price is text, not a number: it displays as received, and any arithmetic needs
             * parsing first.
             */
            private String anlyzePrice;
            /**
             * The service hours are kept as text, and nothing in this class checks their format.
             */
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getPosition() {
                return position;
            }

            public String getOrganization() {
                return organization;
            }

            public String getAnlyzePrice() {
                return anlyzePrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * Has every field of MyDoctorListBean plus extra ones. The counts and score are Strings
         * too, and jurisdictionList may be null.
         */
        public static class RecommendDoctorListBean {

            private String id;
            private String name;
            private String headImg;
            private String position;
            private String organization;
            private String responseSpeed;
            private String userMarkScore;
            private String inquiryCount;
            private String anlyzeReportCount;
            private String recommend;
            private String anlyzePrice;
            private String startTime;
            private String endTime;
            private List<String> jurisdictionList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getPosition() {
                return position;
            }

            public String getOrganization() {
                return organization;
            }

            public String getResponseSpeed() {
                return responseSpeed;
            }

            public String getUserMarkScore() {
                return userMarkScore;
            }

            public String getInquiryCount() {
                return inquiryCount;
            }

            public String getAnlyzeReportCount() {
                return anlyzeReportCount;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getAnlyzePrice() {
                return anlyzePrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<String> getJurisdictionList() {
                return jurisdictionList;
            }
        }
    }
}
