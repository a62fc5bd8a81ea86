/*
 * Turns report beans into MPAndroidChart entry lists, bar colors and axis labels, and maps status
 * codes to icons, strings, HTML-colored text and color ints. The dispose methods fill output lists
 * that the caller supplies: for the input item at index i they add data keyed by x = i plus a date
 * label, so entries and labels share the same index. sort runs afterwards over finished line
 * series and tags the highest and lowest entry overall with CustomDrawable icons. When the series
 * were built with carry data, it reads timestamps from SleepTimeChartCarryDataBean objects, which
 * the timestamp helpers turn into Long values or formatted strings. All methods are static and
 * share no state besides one constant.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.reports.bean.MoreDayReportBean;
import com.welrevel.znzi.business.reports.bean.SleepStatusScatterBean;
import com.welrevel.znzi.business.reports.bean.SleepTimeChartCarryDataBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.drawable.CustomDrawable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CharUtil {

    /**
     * Vertical distance in chart units between status icons stacked on one day in the scatter
     * charts; with UP the y values run 0, 10, 20 and with DOWN 0, -10, -20.
     */
    private static final int STATUS_IMG_PADDING = 10;

    /**
     * Despite its name this reorders nothing: it finds the single highest and lowest entry across
     * all series and gives each one an icon. It first reduces every series to its own max and min,
     * then takes the max and min of those candidates, which gives the same result as scanning
     * every entry. Entries are compared by y. With hasCarryData, each entry's Data must be a
     * SleepTimeChartCarryDataBean or the casts throw ClassCastException. Empty input leaves
     * everything untouched.
     */
    public static void sort(List<List<Entry>> dataSets, boolean isSleepStatus, boolean hasCarryData) {
        List<Entry> entryList = new ArrayList<>();
        for (List<Entry> entries : dataSets) {
            // An empty series yields null for both keys, which the checks below skip.
            SimpleArrayMap<String, Entry> entryMap = getMaxAndMinEntry(entries);
            if (entryMap.get("max") != null)
                entryList.add(entryMap.get("max"));
            if (entryMap.get("min") != null)
                entryList.add(entryMap.get("min"));
        }
        // Ties keep the first candidate found, so among equal maxima the one from the earliest
        // series wins.
        SimpleArrayMap<String, Entry> entryMap = getMaxAndMinEntry(entryList);
        Entry maxEntry = entryMap.get("max");
        Entry minEntry = entryMap.get("min");
        // If there is only one entry, or every entry has the same y, maxEntry and minEntry are the
        // same object and the min branch below replaces this icon.
        if (null != maxEntry) {
            CustomDrawable customDrawable = new CustomDrawable(GlobalApp.getContext());
            // In carry mode the label shows the carried timestamp as HH:mm rather than the y
            // value; otherwise y is printed through float-to-string conversion, e.g. 72.0f becomes
            // "72.0".
            if (hasCarryData) {
                SleepTimeChartCarryDataBean carryDataBean = (SleepTimeChartCarryDataBean) maxEntry.getData();
                customDrawable.setmText(timeStampToDateForStr(carryDataBean.getBigDecimal()) + "", isSleepStatus);
                // Only the maximum icon gets setmIsUp(false); the minimum icon keeps the
                // CustomDrawable default.
                customDrawable.setmIsUp(false);
            } else {
                customDrawable.setmText(maxEntry.getY() + "", isSleepStatus);
            }
            // The max label uses Color.RED as its background and the min label uses Color.GRAY, so
            // the two markers differ by color.
            customDrawable.setmBackGroundColor(Color.RED);
            maxEntry.setIcon(customDrawable);
        }
        if (null != minEntry) {
            CustomDrawable customDrawable = new CustomDrawable(GlobalApp.getContext());
            if (hasCarryData) {
                SleepTimeChartCarryDataBean carryDataBean = (SleepTimeChartCarryDataBean) minEntry.getData();
                customDrawable.setmText(timeStampToDateForStr(carryDataBean.getBigDecimal()) + "", isSleepStatus);
            } else {
                customDrawable.setmText(minEntry.getY() + "", isSleepStatus);
            }
            customDrawable.setmBackGroundColor(Color.GRAY);
            minEntry.setIcon(customDrawable);
        }
    }

    /**
     * Returns a map with the keys "max" and "min", built by two linear passes comparing getY().
     * The comparisons are strict, so the first of several equal values is kept. For y values 3, 7,
     * 7, 1 it returns the first 7 and the 1. An empty list stores null under both keys, so callers
     * must null-check.
     */
    private static SimpleArrayMap<String, Entry> getMaxAndMinEntry(List<Entry> entries) {
        SimpleArrayMap<String, Entry> entryMap = new SimpleArrayMap<>();
        Entry maxEntry = null, minEntry = null;
        for (Entry entry : entries) {
            if (maxEntry == null)
                maxEntry = entry;
            else if (maxEntry.getY() < entry.getY())
                maxEntry = entry;
        }
        for (Entry entry : entries) {
            if (minEntry == null)
                minEntry = entry;
            else if (minEntry.getY() > entry.getY())
                minEntry = entry;
        }
        entryMap.put("max", maxEntry);
        entryMap.put("min", minEntry);
        return entryMap;
    }

    /**
     * 获取图表睡眠时间Y轴的数据最大值，并加上一小时
     */
    @Deprecated
    public static float getEntryMaxValue(List<List<Entry>> dataSets) {
        // Collects the maximum of each series, picks the largest of them, reads its carried
        // BigDecimal timestamp and adds one hour (3,600,000 ms) to give an upper bound for a time
        // axis. Returns 0f when no series has entries. The chosen entry's Data must be a
        // SleepTimeChartCarryDataBean. Selection is by y, which disposeLineChartList sets from the
        // same BigDecimal narrowed to float.
        List<Entry> entryList = new ArrayList<>();
        for (List<Entry> dataSet : dataSets) {
            SimpleArrayMap<String, Entry> maxEntryMap = getMaxAndMinEntry(dataSet);
            if (maxEntryMap.get("max") != null)
                entryList.add(maxEntryMap.get("max"));
        }

        Entry entry = getMaxAndMinEntry(entryList).get("max");
        if (entry == null)
            return 0f;

        SleepTimeChartCarryDataBean carryDataBean = (SleepTimeChartCarryDataBean) entry.getData();
        Long longValue = timeStampToDateForLong(carryDataBean.getBigDecimal());
        // Example: a carried value of 1,600,000,000,000 becomes 1,600,003,600,000 before the
        // conversion to float.
        longValue += 60 * 60 * 1000L;
        // The long passes through its decimal string into Float.valueOf, so the result has only
        // float precision.
        return Float.valueOf(String.valueOf(longValue));
    }

    /**
     * 获取图表睡眠时间Y轴的数据最小值，并减去一小时
     */
    @Deprecated
    public static float getEntryMinValue(List<List<Entry>> dataSets) {
        // Mirror of getEntryMaxValue: picks the smallest carried timestamp across all series and
        // subtracts one hour, returning 0f if there are no entries.
        List<Entry> entryList = new ArrayList<>();
        for (List<Entry> dataSet : dataSets) {
            SimpleArrayMap<String, Entry> maxEntryMap = getMaxAndMinEntry(dataSet);
            if (maxEntryMap.get("min") != null)
                entryList.add(maxEntryMap.get("min"));
        }

        Entry entry = getMaxAndMinEntry(entryList).get("min");
        if (entry == null)
            return 0f;

        SleepTimeChartCarryDataBean carryDataBean = (SleepTimeChartCarryDataBean) entry.getData();
        Long longValue = timeStampToDateForLong(carryDataBean.getBigDecimal());
        longValue -= 60 * 60 * 1000L;
        return Float.valueOf(String.valueOf(longValue));
    }

    /**
     * 时间戳转换：从时间戳到HH:mm字符串的转换
     */
    public static String timeStampToDateForStr(BigDecimal bigDecimal) {
        // Shortcut that uses the pattern "HH:mm" in the default time zone and applies no day
        // shift.
        return timeStampToDateForStr(bigDecimal, "HH:mm", null);
    }

    /**
     * 时间戳转换：从时间戳到相应格式的字符串转换
     *
     * @param flag       增减天数
     */
    public static String timeStampToDateForStr(BigDecimal bigDecimal, String format, Integer flag) {
        // The BigDecimal is rendered through a default-locale NumberFormat with grouping turned
        // off, so the string has no separators and Long.valueOf can parse it. A value whose
        // fractional part survives formatting makes Long.valueOf throw NumberFormatException, so
        // callers must pass whole milliseconds.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);

        String time = numberFormat.format(bigDecimal);
        Long lTime = Long.valueOf(time);

        // flag counts whole days, each adding 86,400,000 ms, so flag = -1 moves the instant back
        // one day and null means no shift. The 24L operand makes the product long arithmetic.
        Long plusTime = 0L;
        if (flag != null)
            plusTime = flag * 24L * 60 * 60 * 1000;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,
                Locale.getDefault());

        // Example: input 0 with flag 1 formats the instant 86,400,000 ms after the epoch, in the
        // default time zone and the given pattern.
        return simpleDateFormat.format(new Date(lTime + plusTime));
    }

    /**
     * 时间戳转换：从时间戳到Long的转换
     */
    public static Long timeStampToDateForLong(BigDecimal bigDecimal) {
        // Uses the same separator-free formatting as timeStampToDateForStr but returns the raw
        // millisecond value; fractional input makes Long.valueOf throw NumberFormatException.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);

        String time = numberFormat.format(bigDecimal);
        return Long.valueOf(time);
    }

    /**
     * 根据状态码来获取状态图标
     */
    public static int getSleepStatusDrawable(String status) {
        // A switch on a String calls hashCode on status, so null throws NullPointerException. Any
        // code not listed, including an empty string, falls through to icon_status_default. The
        // listed codes form three groups: 101 to 108, 201 to 208 and 301 to 306.
        switch (status) {
            case "101":
                return R.mipmap.icon_status_101_normal;
            case "102":
                return R.mipmap.icon_status_102_normal;
            case "103":
                return R.mipmap.icon_status_103_normal;
            case "104":
                return R.mipmap.icon_status_104_normal;
            case "105":
                return R.mipmap.icon_status_105_normal;
            case "106":
                return R.mipmap.icon_status_106_normal;
            case "107":
                return R.mipmap.icon_status_107_normal;
            case "108":
                return R.mipmap.icon_status_108_normal;

            case "201":
                return R.mipmap.icon_status_201_normal;
            case "202":
                return R.mipmap.icon_status_202_normal;
            case "203":
                return R.mipmap.icon_status_203_normal;
            case "204":
                return R.mipmap.icon_status_204_normal;
            case "205":
                return R.mipmap.icon_status_205_normal;
            case "206":
                return R.mipmap.icon_status_206_normal;
            case "207":
                return R.mipmap.icon_status_207_normal;
            case "208":
                return R.mipmap.icon_status_208_normal;

            case "301":
                return R.mipmap.icon_status_301_normal;
            case "302":
                return R.mipmap.icon_status_302_normal;
            case "303":
                return R.mipmap.icon_status_303_normal;
            case "304":
                return R.mipmap.icon_status_304_normal;
            case "305":
                return R.mipmap.icon_status_305_normal;
            case "306":
                return R.mipmap.icon_status_306_normal;

            default:
                return R.mipmap.icon_status_default;
        }
    }

    /**
     * 根据状态码获取自定义表情图标的描述
     */
    public static String getSleepStatusText(@NonNull String status) {
        // Each listed code maps to a string resource read through the application context, so the
        // text follows the current resource configuration. Unknown codes return the hint_not_data
        // string.
        switch (status) {
            case "101":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_101);
            case "102":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_102);
            case "103":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_103);
            case "104":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_104);
            case "105":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_105);
            case "106":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_106);
            case "107":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_107);
            case "108":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_108);

            case "201":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_201);
            case "202":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_202);
            case "203":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_203);
            case "204":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_204);
            case "205":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_205);
            case "206":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_206);
            case "207":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_207);
            case "208":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_208);

            case "301":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_301);
            case "302":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_302);
            case "303":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_303);
            case "304":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_304);
            case "305":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_305);
            case "306":
                return GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_306);
            default:
                return GlobalApp.getContext().getResources().getString(R.string.hint_not_data);
        }
    }

    /**
     * 统一处理柱状图以及表示X轴的List
     *
     * @param list       输入原数据
     * @param barList    返回Entry
     * @param past24List 返回X轴
     */
    public static void disposeBarChartList(@NonNull List<MoreDayReportBean.DataBean.SevenReportEntity> list,
                                           @NonNull List<BarEntry> barList,
                                           @NonNull List<String> past24List,
                                           @NonNull List<GradientColor> gradientColors,
                                           @NonNull ChartColorType chartColorType) {
        // For each input item this adds one gradient color, one BarEntry at x = i and one date
        // label. The three output lists stay index-aligned with the input as long as
        // chartColorType matches a case below.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MoreDayReportBean.DataBean.SevenReportEntity baseSevenReportEntity = list.get(i);
            // Missing values, written as "-" or empty, become a zero-height bar colored as if the
            // value were "0", so the day still occupies its x slot.
            if ("-".equals(baseSevenReportEntity.getVal()) ||
                    StringUtils.isEmpty(baseSevenReportEntity.getVal())) {
                switch (chartColorType) {
                    case HEALTH_SOURCE:
                        gradientColors.add(ChartCommonUtils.getColorWhole("0"));
                        break;
                    case NORMAL:
                        gradientColors.add(ChartCommonUtils.getColorNormal("0"));
                        break;
                    case HEART_RATE:
                        gradientColors.add(ChartCommonUtils.getHeartRateAvgColor("0"));
                        break;
                    case BREATH_RATE:
                        gradientColors.add(ChartCommonUtils.getBreathRateAvgColor("0"));
                        break;
                    case SLEEP_TIME:
                        gradientColors.add(ChartCommonUtils.getColorSleepTime("0"));
                        break;
                    case GO_SLEEP_LENGTH:
                        gradientColors.add(ChartCommonUtils.getGoSleepLengthColor("0"));
                        break;
                    case PRESSURE:
                        gradientColors.add(ChartCommonUtils.getColorPressuer("0"));
                        break;
                    case SNORE:
                        gradientColors.add(ChartCommonUtils.getColorNormal("0"));
                        break;
                }
                // A zero height keeps the day in place, so later bars do not shift to the wrong x
                // index.
                barList.add(new BarEntry(i, 0f));
            } else {
                switch (chartColorType) {
                    case HEALTH_SOURCE:
                        gradientColors.add(ChartCommonUtils.getColorWhole(baseSevenReportEntity.getVal()));
                        break;
                    case NORMAL:
                        gradientColors.add(ChartCommonUtils.getColorNormal(baseSevenReportEntity.getVal()));
                        break;
                    case HEART_RATE:
                        gradientColors.add(ChartCommonUtils.getHeartRateAvgColor(baseSevenReportEntity.getVal()));
                        break;
                    case BREATH_RATE:
                        gradientColors.add(ChartCommonUtils.getBreathRateAvgColor(baseSevenReportEntity.getVal()));
                        break;
                    case SLEEP_TIME:
                        gradientColors.add(ChartCommonUtils.getColorSleepTime(baseSevenReportEntity.getVal()));
                        break;
                    case GO_SLEEP_LENGTH:
                        gradientColors.add(ChartCommonUtils.getGoSleepLengthColor(baseSevenReportEntity.getVal()));
                        break;
                    case PRESSURE:
                        gradientColors.add(ChartCommonUtils.getColorPressuer(baseSevenReportEntity.getVal()));
                        break;
                    case SNORE:
                        // For SNORE the color comes from the separate snore color field, while the
                        // bar height still comes from getVal.
                        gradientColors.add(ChartCommonUtils.getColorNormal(baseSevenReportEntity.getSnoreColor()));
                        break;
                }
                // Any value other than "-" or empty must parse as a float; text such as "n/a"
                // throws NumberFormatException.
                barList.add(new BarEntry(i, Float.parseFloat(baseSevenReportEntity.getVal())));
            }
            // The label is the item's time field converted by Utils.MMddFormatFromYYYYMMdd.
            past24List.add(Utils.MMddFormatFromYYYYMMdd(baseSevenReportEntity.getTime()));
        }
    }

    /**
     * 统一处理线状图以及表示X轴的List
     *
     * @param list      输入原数据
     * @param lineLists 返回Entity
     * @param past24    返回X轴
     */
    public static void disposeLineChartList(@NonNull List<MoreDayReportBean.DataBean.SevenReportEntity> list,
                                            @NonNull List<List<Entry>> lineLists,
                                            @NonNull List<String> past24) {
        // Overload for plain values: entries carry no data object, zeros are drawn as real points
        // and no time unit is set.
        disposeLineChartList(list, lineLists, past24, false, false, "");
    }

    /**
     * 统一处理线状图以及表示X轴的List
     *
     * @param list       输入原数据
     * @param lineLists  返回Entity
     * @param past24     返回X轴
     * @param hasCarry   是否携带carry对象
     * @param unitOfTime 时间单位
     */
    public static void disposeLineChartList(@NonNull List<MoreDayReportBean.DataBean.SevenReportEntity> list,
                                            @NonNull List<List<Entry>> lineLists,
                                            @NonNull List<String> past24,
                                            boolean hasCarry,
                                            String unitOfTime) {
        // Lets callers choose whether each entry carries a SleepTimeChartCarryDataBean holding the
        // original BigDecimal, its time zone and unitOfTime; zero values are still plotted as
        // points.
        disposeLineChartList(list, lineLists, past24, hasCarry, false, unitOfTime);
    }

    /**
     * 统一方法类
     *
     * @param list             输入原数据
     * @param lineLists        返回Entity
     * @param past24           返回X轴
     * @param hasCarry         是否携带carry对象
     * @param isZeroAsLineFeed 零值是否需要转成换行
     * @param unitOfTime       单位
     */
    private static void disposeLineChartList(List<MoreDayReportBean.DataBean.SevenReportEntity> list,
                                             List<List<Entry>> lineLists,
                                             List<String> past24,
                                             boolean hasCarry,
                                             boolean isZeroAsLineFeed,
                                             String unitOfTime) {
        // Splits the input into contiguous runs. Each missing value ends the current run, so the
        // chart draws separate line segments instead of joining across missing days. Example: the
        // values 5, -, 6, 7 give two series, [x0] and [x2, x3], plus four labels. x stays the
        // input index, so the gaps keep their positions.
        List<Entry> lineList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MoreDayReportBean.DataBean.SevenReportEntity baseSevenReportEntity = list.get(i);
            String val = baseSevenReportEntity.getVal();
            // When enabled, integer zeros count as missing and break the line. A value that is not
            // a plain integer, such as "3.5", fails parseInt; the exception is ignored and the
            // value stays unchanged.
            if (isZeroAsLineFeed) {
                try {
                    if (Integer.parseInt(val) == 0)
                        val = "-";
                } catch (Exception e) {

                }
            }
            if ("-".equals(val) || StringUtils.isEmpty(val)) {
                // Consecutive missing values add nothing extra, because an empty run is never
                // stored.
                if (lineList.size() > 0) {
                    lineLists.add(lineList);
                    lineList = new ArrayList<>();
                }
            } else {
                if (hasCarry) {
                    String timeZone = baseSevenReportEntity.getTimeZone();
                    // A null time zone is stored as an empty string.
                    if (null == timeZone)
                        timeZone = "";
                    // The y value is the BigDecimal narrowed to float, while the carry bean keeps
                    // the exact BigDecimal. Timestamp-sized values lose precision in y, so exact
                    // values must be read from the carry bean, as sort and the bound helpers do.
                    BigDecimal bigDecimal = new BigDecimal(val);
                    SleepTimeChartCarryDataBean carryDataBean = new SleepTimeChartCarryDataBean(timeZone, bigDecimal,
                            unitOfTime);
                    lineList.add(new Entry(i, bigDecimal.floatValue(), carryDataBean));
                } else
                    lineList.add(new Entry(i, Float.parseFloat(val)));
                // The last run is stored here only when the final item has a value; a run that a
                // missing value ended was already stored above.
                if (i == size - 1)
                    lineLists.add(lineList);
            }
            past24.add(Utils.MMddFormatFromYYYYMMdd(baseSevenReportEntity.getTime()));
        }
        // If lineLists is still empty, for example because the input was empty or every value was
        // missing, one empty series is added so callers always get at least one list.
        if (lineLists.size() == 0)
            lineLists.add(lineList);
    }


    /**
     * 统一处理多图表以及表示XY轴的List
     */
    public static void disposeCombinedChartList(@NonNull List<MoreDayReportBean.DataBean.SevenReportEntity> list,
                                                @NonNull List<BarEntry> barList,
                                                @NonNull List<List<Entry>> lineLists,
                                                @NonNull List<String> past24,
                                                @NonNull List<GradientColor> gradientColors,
                                                @NonNull ChartColorType chartColorType) {
        // Runs the bar pass and then the line pass over the same input, with zeros treated as
        // gaps, so a zero bar has no line point above it. Both passes append date labels to
        // past24.
        disposeBarChartList(list, barList, past24, gradientColors, chartColorType);
        disposeLineChartList(list, lineLists, past24, false, true, "");
    }

    /**
     * 处理散点图数据，专门用于动态状态散点图
     */
    public static void disposeScatterChartListBySleepLive(@NonNull List<SleepStatusScatterBean.DataBean.UserMonitorListBean> list,
                                                          @NonNull List<List<Entry>> lineLists,
                                                          @NonNull List<String> labels,
                                                          @NonNull ScatterChartDataBean.StatusSortType statusSortType) {
        // Returns without adding anything when every day has an empty status list, which also
        // covers an empty input list, so the chart gets no placeholders at all. getList must not
        // return null, because size() is called on it.
        int size = list.size();
        int nullCount = 0;
        for (int i = 0; i < size; i++)
            if (list.get(i).getList().size() == 0)
                nullCount += 1;
        if (nullCount == size)
            return;
        // Each status becomes its own single-entry series at x = i, so every icon can be styled
        // separately; statuses on the same day are stacked using the padding steps below.
        for (int i = 0; i < size; i++) {
            SleepStatusScatterBean.DataBean.UserMonitorListBean bean = list.get(i);
            int innerSize = bean.getList().size();
            // An empty day gets one placeholder entry at y = 30 tagged "default", which keeps the
            // day visible when other days have data.
            if (innerSize == 0) {
                List<Entry> lineList = new ArrayList<>();
                SleepLiveStatusData liveStatusData = new SleepLiveStatusData("default");
                lineList.add(new Entry(i, 30f, liveStatusData));
                lineLists.add(lineList);
            }
            float padding = 0f;
            for (int j = 0; j < innerSize; j++) {
                SleepStatusScatterBean.DataBean.UserMonitorListBean.ListBean innerBean = bean.getList().get(j);
                BigDecimal bigDecimal = new BigDecimal(innerBean.getTimePoint());
                // Each entry carries the status image id together with its time point as a
                // BigDecimal.
                SleepLiveStatusData liveStatusData = new SleepLiveStatusData(innerBean.getImgId(),
                        bigDecimal);
                List<Entry> lineList = new ArrayList<>();
                lineList.add(new Entry(i, padding, liveStatusData));
                lineLists.add(lineList);
                // UP stacks icons upward from 0 and DOWN stacks them downward, in steps of
                // STATUS_IMG_PADDING; for three statuses UP gives 0, 10, 20 and DOWN gives 0, -10,
                // -20.
                switch (statusSortType) {
                    case UP:
                        padding += STATUS_IMG_PADDING;
                        break;
                    case DOWN:
                        padding -= STATUS_IMG_PADDING;
                        break;
                }
            }
            // One label is added for every day, whether or not it had statuses, so the labels stay
            // aligned with x.
            labels.add(Utils.MMddFormatFromYYYYMMdd(bean.getDate()));
        }
    }

    /**
     * 处理散点图数据，这个专门用于睡前以及睡后散点图
     */
    public static void disposeScatterChartListBySleepAfterAndBefore(@NonNull List<SleepStatusScatterBean.DataBean.UserMonitorAfterBeforeListBean> list,
                                                                    @NonNull List<List<Entry>> lineLists,
                                                                    @NonNull List<String> labels,
                                                                    @NonNull ScatterChartDataBean.StatusSortType statusSortType) {
        // Same flow as disposeScatterChartListBySleepLive, except that each day supplies image
        // strings directly and no timestamp is kept.
        int size = list.size();
        int nullCount = 0;
        for (int i = 0; i < size; i++)
            if (list.get(i).getImgs().size() == 0)
                nullCount += 1;
        if (nullCount == size)
            return;
        for (int i = 0; i < size; i++) {
            SleepStatusScatterBean.DataBean.UserMonitorAfterBeforeListBean bean = list.get(i);
            int innerSize = bean.getImgs().size();
            //此处填写表达日期无数据的值
            if (innerSize == 0) {
                List<Entry> lineList = new ArrayList<>();
                SleepLiveStatusData liveStatusData = new SleepLiveStatusData("default");
                // Here the placeholder sits at y = -30, below the zero baseline, unlike the +30
                // used in the live chart.
                lineList.add(new Entry(i, -30f, liveStatusData));
                lineLists.add(lineList);
            }
            float padding = 0f;
            for (int j = 0; j < innerSize; j++) {
                String img = bean.getImgs().get(j);
                SleepLiveStatusData liveStatusData = new SleepLiveStatusData(img);
                List<Entry> lineList = new ArrayList<>();
                lineList.add(new Entry(i, padding, liveStatusData));
                lineLists.add(lineList);
                switch (statusSortType) {
                    case UP:
                        padding += STATUS_IMG_PADDING;
                        break;
                    case DOWN:
                        padding -= STATUS_IMG_PADDING;
                        break;
                }
            }
            // Labels come from getReportDate, one per day.
            labels.add(Utils.MMddFormatFromYYYYMMdd(bean.getReportDate()));
        }
    }

    /**
     * 格式化输出，二级类；其它状态原样返回
     */
    public static String formatUnitTwoColor(String in, String status, String fixedText) {
        // Only the statuses "0" and "1" get a colored font tag, with the number enlarged and the
        // unit shrunk. Any other status, including null, returns in unchanged and without the
        // unit. in and fixedText are inserted as given, so any markup in them becomes part of the
        // HTML.
        String out = in;
        if ("0".equals(status))
            out = "<font color='#1ec31f'><big>" + in +
                    "</big><small>" + fixedText + "</small></font>";
        else if ("1".equals(status))
            out = "<font color='#ff746c'><big>" + in +
                    "</big><small>" + fixedText + "</small></font>";
        return out;
    }

    /**
     * 格式化输出，四级类
     */
    public static String formatUnitFourColor(String in, String status, String fixedText) {
        // Unlike the two-level version, unknown statuses still get the wrapper, in the fallback
        // color #666666; a null status throws NullPointerException in the switch.
        String out = "";
        switch (status) {
            case "0":
                out = "<font color='#1ec31f'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            case "1":
                out = "<font color='#dd851a'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            case "2":
                out = "<font color='#ff746c'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            default:
                out = "<font color='#666666'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
        }
        return out;
    }

    /**
     * 格式化输出，六级类
     */
    public static String formatUnitSixColor(String in, String status, String fixedText) {
        // Five listed levels, "0" to "4", plus the #666666 fallback. The same code maps to
        // different colors on different scales: "1" is #1ec31f here but #dd851a in
        // formatUnitFourColor.
        String out = "";
        switch (status) {
            case "0":
                out = "<font color='#62ab18'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            case "1":
                out = "<font color='#1ec31f'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            case "2":
                out = "<font color='#92a767'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            case "3":
                out = "<font color='#dd851a'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            case "4":
                out = "<font color='#ff746c'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
            default:
                out = "<font color='#666666'><big>" + in +
                        "</big><small>" + fixedText + "</small></font>";
                break;
        }
        return out;
    }

    /**
     * 获取颜色
     */
    public static int getColorBySixDegree(String status) {
        // Same six-level mapping as formatUnitSixColor, returned as a color int from
        // Color.parseColor. The initial -1 is always overwritten, because the default branch also
        // assigns a value.
        int out = -1;
        switch (status) {
            case "0":
                out = Color.parseColor("#62ab18");
                break;
            case "1":
                out = Color.parseColor("#1ec31f");
                break;
            case "2":
                out = Color.parseColor("#92a767");
                break;
            case "3":
                out = Color.parseColor("#dd851a");
                break;
            case "4":
                out = Color.parseColor("#ff746c");
                break;
            default:
                out = Color.parseColor("#666666");
                break;
        }
        return out;
    }

    /**
     * 获取颜色
     */
    public static int getColorByTwoDegree(String status) {
        // For any status other than "0" or "1", including null, this returns 0, a fully
        // transparent color int, rather than a fallback gray.
        int out = 0;
        if ("0".equals(status))
            out = Color.parseColor("#1ec31f");
        else if ("1".equals(status))
            out = Color.parseColor("#ff746c");
        return out;
    }

    /**
     * 获取颜色
     */
    public static int getColorByFourDegree(String status) {
        // Returns the same colors as formatUnitFourColor as color ints, with #666666 for unknown
        // codes; a null status throws NullPointerException.
        int out = 0;
        switch (status) {
            case "0":
                out = Color.parseColor("#1ec31f");
                break;
            case "1":
                out = Color.parseColor("#dd851a");
                break;
            case "2":
                out = Color.parseColor("#ff746c");
                break;
            default:
                out = Color.parseColor("#666666");
                break;
        }
        return out;
    }
}
