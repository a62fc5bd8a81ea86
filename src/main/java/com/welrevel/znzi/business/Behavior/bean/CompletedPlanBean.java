/*
 * Completed-plans reply: a string code and message, with the finished plans under accomplishPlan
 * in the same RecommendedPlanBean shape as other plan lists.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class CompletedPlanBean {

    private String code;
    private String msg;
    private List<RecommendedPlanBean> accomplishPlan;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RecommendedPlanBean> getAccomplishPlan() {
        return accomplishPlan;
    }
}
