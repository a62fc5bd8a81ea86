/*
 * Wraps an MPAndroidChart BarChart together with its values, x labels and style, collected through
 * the nested Builder and passed to a private constructor. showData sets the left axis from zero to
 * the largest value, at least 10, and installs a LabelFormatter over the x labels. It then either
 * swaps the values into the chart's existing first data set or creates a new one. showMarkerView
 * reuses the formatter made by showData, so it belongs after showData, and showNoData empties the
 * chart.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.BarChartMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：BarChart－Bean
 */
public class BarChartDataBean {
    private String tittle;//标题
    private boolean isWeek;//是否为周
    private BarChart barChart;//图表
    private XAxis xAxis;//x坐标

    private String type;
    private String legendTitle;//图例标题

    private List<BarEntry> yVals;//初始值

    private String yValType;//y轴值类型

    private List<String> xVals;//x轴值数组

    private List<GradientColor> barColors;//渐变色

    private LabelFormatter labelFormatter;

    /**
     * Zero means no color was given; showData then falls back to a fixed blue.
     */
    private int color;

    /**
     * Lists are kept by reference, not copied, so later edits to the caller's yVals or xVals show
     * on the next showData.
     */
    private BarChartDataBean(Builder builder) {
        type = builder.type;
        isWeek = builder.isWeek;
        barChart = builder.barChart;
        tittle = builder.tittle;
        legendTitle = builder.legendTitle;
        yVals = builder.yVals;
        xVals = builder.xVals;
        barColors = builder.barColors;
        yValType = builder.yValType;
        color = builder.color;
    }

    public String getTittle() {
        return tittle;
    }

    public List<BarEntry> getyVals() {
        return yVals;
    }

    public List<String> getxVals() {
        return xVals;
    }

    public List<GradientColor> getBarColors() {
        return barColors;
    }

    public void showData() {
        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setLabelCount(5,false);
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < yVals.size(); i++) {
            list.add(yVals.get(i).getY());
        }
        //求出数组里最大的y值，y轴最大值至少为10
        float max = 0;
        // An empty list leaves max at 0, since Collections.max would throw on an empty collection.
        if(list.size()>0){
            max = Collections.max(list);
        }
        // Raises any smaller max to exactly 10: a peak of 4 gives 4 + 6 = 10, while a peak of 25
        // stays 25.
        if(max<10){
            max += 10-max;
        }
        leftYAxis.setAxisMaximum(max);

        xAxis = barChart.getXAxis();
        // The formatter is kept in a field because showMarkerView hands the same instance to the
        // marker.
        labelFormatter = new LabelFormatter(xVals);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(labelFormatter);
        // Only for this type are x-axis labels kept at least 300 x units apart.
        if (Content.bodyMoveArray2.equals(type)) {
            xAxis.setGranularity(300);
        }
        barChart.animateX(2400);
        barChart.animateY(2400);
        // With no title the chart keeps whatever description it already had.
        if (tittle != null) {
            Description description = new Description();
            description.setTextSize(12);
            description.setText(tittle);
            description.setTextColor(Color.WHITE);
            description.setPosition(TDevice.getScreenWidth() / 2.0F, 35);
            barChart.setDescription(description);
        }

        // Reuse path: only the values of the first data set change, so the legend title, colors
        // and week bar width from this bean are not applied again. Data, chart and view are
        // notified in turn so ranges and axes are recomputed before the redraw.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            Log.d("result---->", "notnull");
            BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(yVals);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        } else {
            Log.d("result---->", "null");
            BarDataSet setComp1 = new BarDataSet(yVals, legendTitle);

            if (barColors != null && barColors.size() > 0) {
                setComp1.setGradientColors(barColors);
            }

            // This also means a color argument of 0 can never be chosen; it always becomes the
            // fallback.
            setComp1.setColors(new int[]{color != 0 ? color : Color.parseColor("#6daecd")});
            setComp1.setDrawValues(false);
            BarData data = new BarData(setComp1);
            // Week view turns off horizontal zoom and narrows each bar to 0.3 of one x unit.
            if (isWeek) {
                barChart.setScaleXEnabled(false);
                data.setBarWidth(0.3f);
            }
            barChart.setData(data);
            barChart.invalidate();
        }
    }

    public void showNoData() {
        // Any exception from clearing is ignored so the redraw below still runs.
        try {
            barChart.clearValues();
            barChart.clear();
        } catch (Exception e) {

        }

        barChart.invalidate();
    }

    /**
     * Before the first showData, labelFormatter is still null when handed to the marker.
     */
    public void showMarkerView(Context context, String title, String value, String textUnit, String date, boolean show) {
        BarChartMarkerView mv = new BarChartMarkerView(context, labelFormatter, title, value, textUnit, date, show);
        mv.setChartView(barChart);
        barChart.setMarker(mv);
        barChart.invalidate();
    }

    /**
     * {@code BarChartDataBean} builder static inner class.
     */
    public static final class Builder {
        private String tittle;
        private String type;
        private boolean isWeek;
        private BarChart barChart;
        private String legendTitle;
        private List<BarEntry> yVals;
        private String yValType;
        private List<String> xVals;
        private List<GradientColor> barColors;
        private int color;

        /**
         * The chart is the only value the builder requires; every other field stays null, false or
         * 0 unless set.
         */
        public Builder(BarChart barChart) {
            this.barChart = barChart;
        }

        /**
         * Sets the {@code tittle} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code tittle} to set
         * @return a reference to this Builder
         */
        public Builder tittle(String val) {
            tittle = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        /**
         * Sets the {@code isWeek} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code isWeek} to set
         * @return a reference to this Builder
         */
        public Builder isWeek(boolean val) {
            isWeek = val;
            return this;
        }

        public Builder legendTitle(String val) {
            legendTitle = val;
            return this;
        }

        public Builder yVals(List<BarEntry> val) {
            yVals = val;
            return this;
        }

        public Builder xVals(List<String> val) {
            xVals = val;
            return this;
        }

        public Builder barColors(List<GradientColor> val) {
            barColors = val;
            return this;
        }

        public Builder barColor(int val) {
            color = val;
            return this;
        }

        public Builder yValType(String val) {
            yValType = val;
            return this;
        }

        /**
         * Returns a {@code BarChartDataBean} built from the parameters previously set.
         *
         * @return a {@code BarChartDataBean} built with parameters of this {@code BarChartDataBean.Builder}
         */
        public BarChartDataBean build() {
            return new BarChartDataBean(this);
        }


    }

}
