package com.tsy.sdk.myutil.encryptUtils;

import com.tsy.sdk.myutil.MD5Utils;

/**
 * 密码加密: the password leaves the app only as its MD5 hex digest.
 */
public class PasswordUtils {

    public static String entryptPassword(String password) {
        return MD5Utils.getMd5(password);
    }
}
