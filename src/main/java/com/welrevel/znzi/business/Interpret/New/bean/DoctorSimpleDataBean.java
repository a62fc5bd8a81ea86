/*
 * Holds a reply with a String code and one data object describing a doctor: image, real name,
 * position, organization, response speed, score, inspect count and recommend text. The field names
 * differ from the doctor list beans (headimg, realname and inspectCount rather than headImg, name
 * and inquiryCount). Values therefore cannot be mapped across by matching names.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

public class DoctorSimpleDataBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headimg;
        private String realname;
        private String position;
        private String organization;
        private String responseSpeed;
        private String userMarkScore;
        private String inspectCount;
        private String recommend;

        public String getHeadimg() {
            return headimg;
        }

        public String getRealname() {
            return realname;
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

        public String getInspectCount() {
            return inspectCount;
        }

        public String getRecommend() {
            return recommend;
        }
    }
}
