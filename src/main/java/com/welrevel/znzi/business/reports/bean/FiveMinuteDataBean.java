/*
 * Holds a response of per-point heart, respiration, body and snore readings: an int code, a msg,
 * and a DataBean with a time zone and six lists of ItemBean. Every field is private and has only a
 * getter, and there are no constructors with arguments, so values can arrive only through
 * reflection-based filling.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class FiveMinuteDataBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }


    public DataBean getData() {
        return data;
    }


    public String getMsg() {
        return msg;
    }


    /**
     * A list the source omits stays null rather than empty. Each getter returns the held list
     * itself, not a copy.
     */
    public static class DataBean {

        private String timeZone;
        private List<ItemBean> normalHeartList;
        private List<ItemBean> normalRespList;
        private List<ItemBean> unNormalHeartRateList;
        private List<ItemBean> unNormalRespRateList;
        private List<ItemBean> unNormalHeartRuleList;
        private List<ItemBean> unNormalRespRuleList;


        public String getTimeZone() {
            return timeZone;
        }


        public List<ItemBean> getUnNormalHeartRateList() {
            return unNormalHeartRateList;
        }


        public List<ItemBean> getUnNormalHeartRuleList() {
            return unNormalHeartRuleList;
        }


        public List<ItemBean> getUnNormalRespRateList() {
            return unNormalRespRateList;
        }


        public List<ItemBean> getUnNormalRespRuleList() {
            return unNormalRespRuleList;
        }


        public List<ItemBean> getNormalHeartList() {
            return normalHeartList;
        }


        public List<ItemBean> getNormalRespList() {
            return normalRespList;
        }


    }

    /**
     * The shared element type of all six lists. Every reading is text, so charting code must parse
     * each value and handle null.
     */
    public static class ItemBean {

        private String timePoint;
        private String heartRate;
        private String bodyDegree;
        private String respRate;
        private String snoreCount;


        public String getTimePoint() {
            return timePoint;
        }


        public String getHeartRate() {
            return heartRate;
        }


        public String getRespRate() {
            return respRate;
        }


        public String getBodyDegree() {
            return bodyDegree;
        }


        public String getSnoreCount() {
            return snoreCount;
        }


    }
}
