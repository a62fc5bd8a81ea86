/*
 * Carries the unpaid-order detail that the wait-pay screen loads: a String code, where "0"
 * together with non-null data counts as success, a message, and a DataBean with three health texts
 * and two lists.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

import java.util.List;

public class WaitPayOrderBean {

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

        private String selfHealthDesc;
        private String medicationSitution;
        private String hospitalDiagnosis;
        /**
         * listIssue feeds the numbered question rows and listImgs feeds the image grid; either one
         * may be null, and the screen checks for that before reading it.
         */
        private List<String> listIssue;
        private List<String> listImgs;

        public String getSelfHealthDesc() {
            return selfHealthDesc;
        }

        public String getMedicationSitution() {
            return medicationSitution;
        }

        public String getHospitalDiagnosis() {
            return hospitalDiagnosis;
        }

        public List<String> getListIssue() {
            return listIssue;
        }

        public List<String> getListImgs() {
            return listImgs;
        }
    }
}
