/*
 * Plan search reply: an int code, a count and the matching plans as RecommendedPlanBean items.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class SearchPlanBean {

    private int code;
    private int count;
    private List<RecommendedPlanBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<RecommendedPlanBean> getData() {
        return data;
    }
}
