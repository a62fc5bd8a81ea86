package com.welrevel.znzi.utils.dateSwitchUtils;

/**
 * Display styles understood by DateSwitchUtils. In Chinese, for 2023-09-04 14:05:30:
 * LONG "2023年9月4日", SHORT "2023年9月", LONG_WEEK "2023年9月4日星期一", MONTH_OF_DAY "9月4日",
 * TIME_SHORT "2023年9月4日 14:05", TIME_LONG "2023年9月4日 14:05:30". Other languages get the
 * same fields in their own order and words.
 */
public enum DateSwitchType {
    LONG,
    SHORT,
    LONG_WEEK,
    MONTH_OF_DAY,
    TIME_SHORT,
    TIME_LONG
}
