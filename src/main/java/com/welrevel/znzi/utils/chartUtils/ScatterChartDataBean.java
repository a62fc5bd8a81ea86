/*
 * Configures an MPAndroidChart ScatterChart and draws sleep-status points as icons, with settings
 * gathered by the nested Builder. The Builder collects the chart, a list of entry series, x-axis
 * labels and a StatusSortType, and build() hands them to the instance. showData sets the axes and
 * fixes the y range: for UP it runs from 0 upward to at least 50, for DOWN from 0 downward to at
 * most -50. It turns each series into one scatter data set drawn with an icon taken from the
 * series' first entry, then refreshes the chart. showMarkerView and showNoData act on the same
 * chart afterwards.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.util.Log;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.welrevel.znzi.utils.chartUtils.view.DrawableShapeRenderer;
import com.welrevel.znzi.utils.chartUtils.view.ScatterChartMarkerView;

import java.util.ArrayList;
import java.util.List;

public class ScatterChartDataBean {

    private static final String TAG = "ScatterChartDataBean";

    private ScatterChart chart;
    private StatusSortType statusSortType;

    /**
     * Each inner list becomes one data set and must be non-empty, because showData reads its first
     * entry's data.
     */
    private List<List<Entry>> yValue;
    private List<String> xValue;

    private ScatterChartDataBean(Builder builder) {
        this.chart = builder.mScatterChart;
        this.yValue = builder.yValue;
        this.xValue = builder.xValue;
        this.statusSortType = builder.statusSortType;
    }

    public void showData() {
        // With no series, the axes and the data of the chart are left as they were.
        if (yValue.size() == 0) {
            return;
        }

        //设置X轴的详细属性（竖线）
        XAxis xAxis = chart.getXAxis();
        // A false force flag makes 7 a suggested label count rather than an exact one.
        xAxis.setLabelCount(7, false);//设置x轴标签的个数
        xAxis.setValueFormatter(new LabelFormatter(xValue));

        //设置Y轴
        YAxis yAxis = chart.getAxisLeft();
        // 根据状态排列类型设置Y轴范围
        if (statusSortType != null) {
            switch (statusSortType) {
                case UP:
                    yAxis.setSpaceBottom(5);
                    // For UP the top is max+10 when the highest y is at least 50, else 50, and the
                    // bottom is 0. For example, a max of 62 gives 72, and a max of 30 gives 50.
                    float maxValue = getEntryMaxValue(yValue);
                    if (maxValue >= 50) {
                        yAxis.setAxisMaximum(maxValue + 10);
                    } else {
                        yAxis.setAxisMaximum(50);
                    }
                    yAxis.setAxisMinimum(0);
                    break;
                case DOWN:
                    yAxis.setSpaceTop(5);
                    // DOWN mirrors UP: a min of -70 gives a bottom of -80, a min of -20 gives -50,
                    // and the top is 0.
                    float minValue = getEntryMinValue(yValue);
                    if (minValue <= -50) {
                        yAxis.setAxisMinimum(minValue - 10);
                    } else {
                        yAxis.setAxisMinimum(-50);
                    }
                    yAxis.setAxisMaximum(0);
                    break;
            }
        } else {
            // Without a sort type, the y range is not set here.
            Log.e(TAG, "未设置状态排列类型");
        }

        yAxis.setLabelCount(7, false);

        ArrayList<IScatterDataSet> dataSetList = new ArrayList<>();

        for (int i = 0; i < yValue.size(); i++) {
            // The icon for a whole series comes from its first entry's data object, which must be
            // a SleepLiveStatusData, so every point in a series shares one icon.
            SleepLiveStatusData sleepLiveStatusData = (SleepLiveStatusData) yValue.get(i).get(0).getData();
            ScatterDataSet dataSet = new ScatterDataSet(yValue.get(i), "");
            dataSet.setShapeRenderer(new DrawableShapeRenderer(
                    chart.getContext(),
                    CharUtil.getSleepStatusDrawable(sleepLiveStatusData.getImgId()))
            );
            dataSet.setDrawValues(false);
            // 高亮颜色设为透明
            dataSet.setHighLightColor(0);
            dataSetList.add(dataSet);
        }

        ScatterData scatterData = new ScatterData(dataSetList);

        //设置数据
        chart.setData(scatterData);
        //刷新界面
        chart.invalidate();
    }

    /**
     * 设置数据显示在悬浮框中
     */
    public void showMarkerView(boolean isGetOutBed) {
        // Each call creates a new marker and attaches it to the chart; the flag is passed on to
        // ScatterChartMarkerView.
        ScatterChartMarkerView markerView = new ScatterChartMarkerView(chart.getContext(), isGetOutBed);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();

    }


    /**
     * 没有数据时显示
     */
    public void showNoData() {

        // Any exception from clearing is logged and swallowed, so the invalidate below still runs.
        try{
            // 清除数据
            chart.clearValues();
            // 清除图表
            chart.clear();
        }catch (Exception e){
            Log.e(TAG,"Exception: "+e.toString());
        }

        //刷新界面
        chart.invalidate();
    }

    public enum StatusSortType {
        UP,
        DOWN
    }

    private float getEntryMaxValue(List<List<Entry>> entries) {
        // The search starts from the lowest int value, and every entry of every series is compared
        // against it to find the largest y.
        float max = Integer.MIN_VALUE;

        int dataSize = entries.size();
        for (int i = 0; i < dataSize; i++) {
            int width = entries.get(i).size();
            List<Entry> data = entries.get(i);
            for (int j = 0; j < width; j++) {
                max = Math.max(data.get(j).getY(), max);
            }
        }

        return max;
    }

    private float getEntryMinValue(List<List<Entry>> entries) {
        // Same scan as getEntryMaxValue, starting from the highest int value and keeping the
        // smallest y.
        float min = Integer.MAX_VALUE;

        int dataSize = entries.size();
        for (int i = 0; i < dataSize; i++) {
            int width = entries.get(i).size();
            List<Entry> data = entries.get(i);
            for (int j = 0; j < width; j++) {
                min = Math.min(data.get(j).getY(), min);
            }
        }

        return min;
    }

    public static class Builder {
        private ScatterChart mScatterChart;
        private List<List<Entry>> yValue;
        private List<String> xValue;
        private StatusSortType statusSortType;

        public Builder(ScatterChart scatterChart) {
            this.mScatterChart = scatterChart;
        }

        public Builder setYValue(List<List<Entry>> yValue) {
            this.yValue = yValue;
            return this;
        }

        public Builder setXValue(List<String> xValue) {
            this.xValue = xValue;
            return this;
        }

        public Builder setStatusSortType(StatusSortType statusSortType) {
            this.statusSortType = statusSortType;
            return this;
        }

        /**
         * Fields that were never set stay null; showData needs yValue to be set.
         */
        public ScatterChartDataBean build() {
            return new ScatterChartDataBean(this);
        }
    }

}
