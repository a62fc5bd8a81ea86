/*
 * Carries an int status code and message with three free-text fields, selfHealthDesc,
 * medicationSitution and hospitalDiagnosis, the same three texts the wait-pay screen shows; an int
 * code that is never set reads 0.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

public class LastEffectReportBean {

    private int code;
    private String msg;
    private String selfHealthDesc;
    private String medicationSitution;
    private String hospitalDiagnosis;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSelfHealthDesc() {
        return selfHealthDesc;
    }

    public String getMedicationSitution() {
        return medicationSitution;
    }

    public String getHospitalDiagnosis() {
        return hospitalDiagnosis;
    }
}
