/*
 * Carries only an int status code, which reads 0 if never set.
 */
package com.welrevel.znzi.business.Interpret.New.bean;

public class SysUnifiedOrderBean {

    private int code;

    public int getCode() {
        return code;
    }
}
