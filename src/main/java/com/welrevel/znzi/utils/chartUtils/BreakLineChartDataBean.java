package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.BreakLineChartMarkerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart with one LineDataSet per inner list of yValsList. All series share the left axis and
 * the same style.
 */
public class BreakLineChartDataBean {
    private String tittle;//标题
    private boolean isWeek;//是否为周
    private boolean isPressure;//是否为压力
    private boolean isSleepTime;//是否为时长
    private LineChart lineChart;//图表

    private List<String> xVals;//x轴值数组
    private XAxis xAxis;//x坐标
    private List<List<Entry>> yValsList;//y轴值数组

    private List<GradientColor> barColors;//渐变色

    private LabelFormatter labelFormatter;

    private BreakLineChartDataBean(Builder builder) {
        isWeek = builder.isWeek;
        lineChart = builder.lineChart;
        tittle = builder.tittle;
        xVals = builder.xVals;
        // This is the builder's own list object, so changing the builder after build also changes
        // this bean's data.
        yValsList = builder.yValsList;
        barColors = builder.barColors;
        isPressure = builder.isPressure;
        isSleepTime = builder.isSleepTime;

        // Sorts the series once, at build time, using the pressure and sleep-time flags. showData
        // draws them in the resulting order.
        CharUtil.sort(yValsList, isPressure, isSleepTime);
    }

    /**
     * 显示数据
     */
    public void showData() {
        // Week view has few points, so horizontal zoom is turned off.
        if (isWeek) {
            lineChart.setScaleXEnabled(false);
        }

        if (isSleepTime) {
            YAxis yAxis = lineChart.getAxisLeft();
            // An empty yValsList also returns before anything is drawn.
            if (yValsList.isEmpty()) {
                return;
            }
            List<Entry> values = yValsList.get(0);
            // An empty first series returns before anything is drawn, so the chart keeps its
            // previous data and labelFormatter keeps its old value.
            if(values.size()==0){
                return;
            }
        }
        xAxis = lineChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        xAxis.setLabelCount(7,false);
        xAxis.setValueFormatter(labelFormatter);

        lineChart.animateX(1200);
        lineChart.animateY(1200);

        Description description = new Description();
        description.setTextSize(12);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        description.setPosition(TDevice.getScreenWidth() / 2.0F, 35);

        lineChart.setDescription(description);

        List<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < yValsList.size(); i++) {
                LineDataSet set = new LineDataSet(yValsList.get(i), "");
                set.setAxisDependency(YAxis.AxisDependency.LEFT);//屏幕左侧y坐标
                set.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));
                set.setCircleColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));
                set.setLineWidth(2f);
                set.setCircleRadius(1f);
                set.setFillAlpha(122);

                set.setDrawFilled(true);
                set.setFillColor(Color.YELLOW);
                set.setHighLightColor(Color.rgb(244, 117, 117));
                // A series with a single point draws no line, so a filled circle is drawn instead
                // to keep the point visible.
                if (yValsList.get(i).size() == 1) {
                    set.setDrawCircleHole(false);
                    set.setDrawCircles(true);
                } else {
                    set.setDrawCircles(false);
                }
                set.setDrawValues(false);
                set.setMode(LineDataSet.Mode.LINEAR);

                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    set.setFillDrawable(ContextCompat.getDrawable(GlobalApp.getInstance().getApplicationContext(), R.drawable.bg_gradient_line_02));
                } else {
                    // Below API 18 this solid colour replaces the yellow fill set above.
                    set.setFillColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_7aa4cc));
                }

                dataSets.add(set); // add the datasets
            }
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            // set data
            lineChart.setData(data);
            lineChart.invalidate();
    }

    /**
     * 显示 MarkerView
     * @param context
     * @param title
     * @param value
     * @param textUnit
     * @param date
     * @param formate
     */
    public void showMarkerView(Context context, String title, String value, String textUnit, String date,String formate) {
        BreakLineChartMarkerView mv = new BreakLineChartMarkerView(context, labelFormatter, title, value, textUnit, date,formate);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * 清除数据
     */
    public void showNoData(){
        // Exceptions from clearing are ignored so that the redraw below still runs.
        try{
            lineChart.clearValues();
            lineChart.clear();
        }catch (Exception e){

        }

        lineChart.invalidate();
    }

    /**
     * {@code BreakLineChartDataBean} builder static inner class.
     */
    public static final class Builder {
        private String tittle;
        private boolean isWeek;
        private boolean isPressure;
        private boolean isSleepTime;
        private LineChart lineChart;
        /**
         * Both lists start empty and non-null, so build works even when they are never set.
         */
        private List<String> xVals = new ArrayList<>();
        private List<List<Entry>> yValsList = new ArrayList<>();
        private List<GradientColor> barColors;

        public Builder(LineChart lineChart) {
            this.lineChart = lineChart;
        }

        /**
         * 设置是否为压力表
         * @param val
         * @return
         */
        public Builder isPressure(boolean val){
            isPressure = val;
            return this;
        }

        /**
         * 设置是否为时间
         * @param val
         * @return
         */
        public Builder isSleepTime(boolean val){
            isSleepTime = val;
            return this;
        }

        /**
         * Replaces the chart passed to the constructor.
         */
        public Builder lineChart(LineChart val){
            lineChart = val;
            return this;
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

        public List<List<Entry>> getyValsList(){
            return yValsList;
        }

        /**
         * Copies the outer list into the builder's own list. The inner entry lists stay shared
         * with the caller.
         */
        public Builder setyValsList(List<List<Entry>> val) {
            yValsList.clear();
            yValsList.addAll(val);
            return this;
        }

        public Builder xVals(List<String> val) {
            xVals.clear();
            xVals.addAll(val);
            return this;
        }

        public Builder barColors(List<GradientColor> val) {
            barColors = val;
            return this;
        }

        /**
         * Returns a {@code BreakLineChartDataBean} built from the parameters previously set.
         *
         * @return a {@code BreakLineChartDataBean} built with parameters of this {@code BreakLineChartDataBean.Builder}
         */
        public BreakLineChartDataBean build() {
            return new BreakLineChartDataBean(this);
        }


    }

}
