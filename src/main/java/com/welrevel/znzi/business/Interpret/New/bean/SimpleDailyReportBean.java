/*
 * A plain data holder shaped like a server reply, with a numeric status code, a message and a
 * nested DataBean of daily sleep-report values. Callers fill it through setters and read it
 * through getters, and no member checks or converts any value. Every report value in DataBean is a
 * String, so any number a screen needs must be parsed by the caller.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

public class SimpleDailyReportBean {

    /**
     * Status code of the reply; it stays 0 until setCode is called, because no constructor sets
     * it.
     */
    private int code;
    /**
     * Report payload; it stays null until setData is called, so readers must check it before
     * calling DataBean getters.
     */
    private DataBean data;
    /**
     * Text message sent with the status code; it is null when never set.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer SimpleDailyReportBean. It holds
     * one report's identity, scores, averages, counts and display colours, and every field starts
     * as null.
     */
    public static class DataBean {

        /**
         * Scores, averages, counts and colours are all kept as raw strings with no unit or range
         * check, so the caller parses them, for example Integer.parseInt(getSnoreCount()). The
         * caller must also handle null or non-numeric text.
         */
        private String deviceId;                //设备id
        private String heartRegularityResult;   //心率规律
        private String sleepScore;              //睡眠评分
        private String heartScore;              //心率评分
        private String respRateAvg;             //呼吸率平均值
        private String reportId;                //report id
        private String heartScoreColor;         //心率得分颜色
        private String sleepTime;                //睡眠时长
        /**
         * Payment flag and interpretFlag are free strings; this class gives no fixed set of
         * values, so any comparison against them lives in callers.
         */
        private String interpretPayFlag;        //解读支付标记位
        private String respScore;               //呼吸评分
        private String reportScore;             //总分
        private String reportDate;              //报告日期
        private String heartRateAvg;            //心率平均值
        /**
         * The colour fields are spelled sleepScoreColour, respScorColor, heartScoreColor and
         * snoreScoreColor. The getters and setters repeat each spelling exactly, so callers must
         * use these exact names.
         */
        private String sleepScoreColour;        //睡眠评分颜色
        private String respScorColor;           //呼吸评分颜色
        private String snoreCount;              //打鼾次数
        private String snoreScore;              //打鼾评分
        private String respStabilityResult;     //呼吸稳定
        private String snoreScoreColor;         //打鼾颜色
        private String interpretFlag;           //是否已解读

        public String getInterpretPayFlag() {
            return interpretPayFlag;
        }

        public void setInterpretPayFlag(String interpretPayFlag) {
            this.interpretPayFlag = interpretPayFlag;
        }

        public String getInterpretFlag() {
            return interpretFlag;
        }

        public void setInterpretFlag(String interpretFlag) {
            this.interpretFlag = interpretFlag;
        }

        public String getHeartScoreColor() {
            return heartScoreColor;
        }

        public void setHeartScoreColor(String heartScoreColor) {
            this.heartScoreColor = heartScoreColor;
        }

        public String getRespScorColor() {
            return respScorColor;
        }

        public void setRespScorColor(String respScorColor) {
            this.respScorColor = respScorColor;
        }

        public String getSleepScoreColour() {
            return sleepScoreColour;
        }

        public void setSleepScoreColour(String sleepScoreColour) {
            this.sleepScoreColour = sleepScoreColour;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getReportScore() {
            return reportScore;
        }

        public void setReportScore(String reportScore) {
            this.reportScore = reportScore;
        }

        public String getHeartScore() {
            return heartScore;
        }

        public void setHeartScore(String heartScore) {
            this.heartScore = heartScore;
        }

        public String getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(String heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public String getHeartRegularityResult() {
            return heartRegularityResult;
        }

        public void setHeartRegularityResult(String heartRegularityResult) {
            this.heartRegularityResult = heartRegularityResult;
        }

        public String getRespScore() {
            return respScore;
        }

        public void setRespScore(String respScore) {
            this.respScore = respScore;
        }

        public String getRespRateAvg() {
            return respRateAvg;
        }

        public void setRespRateAvg(String respRateAvg) {
            this.respRateAvg = respRateAvg;
        }

        public String getRespStabilityResult() {
            return respStabilityResult;
        }

        public void setRespStabilityResult(String respStabilityResult) {
            this.respStabilityResult = respStabilityResult;
        }

        public String getSnoreScore() {
            return snoreScore;
        }

        public void setSnoreScore(String snoreScore) {
            this.snoreScore = snoreScore;
        }

        public String getSnoreCount() {
            return snoreCount;
        }

        public void setSnoreCount(String snoreCount) {
            this.snoreCount = snoreCount;
        }

        public String getSnoreScoreColor() {
            return snoreScoreColor;
        }

        public void setSnoreScoreColor(String snoreScoreColor) {
            this.snoreScoreColor = snoreScoreColor;
        }

        public String getSleepScore() {
            return sleepScore;
        }

        public void setSleepScore(String sleepScore) {
            this.sleepScore = sleepScore;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }
    }
}
