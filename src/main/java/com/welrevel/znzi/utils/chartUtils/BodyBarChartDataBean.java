/*
 * Draws two bar series on one BarChart, with in-bed entries from yVals1 and out-of-bed entries
 * from yVals2. Each series has its own fixed color, on a left axis fixed at 0 to 2. Values and
 * labels come through the nested Builder. showData always builds fresh chart data, showMarkerView
 * attaches a marker using the formatter that showData created, and showNoData empties the chart.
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

public class BodyBarChartDataBean {
    private String tittle;//标题
    private BarChart barChart;//图表
    private XAxis xAxis;//x坐标

    private String legendTitle;//图例标题

    /**
     * Shown under the bed_in label; yVals2 is shown under the bed_out label.
     */
    private List<BarEntry> yVals1;//初始值
    private List<BarEntry> yVals2;

    private String yValType;//y轴值类型

    private List<String> xVals;//x轴值数组

    private List<GradientColor> barColors;//渐变色

    private LabelFormatter labelFormatter;

    private BodyBarChartDataBean(Builder builder) {
        barChart = builder.barChart;
        tittle = builder.tittle;
        legendTitle = builder.legendTitle;
        yVals1 = builder.yVals1;
        yVals2 = builder.yVals2;
        xVals = builder.xVals;
        barColors = builder.barColors;
        yValType = builder.yValType;
    }

    public void showData() {
        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0);
        // The range is fixed at 0 to 2 whatever values are passed, unlike the value-driven maximum
        // in BarChartDataBean.
        leftYAxis.setAxisMaximum(2);

        xAxis = barChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        // Passing true forces exactly seven evenly spaced labels, which can land between entry
        // positions.
        xAxis.setLabelCount(7,true);
        xAxis.setValueFormatter(labelFormatter);

        barChart.animateX(1200);
        barChart.animateY(1200);

        // The description is set every time, even when tittle is null.
        Description description = new Description();
        description.setTextSize(12);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        description.setPosition(TDevice.getScreenWidth() / 2.0F, 10);
        barChart.setDescription(description);

        // Legend labels come from string resources through the chart's own resources, so they
        // follow the device language.
        String bedIn = barChart.getResources().getString(R.string.bed_in);
        String bedOut = barChart.getResources().getString(R.string.bed_out);
        BarDataSet setComp1 = new BarDataSet(yVals1, bedIn);
        BarDataSet setComp2 = new BarDataSet(yVals2, bedOut);

        setComp1.setColor(Color.parseColor("#00b7ff"));
        setComp2.setColor(Color.parseColor("#facf50"));
        setComp1.setDrawValues(false);
        setComp2.setDrawValues(false);
        // Without grouping, both sets place bars at the same x positions, one over the other.
        BarData data = new BarData(setComp1, setComp2);
        data.setValueFormatter(new LargeValueFormatter());
        // A width of 1 makes each bar fill its whole x unit, so a bar at x = 3 spans 2.5 to 3.5
        // and neighbors touch.
        data.setBarWidth(1);
        barChart.setData(data);
        barChart.invalidate();

    }

    /**
     * Must follow showData; before it, labelFormatter is null.
     */
    public void showMarkerView(Context context, String title, String value, String textUnit, String date, boolean show) {
        BarChartMarkerView mv = new BarChartMarkerView(context, labelFormatter, title, value, textUnit, date, show);
        mv.setChartView(barChart);
        barChart.setMarker(mv);
        barChart.invalidate();
    }

    /**
     * 清除数据
     */
    public void showNoData() {
        // Unlike BarChartDataBean, exceptions from clearing are not caught here.
        barChart.clearValues();
        barChart.clear();
        barChart.invalidate();
    }

    /**
     * {@code BodyBarChartDataBean} builder static inner class.
     */
    public static final class Builder {
        private String tittle;
        private BarChart barChart;
        private String legendTitle;
        private List<BarEntry> yVals1;
        private List<BarEntry> yVals2;
        private String yValType;
        private List<String> xVals;
        private List<GradientColor> barColors;

        /**
         * Only the chart is required; every list not set through the builder stays null.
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
         * Returns a {@code BodyBarChartDataBean} built from the parameters previously set.
         *
         * @return a {@code BodyBarChartDataBean} built with parameters of this {@code BodyBarChartDataBean.Builder}
         */
        public BodyBarChartDataBean build() {
            return new BodyBarChartDataBean(this);
        }


    }


}
