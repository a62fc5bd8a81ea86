/*
 * Wraps an order reply. DataBean holds an order, made of an order number and a prepay id, together
 * with payment strings and a timestamp. Only getters exist, so every value stays null until
 * something outside sets it.
 */
package com.welrevel.znzi.business.pay.bean;

public class OrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBeanX order;
        private String aLiPayStr;
        private String weChatnonceStr;
        private String timeStamp;
        private String weChatSign;

        public OrderBeanX getOrder() {
            return order;
        }

        /**
         * The getter name keeps the lowercase "a" that starts the field name aLiPayStr.
         */
        public String getaLiPayStr() {
            return aLiPayStr;
        }

        public String getWeChatnonceStr() {
            return weChatnonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getWeChatSign() {
            return weChatSign;
        }

        public static class OrderBeanX {

            private String orderNum;
            private String weChatPrepayId;

            public String getOrderNum() {
                return orderNum;
            }

            public String getWeChatPrepayId() {
                return weChatPrepayId;
            }
        }
    }
}
