/*
 * Describes plan messages. Neither the outer class nor DataBean declares fields, so the content
 * sits two levels down in PlanListBean.
 */
package com.welrevel.znzi.business.Behavior.bean;

public class PlanMessageBean {

    public static class DataBean {

        /**
         * One message: its type, ticker, title, time point and read flag. All of them are strings,
         * including the flag, so a reader compares it as text.
         */
        public static class PlanListBean {

            private String messageType;
            private String messageTicker;
            private String messageTitle;
            private String timePoint;
            private String readFlag;

            public String getMessageType() {
                return messageType;
            }

            public String getMessageTicker() {
                return messageTicker;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getTimePoint() {
                return timePoint;
            }

            public String getReadFlag() {
                return readFlag;
            }
        }
    }
}
