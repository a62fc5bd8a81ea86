/*
 * Data model for a chart response: a code and msg envelope, a DataBean payload, and further
 * top-level fields with two untyped lists. The payload repeats a subset of the breathing and
 * apnoea values from BreatheDataBean.DataBean, but holds breatheRate as an int. Only getters and
 * setters are present, with no conversion.
 */
package com.welrevel.znzi.business.HealthData.bean;

import java.util.List;

public class ChartPictureBean {

    private DataBean data;
    private String msg;
    /**
     * Names such as respstabilityresult and respArray1 are used exactly as written; both hold a
     * single String.
     */
    private String respstabilityresult;
    private String respArray1;
    /**
     * List<?> fixes no element type, so callers must cast each element and can add nothing but
     * null.
     */
    private List<?> unNormalList;
    /**
     * Reads 0 when never set.
     */
    private int code;
    /**
     * Also untyped; its contents are whatever object was stored by setResp5MinutesList.
     */
    private List<?> resp5MinutesList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRespArray1() {
        return respArray1;
    }

    public void setRespArray1(String respArray1) {
        this.respArray1 = respArray1;
    }

    public String getRespstabilityresult() {
        return respstabilityresult;
    }

    public void setRespstabilityresult(String respstabilityresult) {
        this.respstabilityresult = respstabilityresult;
    }

    public List<?> getResp5MinutesList() {
        return resp5MinutesList;
    }

    public void setResp5MinutesList(List<?> resp5MinutesList) {
        this.resp5MinutesList = resp5MinutesList;
    }

    public List<?> getUnNormalList() {
        return unNormalList;
    }

    public void setUnNormalList(List<?> unNormalList) {
        this.unNormalList = unNormalList;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Each String field starts null; breatheRate starts 0 and isHistory false.
     */
    public static class DataBean {

        private String apnoeaIndex;
        /**
         * An int, so an unset value and a real 0 both read 0.
         */
        private int breatheRate;
        private String apnoeaResult;
        private String breatheRateLevel;
        private String chartUrl;
        private String apnoeaNum;
        private String breatheStabilityLevel;
        private String snoringNum;
        private String snoringDegree;
        private String apnoeaMaxTime;
        /**
         * Accessed only through isIsHistory and setIsHistory.
         */
        private boolean isHistory;

        public String getApnoeaIndex() {
            return apnoeaIndex;
        }

        public void setApnoeaIndex(String apnoeaIndex) {
            this.apnoeaIndex = apnoeaIndex;
        }

        public String getApnoeaMaxTime() {
            return apnoeaMaxTime;
        }

        public void setApnoeaMaxTime(String apnoeaMaxTime) {
            this.apnoeaMaxTime = apnoeaMaxTime;
        }

        public String getApnoeaNum() {
            return apnoeaNum;
        }

        public void setApnoeaNum(String apnoeaNum) {
            this.apnoeaNum = apnoeaNum;
        }

        public String getApnoeaResult() {
            return apnoeaResult;
        }

        public void setApnoeaResult(String apnoeaResult) {
            this.apnoeaResult = apnoeaResult;
        }

        public int getBreatheRate() {
            return breatheRate;
        }

        public void setBreatheRate(int breatheRate) {
            this.breatheRate = breatheRate;
        }

        public String getBreatheRateLevel() {
            return breatheRateLevel;
        }

        public void setBreatheRateLevel(String breatheRateLevel) {
            this.breatheRateLevel = breatheRateLevel;
        }

        public String getBreatheStabilityLevel() {
            return breatheStabilityLevel;
        }

        public void setBreatheStabilityLevel(String breatheStabilityLevel) {
            this.breatheStabilityLevel = breatheStabilityLevel;
        }

        public String getChartUrl() {
            return chartUrl;
        }

        public void setChartUrl(String chartUrl) {
            this.chartUrl = chartUrl;
        }

        /**
         * Returns false when never set.
         */
        public boolean isIsHistory() {
            return isHistory;
        }

        public void setIsHistory(boolean history) {
            isHistory = history;
        }

        public String getSnoringDegree() {
            return snoringDegree;
        }

        public void setSnoringDegree(String snoringDegree) {
            this.snoringDegree = snoringDegree;
        }

        public String getSnoringNum() {
            return snoringNum;
        }

        public void setSnoringNum(String snoringNum) {
            this.snoringNum = snoringNum;
        }
    }
}
