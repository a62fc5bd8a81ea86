/*
 * Maps a pie-chart report response with two blocks of the same shape, month and data90, each
 * holding three string-to-integer maps. Gson's @SerializedName ties the JSON keys objectbefor,
 * objectafter and objectcourse to the Java field names, so renaming a Java field keeps the mapping
 * while changing an annotation value changes which key is read.
 */
package com.welrevel.znzi.business.reports.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PIeDataOf30Or90ReportBean {

    /**
     * Has no annotation, so under Gson's default naming it reads the key month; a missing key
     * leaves it null.
     */
    private Data month;

    @SerializedName("data90")
    private Data data90;


    public Data getMonth() {
        return month;
    }

    public void setMonth(Data month) {
        this.month = month;
    }

    public Data getData90() {
        return data90;
    }

    public void setData90(Data data90) {
        this.data90 = data90;
    }

    public static class Data {
        @SerializedName("objectbefor")
        private Map<String, Integer> sleepBeforeData;

        @SerializedName("objectafter")
        private Map<String, Integer> wakeData;

        @SerializedName("objectcourse")
        private Map<String, Integer> sleepProgressData;


        public Map<String, Integer> getSleepBeforeData() {
            return sleepBeforeData;
        }

        public void setSleepBeforeData(Map<String, Integer> sleepBeforeData) {
            this.sleepBeforeData = sleepBeforeData;
        }

        public Map<String, Integer> getWakeData() {
            return wakeData;
        }

        public void setWakeData(Map<String, Integer> wakeData) {
            this.wakeData = wakeData;
        }

        public Map<String, Integer> getSleepProgressData() {
            return sleepProgressData;
        }

        public void setSleepProgressData(Map<String, Integer> sleepProgressData) {
            this.sleepProgressData = sleepProgressData;
        }
    }
}
