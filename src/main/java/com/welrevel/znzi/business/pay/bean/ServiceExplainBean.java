/*
 * An immutable pair of an int picture id and a content string. Both are fixed at construction and
 * exposed only through getters.
 */
package com.welrevel.znzi.business.pay.bean;

public class ServiceExplainBean {

    private int picId;
    private String content;

    public ServiceExplainBean(int picId, String content) {
        this.picId = picId;
        this.content = content;
    }

    public int getPicId() {
        return picId;
    }

    public String getContent() {
        return content;
    }
}
