/*
 * Plan-category reply: a string code and message, plus the categories under planCategory.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class AllPlanSortBean {

    private String code;
    private String msg;
    private List<PlanCategoryBean> planCategory;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PlanCategoryBean> getPlanCategory() {
        return planCategory;
    }

    /**
     * One category, with a display name and its code string, both read through getters only.
     */
    public static class PlanCategoryBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
