/*
 * Fills gaps in time-ordered five-minute chart records so that each chart gets a row about every
 * 300 seconds. Each of the seven public methods runs the same steps on its own record type. It
 * walks adjacent pairs, parses their yyyyMMddHHmmss time points, and collects the missing times
 * between any pair more than 360 seconds apart. It then appends one placeholder record per missing
 * time, marked with "-" (or "0" or "-1" in some fields), and re-sorts by time point. The list
 * passed in is changed in place and also returned. Input must already be in ascending time order,
 * because only neighbours are compared.
 */
package com.welrevel.znzi.utils.chartUtils;

import com.welrevel.znzi.business.reports.bean.BodyDataAnalysisBean;
import com.welrevel.znzi.business.reports.bean.BodyDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.HeartDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.RespDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 历史报告<br>
 * 为数据列表中缺失的5分钟时间点补充占位数据<br>
 */
public class ReportsListAddNullValueUtils {


    /**
     * 体动分期时间填充
     */
    public static List<BodyDataAnalysisBean.SleepBody5MinutesListBean> putSleepBodyPositionNullValue(List<BodyDataAnalysisBean.SleepBody5MinutesListBean> list) {

        // Missing times are gathered first and records are added only after the scan, so the loop
        // below walks the original pairs and its bound does not grow while placeholders are
        // created.
        List<String> needAddNullTimeList = new ArrayList<>();


        // With zero or one record there is no pair to compare, so the list comes back untouched.
        if (list.size() <= 1) {
            return list;
        }

        // A new formatter is made for each call and works in the default time zone, so generated
        // times come back in the same text form as the inputs.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();//当前时间点

            String timePoint2 = list.get(i + 1).getTimePoint();//后一个时间点

            Date t1 = null;
            Date t2 = null;
            // If either string fails to parse, the stack trace is printed and t1 or t2 stays null,
            // so the getTime call below throws and the method does not return.
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long m1 = t1.getTime();
            long m2 = t2.getTime();
            // Integer division drops leftover milliseconds; a pair in descending order gives a
            // negative diff and adds nothing.
            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：s）

            // A gap strictly between 500 and 600 seconds is raised to 600 so it yields one filler
            // instead of none; for example 550 s becomes 600 s, and (600-300)/300 = 1.
            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            if (diff > 360) {//时间差超过360s视为中间缺少数据
                // Number of missing slots. A diff of 600 gives 1, 900 gives 2 and 1200 gives 3. A
                // diff of 400 gives (100)/300 = 0, so a gap just over 360 s can still add nothing.
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    // Fillers step forward from the earlier point, so for a diff of 900 they land
                    // at m1+300 s and m1+600 s, both before the later point.
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        // Sorting runs only when something was added. The comparator compares the fixed-width
        // yyyyMMddHHmmss strings, which order the same way as the times they encode.
        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                // The placeholder carries its real time point, and every other text field is set
                // to "-" to mark an empty slot.
                BodyDataAnalysisBean.SleepBody5MinutesListBean sleepBody5MinutesListBean = new BodyDataAnalysisBean.SleepBody5MinutesListBean();
                sleepBody5MinutesListBean.setTimePoint(s1);
                sleepBody5MinutesListBean.setId("-");
                sleepBody5MinutesListBean.setModuleId("-");
                sleepBody5MinutesListBean.setUserId("-");
                sleepBody5MinutesListBean.setSleepvVal("-");
                sleepBody5MinutesListBean.setBodyArray1("-");
                StringBuilder array2 = new StringBuilder();
                // Builds 300 dashes joined by 299 commas ("-,-,...,-") with no trailing comma, so
                // the body array has 300 empty entries rather than a single dash.
                for (int i = 0; i < 300; i++) {
                    array2.append("-");
                    if (i < 299) {
                        array2.append(",");
                    }
                }
                sleepBody5MinutesListBean.setBodyArray2(array2.toString());
                sleepBody5MinutesListBean.setBodyVal1("-");
                sleepBody5MinutesListBean.setBodyVal2("-");
                sleepBody5MinutesListBean.setLeaveState("-");


                // Appended at the end, out of time order; the sort after this loop moves it to its
                // place.
                list.add(sleepBody5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        // The same list instance that was passed in, now holding the fillers.
        return list;
    }


    /**
     * 体动折线图数据填充
     */
    public static List<BodyDataEchartsBean.SleepBody5MinutesListBean> putSleepBodyNullValue(List<BodyDataEchartsBean.SleepBody5MinutesListBean> list) {

        List<String> needAddNullTimeList = new ArrayList<>();


        if (list.size() <= 1) {
            return list;
        }

        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();//当前时间点

            String timePoint2 = list.get(i + 1).getTimePoint();//后一个时间点

            Date t1 = null;
            Date t2 = null;
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long m1 = t1.getTime();
            long m2 = t2.getTime();
            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：s）

            // Same rounding as the other methods: a 520 s gap counts as 600 s and gets one filler
            // at m1+300 s.
            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            if (diff > 360) {//时间差超过360s视为中间缺少数据
                // Example: two points 20 minutes apart give a diff of 1200 and (1200-300)/300 = 3
                // fillers at +5, +10 and +15 minutes.
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                // Unlike putSleepBodyPositionNullValue, this filler sets bodyArray2 to a single
                // "-" instead of a 300-entry list.
                BodyDataEchartsBean.SleepBody5MinutesListBean sleepBody5MinutesListBean = new BodyDataEchartsBean.SleepBody5MinutesListBean();
                sleepBody5MinutesListBean.setTimePoint(s1);
                sleepBody5MinutesListBean.setId("-");
                sleepBody5MinutesListBean.setModuleId("-");
                sleepBody5MinutesListBean.setUserId("-");
                sleepBody5MinutesListBean.setSleepvVal("-");
                sleepBody5MinutesListBean.setBodyArray1("-");
                sleepBody5MinutesListBean.setBodyArray2("-");
                sleepBody5MinutesListBean.setBodyVal1("-");
                sleepBody5MinutesListBean.setBodyVal2("-");
                sleepBody5MinutesListBean.setLeaveState("-");

                list.add(sleepBody5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        return list;
    }


    /**
     * 心跳、呼吸图 数据填充
     */
    public static List<HeartDataEchartsBean.Resp5MinutesListBean> putHeartAndRespNullValue(List<HeartDataEchartsBean.Resp5MinutesListBean> list) {

        List<String> needAddNullTimeList = new ArrayList<>();


        if (list.size() <= 1) {
            return list;
        }

        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        // The loop stops one short of the end because each step also reads the next element.
        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();//当前时间点

            String timePoint2 = list.get(i + 1).getTimePoint();//后一个时间点

            Date t1 = null;
            Date t2 = null;
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long m1 = t1.getTime();
            long m2 = t2.getTime();
            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：s）

            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            // A diff of 700 is outside the 500–600 band, so it stays 700 and gives (700-300)/300 =
            // 1 filler.
            if (diff > 360) {//时间差超过360s视为中间缺少数据
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                HeartDataEchartsBean.Resp5MinutesListBean resp5MinutesListBean = new HeartDataEchartsBean.Resp5MinutesListBean();
                // In the heart filler the array and value fields get "0", while hbpsdMax and the
                // id, state and user fields get "-".
                resp5MinutesListBean.setHbpsdMax("-");
                resp5MinutesListBean.setHeartArray1("0");
                resp5MinutesListBean.setHeartArray2("0");
                resp5MinutesListBean.setHeartArray3("0");
                resp5MinutesListBean.setHeartArray4("0");
                resp5MinutesListBean.setHeartVal1("0");
                resp5MinutesListBean.setHeartVal2("0");
                resp5MinutesListBean.setHeartVal3("0");
                resp5MinutesListBean.setHeartVal4("0");
                resp5MinutesListBean.setHeartVal5("0");
                resp5MinutesListBean.setHeartVal6("0");
                resp5MinutesListBean.setId("-");
                resp5MinutesListBean.setLeaveState("-");
                resp5MinutesListBean.setModuleId("-");
                resp5MinutesListBean.setStayState("-");
                resp5MinutesListBean.setTimePoint(s1);
                resp5MinutesListBean.setUserId("-");


                list.add(resp5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        return list;
    }


    /**
     * 呼吸、打鼾图 数据填充
     */
    public static List<RespDataEchartsBean.Resp5MinutesListBean> putBreathNullValue(List<RespDataEchartsBean.Resp5MinutesListBean> list) {

        List<String> needAddNullTimeList = new ArrayList<>();


        if (list.size() <= 1) {
            return list;
        }

        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();//当前时间点

            String timePoint2 = list.get(i + 1).getTimePoint();//后一个时间点

            Date t1 = null;
            Date t2 = null;
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long m1 = t1.getTime();
            long m2 = t2.getTime();
            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：s）

            // A diff of exactly 600 skips this branch unchanged and still yields one filler.
            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            if (diff > 360) {//时间差超过360s视为中间缺少数据
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    // The offset is in milliseconds: j = 2 places the filler 600 000 ms, that is
                    // 10 minutes, after m1.
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                RespDataEchartsBean.Resp5MinutesListBean resp5MinutesListBean = new RespDataEchartsBean.Resp5MinutesListBean();
                // In the breath and snore filler most array and value fields are "0"; rrpsdMax,
                // snoreVal3 and the id, state and user fields are "-".
                resp5MinutesListBean.setId("-");
                resp5MinutesListBean.setLeaveState("-");
                resp5MinutesListBean.setModuleId("-");
                resp5MinutesListBean.setRespArray1("0");
                resp5MinutesListBean.setRespArray2("0");
                resp5MinutesListBean.setRespArray3("0");
                resp5MinutesListBean.setRespArray4("0");
                resp5MinutesListBean.setRespArray5("0");
                resp5MinutesListBean.setRespArray6("0");
                resp5MinutesListBean.setRespArray7("0");
                resp5MinutesListBean.setRespArray8("0");
                resp5MinutesListBean.setRespArray9("0");
                resp5MinutesListBean.setRespVal1("0");
                resp5MinutesListBean.setRespVal2("0");
                resp5MinutesListBean.setRespVal3("0");
                resp5MinutesListBean.setRespVal4("0");
                resp5MinutesListBean.setRrpsdMax("-");
                resp5MinutesListBean.setSnoreArray1("0");
                resp5MinutesListBean.setSnoreArray2("0");
                resp5MinutesListBean.setSnoreVal1("0");
                resp5MinutesListBean.setSnoreVal2("0");
                resp5MinutesListBean.setSnoreVal3("-");
                resp5MinutesListBean.setSnoreVal4("0");
                resp5MinutesListBean.setSnoreVal5("0");
                resp5MinutesListBean.setStayState("-");
                resp5MinutesListBean.setTimePoint(s1);
                resp5MinutesListBean.setUserId("-");

                list.add(resp5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        return list;
    }


    /**
     * 睡眠质量图 数据填充
     */
    public static List<SleepDataEchartsBean.Summary5MinutesListBean> putSleepNullValue(List<SleepDataEchartsBean.Summary5MinutesListBean> list) {

        List<String> needAddNullTimeList = new ArrayList<>();

        if (list.size() <= 1) {
            return list;
        }

        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();//当前时间点

            String timePoint2 = list.get(i + 1).getTimePoint();//后一个时间点



            Date t1 = null;
            Date t2 = null;
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long m1 = t1.getTime();
            long m2 = t2.getTime();
            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：s）

            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            // A diff of 360 s or less, such as a regular 300 s step or a delay of up to one
            // minute, adds nothing.
            if (diff > 360) {//时间差超过360s视为中间缺少数据
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                // In the sleep-quality filler every level field is "-" except sleepLv, which is
                // "-1".
                SleepDataEchartsBean.Summary5MinutesListBean sleepBody5MinutesListBean = new SleepDataEchartsBean.Summary5MinutesListBean();
                sleepBody5MinutesListBean.setHeartRateLv("-");
                sleepBody5MinutesListBean.setHeartRegularityLv("-");
                sleepBody5MinutesListBean.setId("-");
                sleepBody5MinutesListBean.setLeaveState("-");
                sleepBody5MinutesListBean.setModuleId("-");
                sleepBody5MinutesListBean.setRelaxLv("-");
                sleepBody5MinutesListBean.setRespStabilityLv("-");
                sleepBody5MinutesListBean.setResprateLv("-");
                sleepBody5MinutesListBean.setSleepLv("-1");// 无数据
                sleepBody5MinutesListBean.setStayState("-");
                sleepBody5MinutesListBean.setTimePoint(s1);
                sleepBody5MinutesListBean.setUserId("-");
                list.add(sleepBody5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        return list;
    }

    /**
     * 睡眠分期 数据填充
     */
    public static List<SleepDataEchartsBean.SleepBody5MinutesList> putSleepDeepNullValue(List<SleepDataEchartsBean.SleepBody5MinutesList> list) {

        List<String> needAddNullTimeList = new ArrayList<>();


        if (list.size() <= 1) {
            return list;
        }

        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();

            String timePoint2 = list.get(i + 1).getTimePoint();

            Date t1 = null;
            Date t2 = null;
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The gap arithmetic is the same as in the other methods: for example, a diff of 1500
            // gives (1500-300)/300 = 4 fillers.
            long m1 = t1.getTime();

            long m2 = t2.getTime();

            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：秒）

            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            if (diff > 360) {//时间差超过360秒视为中间缺少数据
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                // The sleep-stage filler sets only the time point and sleepvVal; every other field
                // of the bean is left unset.
                SleepDataEchartsBean.SleepBody5MinutesList sleepBody5MinutesListBean = new SleepDataEchartsBean.SleepBody5MinutesList();
                sleepBody5MinutesListBean.setTimePoint(s1);
                sleepBody5MinutesListBean.setSleepvVal("-");

                list.add(sleepBody5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        return list;
    }

    /**
     * 起卧图 数据填充
     */
    public static List<SleepDataEchartsBean.Summary5MinutesListBean> putOnBedTimeNullValue(List<SleepDataEchartsBean.Summary5MinutesListBean> list) {

        List<String> needAddNullTimeList = new ArrayList<>();


        if (list.size() <= 1) {
            return list;
        }

        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");

        for (int i = 0; i < list.size() - 1; i++) {

            String timePoint1 = list.get(i).getTimePoint();//当前时间点

            String timePoint2 = list.get(i + 1).getTimePoint();//后一个时间点

            Date t1 = null;
            Date t2 = null;
            try {
                t1 = s.parse(timePoint1);
                t2 = s.parse(timePoint2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long m1 = t1.getTime();
            long m2 = t2.getTime();
            long diff = (m2 - m1) / 1000;//计算两个时间点的时间差（单位：s）

            // Example: a diff of 560 becomes 600 and produces one filler at m1+300 s.
            if (diff > 500 && diff < 600) {
                diff = diff + (600 - diff);//相差500S到600S之间按600S处理
            }

            if (diff > 360) {//时间差超过360s视为中间缺少数据
                int timeAddCount = (int) ((diff - 300) / 300);//几个小时间段里没有数据

                for (int j = 1; j <= timeAddCount; j++) {
                    //从timePoint起每次加300S，生成需要补充的时间点
                    String addTime;
                    Date addDate = new Date(m1 + (j * 300 * 1000));//以5分钟递增
                    addTime = s.format(addDate);

                    needAddNullTimeList.add(addTime);//需要补充的时间点加入补充list
                }
            }
        }

        if (needAddNullTimeList.size() > 0) {
            for (String s1 : needAddNullTimeList) {

                // Uses the same bean type as putSleepNullValue but sets only the time point and
                // leaveState, leaving the level fields unset.
                SleepDataEchartsBean.Summary5MinutesListBean summary5MinutesListBean = new SleepDataEchartsBean.Summary5MinutesListBean();
                summary5MinutesListBean.setTimePoint(s1);
                summary5MinutesListBean.setLeaveState("-");

                list.add(summary5MinutesListBean);
            }

            // 重新根据时间进行排序
            Collections.sort(list, (o1, o2) -> o1.getTimePoint().compareTo(o2.getTimePoint()));
        }

        return list;
    }
}
