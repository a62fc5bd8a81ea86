package com.welrevel.znzi.view.CalenderLayout;

/**
 * 日历日期类型
 **/

public class CalenderDataType {
    /**
     * 健康
     */
    public static final int HEALTHY = 1;
    /**
     * 较好
     */
    public static final int GOOD = 2;
    /**
     * 一般
     */
    public static final int NORMAL = 3;
    /**
     * 警告
     */
    public static final int WARN = 4;
    /**
     * 错误
     */
    public static final int ERROR = 5;
    /**
     * 无数据
     */
    public static final int NODATA = 6;
}
