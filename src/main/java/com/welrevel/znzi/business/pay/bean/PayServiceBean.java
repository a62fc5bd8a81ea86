/*
 * Wraps a package-list reply: an int code, a message and a DataBean with two lists of the same
 * OrderPackageListBean type. Each entry carries an id, name, remark, version type, day count and
 * two prices. Nothing here assigns the fields, so they read null or 0 until something outside
 * fills them.
 */
package com.welrevel.znzi.business.pay.bean;

import java.util.List;

public class PayServiceBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderPackageListBean> orderPackageList;
        /**
         * Has the same element type as orderPackageList, so the same display code can handle
         * either list.
         */
        private List<OrderPackageListBean> sharePackageList;

        public List<OrderPackageListBean> getOrderPackageList() {
            return orderPackageList;
        }

        public List<OrderPackageListBean> getSharePackageList() {
            return sharePackageList;
        }

        public static class OrderPackageListBean {

            private String id;
            private String name;
            private String remark;
            private String versionType;
            /**
             * Days and both prices are Strings. Any arithmetic or comparison needs parsing first,
             * and parsing fails on empty or non-numeric text.
             */
            private String days;
            private String originalPrice;
            private String preferentialPrice;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getVersionType() {
                return versionType;
            }

            public String getDays() {
                return days;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPreferentialPrice() {
                return preferentialPrice;
            }
        }
    }
}
