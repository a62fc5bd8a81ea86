/*
 * Holds breathing data for charts: an outer object with an int code, a message, an untyped data
 * payload, a stability result string, a single respArray1 string, a list of Resp5MinutesListBean
 * records and an untyped list. Each Resp5MinutesListBean is a flat record of Strings tagged with a
 * timePoint and a userId. It carries nine respArray values, four respVal values, rrpsdMax, two
 * snoreArray values and five snoreVal values. Every accessor only reads or writes its own field,
 * and nothing computes, validates or sorts the records.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class RespDataEchartsBean {


    /**
     * timePoint	测量时间点
     * respVal1	呼吸均值
     * respVal2	呼吸最大值
     * respVal3	呼吸最小值
     * respVal4	呼吸标准差
     * rrpsdMax	序列标准差最大值
     */

    private int code;
    /**
     * Typed Object, so the payload's shape is not fixed here; a caller must test it with
     * instanceof or cast it, and a wrong cast fails with ClassCastException at run time.
     */
    private Object data;
    private String msg;
    /**
     * Separate from the respArray1 inside each Resp5MinutesListBean; setting this one leaves every
     * record's value untouched.
     */
    private String respArray1;
    /**
     * Spelled in lower case, unlike respStabilityResult in ReportListBean.DataBean, so its
     * accessors are getRespstabilityresult and setRespstabilityresult, and code handling both
     * beans must call each by its exact name.
     */
    private String respstabilityresult;
    /**
     * Null until set; its order is whatever list the setter received, since nothing here sorts the
     * records by timePoint.
     */
    private List<Resp5MinutesListBean> resp5MinutesList;
    /**
     * No element type is fixed, so elements come back as Object and need checking before use.
     */
    private List<?> unNormalList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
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

    /**
     * Returns the stored list, not a copy, so edits made through it change this bean.
     */
    public List<Resp5MinutesListBean> getResp5MinutesList() {
        return resp5MinutesList;
    }

    public void setResp5MinutesList(List<Resp5MinutesListBean> resp5MinutesList) {
        this.resp5MinutesList = resp5MinutesList;
    }

    public List<?> getUnNormalList() {
        return unNormalList;
    }

    public void setUnNormalList(List<?> unNormalList) {
        this.unNormalList = unNormalList;
    }

    /**
     * One time point of breathing and snoring values. Every number is held as a String, so
     * plotting or comparing needs parsing, and the caller must handle bad entries. For example,
     * Double.parseDouble(null) throws NullPointerException and Double.parseDouble("") throws
     * NumberFormatException.
     */
    public static class Resp5MinutesListBean {

        private String id;
        /**
         * leaveState and stayState are two separate text fields; nothing here keeps them
         * consistent with each other.
         */
        private String leaveState;
        private String moduleId;
        /**
         * The nine respArray fields are independent Strings with no count or index; a caller
         * wanting them as a sequence must collect them one getter at a time, in numeric order.
         */
        private String respArray1;
        private String respArray2;
        private String respArray3;
        private String respArray4;
        private String respArray5;
        private String respArray6;
        private String respArray7;
        private String respArray8;
        private String respArray9;
        /**
         * respVal1 to respVal4 are not derived from the respArray fields here; each holds only
         * what its setter was last given.
         */
        private String respVal1;
        private String respVal2;
        private String respVal3;
        private String respVal4;
        /**
         * Stored as given, not computed from the other values in this record.
         */
        private String rrpsdMax;
        private String snoreArray1;
        private String snoreArray2;
        private String snoreVal1;
        private String snoreVal2;
        private String snoreVal3;
        private String snoreVal4;
        private String snoreVal5;
        private String stayState;

        /**
         * Text, so sorting records by it as Strings matches time order only when every value uses
         * the same fixed-width format.
         */
        private String timePoint;
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeaveState() {
            return leaveState;
        }

        public void setLeaveState(String leaveState) {
            this.leaveState = leaveState;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getRespArray1() {
            return respArray1;
        }

        public void setRespArray1(String respArray1) {
            this.respArray1 = respArray1;
        }

        public String getRespArray2() {
            return respArray2;
        }

        public void setRespArray2(String respArray2) {
            this.respArray2 = respArray2;
        }

        public String getRespArray3() {
            return respArray3;
        }

        public void setRespArray3(String respArray3) {
            this.respArray3 = respArray3;
        }

        public String getRespArray4() {
            return respArray4;
        }

        public void setRespArray4(String respArray4) {
            this.respArray4 = respArray4;
        }

        public String getRespArray5() {
            return respArray5;
        }

        public void setRespArray5(String respArray5) {
            this.respArray5 = respArray5;
        }

        public String getRespArray6() {
            return respArray6;
        }

        public void setRespArray6(String respArray6) {
            this.respArray6 = respArray6;
        }

        public String getRespArray7() {
            return respArray7;
        }

        public void setRespArray7(String respArray7) {
            this.respArray7 = respArray7;
        }

        public String getRespArray8() {
            return respArray8;
        }

        public void setRespArray8(String respArray8) {
            this.respArray8 = respArray8;
        }

        public String getRespArray9() {
            return respArray9;
        }

        public void setRespArray9(String respArray9) {
            this.respArray9 = respArray9;
        }

        public String getRespVal1() {
            return respVal1;
        }

        public void setRespVal1(String respVal1) {
            this.respVal1 = respVal1;
        }

        public String getRespVal2() {
            return respVal2;
        }

        public void setRespVal2(String respVal2) {
            this.respVal2 = respVal2;
        }

        public String getRespVal3() {
            return respVal3;
        }

        public void setRespVal3(String respVal3) {
            this.respVal3 = respVal3;
        }

        public String getRespVal4() {
            return respVal4;
        }

        public void setRespVal4(String respVal4) {
            this.respVal4 = respVal4;
        }

        public String getRrpsdMax() {
            return rrpsdMax;
        }

        public void setRrpsdMax(String rrpsdMax) {
            this.rrpsdMax = rrpsdMax;
        }

        public String getSnoreArray1() {
            return snoreArray1;
        }

        public void setSnoreArray1(String snoreArray1) {
            this.snoreArray1 = snoreArray1;
        }

        public String getSnoreArray2() {
            return snoreArray2;
        }

        public void setSnoreArray2(String snoreArray2) {
            this.snoreArray2 = snoreArray2;
        }

        public String getSnoreVal1() {
            return snoreVal1;
        }

        public void setSnoreVal1(String snoreVal1) {
            this.snoreVal1 = snoreVal1;
        }

        public String getSnoreVal2() {
            return snoreVal2;
        }

        public void setSnoreVal2(String snoreVal2) {
            this.snoreVal2 = snoreVal2;
        }

        public String getSnoreVal3() {
            return snoreVal3;
        }

        public void setSnoreVal3(String snoreVal3) {
            this.snoreVal3 = snoreVal3;
        }

        public String getSnoreVal4() {
            return snoreVal4;
        }

        public void setSnoreVal4(String snoreVal4) {
            this.snoreVal4 = snoreVal4;
        }

        public String getSnoreVal5() {
            return snoreVal5;
        }

        public void setSnoreVal5(String snoreVal5) {
            this.snoreVal5 = snoreVal5;
        }

        public String getStayState() {
            return stayState;
        }

        public void setStayState(String stayState) {
            this.stayState = stayState;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
