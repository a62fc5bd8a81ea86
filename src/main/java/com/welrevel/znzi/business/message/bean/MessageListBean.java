package com.welrevel.znzi.business.message.bean;

import java.util.List;

/**
 * Response wrapper with a status code, a payload and a text message. AdviseActivity treats code 0
 * as success and ignores data for any other code.
 */
public class MessageListBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    /**
     * Payload holding one count and one MessageBean list per message category. The counts are
     * strings, so they must be parsed before any arithmetic.
     */
    public static class DataBean {

        private String alarmNum;
        private String attentionNum;
        private String reportNum;
        private String browseNum;
        private String adviserNum;
        private List<MessageBean> alarmList;
        private List<MessageBean> attentionList;
        private List<MessageBean> reportList;
        private List<MessageBean> browseList;
        /**
         * AdviseActivity requests type "2" and reads only this list. Every other list and count is
         * left untouched there.
         */
        private List<MessageBean> adviserList;
        private List<MessageBean> noticeList;
        /**
         * noticeNum pairs with noticeList, declared just above it.
         */
        private String noticeNum;

        public String getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        public String getReportNum() {
            return reportNum;
        }

        public void setReportNum(String reportNum) {
            this.reportNum = reportNum;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }

        public String getAdviserNum() {
            return adviserNum;
        }

        public void setAdviserNum(String adviserNum) {
            this.adviserNum = adviserNum;
        }

        public List<MessageBean> getAlarmList() {
            return alarmList;
        }

        public void setAlarmList(List<MessageBean> alarmList) {
            this.alarmList = alarmList;
        }

        public List<MessageBean> getAttentionList() {
            return attentionList;
        }

        public void setAttentionList(List<MessageBean> attentionList) {
            this.attentionList = attentionList;
        }

        public List<MessageBean> getReportList() {
            return reportList;
        }

        public void setReportList(List<MessageBean> reportList) {
            this.reportList = reportList;
        }

        public List<MessageBean> getBrowseList() {
            return browseList;
        }

        public void setBrowseList(List<MessageBean> browseList) {
            this.browseList = browseList;
        }

        public List<MessageBean> getAdviserList() {
            return adviserList;
        }

        public void setAdviserList(List<MessageBean> adviserList) {
            this.adviserList = adviserList;
        }

        public String getNoticeNum() {
            return noticeNum;
        }

        public void setNoticeNum(String noticeNum) {
            this.noticeNum = noticeNum;
        }

        public List<MessageBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<MessageBean> noticeList) {
            this.noticeList = noticeList;
        }
    }
}
