/*
 * Holds a plan detail reply: a code, a message and one nested PlanBean with the plan's texts,
 * counters, sign state and three lists. The outer fields and the nested fields match the keys of
 * the sample reply above, where code is 1 and message is success. Most PlanBean fields are
 * Strings, but progress and signCount are ints and three fields are lists of beans. A reader
 * therefore has to know which keys arrive as numbers. Keys missing from a reply leave Strings and
 * lists null and ints 0.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class PlanDetailBean {

    /**
     * plan : {"author":"群体：神经系统专业人群","completePersonCount":"1531","currentEffectDes":"能改善大多数用户情绪，助于26位用户改善幸福感。","description":"","effectDes":"有效改善幸福感","effectTitle":"改善幸福感","iconUrl":"/sys/20181213687404042705982310.png","imgUrl":"/sys/20181220525748563773341636.png","planId":"1004","planName":"积极心态","planSource":"1","planType":"2","progress":0,"shareContent":"社交区分享内容","shareTitle":"社交区分享标题","signCount":0,"signNow":"150d80d","simpleDesc":"朝着积极的方向 给生活加油","step":"6","tipType":"1","unCompleteList":[],"unSignList":[],"userCompleteCount":"150+","userPlanId":"1008"}
     * code : 1
     * message : success
     */

    private PlanBean plan;
    /**
     * code is an int, so a missing code reads as 0, the same as a real 0; the sample carries 1
     * together with the message success.
     */
    private int code;
    private String message;

    /**
     * Returns the nested PlanBean itself, not a copy, so changes made through it show in this
     * reply.
     */
    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so a PlanBean can be created on its own without an outer PlanDetailBean instance.
     */
    public static class PlanBean {
        /**
         * author : 群体：神经系统专业人群
         * completePersonCount : 1531
         * currentEffectDes : 能改善大多数用户情绪，助于26位用户改善幸福感。
         * description :
         * effectDes : 有效改善幸福感
         * effectTitle : 改善幸福感
         * iconUrl : /sys/20181213687404042705982310.png
         * imgUrl : /sys/20181220525748563773341636.png
         * planId : 1004
         * planName : 积极心态
         * planSource : 1
         * planType : 2
         * progress : 0
         * shareContent : 社交区分享内容
         * shareTitle : 社交区分享标题
         * signCount : 0
         * signNow : 150d80d
         * simpleDesc : 朝着积极的方向 给生活加油
         * step : 6
         * tipType : 1
         * unCompleteList : []
         * unSignList : []
         * userCompleteCount : 150+
         * userPlanId : 1008
         */
        private String effectTitle;
        private String effectDes;
        /**
         * author is free display text; in the sample it holds a group label with a colon, and
         * nothing here splits it.
         */
        private String author;
        /**
         * completePersonCount and userCompleteCount are both Strings: the sample has 1531 and
         * 150+, and the second does not parse as a number, so treat both as display text.
         */
        private String completePersonCount;
        private String currentEffectDes;
        private String description;
        private String iconUrl;
        private String imgUrl;
        /**
         * other has no key in the sample and stays null unless a reply or a caller sets it.
         */
        private String other;
        private String planId;
        private String planName;
        /**
         * planSource, planType and tipType are code values sent as text (1, 2 and 1 in the
         * sample); compare them as strings, not ints.
         */
        private String planSource;
        private String planType;
        /**
         * progress and signCount are the only int fields here; both are 0 in the sample, which
         * cannot be told apart from a missing key.
         */
        private int progress;
        private String shareContent;
        private String shareTitle;
        private int signCount;
        /**
         * signNow is stored and returned unchanged; nothing in this class reads its parts.
         */
        private String signNow;
        private String simpleDesc;
        /**
         * step is a String even though the sample value is 6, so compare it as text or parse it
         * first.
         */
        private String step;
        private String tipType;
        /**
         * tipContent, like the fields from planCycle down, has no key in the sample and is null
         * until set.
         */
        private String tipContent;
        private String userCompleteCount;
        private String userPlanId;
        private String planCycle;//计划时间
        private String effectShow;//计划影响标题
        private String actionNow;
        private String actionId;
        private String planGoingDate;
        private String lastCompleteTitle;
        private String lastCompleteDes;
        private String lastCompleteTime;
        /**
         * userTimeList is absent from the sample, while unCompleteList and unSignList arrive as
         * empty arrays; an absent list is null and an empty one is not, so callers should check
         * for both.
         */
        private List<TimeSelectBean> userTimeList;
        private List<UnPunchBean> unCompleteList;
        private List<UnSignBean> unSignList;
        private String lastCompleteShow;
        private String completeStateShow;
        private String tipNoDesc;
        private String tipYesDesc;
        private String timeSetShow;
        /**
         * userPlanSignId is separate from userPlanId (1008 in the sample); the two ids are stored
         * and returned independently.
         */
        private String userPlanSignId;


        /**
         * Accessors do not follow the field order; each getter returns its field as stored and
         * each setter overwrites it with no check.
         */
        public String getUserPlanSignId() {
            return userPlanSignId;
        }
        public void setUserPlanSignId(String userPlanSignId) {
            this.userPlanSignId = userPlanSignId;
        }

        /**
         * Returns 0 both for a real zero and for a reply without the key.
         */
        public int getSignCount() {
            return signCount;
        }
        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public String getEffectTitle() {
            return effectTitle;
        }

        public void setEffectTitle(String effectTitle) {
            this.effectTitle = effectTitle;
        }

        public String getEffectDes() {
            return effectDes;
        }

        public void setEffectDes(String effectDes) {
            this.effectDes = effectDes;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getUserPlanId() {
            return userPlanId;
        }

        public void setUserPlanId(String userPlanId) {
            this.userPlanId = userPlanId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        /**
         * description is an empty string in the sample, so empty is a normal value here, not only
         * null.
         */
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCompletePersonCount() {
            return completePersonCount;
        }

        public void setCompletePersonCount(String completePersonCount) {
            this.completePersonCount = completePersonCount;
        }

        /**
         * Returned as text such as 150+; calling Integer.parseInt on it would throw
         * NumberFormatException.
         */
        public String getUserCompleteCount() {
            return userCompleteCount;
        }

        public void setUserCompleteCount(String userCompleteCount) {
            this.userCompleteCount = userCompleteCount;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getPlanSource() {
            return planSource;
        }

        public void setPlanSource(String planSource) {
            this.planSource = planSource;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getPlanCycle() {
            return planCycle;
        }

        public void setPlanCycle(String planCycle) {
            this.planCycle = planCycle;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getTipType() {
            return tipType;
        }

        public void setTipType(String tipType) {
            this.tipType = tipType;
        }

        public String getTipContent() {
            return tipContent;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }

        public String getEffectShow() {
            return effectShow;
        }

        public void setEffectShow(String effectShow) {
            this.effectShow = effectShow;
        }

        public String getActionNow() {
            return actionNow;
        }

        public void setActionNow(String actionNow) {
            this.actionNow = actionNow;
        }

        /**
         * No range is enforced on progress; any int passed to the setter is stored.
         */
        public int getProgress() {
            return progress;
        }
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getCurrentEffectDes() {
            return currentEffectDes;
        }
        public void setCurrentEffectDes(String currentEffectDes) {
            this.currentEffectDes = currentEffectDes;
        }

        /**
         * These one-line accessors behave like the longer ones: no defaults and no conversion, so
         * null comes back for an unset key.
         */
        public String getLastCompleteShow() { return lastCompleteShow; }
        public void setLastCompleteShow(String lastCompleteShow) {
            this.lastCompleteShow = lastCompleteShow;
        }
        public String getCompleteStateShow() { return completeStateShow; }
        public void setCompleteStateShow(String completeStateShow) {
            this.completeStateShow = completeStateShow;
        }

        public String getLastCompleteTitle() { return lastCompleteTitle; }
        public void setLastCompleteTitle(String lastCompleteTitle) {
            this.lastCompleteTitle = lastCompleteTitle;
        }
        public String getLastCompleteDes() { return lastCompleteDes; }
        public void setLastCompleteDes(String lastCompleteDes) {
            this.lastCompleteDes = lastCompleteDes;
        }

        public String getLastCompleteTime() { return lastCompleteTime; }
        public void setLastCompleteTime(String lastCompleteTime) { this.lastCompleteTime = lastCompleteTime; }

        public String getTimeSetShow() { return timeSetShow; }
        public void setTimeSetShow(String timeSetShow) { this.timeSetShow = timeSetShow; }

        public String getTipNoDesc() { return tipNoDesc; }
        public void setTipNoDesc(String tipNoDesc) { this.tipNoDesc = tipNoDesc; }

        public String getTipYesDesc() { return tipYesDesc; }
        public void setTipYesDesc(String tipYesDesc) { this.tipYesDesc = tipYesDesc; }


        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getPlanGoingDate() {
            return planGoingDate;
        }

        public void setPlanGoingDate(String planGoingDate) {
            this.planGoingDate = planGoingDate;
        }

        public String getSignNow() {
            return signNow;
        }

        public void setSignNow(String signNow) {
            this.signNow = signNow;
        }
        /**
         * Returns the stored list itself, so adding or removing through it changes this bean; the
         * result is null if the key was absent.
         */
        public List<UnPunchBean> getUnCompleteList() {
            return unCompleteList;
        }

        /**
         * Stores the given list reference without copying, so later changes to the caller's list
         * show here too.
         */
        public void setUnCompleteList(List<UnPunchBean> unCompleteList) {
            this.unCompleteList = unCompleteList;
        }

        /**
         * Like the other list getters, this returns the stored reference or null; userTimeList is
         * absent in the sample reply.
         */
        public List<TimeSelectBean> getUserTimeList() { return userTimeList; }

        public void setUserTimeList(List<TimeSelectBean> userTimeList) { this.userTimeList = userTimeList; }


        /**
         * unSignList is an empty array in the sample, so a caller gets an empty list rather than
         * null in that case.
         */
        public List<UnSignBean> getUnSignList() {
            return unSignList;
        }

        /**
         * Keeps the caller's list as is, so passing null clears it.
         */
        public void setUnSignList(List<UnSignBean> unSignList) {
            this.unSignList = unSignList;
        }
    }
}
