/*
 * Holds one payment option for PayTypeAdapter: an int code that the adapter maps to an icon, with
 * 0 giving one icon and any other value the other, plus the title shown beside it.
 */
package com.welrevel.znzi.business.pay.bean;

/**
 * 支付方式
 */
public class PayTypeBean {
    private int payType;//0.微信支付 1.支付宝支付
    private String payTypeTittle;

    public PayTypeBean(int payType, String payTypeTittle) {
        this.payType = payType;
        this.payTypeTittle = payTypeTittle;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeTittle() {
        return payTypeTittle;
    }

    public void setPayTypeTittle(String payTypeTittle) {
        this.payTypeTittle = payTypeTittle;
    }
}
