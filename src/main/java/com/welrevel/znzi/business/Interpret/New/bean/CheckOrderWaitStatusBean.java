/*
 * Holds a status-check reply with String code, msg and waitStatus at the top level. Its data
 * object holds the order's id and number, user, report date, doctor name and price, and a valid
 * time. Every value is a String with no setter, so each one is null when not filled, and
 * comparisons need null-safe equals.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

public class CheckOrderWaitStatusBean {

    private String code;
    private String msg;
    /**
     * Sits beside data rather than inside it, so it can be read even when data is null.
     */
    private String waitStatus;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getWaitStatus() {
        return waitStatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderNumber;
        private String userId;
        private String reportDate;
        private String doctorName;
        private String doctorPrice;
        private String validTime;

        public String getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getUserId() {
            return userId;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPrice() {
            return doctorPrice;
        }

        public String getValidTime() {
            return validTime;
        }
    }
}
