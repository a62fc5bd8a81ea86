/*
 * Read-only holder for a user-list response with a status code, a message and PersonInfoBean
 * entries; it has no setters, so its fields are filled by reflection.
 */
package com.welrevel.znzi.business.Follow.bean;

import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import java.util.List;

public class AttentionUserListBean {

    private int code;
    private String msg;
    private List<PersonInfoBean> userList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PersonInfoBean> getUserList() {
        return userList;
    }
}
