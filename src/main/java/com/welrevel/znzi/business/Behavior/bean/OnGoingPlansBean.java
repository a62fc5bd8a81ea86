/*
 * Holds one in-progress plan entry as plain text fields, with getters, setters and a toString for
 * logging; the field names match the keys in the sample record above. Every field is a String, so
 * values that look numeric, such as accomplishCount 7 or planMainId 1038, must be parsed by
 * whoever reads them. A key that is absent leaves its field null.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class OnGoingPlansBean {

    /**
     * accomplishCount : 7
     * conductDay : 2
     * goingNum : 7
     * iconUrl : /sys/20181218025355556736302911.png
     * imgUrl : /sys/201812192603483483611.png
     * occurType : 1
     * planCycle : 1-7-1
     * planExecuteDesc :
     * planMainId : 1038
     * planName : 改善睡眠
     * planUserCreateTime : 07-22
     * simpleDesc : 14几d几
     * userMainId : 230
     */

    private String accomplishCount;
    /**
     * conductDay and goingNum carry counts as text (2 and 7 in the sample); the type accepts any
     * string, so parse them defensively.
     */
    private String conductDay;
    private String goingNum;
    /**
     * In the sample, iconUrl and imgUrl are paths starting with /sys/ with no host, so a caller
     * must join them to a base address before loading.
     */
    private String iconUrl;
    private String imgUrl;
    private String occurType;
    /**
     * planCycle is a dash-separated string in the sample; this class stores it whole and does not
     * split it.
     */
    private String planCycle;
    /**
     * planExecuteDesc can arrive empty, as in the sample, which differs from null when the key is
     * missing.
     */
    private String planExecuteDesc;
    private String planMainId;
    private String planName;
    /**
     * planUserCreateTime holds a short form with no year in the sample, so it is display text
     * rather than a full timestamp.
     */
    private String planUserCreateTime;
    private String simpleDesc;
    private String userMainId;

    /**
     * Getters return the stored value with no conversion or default, so a key that was never set
     * comes back as null.
     */
    public String getAccomplishCount() {
        return accomplishCount;
    }

    /**
     * Setters store the given value as is; they do no trimming, validation or null check.
     */
    public void setAccomplishCount(String accomplishCount) {
        this.accomplishCount = accomplishCount;
    }

    public String getConductDay() {
        return conductDay;
    }

    public void setConductDay(String conductDay) {
        this.conductDay = conductDay;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOccurType() {
        return occurType;
    }

    public void setOccurType(String occurType) {
        this.occurType = occurType;
    }

    public String getPlanCycle() {
        return planCycle;
    }

    public void setPlanCycle(String planCycle) {
        this.planCycle = planCycle;
    }

    public String getPlanExecuteDesc() {
        return planExecuteDesc;
    }

    public void setPlanExecuteDesc(String planExecuteDesc) {
        this.planExecuteDesc = planExecuteDesc;
    }

    public String getPlanMainId() {
        return planMainId;
    }

    public void setPlanMainId(String planMainId) {
        this.planMainId = planMainId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanUserCreateTime() {
        return planUserCreateTime;
    }

    public void setPlanUserCreateTime(String planUserCreateTime) {
        this.planUserCreateTime = planUserCreateTime;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getUserMainId() {
        return userMainId;
    }

    public void setUserMainId(String userMainId) {
        this.userMainId = userMainId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null', which looks
        // the same as the text null; the output is meant for logs, not for parsing back.
        return "OnGoingPlansBean{" +
                "accomplishCount='" + accomplishCount + '\'' +
                ", conductDay='" + conductDay + '\'' +
                ", goingNum='" + goingNum + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", occurType='" + occurType + '\'' +
                ", planCycle='" + planCycle + '\'' +
                ", planExecuteDesc='" + planExecuteDesc + '\'' +
                ", planMainId='" + planMainId + '\'' +
                ", planName='" + planName + '\'' +
                ", planUserCreateTime='" + planUserCreateTime + '\'' +
                ", simpleDesc='" + simpleDesc + '\'' +
                ", userMainId='" + userMainId + '\'' +
                '}';
    }
}
