/*
 * Holds a blood-details response as plain data. It carries a code, a list of records with high and
 * low readings and a creation time, a list of value/label pairs, and a bloodPresent string.
 * XueyaAdapter shows the records and InputTimeAdapter shows the labels. There are only getters, so
 * every field stays null unless something writes the private fields directly.
 */
package com.welrevel.znzi.business.Mine.bean;

import java.util.List;

public class BloodDetailsListBean {

    private String code;
    private List<DataBean> data;
    private List<BloodListBean> bloodList;
    private String bloodPresent;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<BloodListBean> getBloodList() {
        return bloodList;
    }

    public String getBloodPresent() {
        return bloodPresent;
    }

    public static class DataBean {

        private String bloodPressureHigh;
        private String bloodPressureLow;
        private String createTime;

        public String getBloodPressureHigh() {
            return bloodPressureHigh;
        }

        public String getBloodPressureLow() {
            return bloodPressureLow;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class BloodListBean {

        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
