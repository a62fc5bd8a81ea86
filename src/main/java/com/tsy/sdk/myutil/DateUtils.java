/*
 * Static helpers for comparing, shifting and labelling dates and times. Each parsing method builds
 * its own SimpleDateFormat on every call, so it parses in the default time zone and shares no
 * formatter state between threads. The string comparisons print a stack trace and return false on
 * unparseable input, while the HH:mm helpers throw IllegalArgumentException instead. Weekday names
 * are read from string resources through GlobalApp.getContext(). A GMT offset label is built from
 * the default time zone's current offset.
 */
package com.tsy.sdk.myutil;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    //比较两个时间大小
    public static boolean compare_date(String DATE1, String DATE2) {

        // Parses both strings as yyyy-MM-dd HH:mm and returns true when DATE1 is at or after
        // DATE2, so two equal strings give true.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() >= dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
    //比较两个时间大小
    public static boolean compare_dateTIme(String DATE1, String DATE2) {

        // Date-only yyyy-MM-dd comparison that returns true only when DATE1 is strictly later, so
        // equal days and parse failures both give false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2后");
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2前");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Same strict later-than test for compact yyyyMMdd strings. Its name differs from the method
     * above only in letter case.
     */
    public static boolean compare_dateTime(String DATE1, String DATE2) {

        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2后");
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2前");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Time of day is ignored, so two instants on the same calendar day compare true in both
     * directions.
     */
    public static boolean compare_date(Date DATE1, Date DATE2) {


        // Year, month and day of month are compared in that order. True when DATE1's day is the
        // same as or later than DATE2's.
        if (DATE1.getYear() >= DATE2.getYear()) {
            if(DATE1.getYear() > DATE2.getYear() || DATE1.getMonth() >= DATE2.getMonth()) {
                // For example, in the same year DATE1 in March against DATE2 in February passes on
                // the month alone, even when DATE1's day of month is smaller.
                if (DATE1.getYear() > DATE2.getYear() || DATE1.getMonth() > DATE2.getMonth() || DATE1.getDate() >= DATE2.getDate()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the rest of the class this is an instance method, so a DateUtils object is needed; it
     * formats the current time in the default time zone.
     */
    public String GetNowDate(){
        String temp_str="";
        Date dt = new Date();
        //最后的aa表示“上午”或“下午”，HH为24小时制
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa");
        temp_str=sdf.format(dt);
        return temp_str;
    }
    /**
     * Parses both HH:mm strings onto the same base day and returns true only when str1 is strictly
     * later, so 22:00 against 06:00 gives true and equal times give false. A null argument, one
     * without a colon, or one that fails to parse throws IllegalArgumentException.
     */
    public static boolean isKT(String str1, String str2) {
        boolean isTime = false;

        //非法判断，传入参数可能错误
        if(str1 == null || !str1.contains(":")){
            throw new IllegalArgumentException("Illegal Argument arg:"+str1);
        }

        if(str2 == null || !str2.contains(":")){
            throw new IllegalArgumentException("Illegal Argument arg:"+str2);
        }

        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        try {
            long start = df.parse(str1).getTime();
            long end = df.parse(str2).getTime();
            if(start>end){
                isTime = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Illegal Argument arg:");
        }
        return isTime;
    }
    /**
     * 判断时间是否在时间段内
     * @param time  时间段，如 10:00-12:00
     * @param str2  要判断的时间，如 11:00
     * @return
     */
    public static boolean isInTime(String time, String str2) {
        boolean isTime = false;
        //非法判断，传入参数可能错误
        if(time == null || !time.contains("-") || !time.contains(":")){
            throw new IllegalArgumentException("Illegal Argument arg:"+time);
        }

        if(str2 == null || !str2.contains(":")){
            throw new IllegalArgumentException("Illegal Argument arg:"+str2);
        }
        String[] test;
        // Only the first two pieces of the split are read, as the range's start and end.
        test = time.split("-");

        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        try {
            // Here start holds the time being tested, end the range's start and end1 the range's
            // end.
            long start = df.parse(str2).getTime();
            long end = df.parse(test[0]).getTime();
            long end1 = df.parse(test[1]).getTime();
            if(test[1].equals("00:00")){
                test[1] = "24:00";
            }
            // 结束时间早于开始时间表示跨过零点
            if( end1 < end){
                // For example, with 22:00-06:00 the times 23:00 and 05:00 are inside, while 06:00
                // and 12:00 are not.
                if(start < end1 || start >= end){
                    isTime = true;
                }
            }
            else if(start >= end && start < end1 ){
                isTime = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Illegal Argument arg:"+time);
        }
        return isTime;
    }

    public static String ChangeFormatTime(String starttime1){
        String starttime = null;
        // Inserts a colon after the first two characters, so "0930" becomes "09:30". Input shorter
        // than two characters makes insert throw StringIndexOutOfBoundsException.
        starttime = new StringBuffer(starttime1).insert(2, ":") + "";
        return starttime;
    }

    /**
     * 根据日期返回星期几
     *
     */
    public static String dayForWeek(Date pTime) {
        // Returns the date as yyyy-MM-dd, a space, then the weekday name.
        String week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        String time = format.format(pTime);
        Calendar c = Calendar.getInstance();
        c.setTime(pTime);
        int dayForWeek = 0;
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7; this remaps it to Monday=1
        // through Sunday=7, so Wednesday's 4 becomes 3.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        switch (dayForWeek) {
            case 1:
                week = GlobalApp.getContext().getString(R.string.week_monday);
                break;
            case 2:
                week = GlobalApp.getContext().getString(R.string.week_tuesday);
                break;
            case 3:
                week = GlobalApp.getContext().getString(R.string.week_wednesday);
                break;
            case 4:
                week = GlobalApp.getContext().getString(R.string.week_thursday);
                break;
            case 5:
                week = GlobalApp.getContext().getString(R.string.week_friday);
                break;
            case 6:
                week = GlobalApp.getContext().getString(R.string.week_saturday);
                break;
            case 7:
                week = GlobalApp.getContext().getString(R.string.week_sunday);
                break;
        }
        return time+" "+week;
    }
    public static String dayForWeek(String pTime1) {
        // Parses a yyyyMMdd string and returns only the weekday name. On a parse failure pTime
        // stays null, and setTime then throws NullPointerException.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date pTime = null;
        try {
            pTime = format.parse(pTime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(pTime);
        // Reads Calendar.DAY_OF_WEEK directly with Sunday as 1. The trailing empty string is
        // returned only for a value outside 1 to 7.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            return GlobalApp.getContext().getString(R.string.week_sunday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            return GlobalApp.getContext().getString(R.string.week_monday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            return GlobalApp.getContext().getString(R.string.week_tuesday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            return GlobalApp.getContext().getString(R.string.week_wednesday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            return GlobalApp.getContext().getString(R.string.week_thursday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            return GlobalApp.getContext().getString(R.string.week_friday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            return GlobalApp.getContext().getString(R.string.week_saturday);
        }
        return "";
    }
    public static String dayForWeek(Calendar c) {
        // Same mapping for a Calendar the caller has already set up; its own time zone and date
        // are used as given.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            return GlobalApp.getContext().getString(R.string.week_sunday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            return GlobalApp.getContext().getString(R.string.week_monday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            return GlobalApp.getContext().getString(R.string.week_tuesday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            return GlobalApp.getContext().getString(R.string.week_wednesday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            return GlobalApp.getContext().getString(R.string.week_thursday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            return GlobalApp.getContext().getString(R.string.week_friday);
        } else if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            return GlobalApp.getContext().getString(R.string.week_saturday);
        }
        return "";
    }

    // 传入Date获取该Date的前一天的Date
    public static Date getBeforeDate(Date date){
        // Steps back one calendar day in the default time zone, rolling over month and year
        // boundaries, so the 1st of a month gives the last day of the month before. A new Date is
        // returned and the argument object is left as it was.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH,-1);
        date = c.getTime();
        return date;
    }
    // 传入Date获取该Date的后一天的Date
    public static Date getAfterDate(Date date){
        // Steps forward one calendar day, with the same rollover, so the last day of a month gives
        // the 1st of the next.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH,1);
        date = c.getTime();
        return date;
    }

    public static  String getTimeZone(){
        // The offset is taken at the current instant, so any daylight saving in effect now is
        // included. Integer division truncates toward zero, which gives the hour part the offset's
        // sign and leaves the remainder for minutes. For +5:30 (19800000 ms) this yields hours 5
        // and minutes 30, giving GMT+05:30; for -3:30 it yields -3 and -30, and the absolute
        // values print as GMT-03:30.
        int time_zone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 3600);//时区小时
        int time_zone1 = ((TimeZone.getDefault().getOffset(System.currentTimeMillis()) - (time_zone * 3600000))/60000);//时区分钟
        String time_zone1_str = String.format("%02d", Math.abs(time_zone1));
        String time_zone_str = "GMT";
        time_zone_str += time_zone>0?"+" + String.format("%02d", time_zone):
                "-" + String.format("%02d", Math.abs(time_zone));
        time_zone_str += ":" + time_zone1_str;
        return time_zone_str;
    }
}
