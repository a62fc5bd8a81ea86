/*
 * Carries the values shown for a plan that has not started: one show flag, an effect type and an
 * effect value as Strings, and a TimeSelectBean list. It is filled through the four-argument
 * constructor or through setters, and restore() puts every field back to false or null.
 */
package com.welrevel.znzi.business.Behavior.bean.plantype;

import com.welrevel.znzi.business.Behavior.bean.TimeSelectBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 计划未开始状态下需要的参数
 */
public class PlanTypeNoStartedBean extends PlanTypeBaseBean {
    private boolean isShowEffect;
    private String planEffectType;
    private String planEffectValue;
    private List<TimeSelectBean> timeSelectList;

    public PlanTypeNoStartedBean() {
    }

    /**
     * The list is stored by reference without copying, so the caller's later edits to it show
     * through getTimeSelectList.
     */
    public PlanTypeNoStartedBean(boolean isShowEffect, String planEffectType, String planEffectValue, List<TimeSelectBean> timeSelectList) {
        this.isShowEffect = isShowEffect;
        this.planEffectType = planEffectType;
        this.planEffectValue = planEffectValue;
        this.timeSelectList = timeSelectList;
    }

    public boolean isShowEffect() {
        return isShowEffect;
    }

    public void setShowEffect(boolean showEffect) {
        isShowEffect = showEffect;
    }

    public List<TimeSelectBean> getTimeSelectList() {
        return timeSelectList;
    }

    public void setTimeSelectList(List<TimeSelectBean> timeSelectList) {
        this.timeSelectList = timeSelectList;
    }

    public String getPlanEffectType() {
        return planEffectType;
    }

    public void setPlanEffectType(String planEffectType) {
        this.planEffectType = planEffectType;
    }

    public String getPlanEffectValue() {
        return planEffectValue;
    }

    public void setPlanEffectValue(String planEffectValue) {
        this.planEffectValue = planEffectValue;
    }

    /**
     * Null Strings print quoted as 'null', while the list prints unquoted through its own
     * toString.
     */
    @Override
    @NotNull
    public String toString() {
        return "PlanTypeNoStartedBean{" +
                "isShowEffect=" + isShowEffect +
                ", planEffectType='" + planEffectType + '\'' +
                ", planEffectValue='" + planEffectValue + '\'' +
                ", timeSelectList=" + timeSelectList +
                '}';
    }

    @Override
    public void restore() {
        // The list reference is dropped rather than cleared, so a list still held by a caller
        // keeps its elements.
        isShowEffect = false;
        planEffectType = null;
        planEffectValue = null;
        timeSelectList = null;
    }
}
