/*
 * Holds one recommended plan record as a flat set of thirty-seven String fields. Each field is
 * read and written only through its own getter and setter pair, with no checks, conversion or
 * derived values. The class declares no constructor, so every field starts null until its setter
 * runs, and a consumer must treat any unset field as null. No equals, hashCode or toString is
 * overridden, so two instances holding the same values are not equal under equals and print in the
 * default Object form.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class RecommendedPlanBean {
    /**
     * activeFlag is text, not a boolean, so any test of whether the plan is active is a string
     * comparison done by the caller, and null means it was never set.
     */
    private String activeFlag;
    private String author;
    /**
     * completeNum, goingNum, participantNum and sortNum hold numbers as text, so a caller that
     * parses them must handle null and non-numeric values. Sorting on sortNum without parsing
     * orders the text lexically, so "10" comes before "9".
     */
    private String completeNum;
    /**
     * createDate, effectTime, updateDate and planEndTime keep whatever string the setter was
     * given; no format is enforced here, so parsing and comparing them is left to the caller.
     */
    private String createDate;
    private String effectTime;
    private String evaluationDesc;
    private String evaluationTitle;
    private String friendName;
    private String goingNum;
    private String iconUrl;
    /**
     * id, planMainId and userMainId are separate fields that nothing here links, so setting one
     * never updates the others.
     */
    private String id;
    private String imgUrl;
    /**
     * coverImgUrl is distinct from imgUrl and iconUrl. Its accessor pair sits at the end of the
     * class rather than next to the field.
     */
    private String coverImgUrl;
    private String participantNum;
    private String planCategory;
    private String planCycle;
    private String planCycleDesc;
    private String planDesc;
    private String planExecuteDesc;
    private String planName;
    private String planTitle;
    private String platform;
    /**
     * recommendCondition is stored as given and never evaluated in this class.
     */
    private String recommendCondition;
    private String remark;
    private String shareContent;
    private String shareDesc;
    private String shareTitle;
    private String simpleDesc;
    private String sortNum;
    /**
     * tipType, tipYesDesc and tipNoDesc are independent strings; nothing here requires the yes and
     * no texts to be set together or to match tipType.
     */
    private String tipContent;
    private String tipNoDesc;
    private String tipType;
    private String tipYesDesc;
    private String updateDate;
    private String planEndTime;
    private String planMainId;
    private String userMainId;

    /**
     * Getters return the stored reference. Because String is immutable, a caller cannot alter the
     * bean through a returned value.
     */
    public String getActiveFlag() {
        return activeFlag;
    }

    /**
     * Setters accept any value, including null or an empty string, and overwrite the previous
     * value without a check. The same holds for every setter in the class.
     */
    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getEvaluationDesc() {
        return evaluationDesc;
    }

    public void setEvaluationDesc(String evaluationDesc) {
        this.evaluationDesc = evaluationDesc;
    }

    public String getEvaluationTitle() {
        return evaluationTitle;
    }

    public void setEvaluationTitle(String evaluationTitle) {
        this.evaluationTitle = evaluationTitle;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getGoingNum() {
        return goingNum;
    }

    public void setGoingNum(String goingNum) {
        this.goingNum = goingNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(String participantNum) {
        this.participantNum = participantNum;
    }

    public String getPlanCategory() {
        return planCategory;
    }

    public void setPlanCategory(String planCategory) {
        this.planCategory = planCategory;
    }

    public String getPlanCycle() {
        return planCycle;
    }

    public void setPlanCycle(String planCycle) {
        this.planCycle = planCycle;
    }

    public String getPlanCycleDesc() {
        return planCycleDesc;
    }

    public void setPlanCycleDesc(String planCycleDesc) {
        this.planCycleDesc = planCycleDesc;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public String getPlanExecuteDesc() {
        return planExecuteDesc;
    }

    public void setPlanExecuteDesc(String planExecuteDesc) {
        this.planExecuteDesc = planExecuteDesc;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRecommendCondition() {
        return recommendCondition;
    }

    public void setRecommendCondition(String recommendCondition) {
        this.recommendCondition = recommendCondition;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public String getTipNoDesc() {
        return tipNoDesc;
    }

    public void setTipNoDesc(String tipNoDesc) {
        this.tipNoDesc = tipNoDesc;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getTipYesDesc() {
        return tipYesDesc;
    }

    public void setTipYesDesc(String tipYesDesc) {
        this.tipYesDesc = tipYesDesc;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getPlanMainId() {
        return planMainId;
    }

    public void setPlanMainId(String planMainId) {
        this.planMainId = planMainId;
    }

    public String getUserMainId() {
        return userMainId;
    }

    public void setUserMainId(String userMainId) {
        this.userMainId = userMainId;
    }

    /**
     * Behaves like the other accessor pairs and stores the value as given.
     */
    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

}
