/*
 * Computes the MD5 digest of a string and returns it as lowercase hexadecimal text, logging
 * through LogUtils and returning null if the algorithm is unavailable.
 */
package com.tsy.sdk.myutil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具栏
 */
public class MD5Utils {
    private static final String TAG = "MD5Utils";

    /**
     * MD5加密
     *
     * @param s 需要加密的文本
     */
    public static String getMd5(String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(s.getBytes());
            byte[] bytes = messageDigest.digest();

            //转成16进制
            StringBuffer buffer = new StringBuffer();
            // Each of the 16 digest bytes becomes exactly two hex characters, so the result is 32
            // characters long.
            for (int i = 0; i < bytes.length; i++) {
                int number = bytes[i];
                // Bytes are signed, so -1 becomes 255 and yields "ff".
                if (number < 0) {
                    //负数要转换成正数
                    number += 256;
                }
                // Values below 16 need a leading zero: byte 5 yields "05", not "5".
                if (number < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(number));
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG,"getMd5 error",e);
        }
        return null;

    }

}
