/*
 * Builds an MPAndroidChart CombinedChart of one bar series plus optional lines from data collected
 * by the nested Builder. The Builder copies the caller's lists into lists of its own. showData()
 * sizes the left axis to the highest bar or line value and sets the x labels and range. It then
 * adds the bar data, and through generalLineData() the line data, before giving both to the chart.
 * showMarkerView() reuses the label formatter that showData() creates, so it must run after
 * showData(); showNoData() empties the chart.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.BarChartMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CombinedChartDataBean {

    /**
     * Bar entries; their x values index into xVals for labels and set the right end of the x-axis
     * range.
     */
    private List<BarEntry> yVals = new ArrayList<>();
    private List<String> xVals = new ArrayList<>();
    /**
     * Optional lines, one per inner list, all drawn against the same left axis as the bars.
     */
    private List<List<Entry>> lineData = new ArrayList<>();
    private List<GradientColor> barColors = new ArrayList<>();
    private String tittle;
    private String legendTitle;
    private boolean isWeek;
    private CombinedChart barChart;
    private LabelFormatter labelFormatter;
    private String type;
    private int color ;
    private String yValType;//y轴数据处理类型
    private XAxis xAxis;
    /**
     * Headroom added on top of the largest value when the left-axis maximum is set.
     */
    private float mYDistanceForBarToLine = 0f;

    /**
     * These are the builder's own list objects. Clearing the caller's lists later does not affect
     * this bean, but the Entry objects inside are still shared.
     */
    private CombinedChartDataBean(Builder builder) {
        this.type = builder.type;
        this.isWeek = builder.isWeek;
        this.barChart = builder.barChart;
        this.tittle = builder.tittle;
        this.legendTitle = builder.legendTitle;
        this.yVals = builder.yVals;
        this.xVals = builder.xVals;
        this.barColors = builder.barColors;
        this.yValType = builder.yValType;
        this.color = builder.color;
        this.lineData = builder.lineData;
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

    /**
     * Axis bounds are recomputed on every call, and the chart's data is replaced rather than
     * updated in place.
     */
    public void showData() {
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        leftAxis.setLabelCount(5, false);
        float maxLeft = getMaxValue(yVals);
        // Lines share the left axis, so its top must cover the line values as well as the bars.
        for (List<Entry> line : lineData) {
            for (Entry entry : line) {
                maxLeft = Math.max(maxLeft, entry.getY());
            }
        }
        // Sets a floor of 10 for the axis top. Bars peaking at 6 with a line at 8 still get a 0–10
        // axis, while a peak of 37 stays 37.
        if (maxLeft < 10) {
            maxLeft+=(10-maxLeft);
        }
        // 默认左下角为0，右上角全局最大值
        leftAxis.setAxisMaximum(maxLeft+mYDistanceForBarToLine);
        xAxis = barChart.getXAxis();
        // Bars are centered on whole x values, so half a unit of margin on each side keeps the
        // outer bars whole. For example, seven bars at x 0..6 give an axis from -0.5 to 6.5.
        xAxis.setAxisMinimum(-0.5f);
        labelFormatter = new LabelFormatter(xVals);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(labelFormatter);
        // For this type, labels are kept at least 300 x units apart.
        if (Content.bodyMoveArray2.equals(type)){
            //该数据类型时设置X轴的最小间隔
            xAxis.setGranularity(300);
        }

        barChart.animateX(2400);
        barChart.animateY(2400);

        // A title is drawn only when one was given.
        if (tittle != null) {
            Description description = new Description();
            description.setTextSize(12);
            description.setText(tittle);
            description.setTextColor(Color.WHITE);
            description.setPosition(TDevice.getScreenWidth()/2f,35);
            barChart.setDescription(description);
        }
        CombinedData combineData = new CombinedData();
        // Clears any icon on the bar entries so that none is drawn over the bars.
        generaYValues(yVals);
        Log.d("result---->", "null");
        // 将数据加载
        BarDataSet barDataSet = new BarDataSet(yVals, legendTitle);
        // Gradient colors are applied only when some were passed; a single solid color is also set
        // on the data set.
        if (barColors!=null&&barColors.size()>0) {
            barDataSet.setGradientColors(barColors);
        }
        barDataSet.setColors(new int[]{Color.parseColor("#6daecd")});
        barDataSet.setDrawValues(false);

        BarData barData = new BarData(barDataSet);
        //一周数据展示时BarWidth
        if (isWeek){
            barChart.setScaleXEnabled(false);
            barData.setBarWidth(0.3f);
        }
        combineData.setData(barData);
        // This must come after the bar data exists, because the right edge is its largest x plus
        // the half-unit margin.
        xAxis.setAxisMaximum(barData.getXMax()+0.5f);

        // Line data joins the same CombinedData after the bars; with no lines, the chart shows
        // bars only.
        generalLineData(combineData);
        //设置柱形、折线图的公共数据
        barChart.setData(combineData);
        barChart.invalidate();
    }

    /**
     * 给每个Value的Icon赋值为null
     * @param values
     */
    private void generaYValues(List<BarEntry> values){
        for (BarEntry barEntry : values){
            barEntry.setIcon(null);
        }
    }

    /**
     * Builds one LineDataSet per inner list, each in the COLOR_6cadff color resource, on the left
     * axis, with an empty label and no value text. The sets are then put into the combined data.
     */
    private void generalLineData(CombinedData combinedData) {
        //若有折线图数据
        if (lineData!=null&&lineData.size()!=0){
            List<ILineDataSet> lineDataSets = new ArrayList<>();
            List<Entry> entryList;
            LineDataSet linedataSet;

            for (int i = 0; i < lineData.size(); i++) {
                //初始化折线对象
                entryList = lineData.get(i);
                for (Entry entry : entryList){
                    // Icons are cleared here, as they are for the bars.
                    entry.setIcon(null);
                    if (entry.getY()>0) {
                        entry.setY(entry.getY());
                    }

                }
                linedataSet = new LineDataSet(entryList,"");
                linedataSet.setCircleRadius(1f);//半径
                // A single-entry line has no segment, so its point is drawn as a solid dot
                // instead.
                if (entryList.size()==1){
                    linedataSet.setDrawCircles(true);
                    linedataSet.setDrawCircleHole(false);
                }else{
                    linedataSet.setDrawCircles(false);
                }
                linedataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//每一条线对应Y轴的哪边
                linedataSet.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));//这条线的颜色
                linedataSet.setCircleColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));//转折点的颜色
                linedataSet.setLineWidth(2f);//宽度
                linedataSet.setDrawValues(false);
                lineDataSets.add(linedataSet);
            }
            LineData addLineData = new LineData(lineDataSets);
            combinedData.setData(addLineData);
        }
    }

    /**
     * clearValues() drops the data sets and clear() removes the data. A NullPointerException from
     * either is logged, and the chart is still redrawn.
     */
    public void showNoData() {
        try {
            barChart.clearValues();
            barChart.clear();
        } catch (NullPointerException e) {
            Log.d("clearValue", e.toString());
        }
        barChart.invalidate();
    }

    /**
     * Call this only after showData(), because labelFormatter is created there.
     */
    public void showMarkerView(Context context, String title0, String title1, String unit1, String title2, boolean isBodyMove) {
        BarChartMarkerView barChartMarkerView = new BarChartMarkerView(context, labelFormatter, title0, title1, unit1, title2, isBodyMove);
        barChartMarkerView.setChartView(barChart);
        barChart.setMarker(barChartMarkerView);
        barChart.invalidate();
    }

    /**
     * Returns 0 for an empty list, and the floor of 10 in showData() then raises it.
     */
    private float getMaxValue(List<BarEntry> yVals) {
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < yVals.size(); i++) {
            ys.add(yVals.get(i).getY());
        }
        if (ys.size() > 0) {
            return Collections.max(ys);
        }
        return 0f;
    }


    /**
     * Each list setter clears and refills the builder's own list, so repeated calls replace rather
     * than append; a null argument throws from addAll.
     */
    public static final class Builder {
        private String type;
        private List<BarEntry> yVals = new ArrayList<>();
        private List<String> xVals = new ArrayList<>();
        private List<GradientColor> barColors = new ArrayList<>();
        private String tittle;
        private boolean isWeek;
        private CombinedChart barChart;
        private String legendTitle;
        private int color;
        private String yValType;//y轴数据处理类型
        private List<List<Entry>> lineData = new ArrayList<>();


        /**
         * The chart is fixed here, and no setter replaces it.
         */
        public Builder(CombinedChart barChart) {
            this.barChart = barChart;
        }

        public Builder tittle(String tittle) {
            this.tittle = tittle;
            return this;
        }
        public Builder type(String type) {
            this.type = type;
            return this;
        }
        public Builder isWeek(boolean isWeek) {
            this.isWeek = isWeek;
            return this;
        }

        public Builder legendTitle(String legendTitle) {
            this.legendTitle = legendTitle;
            return this;
        }

        public Builder yVals(List<BarEntry> yVals) {
            this.yVals.clear();
            this.yVals.addAll(yVals);
            return this;
        }

        public Builder xVals(List<String> xVals) {
            this.xVals.clear();
            this.xVals.addAll(xVals);
            return this;
        }

        public Builder barColors(List<GradientColor> barColors) {
            this.barColors.clear();
            this.barColors.addAll(barColors);
            return this;
        }
        public Builder barColor(int color) {
            this.color = color;
            return this;
        }
        public Builder yValType(String yValType) {
            this.yValType = yValType;
            return this;
        }

        public Builder lineData(List<List<Entry>> lineData) {
            this.lineData.clear();
            this.lineData.addAll(lineData);
            return this;
        }
        /**
         * The new bean shares the builder's lists, so calling a list setter afterwards also
         * changes beans already built.
         */
        public CombinedChartDataBean build() {
            return new CombinedChartDataBean(this);
        }
    }
}
