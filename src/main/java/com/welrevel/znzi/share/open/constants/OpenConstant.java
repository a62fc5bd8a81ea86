package com.welrevel.znzi.share.open.constants;

/**
 * 第三方分享、登录用到的固定文案。
 */
public class OpenConstant {

    /**
     * Title of a shared daily report; the report date (yyyy-MM-dd) is appended.
     */
    public static final String APP_TITLE = "My sleep report ";
    public static final String APP_DES = "Smart sleep monitoring: a sleep health report every day";
    public static final String APP_STORE_TITLE = "Try the ZnZi sleep health app";
    public static final String LOGIN_FAIL_MSG = "Login failed, please try again";
}
