/*
 * Read-only holder for a pressure check result: a code, a message and one DataBean. The DataBean
 * holds the check window and three pressure values, all as unparsed Strings.
 */
package com.welrevel.znzi.business.HealthData.bean;

public class PressureDataBean {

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
        private String pressureHigh;
        private String pressureHighP;
        private String suPressure;

        public String getCheckStartTime() {
            return checkStartTime;
        }

        public String getCheckEndTime() {
            return checkEndTime;
        }

        public String getPressureHigh() {
            return pressureHigh;
        }

        public String getPressureHighP() {
            return pressureHighP;
        }

        public String getSuPressure() {
            return suPressure;
        }
    }
}
