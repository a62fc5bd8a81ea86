/*
 * Shows five bar series on a BarChart whose left axis is fixed from -5 to 0, so bars for negative
 * y values extend down from the zero line at the top. Usage mirrors the four-series bar helper:
 * fill the Builder, call build(), call showData(), then optionally showMarkerView(). The marker
 * reuses the LabelFormatter made in showData(). showNoData() clears the chart. Builder lists are
 * stored by reference.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.BarChartMarkerView;

import java.util.List;

public class SleepDeepBarChartDataBean {
    private BarChart barChart;
    private String tittle;
    private String legendTitle;
    private List<BarEntry> yVals1;
    private List<BarEntry> yVals2;
    private List<BarEntry> yVals3;
    private List<BarEntry> yVals4;
    private List<BarEntry> yVals5;
    private List<String> xVals;
    private List<GradientColor> barColors;
    private XAxis xAxis;
    /**
     * Set by showData(); until then it is null, and it is passed as it is to the marker.
     */
    private LabelFormatter labelFormatter;
    private String yValType;

    /**
     * Copies the builder references, including the fifth entry list; the lists are shared, not
     * copied.
     */
    private SleepDeepBarChartDataBean(Builder builder) {
        barChart = builder.barChart;
        tittle = builder.tittle;
        legendTitle = builder.legendTitle;
        yVals1 = builder.yVals1;
        yVals2 = builder.yVals2;
        yVals3 = builder.yVals3;
        yVals4 = builder.yVals4;
        yVals5 = builder.yVals5;
        xVals = builder.xVals;
        barColors = builder.barColors;
        yValType = builder.yValType;
    }


    /**
     * Builds one data set per entry list, colors each, and replaces the chart data with a single
     * setData call.
     */
    public void showData() {
        YAxis yAxis = barChart.getAxisLeft();
        // Example for the range -5 to 0: an entry with y of -3 draws a bar from the zero line at
        // the top down to -3. Values above zero fall outside this fixed range.
        yAxis.setAxisMinimum(-5);
        yAxis.setAxisMaximum(0);
        xAxis = barChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        // Exactly seven evenly spaced labels are drawn, and their texts come from labelFormatter.
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(labelFormatter);
        barChart.animateX(1200);
        barChart.animateY(1200);
        Description description = new Description();
        description.setTextSize(12f);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        // The title is centered horizontally, 10 px from the top; for example, x is 540 on a 1080
        // px wide screen.
        description.setPosition(TDevice.getScreenWidth() / 2.0f, 10f);
        barChart.setDescription(description);

        // Labels are resolved through the chart view's own resources; the fifth set's label is a
        // single space.
        BarDataSet yDs1 = new BarDataSet(yVals1, barChart.getResources().getString(R.string.awake));
        BarDataSet yDs2 = new BarDataSet(yVals2, barChart.getResources().getString(R.string.sleep_moderate));
        BarDataSet yDs3 = new BarDataSet(yVals3, barChart.getResources().getString(R.string.sleep_slight));
        BarDataSet yDs4 = new BarDataSet(yVals4, barChart.getResources().getString(R.string.sleep_severe));
        BarDataSet yDs5 = new BarDataSet(yVals5, " ");

        yDs1.setColor(Color.parseColor("#cad8e0"));
        yDs2.setColor(Color.parseColor("#68c4ff"));
        yDs3.setColor(Color.parseColor("#0095ed"));
        yDs4.setColor(Color.parseColor("#4c75b9"));
        // The fifth set is drawn in opaque white.
        yDs5.setColor(Color.parseColor("#FFFFFF"));
        // Values are hidden for all five sets.
        yDs1.setDrawValues(false);
        yDs2.setDrawValues(false);
        yDs3.setDrawValues(false);
        yDs4.setDrawValues(false);
        yDs5.setDrawValues(false);
        // The order given here is the data set index order the chart and its legend use.
        BarData barData = new BarData(yDs1, yDs2, yDs3, yDs4, yDs5);
        barData.setValueFormatter(new LargeValueFormatter());
        // A width of one x unit means bars at x values one apart touch.
        barData.setBarWidth(1f);
        barChart.setData(barData);
        // refresh the drawing
        barChart.invalidate();

    }

    /**
     * Works as in the other bar helper: it needs showData() first, or labelFormatter is null. The
     * isWeek flag goes straight to BarChartMarkerView.
     */
    public void showMarkerView(Context context, String tittle, String value1, String value2, String value3, boolean isWeek) {
        BarChartMarkerView barChartMarkerView = new BarChartMarkerView(context, labelFormatter, tittle, value1, value2, value3, isWeek);
        barChartMarkerView.setChartView(barChart);
        barChart.setMarker(barChartMarkerView);
        barChart.invalidate();
    }

    /**
     * Clears the entries, then the data, then redraws.
     */
    public void showNoData() {
        barChart.clearValues();
        barChart.clear();
        barChart.invalidate();
    }

    /**
     * Chained setters, each returning this builder; yVals5 carries the entries for the fifth set.
     */
    public static final class Builder {
        private BarChart barChart;
        private String tittle;
        private String legendTitle;
        private List<BarEntry> yVals1;
        private List<BarEntry> yVals2;
        private List<BarEntry> yVals3;
        private List<BarEntry> yVals4;
        private List<BarEntry> yVals5;
        private List<String> xVals;
        private List<GradientColor> barColors;
        private String yValType;


        public Builder(BarChart barChart) {
            this.barChart = barChart;
        }


        public Builder tittle(String val) {
            tittle = val;
            return this;
        }

        public Builder legendTitle(String val) {
            legendTitle = val;
            return this;
        }

        public Builder yVals1(List<BarEntry> val) {
            yVals1 = val;
            return this;
        }

        public Builder yVals2(List<BarEntry> val) {
            yVals2 = val;
            return this;
        }

        public Builder yVals3(List<BarEntry> val) {
            yVals3 = val;
            return this;
        }

        public Builder yVals4(List<BarEntry> val) {
            yVals4 = val;
            return this;
        }

        public Builder yVals5(List<BarEntry> val) {
            yVals5 = val;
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

        public Builder yValType(String val) {
            yValType = val;
            return this;
        }

        /**
         * Each call returns a new bean over the same list references.
         */
        public SleepDeepBarChartDataBean build() {
            return new SleepDeepBarChartDataBean(this);
        }
    }

}
