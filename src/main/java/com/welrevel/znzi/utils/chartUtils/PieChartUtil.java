/*
 * Fills three pie charts from a JSON report string, one each for the report's sleep-before,
 * sleep-progress and wake maps. A flag picks which of the report's two periods is read. Each map
 * key is looked up in a static table of string resources to name a slice, and each nonzero count
 * becomes that slice's value, printed through a count format. Every chart passed to init is also
 * kept in a static weak set, so clearData can empty all of them at once. The table is filled when
 * the class loads, from GlobalApp's context.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.reports.bean.PIeDataOf30Or90ReportBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PieChartUtil {

    private static final String TAG = "PieChartUtil";
    /**
     * Maps report keys to slice labels; a key missing from this table is logged and left out of
     * the chart. The keys messageAfter and messageCouse both map to the hint_other text.
     */
    private static Map<String, String> integerToTextMap = new HashMap<>();
    /**
     * Backed by a WeakHashMap: a chart leaves the set once nothing else references it, and adding
     * the same chart again keeps a single entry.
     */
    private static Set<PieChart> pieChartList = Collections.newSetFromMap(new WeakHashMap<PieChart, Boolean>());

    static {
        integerToTextMap.put("201", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_201));
        integerToTextMap.put("202", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_202));
        integerToTextMap.put("203", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_203));
        integerToTextMap.put("204", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_204));
        integerToTextMap.put("205", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_205));
        integerToTextMap.put("206", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_206));
        integerToTextMap.put("207", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_207));
        integerToTextMap.put("208", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_208));
        integerToTextMap.put("messageAfter", GlobalApp.getContext().getResources().getString(R.string.hint_other));

        integerToTextMap.put("301", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_301));
        integerToTextMap.put("302", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_302));
        integerToTextMap.put("303", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_303));
        integerToTextMap.put("304", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_304));
        integerToTextMap.put("305", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_305));

        integerToTextMap.put("101", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_101));
        integerToTextMap.put("102", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_102));
        integerToTextMap.put("103", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_103));
        integerToTextMap.put("104", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_104));
        integerToTextMap.put("105", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_105));
        integerToTextMap.put("106", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_106));
        integerToTextMap.put("107", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_107));
        integerToTextMap.put("108", GlobalApp.getContext().getResources().getString(R.string.sleep_status_emoji_text_108));
        integerToTextMap.put("messageCouse", GlobalApp.getContext().getResources().getString(R.string.hint_other));
    }

    /**
     * bean is JSON for PIeDataOf30Or90ReportBean; flag true reads getMonth(), false reads
     * getData90().
     */
    public static void init(PieChart pieChartBefore, PieChart pieChartProgress, PieChart pieChartAwake, String bean, boolean flag) {

        // The charts are registered before parsing, so charts from a call that finds no data are
        // still cleared by clearData. Each chart is kept once and only weakly, so the charts of
        // closed screens are not held.
        pieChartList.add(pieChartAwake);
        pieChartList.add(pieChartBefore);
        pieChartList.add(pieChartProgress);

        // Gson returns null for a null or empty string, which leads to the no-data branch;
        // malformed JSON throws out of this method.
        PIeDataOf30Or90ReportBean dataReportBean = new Gson().fromJson(bean, PIeDataOf30Or90ReportBean.class);
        if (dataReportBean == null) {
            // Only the no-data text changes here; any data the charts already show stays in place.
            pieChartBefore.setNoDataText(GlobalApp.getContext().getResources().getString(R.string.hint_not_data));
            pieChartProgress.setNoDataText(GlobalApp.getContext().getResources().getString(R.string.hint_not_data));
            pieChartAwake.setNoDataText(GlobalApp.getContext().getResources().getString(R.string.hint_not_data));
            return;
        }
        PIeDataOf30Or90ReportBean.Data data;
        if (flag) {
            data = dataReportBean.getMonth();
        } else {
            data = dataReportBean.getData90();
        }
        if (data == null) {
            pieChartBefore.setNoDataText(GlobalApp.getContext().getResources().getString(R.string.hint_not_data));
            pieChartProgress.setNoDataText(GlobalApp.getContext().getResources().getString(R.string.hint_not_data));
            pieChartAwake.setNoDataText(GlobalApp.getContext().getResources().getString(R.string.hint_not_data));
            return;
        }
        // Each chart is handled on its own: a null or empty map still styles that chart but leaves
        // its earlier data untouched.
        initChart(pieChartBefore, data.getSleepBeforeData());
        initChart(pieChartProgress, data.getSleepProgressData());
        initChart(pieChartAwake, data.getWakeData());

    }

    /**
     * Slices follow the map's iteration order and take colors from the list below in that same
     * order.
     */
    private static void initChart(PieChart pieChart, Map<String, Integer> sleepBeforeData) {
        Description desc = pieChart.getDescription();
        desc.setEnabled(false);
        pieChart.animateX(1200);
        pieChart.animateY(1200);
        pieChart.setExtraOffsets(10, 10, 10, 10);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTouchEnabled(true);
        // Clears the no-data hint that init may have set on an earlier call.
        pieChart.setNoDataText(null);
        pieChart.setEntryLabelColor(Color.BLACK);
        // The dimension is converted from pixels to dp because setEntryLabelTextSize expects a dp
        // value.
        pieChart.setEntryLabelTextSize(fy.library.utils.PxUtil.INSTANCE.px2dp(GlobalApp.getContext(), GlobalApp.getContext().getResources().getDimension(R.dimen.size7)));
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.getLegend().setEnabled(false);
        if (sleepBeforeData == null || sleepBeforeData.size() == 0) {
            return;
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sleepBeforeData.entrySet()) {
            String value = integerToTextMap.get(entry.getKey());
            if (!TextUtils.isEmpty(value)) {
                // Zero counts are skipped so no empty slice or label is drawn; the comparison
                // unboxes the Integer, so a null count throws.
                if (entry.getValue() == 0) continue;
                entries.add(new PieEntry(entry.getValue(), value));
            } else {
                Log.d(TAG, "错误的数据键" + entry.getKey());
            }
        }
        // When every key was unknown or had a zero count, the old data is removed. clear() drops
        // the data first, so clearValues() may then throw a NullPointerException, which is caught
        // so the redraw still runs.
        if (entries.size() == 0) {
            try {
                pieChart.clear();
                pieChart.clearValues();
            } catch (NullPointerException e) {
            }
            pieChart.invalidate();
            return;
        }
        // The set label is empty because the legend is disabled above.
        PieDataSet dataSet = new PieDataSet(entries, "");

        String color = "#fca7b8";
        // Each value line is drawn in its slice's color, since
        // setUsingSliceColorAsValueLineColor(true) is set just below.
        dataSet.setValueLineColor(Color.parseColor(color));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(12f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        // Five fixed colors come first, then the library's VORDIPLOM colors. Slice n uses color n
        // modulo the list size, so with five template colors the eleventh slice reuses the first
        // color.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#ffe7a5"));
        colors.add(Color.parseColor("#d3f485"));
        colors.add(Color.parseColor("#97bdff"));
        colors.add(Color.parseColor("#fdb29c"));
        colors.add(Color.parseColor("#FBA6B7"));
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        dataSet.setColors(colors);
        // Value lines start at 80% of the radius and bend outward, so both the label and the count
        // are drawn outside the slice.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.8f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Each value is cut to an int and put into abnormal_count_format, e.g. 3.0 is shown as the
        // format filled with 3.
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> GlobalApp.getContext().getString(R.string.abnormal_count_format, (int) value));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // Clears any slice selection left from earlier data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * 清除所有饼图的数据
     */
    public static void clearData() {
        // This covers every chart passed to init that is still in memory. On a chart with no data,
        // clearValues() throws; that is logged and the chart is still redrawn.
        for (PieChart pieChart : pieChartList) {
            if (pieChart != null) {
                try {
                    pieChart.clearValues();
                    // clear() runs only when clearValues() did not throw, so a chart without data
                    // skips it.
                    pieChart.clear();
                } catch (NullPointerException e) {
                    Log.e("clearValue", e.toString());
                }
                pieChart.invalidate();
            }
        }

    }
}
