/*
 * Wraps one daily blood summary: high and low pressure, blood sugar and blood oxygen, all kept as
 * Strings. There are getters only, so getData returns null until something fills the field
 * directly.
 */
package com.welrevel.znzi.business.Mine.bean;

public class UserDeilyAboutBlood {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bloodPressureHigh;
        private String bloodPressureLow;
        private String bloodSugar;
        private String bloodOxygen;

        public String getBloodPressureHigh() {
            return bloodPressureHigh;
        }

        public String getBloodPressureLow() {
            return bloodPressureLow;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public String getBloodOxygen() {
            return bloodOxygen;
        }
    }
}
