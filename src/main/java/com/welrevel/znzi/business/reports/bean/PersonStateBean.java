/*
 * Wraps a state reply: a String code and message, an overall ReportDataBean, four ChildStateBean
 * entries and a list of PersonStateItemBean. Here code is a String, unlike the int codes in the
 * other reply beans, so callers compare its text rather than a number.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class PersonStateBean {

    private String code;
    private String msg;
    private ReportDataBean reportData;
    /**
     * All four category fields share ChildStateBean, which has the same colorDegree and desc as
     * ReportDataBean but no percent.
     */
    private ChildStateBean heartData;
    private ChildStateBean breatheData;
    private ChildStateBean sleepData;
    private ChildStateBean bmiData;
    private List<PersonStateItemBean> items;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ReportDataBean getReportData() {
        return reportData;
    }

    public ChildStateBean getHeartData() {
        return heartData;
    }

    public ChildStateBean getBreatheData() {
        return breatheData;
    }

    public ChildStateBean getSleepData() {
        return sleepData;
    }

    public ChildStateBean getBmiData() {
        return bmiData;
    }

    public List<PersonStateItemBean> getItems() {
        return items;
    }

    public static class ReportDataBean {

        /**
         * percent is a String; turning it into a number is left to the caller.
         */
        private String percent;
        /**
         * colorDegree is an int here and in ChildStateBean but a String in PersonStateItemBean, so
         * the two kinds cannot be compared without conversion.
         */
        private int colorDegree;
        private String desc;

        public String getPercent() {
            return percent;
        }

        public int getColorDegree() {
            return colorDegree;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class ChildStateBean {

        private int colorDegree;
        private String desc;

        public int getColorDegree() {
            return colorDegree;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class PersonStateItemBean {

        private String id;
        private String display;
        private String colorDegree;
        private String desc;

        public String getId() {
            return id;
        }

        public String getDisplay() {
            return display;
        }

        public String getColorDegree() {
            return colorDegree;
        }

        public String getDesc() {
            return desc;
        }
    }
}
