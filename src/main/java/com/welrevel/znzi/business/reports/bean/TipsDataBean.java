/*
 * Wraps a reply with a String code and a DataBean holding one suggest string. Both read null until
 * something outside sets them.
 */
package com.welrevel.znzi.business.reports.bean;

public class TipsDataBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String suggest;

        public String getSuggest() {
            return suggest;
        }
    }
}
