/*
 * Carries the values shown for a plan in progress. It holds two show flags, punch and sign status
 * with their ids and day counts, text for effect, progress and cycle, and two lists of missed
 * entries built from UnPunchBean and UnSignBean. Punch and sign are parallel groups of fields that
 * nothing here links, so a caller must fill each side. The bean is filled through the
 * fifteen-argument constructor or through setters; restore() sets both flags to false and every
 * other field to null.
 */
package com.welrevel.znzi.business.Behavior.bean.plantype;

import com.welrevel.znzi.business.Behavior.bean.UnPunchBean;
import com.welrevel.znzi.business.Behavior.bean.UnSignBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 计划进行中状态下需要的参数
 */
public class PlanTypeProcessBean extends PlanTypeBaseBean {
    private boolean isShowEffect;
    private boolean isShowCompleteState;
    /**
     * punchStatus and signStatus are text, so a status check is a string comparison made by the
     * caller.
     */
    private String punchStatus;
    /**
     * punchId and signId are independent of the ids inside list entries, planRecordId and
     * userPlanSignId; nothing here matches one against the other.
     */
    private String punchId;
    private String signStatus;
    private String signId;
    /**
     * Both day counts are text, and no range or arithmetic is applied to them here.
     */
    private String daysOfPunch;
    private String daysOfSign;
    private String encourageContent;
    private String planEffectTitleCur;
    private String planEffectValueCur;
    /**
     * planProcessValue is stored as given, and no range is enforced on it.
     */
    private String planProcessValue;
    private String planCycle;
    /**
     * Both lists are stored by reference without copying. A null list and an empty list are
     * different states that callers must tell apart.
     */
    private List<UnPunchBean> unPunchList;
    private List<UnSignBean> unSignList;

    public PlanTypeProcessBean() {
    }

    /**
     * Arguments follow field order, with punchStatus and punchId before signStatus and signId.
     * Swapping the punch and sign arguments still compiles and silently crosses the two groups.
     */
    public PlanTypeProcessBean(boolean isShowEffect, boolean isShowCompleteState, String punchStatus, String punchId, String signStatus, String signId, String daysOfPunch, String daysOfSign, String encourageContent, String planEffectTitleCur, String planEffectValueCur, String planProcessValue, String planCycle, List<UnPunchBean> unPunchList, List<UnSignBean> unSignList) {
        this.isShowEffect = isShowEffect;
        this.isShowCompleteState = isShowCompleteState;
        this.punchStatus = punchStatus;
        this.punchId = punchId;
        this.signStatus = signStatus;
        this.signId = signId;
        this.daysOfPunch = daysOfPunch;
        this.daysOfSign = daysOfSign;
        this.encourageContent = encourageContent;
        this.planEffectTitleCur = planEffectTitleCur;
        this.planEffectValueCur = planEffectValueCur;
        this.planProcessValue = planProcessValue;
        this.planCycle = planCycle;
        this.unPunchList = unPunchList;
        this.unSignList = unSignList;
    }

    public boolean isShowEffect() {
        return isShowEffect;
    }

    public void setShowEffect(boolean showEffect) {
        isShowEffect = showEffect;
    }

    public String getDaysOfPunch() {
        return daysOfPunch;
    }

    public void setDaysOfPunch(String daysOfPunch) {
        this.daysOfPunch = daysOfPunch;
    }

    public String getEncourageContent() {
        return encourageContent;
    }

    public void setEncourageContent(String encourageContent) {
        this.encourageContent = encourageContent;
    }

    public String getPlanEffectTitleCur() {
        return planEffectTitleCur;
    }

    public void setPlanEffectTitleCur(String planEffectTitleCur) {
        this.planEffectTitleCur = planEffectTitleCur;
    }

    public String getPlanEffectValueCur() {
        return planEffectValueCur;
    }

    public void setPlanEffectValueCur(String planEffectValueCur) {
        this.planEffectValueCur = planEffectValueCur;
    }

    public String getPlanCycle() {
        return planCycle;
    }

    public void setPlanCycle(String planCycle) {
        this.planCycle = planCycle;
    }

    public String getPunchStatus() {
        return punchStatus;
    }

    public void setPunchStatus(String punchStatus) {
        this.punchStatus = punchStatus;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes the bean's state.
     */
    public List<UnPunchBean> getUnPunchList() {
        return unPunchList;
    }

    public void setUnPunchList(List<UnPunchBean> unPunchList) {
        this.unPunchList = unPunchList;
    }

    public String getPunchId() {
        return punchId;
    }

    public void setPunchId(String punchId) {
        this.punchId = punchId;
    }

    public String getPlanProcessValue() {
        return planProcessValue;
    }

    public void setPlanProcessValue(String planProcessValue) {
        this.planProcessValue = planProcessValue;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public boolean isShowCompleteState() {
        return isShowCompleteState;
    }

    public void setShowCompleteState(boolean showCompleteState) {
        isShowCompleteState = showCompleteState;
    }

    public List<UnSignBean> getUnSignList() {
        return unSignList;
    }

    public void setUnSignList(List<UnSignBean> unSignList) {
        this.unSignList = unSignList;
    }

    public String getDaysOfSign() {
        return daysOfSign;
    }

    public void setDaysOfSign(String daysOfSign) {
        this.daysOfSign = daysOfSign;
    }

    @Override
    @NotNull
    public String toString() {
        // UnPunchBean and UnSignBean do not override toString, so list entries print as a class
        // name plus hash code rather than their field values.
        return "PlanTypeProcessBean{" +
                "isShowEffect=" + isShowEffect +
                ", isShowCompleteState=" + isShowCompleteState +
                ", punchStatus='" + punchStatus + '\'' +
                ", punchId='" + punchId + '\'' +
                ", signStatus='" + signStatus + '\'' +
                ", signId='" + signId + '\'' +
                ", daysOfPunch='" + daysOfPunch + '\'' +
                ", daysOfSign='" + daysOfSign + '\'' +
                ", encourageContent='" + encourageContent + '\'' +
                ", planEffectTitleCur='" + planEffectTitleCur + '\'' +
                ", planEffectValueCur='" + planEffectValueCur + '\'' +
                ", planProcessValue='" + planProcessValue + '\'' +
                ", planCycle='" + planCycle + '\'' +
                ", unPunchList=" + unPunchList +
                ", unSignList=" + unSignList +
                '}';
    }

    @Override
    public void restore() {
        // All fifteen fields are reset here, including planProcessValue even though it comes last;
        // a field added to the class must also be reset here or it will keep its value after
        // restore().
        isShowEffect = false;
        isShowCompleteState = false;
        punchStatus = null;
        punchId = null;
        signStatus = null;
        signId = null;
        daysOfPunch = null;
        daysOfSign = null;
        encourageContent = null;
        planEffectTitleCur = null;
        planEffectValueCur = null;
        planCycle = null;
        // Both lists are dropped rather than cleared, so a list still held by a caller keeps its
        // entries.
        unPunchList = null;
        unSignList = null;
        planProcessValue = null;
    }
}
