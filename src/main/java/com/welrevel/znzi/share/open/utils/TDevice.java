package com.welrevel.znzi.share.open.utils;

import android.content.res.Resources;

/**
 * 设备信息工具类
 */
public class TDevice {

    /**
     * Width of the screen in pixels, in the current orientation.
     */
    public static float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
