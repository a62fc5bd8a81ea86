/*
 * Lets a caller reset any plan-state subclass through one restore() call without knowing which
 * subclass it holds.
 */
package com.welrevel.znzi.business.Behavior.bean.plantype;

/**
 * 计划状态的父类，restore(): 数据重置
 */
public abstract class PlanTypeBaseBean {
    public abstract void restore();
}
