/*
 * Hot-search reply: an int code, where the plan replies use a string code, and a list of entries.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class HotSearchBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry, with its action text and its huntCount value.
     */
    public static class DataBean {

        private String actionText;
        private int huntCount;

        public String getActionText() {
            return actionText;
        }

        public int getHuntCount() {
            return huntCount;
        }
    }
}
