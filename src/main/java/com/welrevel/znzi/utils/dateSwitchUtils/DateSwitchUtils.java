package com.welrevel.znzi.utils.dateSwitchUtils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Turns the date strings the server and the screens use into display text in the language of the
 * given context. Accepted input: digits only ("yyyyMM", "yyyyMMdd", "yyyyMMddHHmm",
 * "yyyyMMddHHmmss"), or fields split by any non-digit ("yyyy-MM-dd", "yyyy-M-d",
 * "yyyy-MM-dd HH:mm:ss", "yyyyMMdd HH:mm"). Missing fields default to day 1 and 00:00:00. Text
 * that is not a real calendar date (month 13, 30 February, ...) comes back unchanged, and null
 * gives "".
 */
public class DateSwitchUtils {

    /** Field widths used to cut a run of digits: year, month, day, hour, minute, second. */
    private static final int[] WIDTHS = {4, 2, 2, 2, 2, 2};

    public static String getStandardDateByLong(Context context, String date, DateSwitchType type) {
        return format(context, date, type);
    }

    public static String getStandardDateByLong(Context context, Date date, DateSwitchType type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return format(context, calendar, type);
    }

    /**
     * Same parsing as getStandardDateByLong; meant for month strings such as "202309".
     */
    public static String getStandardDateByShort(Context context, String date, DateSwitchType type) {
        return format(context, date, type);
    }

    /**
     * Same parsing as getStandardDateByLong; meant for time stamps such as "20230904140530".
     */
    public static String getDetailDateTime(Context context, String date, DateSwitchType type) {
        return format(context, date, type);
    }

    private static String format(Context context, String date, DateSwitchType type) {
        if (date == null) {
            return "";
        }
        Calendar calendar = parse(date);
        return calendar == null ? date : format(context, calendar, type);
    }

    private static String format(Context context, Calendar calendar, DateSwitchType type) {
        Locale locale = context.getResources().getConfiguration().locale;
        String skeleton;
        switch (type) {
            case SHORT:
                skeleton = "yMMMM";
                break;
            case LONG_WEEK:
                skeleton = "yMMMdEEEE";
                break;
            case MONTH_OF_DAY:
                skeleton = "MMMd";
                break;
            case TIME_SHORT:
                skeleton = "yMMMdHHmm";
                break;
            case TIME_LONG:
                skeleton = "yMMMdHHmmss";
                break;
            default:
                skeleton = "yMMMd";
                break;
        }
        String pattern = DateFormat.getBestDateTimePattern(locale, skeleton);
        return new SimpleDateFormat(pattern, locale).format(calendar.getTime());
    }

    /**
     * Returns null when fewer than year and month are found or the fields are not a real date.
     */
    private static Calendar parse(String text) {
        List<String> groups = new ArrayList<>();
        for (String group : text.trim().split("\\D+")) {
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        if (groups.isEmpty()) {
            return null;
        }
        List<Integer> fields = new ArrayList<>();
        String first = groups.get(0);
        if (first.length() > 4) {
            // A packed run such as "20230904" or "20230904140530": cut it by the fixed widths.
            int pos = 0;
            for (int i = 0; i < WIDTHS.length && pos + WIDTHS[i] <= first.length(); i++) {
                fields.add(Integer.parseInt(first.substring(pos, pos + WIDTHS[i])));
                pos += WIDTHS[i];
            }
            if (pos != first.length()) {
                return null;
            }
        } else {
            fields.add(Integer.parseInt(first));
        }
        for (int i = 1; i < groups.size() && fields.size() < WIDTHS.length; i++) {
            if (groups.get(i).length() > 4) {
                return null;
            }
            fields.add(Integer.parseInt(groups.get(i)));
        }
        if (fields.size() < 2) {
            return null;
        }
        int[] f = {0, 1, 1, 0, 0, 0};
        for (int i = 0; i < fields.size(); i++) {
            f[i] = fields.get(i);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setLenient(false);
        calendar.set(f[0], f[1] - 1, f[2], f[3], f[4], f[5]);
        try {
            calendar.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return calendar;
    }
}
