/*
 * Holds a single static null-safe emptiness check for lists; the class itself cannot be
 * instantiated.
 */
package com.tsy.sdk.myutil;

import java.util.List;

/**
 * @function:List工具类
 */

public class ListUtils {

    /**
     * Throws so that the class cannot be constructed, even through reflection.
     */
    private ListUtils() {
        throw new IllegalArgumentException("Prohibit instantiation of this tool class!!!");
    }

    /**
     * 判断一个ArrayList是否为空
     *
     * @param list 需要检验的list
     * @return 如果空则返回true
     */
    public static boolean isEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

}
