/*
 * Describes one plan action for display. The outer class has no fields of its own, so all data
 * sits in the nested DataBean. That bean keeps texts and image paths beside a close URL and a list
 * of buttons.
 */
package com.welrevel.znzi.business.Behavior.bean;

import java.util.List;

public class PlanActionBean {

    /**
     * Only getters are declared here, so the values come from whatever fills the fields directly.
     */
    public static class DataBean {

        private String actionTitle;
        private String actionTitleImg;
        private String actionDesc;
        private String actionSuggest;
        private String actionBigImg;
        private String closeUrl;
        private List<ButtonBean> button;

        public String getActionTitle() {
            return actionTitle;
        }

        public String getActionTitleImg() {
            return actionTitleImg;
        }

        public String getActionDesc() {
            return actionDesc;
        }

        public String getActionSuggest() {
            return actionSuggest;
        }

        public String getActionBigImg() {
            return actionBigImg;
        }

        public String getCloseUrl() {
            return closeUrl;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        /**
         * Each button pairs the label shown to the user with the URL it belongs to, and the list
         * can hold any number of them.
         */
        public static class ButtonBean {

            private String buttonName;
            private String buttonUrl;

            public String getButtonName() {
                return buttonName;
            }

            public String getButtonUrl() {
                return buttonUrl;
            }
        }
    }
}
