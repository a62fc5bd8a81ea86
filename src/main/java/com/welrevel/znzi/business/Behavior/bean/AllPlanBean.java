/*
 * Reply of a plan list request: a code, a message, a count and the plans as RecommendedPlanBean
 * items. PlanDetailActivity counts only code "0" as success.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class AllPlanBean {

    private String code;
    private String msg;
    private int count;
    private List<RecommendedPlanBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<RecommendedPlanBean> getData() {
        return data;
    }
}
