/*
 * Styles MPAndroidChart views and maps numeric strings to colours for them. The init methods take
 * a chart and a type string, which they compare against constants in Content to pick a layout
 * branch. They also pass that string to MyAxisYvalFormatter, so the axis labels follow the same
 * type. The colour methods parse a string into a number and pick one of five start/end colour
 * pairs from the static fields, or a hex string in the Str variants. When parsing fails they fall
 * back to pair 1 or its string. The two deprecated setters only build data sets and x labels and
 * leave the chart styling to the init methods.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and no per-chart state is kept, so each init call restyles only the chart
 * passed in and can be repeated on the same view.
 */
public class ChartCommonUtils {
    /**
     * These ten colours are read from app resources when the class first loads, so GlobalApp's
     * instance must exist before any member here is used. They form five numbered start/end pairs,
     * and each colour method builds a GradientColor from one pair, start colour first.
     */
    public static int endColor1 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6ad810);
    public static int startColor1 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_62ab18);
    public static int endColor2 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_9ae966);
    public static int startColor2 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_82c539);
    public static int endColor3 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_d8eb9c);
    public static int startColor3 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_a3c065);
    public static int endColor4 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_ffdcbd);
    public static int startColor4 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_dd8b17);
    public static int endColor5 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_e74a2d);
    public static int startColor5 = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_c92414);


    public static void initCombinedChart(CombinedChart combinedChart, String yvalType) {
        combinedChart.getDescription().setEnabled(false);  // Hide the description
        combinedChart.setNoDataText("");
        // Pinch zoom, double-tap zoom and Y scaling are off while dragging stays on, so only
        // horizontal scaling and panning remain.
        combinedChart.setPinchZoom(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.setScaleYEnabled(false);
        combinedChart.setDrawBorders(false);
        combinedChart.setDragEnabled(true);

        combinedChart.setScaleYEnabled(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setDrawGridBackground(false);
        // fitScreen clears any zoom or pan left on this view from earlier use, so each init starts
        // from the full data range.
        combinedChart.fitScreen();

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
        xAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
        // Granularity 1 keeps x labels on whole-number steps, so zooming in does not repeat one
        // label at fractional x positions.
        xAxis.setGranularity(1f);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis yAxis = combinedChart.getAxisLeft();
        yAxis.setTextSize(10f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The top pad is 15 percent of the value range and the bottom pad is none, so the tallest
        // bar keeps headroom while the plot floor sits on the axis minimum.
        yAxis.setSpaceTop(15f);
        yAxis.setSpaceBottom(0f);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        // Horizontal grid lines still mark the value steps, while the axis line and its labels
        // stay hidden.
        yAxis.setDrawLabels(false);

        yAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
        yAxis.setGridColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
        yAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
        yAxis.setValueFormatter(new MyAxisYvalFormatter(yvalType));

        Legend legend = combinedChart.getLegend();
        legend.setEnabled(false);
        // refresh
        combinedChart.invalidate();
    }

    public static void initBarChart(BarChart barChart, String yvalType) {
        // The sleepLiveDeepChat type gets its own layout: the x axis runs across the top and the y
        // range is fixed and negative. Every other type shares the bottom-axis layout in the else
        // branch.
        if (Content.sleepLiveDeepChat.equals(yvalType)){
            barChart.setNoDataText("");
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setScaleYEnabled(false);
            barChart.setDrawBorders(false);
            barChart.setDragEnabled(true);
            barChart.setScaleYEnabled(false);
            barChart.setDrawBarShadow(false);
            barChart.setDrawGridBackground(false);
            barChart.fitScreen();

            XAxis xAxis = barChart.getXAxis();
            // A 1 dp axis line is drawn along the top here, unlike the else branch, which hides
            // the x axis line.
            xAxis.setPosition(XAxis.XAxisPosition.TOP);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(Color.GRAY);
            xAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            xAxis.setGranularity(1f);
            xAxis.setAxisLineWidth(1f);
            // Passing false makes 7 a target rather than an exact count, so the library may place
            // a few more or fewer labels to keep round steps.
            xAxis.setLabelCount(7, false);

            YAxis yAxis = barChart.getAxisLeft();
            // setStartAtZero(true) sets the minimum to 0, and the later setAxisMinimum(-5f)
            // replaces it, giving a fixed range of -5 to 0. Bars grow down from the top axis, so
            // values must lie in that range to show in full. Swapping the two calls would leave
            // both bounds at 0.
            yAxis.setStartAtZero(true);
            yAxis.setAxisMaximum(0f);
            yAxis.setAxisMinimum(-5f);
            yAxis.setLabelCount(4, false);
            yAxis.setValueFormatter(new MyAxisYvalFormatter(yvalType));

            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setEnabled(false);

            yAxis.setTextSize(8f);
            yAxis.setSpaceTop(0f);
            yAxis.setSpaceBottom(0f);
            yAxis.setDrawGridLines(false);
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setGridColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setEnabled(true);

            Legend legend = barChart.getLegend();
            legend.setEnabled(false);
        }else {
            barChart.setNoDataText("");
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setScaleYEnabled(false);
            barChart.setDrawBorders(false);
            barChart.setDragEnabled(true);
            barChart.setScaleYEnabled(false);
            barChart.setDrawBarShadow(false);
            barChart.setDrawGridBackground(false);
            barChart.fitScreen();

            XAxis xAxis = barChart.getXAxis();
            // In this shared layout the x axis sits at the bottom with its line hidden, and only
            // the labels mark the categories.
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            xAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            xAxis.setGranularity(1f);

            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setEnabled(false);

            YAxis yAxis = barChart.getAxisLeft();
            yAxis.setDrawAxisLine(true);
            yAxis.setTextSize(10f);
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yAxis.setSpaceTop(15f);
            yAxis.setSpaceBottom(0f);
            yAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setGridColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setEnabled(true);
            // These y settings depend on the type. For sleepQualityChart the maximum is capped at
            // 3 with 3 labels. For homeSleepChat the left axis is hidden entirely. Heart, breath
            // and pressuer get 4 labels, and any other type gets 6.
            if (Content.sleepQualityChart.equals(yvalType)) {
                yAxis.setLabelCount(3, false);
                yAxis.setAxisMaximum(3f);
            }else if (Content.homeHeartChat.equals(yvalType)){
                yAxis.setLabelCount(4, false);
            }else if (Content.homeBreathChat.equals(yvalType)) {
                yAxis.setLabelCount(4, false);
            }else if (Content.homeSleepChat.equals(yvalType)) {
                yAxis.setEnabled(false);
            }else if (Content.pressuerLineChart.equals(yvalType)) {
                yAxis.setLabelCount(4, false);
            }else {
                yAxis.setLabelCount(6, false);
            }
            yAxis.setValueFormatter(new MyAxisYvalFormatter(yvalType));

            Legend legend = barChart.getLegend();
            // Only homeSleepChat shows a legend, with square keys in a horizontal row centred
            // below the plot and drawn outside it. Every other type hides the legend.
            if (Content.homeSleepChat.equals(yvalType)) {
                legend.setForm(Legend.LegendForm.SQUARE);
                legend.setTextSize(12f);
                legend.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
            }else {
                legend.setEnabled(false);
            }
        }

        // refresh
        barChart.invalidate();
    }

    public static void initLineChart(LineChart lineChart, String yvalType) {
        // This method has three layouts. sleepLiveDeepChat and sleepDeepChat each get a top x axis
        // and a hidden y axis with a fixed range, and every other type shares a bottom-axis layout
        // with label rules per type.
        if (Content.sleepLiveDeepChat.equals(yvalType)){
            lineChart.setDescription(null);
            lineChart.setNoDataText("");
            lineChart.setPinchZoom(false);
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setScaleYEnabled(false);
            lineChart.setDrawBorders(false);
            lineChart.setDragEnabled(true);
            lineChart.setScaleYEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.fitScreen();

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.TOP);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(Color.GRAY);
            xAxis.setAxisLineColor(Color.BLACK);
            xAxis.setGranularity(1f);
            xAxis.setAxisLineWidth(1f);

            xAxis.setLabelCount(7, false);

            YAxis yAxis = lineChart.getAxisLeft();
            // setStartAtZero(false) clears any custom minimum, and the two calls after it fix the
            // range at -6 to 2. The axis is disabled at the end of the branch, but the fixed range
            // is still set on it.
            yAxis.setStartAtZero(false);
            yAxis.setAxisMaximum(2f);
            yAxis.setAxisMinimum(-6f);
            yAxis.setValueFormatter(new MyAxisYvalFormatter(yvalType));
            YAxis rightAxis = lineChart.getAxisRight();
            yAxis.setSpaceBottom(0f);
            yAxis.setSpaceTop(0f);
            rightAxis.setEnabled(false);

            yAxis.setTextSize(8f);
            xAxis.setDrawGridLines(false);
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yAxis.setAxisLineColor(Color.BLACK);
            yAxis.setGridColor(Color.BLACK);
            yAxis.setTextColor(Color.GRAY);
            yAxis.setEnabled(false);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false);

        }else if (Content.sleepDeepChat.equals(yvalType)) {
            lineChart.setDescription(null);
            lineChart.setNoDataText("");
            lineChart.setPinchZoom(false);
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setScaleYEnabled(false);
            lineChart.setDrawBorders(false);
            lineChart.setDragEnabled(true);
            lineChart.setScaleYEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.fitScreen();

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.TOP);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            xAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            xAxis.setGranularity(1f);
            xAxis.setAxisLineWidth(1f);
            // Passing true forces exactly 7 x labels, spaced evenly across the x range. The other
            // branches pass false and only aim for 7.
            xAxis.setLabelCount(7, true);

            YAxis yAxis = lineChart.getAxisLeft();
            yAxis.setStartAtZero(false);
            // This branch uses a narrower fixed range, -4 to 1, with no padding.
            yAxis.setAxisMaximum(1f);
            yAxis.setAxisMinimum(-4f);
            yAxis.setValueFormatter(new MyAxisYvalFormatter(yvalType));
            YAxis rightAxis = lineChart.getAxisRight();
            yAxis.setSpaceBottom(0f);
            yAxis.setSpaceTop(0f);
            rightAxis.setEnabled(false);

            yAxis.setTextSize(8f);
            xAxis.setDrawGridLines(false);
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yAxis.setAxisLineColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setGridColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            yAxis.setEnabled(false);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false);

        }else {
            //Chart description setting
            lineChart.getDescription().setEnabled(false);  // Hide the description
            lineChart.setNoDataText("");
            // In the generic layout, dragging and X scaling keep their defaults, and only
            // double-tap zoom and Y scaling are turned off.
            lineChart.setDrawGridBackground(false);

            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setScaleYEnabled(false);
            lineChart.fitScreen();

            //set x axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            xAxis.setTextSize(10f);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1f);

            // As a target of about 7 labels, this suits a week of whole-number x values without
            // crowding.
            xAxis.setLabelCount(7, false);

            //set y axis
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setEnabled(false);

            YAxis leftYAxis = lineChart.getAxisLeft();
            leftYAxis.setDrawAxisLine(true);
            leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftYAxis.setDrawGridLines(true);
            leftYAxis.setTextColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_666666));
            leftYAxis.setTextSize(10f);

            leftYAxis.setSpaceTop(15f);
            leftYAxis.setSpaceBottom(0f);

            leftYAxis.setGridColor(Color.LTGRAY);

            // In this chain, homeSleepChat hides the left axis, and lineChartGoSleepTime keeps 4
            // label steps for its grid lines but draws no label text. An unlisted type gets 6
            // labels.
            if (Content.sleepQualityChart.equals(yvalType)) {
                leftYAxis.setLabelCount(3, false);
                leftYAxis.setAxisMaximum(3f);
            }else if (Content.homeHeartChat.equals(yvalType)){
                leftYAxis.setLabelCount(4, false);
            }else if (Content.homeBreathChat.equals(yvalType)) {
                leftYAxis.setLabelCount(4, false);
            }else if (Content.homeSleepChat.equals(yvalType)) {
                leftYAxis.setEnabled(false);
            }else if (Content.pressuerLineChart.equals(yvalType)) {
                leftYAxis.setLabelCount(4, false);
            }else if (Content.lineChartGoSleepTime.equals(yvalType)) {
                leftYAxis.setLabelCount(4, false);
                leftYAxis.setDrawLabels(false);
            }else {
                leftYAxis.setLabelCount(6, false);
            }

            leftYAxis.setValueFormatter(new MyAxisYvalFormatter(yvalType));

            // Every type except lineChartGoSleepTime pins the axis floor at 0, so negative points
            // fall below the visible area. lineChartGoSleepTime lets the library take the minimum
            // from the data, with no bottom padding.
            if (!Content.lineChartGoSleepTime.equals(yvalType)){
                leftYAxis.setAxisMinimum(0f);
            }

            Legend l = lineChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setTextSize(12f);
            l.setTextColor(Color.WHITE);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setEnabled(false);
        }


        lineChart.invalidate();
    }

    public static void initScatterChart(ScatterChart scatterChart) {
        scatterChart.setNoDataText("");
        scatterChart.getDescription().setEnabled(false);
        scatterChart.setDoubleTapToZoomEnabled(false);
        scatterChart.setDrawGridBackground(false);

        scatterChart.setTouchEnabled(true);
        // Touch stays on for highlighting. A tap selects the nearest point, but only if it lies
        // within 50 dp.
        scatterChart.setMaxHighlightDistance(50f);

        scatterChart.setDragEnabled(true);
        // General scaling is on but X scaling is off, and with pinch zoom off the two axes scale
        // independently. A pinch gesture can therefore only stretch the y direction.
        scatterChart.setScaleEnabled(true);
        scatterChart.setScaleXEnabled(false);

        scatterChart.setPinchZoom(false);

        Legend l = scatterChart.getLegend();
        l.setEnabled(false);

        MyAxisYvalFormatter yvalFormatter = new MyAxisYvalFormatter("");
        YAxis leftAxis = scatterChart.getAxisLeft();
        leftAxis.setValueFormatter(yvalFormatter);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        // The left axis is invisible (no line, labels or grid), but granularity 1 still keeps its
        // computed steps on whole numbers.
        leftAxis.setGranularity(1f);

        YAxis rightAxis = scatterChart.getAxisRight();
        rightAxis.setEnabled(false);

        scatterChart.getAxisLeft().setCenterAxisLabels(true);

        XAxis xAxis = scatterChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Vertical grid lines are drawn at each whole x step, with no axis line under them.
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridColor(Color.parseColor("#f3f3f3"));
        xAxis.setGranularity(1f);

        scatterChart.invalidate();
    }

    @Deprecated
    public static void setDataToBarChart(BarChart barChart, ArrayList<BarEntry> entries, List<String> datas) {

        BarDataSet set1;

        // The library needs a label string for each set, and this one only appears if a legend is
        // enabled.
        set1 = new BarDataSet(entries, "Data Set");

        int colorStart = Color.parseColor("#ffffbb33");
        int colorEnd = Color.parseColor("#ff0099cc");

        // This is a one-element list, so every bar in the set is drawn with the same gradient.
        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(colorStart,colorEnd));

        set1.setGradientColors(gradientColors);

        set1.setDrawValues(false);

        XAxis xAxis = barChart.getXAxis();
        // The x labels come from LabelFormatter built over datas, paired with granularity 1 so
        // each whole x value gets at most one label.
        LabelFormatter labelFormatter = new LabelFormatter(datas);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7,false);
        xAxis.setValueFormatter(labelFormatter);

        // setData replaces any data already on the chart. animateY then replays the bars rising
        // over 800 ms and redraws each frame itself.
        BarData data = new BarData((set1));
        barChart.setData(data);
        barChart.invalidate();

        barChart.animateY(800);

    }

    @Deprecated
    public static void setDoubleDataToLineChart(LineChart lineChart, ArrayList<Entry> entries, ArrayList<Entry> entries2) {
        LineDataSet set1,set2;

        // Both line sets hang off the left axis and share width, circle size and fill alpha. They
        // differ only in line and fill colour (holo blue vs red), and values are not drawn on the
        // points.
        set1 = new LineDataSet(entries, "DataSet 1");
        set1.setDrawValues(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        // This colour marks the highlight lines when a point on the first set is selected. The
        // second set sets the same colour below.
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);


        set2 = new LineDataSet(entries2, "DataSet 2");
        set2.setDrawValues(false);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(2f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));

        // create a data object with the data sets
        LineData data = new LineData(set1, set2);
        // Value text settings apply to both sets at once through the LineData rather than to each
        // set.
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        // set data
        lineChart.setData(data);
        lineChart.invalidate();

    }

    /**
     * 获取正常的颜色 用于整体评分颜色
     */
    public static GradientColor getColorWhole(String dimWhole) {
        try {
            // The bands are inclusive: 95–100 gives pair 1, 86–94 pair 2, 80–85 pair 3 and 70–79
            // pair 4. Anything else, including values above 100 and negatives, gives pair 5. For
            // example, "90" gives pair 2 and "101" gives pair 5. A null or decimal string such as
            // "85.5" makes parseInt throw, and the catch returns pair 1.
            int dimValue = Integer.parseInt(dimWhole);

            if (dimValue <= 100 && dimValue >= 95){
                return new GradientColor(startColor1,endColor1);
            }else if (dimValue <= 94 && dimValue >= 86){
                return new GradientColor(startColor2,endColor2);
            }else if (dimValue <= 85 && dimValue >= 80){
                return new GradientColor(startColor3,endColor3);
            }else if (dimValue <= 79 && dimValue >= 70){
                return new GradientColor(startColor4,endColor4);
            }else {
                return new GradientColor(startColor5,endColor5);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }

    }

    /**
     * 获取正常的颜色
     */
    public static GradientColor getColorNormal(String dim) {
        try {
            // Unlike getColorWhole, only exactly 100 gets pair 1 here. For example, "95" gives
            // pair 2 here but pair 1 in getColorWhole. The lower bands are in steps of ten: 90–99,
            // 80–89 and 70–79. Anything else gives pair 5, and unparsable input gives pair 1.
            int dimValue = Integer.parseInt(dim);

            if (dimValue == 100){
                return new GradientColor(startColor1,endColor1);
            }else if (dimValue <= 99 && dimValue >= 90){
                return new GradientColor(startColor2,endColor2);
            }else if (dimValue <= 89 && dimValue >= 80){
                return new GradientColor(startColor3,endColor3);
            }else if (dimValue <= 79 && dimValue >= 70){
                return new GradientColor(startColor4,endColor4);
            }else {
                return new GradientColor(startColor5,endColor5);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }

    }

    /**
     * 体压正常的颜色
     */
    public static GradientColor getColorPressuer(String dim) {
        try {
            // A trailing "%" is stripped first, so "32%" and "32" get the same colour. Values
            // below 15 and negative values take the last branch, pair 1. A null or non-numeric
            // string fails inside the try and also gives pair 1.
            float dimValue = Float.parseFloat(dim.replace("%", ""));
            // The branches are tested from the top, so each lower bound decides its band. For
            // example, 44.9 fails >= 45 and passes >= 30, giving pair 4, and exactly 30 also gives
            // pair 4. Float parsing accepts decimals, so "29.99" gives pair 3. "NaN" fails every
            // comparison and lands in the last branch, pair 1.
            if (dimValue >= 45){
                return new GradientColor(startColor5,endColor5);
            }else if (dimValue < 45 && dimValue >= 30){
                return new GradientColor(startColor4,endColor4);
            }else if (dimValue < 30 && dimValue >= 15){
                return new GradientColor(startColor3,endColor3);
            }else {
                return new GradientColor(startColor1,endColor1);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }
    }

    /**
     * 睡眠时长的颜色
     */
    public static GradientColor getColorSleepTime(String dim) {
        try {
            // Only the 420–539 band gets pair 1. Values at or above 540 and values below 420 both
            // get pair 4, so "600" and "300" are coloured alike. A null string, a decimal such as
            // "450.5" or a non-number is caught and also gives pair 1, the same as the middle
            // band.
            int dimValue = Integer.parseInt(dim.replace("%", ""));
            if (dimValue >= 540){
                return new GradientColor(startColor4,endColor4);
            }else if (dimValue < 540 && dimValue >= 420){
                return new GradientColor(startColor1,endColor1);
            }else {
                return new GradientColor(startColor4,endColor4);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }
    }

    /**
     * 睡眠时长的颜色
     */
    public static String getColorSleepTimeStr(String dim) {
        try {
            // This is the string counterpart of getColorSleepTime, with the same 420 and 540
            // bounds: the middle band and the fallback share one string, and both outer bands
            // share the other. Change both methods together.
            int dimValue = Integer.parseInt(dim.replace("%", ""));
            if (dimValue >= 540){
                return "#dd8b17";
            }else if (dimValue < 540 && dimValue >= 420){
                return "#62ab18";
            }else {
                return "#dd8b17";
            }
        } catch (Exception e) {
            return "#62ab18";
        }
    }


    /**
     * 获取正常的颜色
     */
    public static String getColorNormalStr(String dim) {
        try {
            // This is the string counterpart of getColorNormal, with the same bands: 100 alone,
            // then 90–99, 80–89, 70–79 and everything else. No "%" is stripped here, so "95%"
            // fails parsing and returns the fallback string rather than the 90–99 one.
            int dimValue = Integer.parseInt(dim);

            if (dimValue == 100){
                return "#62ab18";
            }else if (dimValue <= 99 && dimValue >= 90){
                return "#82c539";
            }else if (dimValue <= 89 && dimValue >= 80){
                return "#a3c065";
            }else if (dimValue <= 79 && dimValue >= 70){
                return "#dd8b17";
            }else {
                return "#c92414";
            }
        } catch (Exception e) {
            return "#62ab18";
        }

    }

    /**
     * 体压正常的颜色
     */
    public static String getColorPressuerStr(String dim) {
        try {
            // String form of getColorPressuer with the same thresholds and colours. Keep both
            // methods in step.
            float dimValue = Float.parseFloat(dim.replace("%", ""));
            // For example, "50%" gives the first string, "20" the third, and "abc" the fallback,
            // which is the same string returned for values under 15.
            if (dimValue >= 45){
                return "#c92414";
            }else if (dimValue < 45 && dimValue >= 30){
                return "#dd8b17";
            }else if (dimValue < 30 && dimValue >= 15){
                return "#a3c065";
            }else {
                return "#62ab18";
            }
        } catch (Exception e) {
            return "#62ab18";
        }
    }

    /**
     * 心率平均颜色
     */
    public static GradientColor getHeartRateAvgColor(String dim) {
        try {
            // The inclusive range 50–100 gives pair 1 and anything outside it gives pair 5, so 49
            // and 101 both get pair 5. Unparsable input, including "72.5", gets pair 1 like an
            // in-range value.
            int dimValue = Integer.parseInt(dim);
            if (dimValue >= 50 && dimValue <= 100){
                return new GradientColor(startColor1,endColor1);
            }else {
                return new GradientColor(startColor5,endColor5);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }
    }

    /**
     * 呼吸平均颜色
     */
    public static GradientColor getBreathRateAvgColor(String dim) {
        try {
            // The inclusive range 10–24 gives pair 1, and 9 or 25 gives pair 5. A null or decimal
            // string is caught and falls back to pair 1.
            int dimValue = Integer.parseInt(dim);

            if (dimValue >= 10 && dimValue <= 24){
                return new GradientColor(startColor1,endColor1);
            }else {
                return new GradientColor(startColor5,endColor5);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }
    }

    /**
     * 入睡时长颜色
     */
    public static GradientColor getGoSleepLengthColor(String dim) {
        try {
            // Only an upper bound is checked: 30 and below, including 0 and negatives, give pair
            // 1, and 31 and above give pair 5. A failed parse also gives pair 1.
            int dimValue = Integer.parseInt(dim);
            if (dimValue <= 30){
                return new GradientColor(startColor1,endColor1);
            }else {
                return new GradientColor(startColor5,endColor5);
            }
        } catch (Exception e) {
            return new GradientColor(startColor1,endColor1);
        }
    }

}
