package com.welrevel.znzi.base;

/**
 * EventBus message from the small pickers: type says which value msg1 (and msg2) carry.
 */
public class BaseMsg {
    private int type;
    private String msg1;
    private String msg2;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }
}
