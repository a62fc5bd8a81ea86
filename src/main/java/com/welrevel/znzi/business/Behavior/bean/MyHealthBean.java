/*
 * Health-page reply: an int code and a message, the ongoing plans as OnGoingPlansBean items, and
 * recommended plans in the shared RecommendedPlanBean shape.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class MyHealthBean {

    private int code;
    private String msg;
    private List<OnGoingPlansBean> onGoingPlans;
    private List<RecommendedPlanBean> recommendedPlan;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OnGoingPlansBean> getOnGoingPlans() {
        return onGoingPlans;
    }

    public List<RecommendedPlanBean> getRecommendedPlan() {
        return recommendedPlan;
    }
}
