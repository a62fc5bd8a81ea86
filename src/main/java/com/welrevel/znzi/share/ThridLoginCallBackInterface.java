/*
 * Has two outcomes: success receives a LoginResultBean, and faild receives only an error message
 * string.
 */
package com.welrevel.znzi.share;

import com.welrevel.znzi.business.loginAndRegister.bean.LoginResultBean;

/**
 * 第三方登录结果回调
 */
public interface ThridLoginCallBackInterface {

    void success(LoginResultBean resultDatas);

    void faild(String errMessage);
}
