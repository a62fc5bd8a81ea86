package com.welrevel.znzi.business.message.bean;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 消息类
 */
public class MessageBean {

    /**
     * The Object-typed fields (beginDate, createDate, leaveBedBeginTime, updateDate, userName)
     * keep whatever value the JSON carries, so callers must check the runtime type before casting.
     */
    private String alarmSendType;
    private String alarmType;
    private String attentionId;
    private String attentionUserId;
    private Object beginDate;
    private String commentCreateBy;
    private String commentCreateDate;
    private String commentId;
    private String commentReplayId;
    private String commentText;
    private Object createDate;
    private String delFlag;
    private String id;
    private String lastAlarmTime;
    private Object leaveBedBeginTime;
    private String leaveBedTime;
    private String messageDesc;
    private String messageInfo;
    private String messageTicker;
    private String messageTitle;
    private String messageType;
    private String moduleId;
    private String readFlag;
    private String remarks;
    private String reportId;
    private String status;
    private String timePoint;
    private Object updateDate;
    private String userId;
    private Object userName;
    //头像来源
    public String headImg;
    //备注名来源
    public String attentionUserRemark;
    /**
     * These display fields are public and also have accessors, so code can change them without
     * going through the setters.
     */
    public String attentionUserName;
    //消息报告日期
    public String reportDate;

    public String getAlarmSendType() {
        return alarmSendType;
    }

    public void setAlarmSendType(String alarmSendType) {
        this.alarmSendType = alarmSendType;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public String getAttentionUserId() {
        return attentionUserId;
    }

    public void setAttentionUserId(String attentionUserId) {
        this.attentionUserId = attentionUserId;
    }

    public Object getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Object beginDate) {
        this.beginDate = beginDate;
    }

    public String getCommentCreateBy() {
        return commentCreateBy;
    }

    public void setCommentCreateBy(String commentCreateBy) {
        this.commentCreateBy = commentCreateBy;
    }

    public String getCommentCreateDate() {
        return commentCreateDate;
    }

    public void setCommentCreateDate(String commentCreateDate) {
        this.commentCreateDate = commentCreateDate;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentReplayId() {
        return commentReplayId;
    }

    public void setCommentReplayId(String commentReplayId) {
        this.commentReplayId = commentReplayId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastAlarmTime() {
        return lastAlarmTime;
    }

    public void setLastAlarmTime(String lastAlarmTime) {
        this.lastAlarmTime = lastAlarmTime;
    }

    public Object getLeaveBedBeginTime() {
        return leaveBedBeginTime;
    }

    public void setLeaveBedBeginTime(Object leaveBedBeginTime) {
        this.leaveBedBeginTime = leaveBedBeginTime;
    }

    public String getLeaveBedTime() {
        return leaveBedTime;
    }

    public void setLeaveBedTime(String leaveBedTime) {
        this.leaveBedTime = leaveBedTime;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getMessageTicker() {
        return messageTicker;
    }

    public void setMessageTicker(String messageTicker) {
        this.messageTicker = messageTicker;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns a display label built from the raw timePoint, never the stored value itself. The
     * label depends on the current clock, so the same message can read differently on later calls.
     */
    public String getTimePoint() {

        // timePoint must be 14 digits in the form yyyyMMddHHmmss. Parsing and the Calendars below
        // both use the device's default time zone, so the day comparison is in local time.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String str;
        Date date2;
        if (timePoint == null) {
            return null;
        }
        try {
            date2 = df.parse(timePoint);
        } catch (ParseException e) {
            // Text that does not match the pattern gives null rather than an exception, so callers
            // must handle a null label.
            return null;
        }

        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));

        Calendar time = Calendar.getInstance();
        time.setTime(date2);
        // Days are compared only within the same calendar year. A message from the last day of the
        // previous year, viewed on the first day of this year, shows the full date rather than the
        // yesterday label.
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Day-of-year difference, message minus today. For example, day 74 against today's day
            // 75 gives -1.
            int del = time.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
            switch (del) {
                // One day before today shows the fixed yesterday label instead of a time or date.
                case -1:
                    str = GlobalApp.getContext().getString(R.string.message_yesterday);
                    break;
                // The same day shows only hour and minute.
                case 0:
                    SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                    str = df2.format(date2);
                    break;
                // Every other day of this year shows month/day, including days two or more back
                // and any future day.
                default:
                    SimpleDateFormat df1 = new SimpleDateFormat("MM/dd");
                    str = df1.format(date2);
                    break;
            }
        } else {
            // Any other year shows the full year-month-day.
            SimpleDateFormat df3 = new SimpleDateFormat("yyyy-MM-dd");
            str = df3.format(date2);
        }
        return str;

    }

    /**
     * Stores the raw yyyyMMddHHmmss string unchanged. Formatting happens only in the getter.
     */
    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAttentionUserName() {
        return attentionUserName;
    }

    public void setAttentionUserName(String attentionUserName) {
        this.attentionUserName = attentionUserName;
    }

    public String getAttentionUserRemark() {
        return attentionUserRemark;
    }

    public void setAttentionUserRemark(String attentionUserRemark) {
        this.attentionUserRemark = attentionUserRemark;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
