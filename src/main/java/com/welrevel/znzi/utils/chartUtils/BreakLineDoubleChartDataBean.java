/*
 * Draws two groups of lines on an MPAndroidChart LineChart from data collected by the nested
 * Builder. build() hands the builder's lists to the bean by reference, so changes the caller makes
 * to those lists show up on the next showData(). showData() sets the x-axis labels and title. It
 * then either refreshes the data sets the chart already holds or creates one styled set per entry
 * list, first group then second. showMarkerView() reuses the label formatter that showData()
 * creates, so it must run after showData(); showNoData() empties the chart.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.BreakLineDoubleChartMarkerView;

import java.util.ArrayList;
import java.util.List;

public class BreakLineDoubleChartDataBean {

    /**
     * x-axis label texts, looked up through LabelFormatter by the truncated x value, so index i
     * labels entries whose x is i.
     */
    private List<String> xVals = new ArrayList<>();
    /**
     * First group: each inner list becomes one line, and only the first of them carries
     * legendTitle1.
     */
    private List<List<Entry>> yValsList = new ArrayList<>();
    /**
     * Second group, placed after the first in the chart's data set order, so its i-th line sits at
     * index yValsList.size() + i.
     */
    private List<List<Entry>> yValsList2 = new ArrayList<>();
    private List<GradientColor> barColors = new ArrayList<>();
    private String tittle;
    private boolean isWeek;
    private LineChart lineChart;
    /**
     * Created in showData() and shared with the marker view, which turns an entry's x back into
     * its label text.
     */
    private LabelFormatter labelFormatter;
    private XAxis xAxis;
    private String legendTitle1;
    private String legendTitle2;

    /**
     * The lists are taken as the builder holds them, not copied. A list never set on the builder
     * arrives here as null and replaces the empty default, so both entry lists must be set before
     * showData().
     */
    private BreakLineDoubleChartDataBean(Builder builder) {
        this.isWeek = builder.isWeek;
        lineChart = builder.lineChart;
        tittle = builder.tittle;
        this.xVals = builder.xVals;
        this.yValsList = builder.yValsList;
        this.yValsList2 = builder.yValsList2;
        this.barColors = builder.barColors;
        this.legendTitle1 = builder.legendTitle1;
        this.legendTitle2 = builder.legendTitle2;
    }

    /**
     * Each call rebuilds the formatter and the description. Data sets already on the chart are
     * reused, so later calls keep the set count and styling made by the first call.
     */
    public void showData() {
        if (isWeek) {
            // In week view all points stay on one screen because horizontal zoom is turned off.
            lineChart.setScaleXEnabled(false);
        }
        xAxis = lineChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        // At most about seven labels; false lets the axis choose its own step instead of forcing
        // exactly seven.
        xAxis.setLabelCount(7, false);
        xAxis.setValueFormatter(labelFormatter);
        lineChart.animateX(1200);
        lineChart.animateY(1200);
        Description description = new Description();
        description.setTextSize(12);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        // Centers the title on the screen width and places it 35 pixels from the top.
        description.setPosition(TDevice.getScreenWidth()/2f,35);
        lineChart.setDescription(description);

        List<ILineDataSet> dataLineSets = new ArrayList<>();
        LineDataSet lineDataSet;
        // 图表已有数据时直接更新已有的折线数据集
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            // Reuse by index relies on the creation order below, where first-group lines take
            // indices 0..n-1. The chart must already hold at least as many sets as the two lists
            // together, in the same order.
            for (int i = 0; i < yValsList.size(); i++) {
                lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                lineDataSet.setValues(yValsList.get(i));
                lineDataSet.setDrawFilled(false);
                dataLineSets.add(lineDataSet);
            }
            for (int i = 0; i < yValsList2.size(); i++) {
                lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(yValsList.size() + i);
                lineDataSet.setValues(yValsList2.get(i));
                lineDataSet.setDrawFilled(true);
                dataLineSets.add(lineDataSet);
            }
            // The data must recompute its min and max first, then the chart recomputes its axes,
            // before invalidate() redraws.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            //第一组数据
            for (int i = 0; i < yValsList.size(); i++) {
                // Only the first line of each group gets a legend name; the other lines in the
                // group get an empty label.
                if (i == 0) {
                    lineDataSet = new LineDataSet(yValsList.get(i), legendTitle1);
                } else {
                    lineDataSet = new LineDataSet(yValsList.get(i), "");
                }
                lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//每一条线对应Y轴的哪边
                lineDataSet.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));//这条线的颜色
                lineDataSet.setCircleColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));//转折点的颜色
                lineDataSet.setLineWidth(2f);//宽度
                lineDataSet.setCircleRadius(1f);//半径
                //显示颜色填充区域
                lineDataSet.setFillAlpha(122);
                lineDataSet.setDrawFilled(false);
                lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
                // A one-entry line has no segment to draw, so its point is shown as a solid dot.
                // Longer lines hide their point markers and show only the curve.
                if (yValsList.get(i).size() == 1) {
                    lineDataSet.setDrawCircleHole(false);//是否在节点中间打孔
                    lineDataSet.setDrawCircles(true);//是否在节点处画园圈
                } else {
                    lineDataSet.setDrawCircles(false);
                }
                lineDataSet.setDrawValues(false);//是否画数值文字
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//是否使用水平贝塞尔曲线方式连接
                dataLineSets.add(lineDataSet);
            }

            //第二组数据
            for (int i = 0; i < yValsList2.size(); i++) {
                if (i == 0) {
                    lineDataSet = new LineDataSet(yValsList2.get(i), legendTitle2);
                } else {
                    lineDataSet = new LineDataSet(yValsList2.get(i), "");

                }
                lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//每一条线对应Y轴的哪边
                // The second group's styling matches the first except for the COLOR_dd8b17 color
                // resource and its legend title.
                lineDataSet.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_dd8b17));//这条线的颜色
                lineDataSet.setCircleColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_dd8b17));//转折点的颜色
                lineDataSet.setLineWidth(2f);//宽度
                lineDataSet.setCircleRadius(1f);//半径
                //显示颜色填充区域
                lineDataSet.setFillAlpha(122);
                lineDataSet.setDrawFilled(false);
                lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
                if (yValsList2.get(i).size() == 1) {
                    lineDataSet.setDrawCircleHole(false);//是否在节点中间打孔
                    lineDataSet.setDrawCircles(true);//是否在节点处画园圈
                } else {
                    lineDataSet.setDrawCircles(false);
                }
                lineDataSet.setDrawValues(false);//是否画数值文字
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//是否使用水平贝塞尔曲线方式连接
                dataLineSets.add(lineDataSet);
            }

            // Sets keep the order in which they were added, first group then second, and the
            // update branch above depends on that order.
            LineData lineData = new LineData(dataLineSets);
            lineData.setValueTextColor(Color.WHITE);
            lineData.setValueTextSize(9f);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }
    }

    /**
     * Call this only after showData(), because labelFormatter is null until then. The marker is
     * given the chart so it can place itself inside the chart's bounds.
     */
    public void showMarkerView(Context context, String title0, String title1, String arg1, String arg2, String arg3) {
        BreakLineDoubleChartMarkerView breakLineDoubleChartMarkerView = new BreakLineDoubleChartMarkerView(context, labelFormatter, title0, title1, arg1, arg2, arg3);
        breakLineDoubleChartMarkerView.setChartView(lineChart);
        lineChart.setMarker(breakLineDoubleChartMarkerView);
        lineChart.invalidate();
    }

    /**
     * clearValues() drops the data sets and clear() removes the data. A NullPointerException from
     * either is logged, and the chart is still redrawn.
     */
    public void showNoData() {
        try {
            lineChart.clearValues();
            lineChart.clear();
        } catch (NullPointerException e) {
            Log.d("clearValue", e.toString());
        }
        lineChart.invalidate();
    }

    /**
     * Collects the chart and the data for one bean. Each setter returns this for chaining, and
     * anything not set stays null or false.
     */
    public static final class Builder {
        private List<String> xVals;
        private List<List<Entry>> yValsList;
        private List<List<Entry>> yValsList2;
        private List<GradientColor> barColors;
        private String tittle;
        private boolean isWeek;
        private String legendTitle1;
        private String legendTitle2;
        private LineChart lineChart;

        public Builder setLegendTitle1(String legendTitle1) {
            this.legendTitle1 = legendTitle1;
            return this;
        }

        public Builder setLegendTitle2(String legendTitle2) {
            this.legendTitle2 = legendTitle2;
            return this;
        }

        public List<List<Entry>> getyValsList2() {
            return yValsList2;
        }

        public Builder setyValsList2(List<List<Entry>> yValsList2) {
            this.yValsList2 = yValsList2;
            return this;
        }

        /**
         * The chart is required up front; lineChart(...) can replace it before build().
         */
        public Builder(LineChart lineChart) {
            this.lineChart = lineChart;
        }

        public Builder lineChart(LineChart lineChart) {
            this.lineChart = lineChart;
            return this;
        }


        public Builder tittle(String tittle) {
            this.tittle = tittle;
            return this;
        }


        /**
         * When true, showData() turns off horizontal zoom.
         */
        public Builder isWeek(boolean isWeek) {
            this.isWeek = isWeek;
            return this;
        }

        public List<List<Entry>> getyValsList() {
            return yValsList;
        }

        public Builder setyValsList(List<List<Entry>> yValsList) {
            this.yValsList = yValsList;
            return this;
        }

        public Builder xVals(List<String> xVals) {
            this.xVals = xVals;
            return this;
        }

        public Builder barColors(List<GradientColor> barColors) {
            this.barColors = barColors;
            return this;
        }

        /**
         * Each call makes a new bean that shares the builder's current list objects.
         */
        public BreakLineDoubleChartDataBean build() {
            return new BreakLineDoubleChartDataBean(this);
        }
    }
}
