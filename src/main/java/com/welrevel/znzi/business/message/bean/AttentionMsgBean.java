/*
 * Holds one mutable String, step, which is read and replaced through its getter and setter.
 */
package com.welrevel.znzi.business.message.bean;

public class AttentionMsgBean {

    private String step;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
