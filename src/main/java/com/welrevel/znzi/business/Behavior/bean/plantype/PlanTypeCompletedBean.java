/*
 * Carries the values shown for a plan that has ended. Three boolean switches decide whether the
 * current effect, the last effect and the last completion date are shown, while Strings and a
 * TimeSelectBean list hold the content. The bean is filled either all at once through the
 * eleven-argument constructor or field by field through setters. restore() returns every field to
 * false or null, so a reused instance carries nothing over from an earlier fill, and toString
 * lists every field.
 */
package com.welrevel.znzi.business.Behavior.bean.plantype;

import com.welrevel.znzi.business.Behavior.bean.TimeSelectBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 计划已结束状态下所需参数
 */
public class PlanTypeCompletedBean extends PlanTypeBaseBean {
    /**
     * The no-argument constructor leaves all three flags false and all references null, which is
     * the same state restore() produces, so a fresh instance and a restored one behave alike.
     */
    private boolean isShowCurEffect;
    private boolean isShowLastEffect;
    private boolean isShowLastCompleted;
    /**
     * Each effect title is stored apart from its value, and nothing here ties a show flag to its
     * strings. A flag can be true while its title or value is null, so callers must check both.
     */
    private String planEffectTitleCur;
    private String planEffectValueCur;
    private String planEffectTitleLast;
    private String planEffectValueLast;
    private String lastCompletedDate;
    /**
     * The list is stored by reference from the constructor or setter and is never copied. Later
     * changes to the passed list are visible through getTimeSelectList.
     */
    private List<TimeSelectBean> timeSelectList;
    /**
     * daysOfPunch is a count kept as text; no arithmetic is done on it here.
     */
    private String daysOfPunch;
    private String unPunchContent;

    public PlanTypeCompletedBean() {
    }

    /**
     * Arguments follow field order. Several are adjacent Strings, so passing a title and its value
     * in swapped order still compiles and silently stores them in the wrong fields.
     */
    public PlanTypeCompletedBean(boolean isShowCurEffect, boolean isShowLastEffect, boolean isShowLastCompleted, String planEffectTitleCur, String planEffectValueCur, String planEffectTitleLast, String planEffectValueLast, String lastCompletedDate, List<TimeSelectBean> timeSelectList, String daysOfPunch, String unPunchContent) {
        this.isShowCurEffect = isShowCurEffect;
        this.isShowLastEffect = isShowLastEffect;
        this.isShowLastCompleted = isShowLastCompleted;
        this.planEffectTitleCur = planEffectTitleCur;
        this.planEffectValueCur = planEffectValueCur;
        this.planEffectTitleLast = planEffectTitleLast;
        this.planEffectValueLast = planEffectValueLast;
        this.lastCompletedDate = lastCompletedDate;
        this.timeSelectList = timeSelectList;
        this.daysOfPunch = daysOfPunch;
        this.unPunchContent = unPunchContent;
    }

    public boolean isShowCurEffect() {
        return isShowCurEffect;
    }

    /**
     * The field is named isShowCurEffect, but the accessors are isShowCurEffect and
     * setShowCurEffect, so JavaBeans introspection sees a property called showCurEffect. The other
     * two flags follow the same pattern.
     */
    public void setShowCurEffect(boolean showCurEffect) {
        isShowCurEffect = showCurEffect;
    }

    public boolean isShowLastEffect() {
        return isShowLastEffect;
    }

    public void setShowLastEffect(boolean showLastEffect) {
        isShowLastEffect = showLastEffect;
    }

    public List<TimeSelectBean> getTimeSelectList() {
        return timeSelectList;
    }

    public void setTimeSelectList(List<TimeSelectBean> timeSelectList) {
        this.timeSelectList = timeSelectList;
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

    public String getPlanEffectTitleLast() {
        return planEffectTitleLast;
    }

    public void setPlanEffectTitleLast(String planEffectTitleLast) {
        this.planEffectTitleLast = planEffectTitleLast;
    }

    public String getPlanEffectValueLast() {
        return planEffectValueLast;
    }

    public void setPlanEffectValueLast(String planEffectValueLast) {
        this.planEffectValueLast = planEffectValueLast;
    }

    public String getLastCompletedDate() {
        return lastCompletedDate;
    }

    public void setLastCompletedDate(String lastCompletedDate) {
        this.lastCompletedDate = lastCompletedDate;
    }

    public boolean isShowLastCompleted() {
        return isShowLastCompleted;
    }

    public void setShowLastCompleted(boolean showLastCompleted) {
        isShowLastCompleted = showLastCompleted;
    }

    public String getDaysOfPunch() {
        return daysOfPunch;
    }

    public void setDaysOfPunch(String daysOfPunch) {
        this.daysOfPunch = daysOfPunch;
    }

    public String getUnPunchContent() {
        return unPunchContent;
    }

    public void setUnPunchContent(String unPunchContent) {
        this.unPunchContent = unPunchContent;
    }

    /**
     * Null String fields print inside quotes as 'null', for example planEffectTitleCur='null'. The
     * list is printed through its own toString.
     */
    @Override
    @NotNull
    public String toString() {
        return "PlanTypeCompletedBean{" +
                "isShowCurEffect=" + isShowCurEffect +
                ", isShowLastEffect=" + isShowLastEffect +
                ", isShowLastCompleted=" + isShowLastCompleted +
                ", planEffectTitleCur='" + planEffectTitleCur + '\'' +
                ", planEffectValueCur='" + planEffectValueCur + '\'' +
                ", planEffectTitleLast='" + planEffectTitleLast + '\'' +
                ", planEffectValueLast='" + planEffectValueLast + '\'' +
                ", lastCompletedDate='" + lastCompletedDate + '\'' +
                ", timeSelectList=" + timeSelectList +
                ", daysOfPunch='" + daysOfPunch + '\'' +
                ", unPunchContent='" + unPunchContent + '\'' +
                '}';
    }

    @Override
    public void restore() {
        // Flags go to false and every reference goes to null. The list is dropped rather than
        // cleared, so a list still held elsewhere keeps its elements, and any field added later
        // must also be reset here or it will survive restore().
        isShowCurEffect = false;
        isShowLastEffect = false;
        isShowLastCompleted = false;
        planEffectTitleCur = null;
        planEffectValueCur = null;
        planEffectTitleLast = null;
        planEffectValueLast = null;
        lastCompletedDate = null;
        timeSelectList = null;
        daysOfPunch = null;
        unPunchContent = null;
    }
}
