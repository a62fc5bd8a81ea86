/*
 * Read-only holder for an in-bed check result: a code, a message and one DataBean. The DataBean
 * holds the check window, the in-bed state, and the leave-bed count and time, all as unparsed
 * Strings.
 */
package com.welrevel.znzi.business.HealthData.bean;

public class PhysicalShockDataBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data is null when the response has no data object, so callers must check it before reading
     * fields.
     */
    public static class DataBean {

        private String checkStartTime;
        private String checkEndTime;
        private String inBedState;
        private String leaveBedCount;
        private String leaveBedTime;

        public String getCheckStartTime() {
            return checkStartTime;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public String getInBedState() {
            return inBedState;
        }

        public String getLeaveBedCount() {
            return leaveBedCount;
        }

        public String getLeaveBedTime() {
            return leaveBedTime;
        }
    }
}
