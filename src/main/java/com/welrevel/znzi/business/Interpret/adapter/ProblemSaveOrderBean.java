/*
 * Read-only reply of a saved order: an int result code, the analysis apply id and the pay price as
 * text, exposed only through getters.
 */
package com.welrevel.znzi.business.Interpret.adapter;

public class ProblemSaveOrderBean {

    private int code;
    private String anlyzeApplyId;
    private String payPrice;

    public int getCode() {
        return code;
    }

    public String getAnlyzeApplyId() {
        return anlyzeApplyId;
    }

    public String getPayPrice() {
        return payPrice;
    }
}
