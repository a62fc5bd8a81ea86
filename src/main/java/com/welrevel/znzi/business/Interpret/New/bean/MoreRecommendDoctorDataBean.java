/*
 * Carries a doctor list response: an int code, a separate doctorCount, and RecommendDoctorListBean
 * entries with id, name, anlyzePrice and start and end times as strings. doctorCount is stored
 * apart from the list, so nothing keeps it equal to the list size.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import java.util.List;

public class MoreRecommendDoctorDataBean {

    private int code;
    private int doctorCount;
    private List<RecommendDoctorListBean> recommendDoctorList;

    public int getCode() {
        return code;
    }

    public int getDoctorCount() {
        return doctorCount;
    }

    public List<RecommendDoctorListBean> getRecommendDoctorList() {
        return recommendDoctorList;
    }

    public static class RecommendDoctorListBean {

        private String id;
        private String name;
        private String anlyzePrice;
        /**
         * The search page's doctor bean has fields of the same names, and there an empty startTime
         * or endTime is replaced by 0900 or 2300.
         */
        private String startTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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
}
