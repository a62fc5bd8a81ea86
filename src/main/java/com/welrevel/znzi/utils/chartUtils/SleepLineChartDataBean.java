/*
 * Plots two line series against the left axis of a LineChart, with a centered white title and x
 * labels made by a LabelFormatter built from xVals. Fill the Builder, call build(), call
 * showData(), and only then showMarkerView(), which passes on the LabelFormatter created in
 * showData(). Each showData() builds two new data sets and replaces whatever data the chart held.
 * showNoData() clears it.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.LineChartMarkerView;

import java.util.List;

public class SleepLineChartDataBean {
    private LineChart lineChart;
    private String tittle;
    /**
     * Legend text for the first line; when null, it falls back to the awake string resource.
     */
    private String legendTitle1;
    /**
     * Legend text for the second line; when null, the label is empty.
     */
    private String legendTitle2;
    private List<Entry> yVals1;
    private List<Entry> yVals2;
    private List<String> xVals;
    private List<GradientColor> barColors;
    private XAxis xAxis;

    private LabelFormatter labelFormatter;

    /**
     * Copies the builder references; the entry lists are shared with the caller.
     */
    private SleepLineChartDataBean(Builder builder) {
        lineChart = builder.lineChart;
        tittle = builder.tittle;
        legendTitle1 = builder.legendTitle1;
        legendTitle2 = builder.legendTitle2;
        yVals1 = builder.yVals1;
        yVals2 = builder.yVals2;
        xVals = builder.xVals;
        barColors = builder.barColors;
    }


    /**
     * Sets labels, animation and title, then styles two data sets and replaces the chart data with
     * them.
     */
    public void showData() {
        xAxis = lineChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        // Forces exactly seven evenly spaced labels, with texts from labelFormatter.
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(labelFormatter);

        lineChart.animateX(1200);
        lineChart.animateY(1200);

        //description
        Description description = new Description();
        description.setTextSize(12f);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        // The title is centered horizontally, 35 px down; on a 1080 px wide screen its x is 540.
        description.setPosition(TDevice.getScreenWidth() / 2.0f, 35f);
        lineChart.setDescription(description);

        //linedataset
        LineDataSet yDs1 = new LineDataSet(yVals1, legendTitle1 != null ? legendTitle1 : GlobalApp.getContext().getString(R.string.awake));
        // Both lines scale against the left axis.
        yDs1.setAxisDependency(YAxis.AxisDependency.LEFT);
        yDs1.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff));
        yDs1.setCircleColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_b1d3ff));
        yDs1.setLineWidth(2f);
        yDs1.setCircleRadius(3f);
        yDs1.setFillAlpha(65);
        yDs1.setFillColor(Color.YELLOW);
        // Both sets use the same highlight color for a selected point.
        yDs1.setHighLightColor(Color.rgb(244, 117, 117));
        yDs1.setDrawCircleHole(false);
        yDs1.setDrawValues(false);  //值是否显示在点的上方
        // A newly made LineDataSet starts in LINEAR mode, so this always selects
        // HORIZONTAL_BEZIER. The second line keeps the default mode.
        yDs1.setMode(yDs1.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? LineDataSet.Mode.LINEAR : LineDataSet.Mode.HORIZONTAL_BEZIER);

        // Second line: white circles without a hole and hidden values, with the same width and
        // radius as the first line.
        LineDataSet yDs2 = new LineDataSet(yVals2, legendTitle2 != null ? legendTitle2 : "");
        yDs2.setAxisDependency(YAxis.AxisDependency.LEFT);
        yDs2.setColor(Color.parseColor("#ff5104"));
        yDs2.setCircleColor(Color.WHITE);
        yDs2.setLineWidth(2f);
        yDs2.setCircleRadius(3f);
        yDs2.setFillAlpha(65);
        yDs2.setFillColor(Color.GREEN);
        yDs2.setDrawCircleHole(false);
        yDs2.setHighLightColor(Color.rgb(244, 117, 117));
        yDs2.setDrawValues(false);

        // The order given sets the legend order: the first line, then the second.
        LineData lineData = new LineData(yDs1, yDs2);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        lineChart.setData(lineData);
        // refresh the drawing
        lineChart.invalidate();
    }

    /**
     * Attaches a LineChartMarkerView built with the current labelFormatter; call it after
     * showData(), since labelFormatter starts null.
     */
    public void showMarkerView(Context context, String tittle, String value1, String value2, String value3) {
        LineChartMarkerView lineChartMarkerView = new LineChartMarkerView(context, labelFormatter, tittle, value1, value2, value3);
        lineChartMarkerView.setChartView(lineChart);
        lineChart.setMarker(lineChartMarkerView);
        lineChart.invalidate();
    }

    /**
     * Clears the entries, then the data, then redraws.
     */
    public void showNoData() {
        lineChart.clearValues();
        lineChart.clear();
        lineChart.invalidate();

    }

    /**
     * Chained setters, each returning this builder; lineChart(...) can swap the chart passed to
     * the constructor.
     */
    public static final class Builder {
        private LineChart lineChart;
        private String tittle;
        private String legendTitle1;
        private String legendTitle2;
        private boolean isWeek;
        private List<Entry> yVals1;
        private List<Entry> yVals2;
        private List<String> xVals;
        private List<GradientColor> barColors;

        public Builder(LineChart lineChart) {
            this.lineChart = lineChart;
        }

        public Builder lineChart(LineChart val) {
            lineChart = val;
            return this;
        }

        public Builder tittle(String val) {
            tittle = val;
            return this;
        }

        public Builder isWeek(boolean val) {
            isWeek = val;
            return this;
        }

        public Builder legendTitle1(String val) {
            legendTitle1 = val;
            return this;
        }

        public Builder legendTitle2(String val) {
            legendTitle2 = val;
            return this;
        }

        public Builder yVals1(List<Entry> val) {
            yVals1 = val;
            return this;
        }

        public Builder yVals2(List<Entry> val) {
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

        /**
         * Each call returns a new bean over the same list references.
         */
        public SleepLineChartDataBean build() {
            return new SleepLineChartDataBean(this);
        }
    }

}
