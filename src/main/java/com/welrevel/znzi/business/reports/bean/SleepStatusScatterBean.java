/*
 * Wraps a reply with a String code and a DataBean holding three lists. The first list holds
 * per-date entries whose items pair an image id with a time point. The other two hold report dates
 * with lists of image strings, and these after and before lists share one type. Nothing here
 * assigns the fields, so any list may be null and must be checked before iterating.
 */
package com.welrevel.znzi.business.reports.bean;

import java.util.List;

public class SleepStatusScatterBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserMonitorListBean> userMonitorList;
        private List<UserMonitorAfterBeforeListBean> userMonitorAfterList;
        private List<UserMonitorAfterBeforeListBean> userMonitorBeforeList;

        public List<UserMonitorListBean> getUserMonitorList() {
            return userMonitorList;
        }

        public List<UserMonitorAfterBeforeListBean> getUserMonitorAfterList() {
            return userMonitorAfterList;
        }

        public List<UserMonitorAfterBeforeListBean> getUserMonitorBeforeList() {
            return userMonitorBeforeList;
        }

        public static class UserMonitorListBean {

            private String date;
            /**
             * A nested list: each UserMonitorListBean covers one date and has its own list of
             * points, so reading every point takes two loops.
             */
            private List<ListBean> list;

            public String getDate() {
                return date;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String imgId;
                /**
                 * timePoint is a String, so the caller must parse it before placing it on a time
                 * axis.
                 */
                private String timePoint;

                public String getImgId() {
                    return imgId;
                }

                public String getTimePoint() {
                    return timePoint;
                }
            }
        }

        public static class UserMonitorAfterBeforeListBean {

            private String reportDate;
            private List<String> imgs;

            public String getReportDate() {
                return reportDate;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
