/*
 * Read-only holder for a page of interpretation orders: a code, a count and one DataBean per
 * order.
 */
package com.welrevel.znzi.business.Follow.bean;

import java.util.List;

public class InterpretDailyOrdersListBean {

    /**
     * Unlike the int codes of the other responses, code here is a String, so success checks must
     * compare text, not numbers.
     */
    private String code;
    /**
     * count is read as its own field and is not derived from the size of data.
     */
    private int count;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order entry; it links the user, device, report and doctor by id and holds the order's
     * dates, price, status and the doctor's written results.
     */
    public static class DataBean {

        private String id;
        private String userId;
        private String deviceId;
        private String reportId;
        private String orderNumber;
        private String doctorId;
        private String doctorName;
        /**
         * Price arrives as a String; callers that compute with it must parse it first.
         */
        private String doctorPrice;
        private String headimg;
        private String reportDate;
        /**
         * multiReportDate sits beside reportDate; neither is parsed here, so their formats are
         * whatever the server sends.
         */
        private String multiReportDate;
        private String createDate;
        private String validTime;
        private String versionType;
        private String packageType;
        private String reportStatus;
        private String issue;
        private String entiretySuggest;
        /**
         * The star level is a String too, and it is null when the key is absent.
         */
        private String evaluateStarLevel;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getReportId() {
            return reportId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPrice() {
            return doctorPrice;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getMultiReportDate() {
            return multiReportDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getValidTime() {
            return validTime;
        }

        public String getVersionType() {
            return versionType;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public String getIssue() {
            return issue;
        }

        public String getEntiretySuggest() {
            return entiretySuggest;
        }

        public String getEvaluateStarLevel() {
            return evaluateStarLevel;
        }
    }
}
