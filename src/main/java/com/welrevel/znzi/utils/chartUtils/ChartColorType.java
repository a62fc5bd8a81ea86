package com.welrevel.znzi.utils.chartUtils;

/**
 *  渐变色使用类型
 */

public enum ChartColorType {
    /**
     * Each ordinal() follows this order, so inserting a constant shifts the later ones.
     */
    HEALTH_SOURCE,//健康总数据
    NORMAL,//标准线
    HEART_RATE,//心率
    BREATH_RATE,//呼吸率
    SLEEP_TIME,//起床时间
    GO_SLEEP_LENGTH,//睡觉时长
    PRESSURE,//压力
    SNORE//打鼾项
}
