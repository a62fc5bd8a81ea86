/*
 * Collects a line chart's settings through a chained Builder and applies them to a given LineChart
 * in showData, drawing one filled line and an optional second line. build() copies the builder's
 * values into the bean, passing the lists by reference. showData sets the x axis to a
 * LabelFormatter over xVals and sets a centered description. It then either updates the data sets
 * the chart already holds or creates new styled ones. showMarkerView must come after showData,
 * because the formatter it gives the marker is only created there.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.LineChartMarkerView;

import java.util.List;

//折线图工具类
public class LineChartDataBean {

    /**
     * Text of the chart description that showData draws near the top center.
     */
    private String tittle;
    /**
     * Values of the first, filled line; they either build a new first data set or replace the
     * values of the chart's existing one.
     */
    private List<Entry> yVals1;
    /**
     * Values of the optional second line; null or empty means only one line is drawn.
     */
    private List<Entry> yVals2;
    /**
     * X-axis label texts, handed to the LabelFormatter that showData creates.
     */
    private List<String> xVals;
    private LineChart lineChart;
    private List<GradientColor> barColors;
    private String legendTitle1;
    private String legendTitle2;

    /**
     * Null until showData runs; the same instance is later given to the marker view.
     */
    private  LabelFormatter labelFormatter;
    private XAxis xAxis;
    /**
     * When true, showData turns off horizontal zoom on the chart.
     */
    private boolean isWeek;

    /**
     * Every field is copied from the builder; anything not set there stays null, or false for
     * isWeek.
     */
    private LineChartDataBean(Builder builder) {
        isWeek = builder.isWeek;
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
     * Each setter stores one value and returns the same builder, so calls chain; build can be
     * called again and reads the builder's current values each time.
     */
    public static final class Builder {
        private String tittle;
        private List<Entry> yVals1;
        private List<Entry> yVals2;
        private List<String> xVals;
        private LineChart lineChart;
        private List<GradientColor> barColors;
        private String legendTitle1;
        private String legendTitle2;
        private  boolean isWeek;


        /**
         * The chart given here can still be replaced through lineChart(...) before build.
         */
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

        public LineChartDataBean build() {
            return new LineChartDataBean(this);
        }
    }


    /**
     * 显示数据
     */
    public void showData() {
        // Only the week view turns zoom off; otherwise the chart keeps whatever X scaling it had.
        if(isWeek){
            lineChart.setScaleXEnabled(false);
        }
        xAxis =lineChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        // Passing true forces exactly seven evenly spaced labels from the axis minimum to its
        // maximum, however many entries there are.
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(labelFormatter);
        // Both animations last 1200 ms and are started before the data below is set or replaced.
        lineChart.animateX(1200);
        lineChart.animateY(1200);

        Description description = new Description();
        description.setTextSize(12);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        // Position is in pixels: x is half the screen width and y is 35, so on a 1080-pixel-wide
        // screen the text is placed at x = 540.
        description.setPosition(TDevice.getScreenWidth() / 2f, 35f);// 设置提示文字的位置
        lineChart.setDescription(description);

        // A chart that already has data keeps its data sets and styling, except that the second set
        // is dropped when no yVals2 is given, and otherwise only the values are
        // swapped. The second set is refreshed only if the chart already had one, so a yVals2
        // given after a first call without it is not drawn.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            Log.d("result---->", "notnull");
            LineDataSet set1;
            // Index 0 exists here because the check above requires at least one data set.
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setDrawFilled(true);
            if (yVals2 != null && yVals2.size() > 0 && lineChart.getData().getDataSetCount() > 1) {
                set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
                set1.setValues(yVals2);
            } else if ((yVals2 == null || yVals2.size() == 0) && lineChart.getData().getDataSetCount() > 1) {
                lineChart.getData().removeDataSet(1);
            }
            // The data recalculates its minimum and maximum from the new values, then the chart
            // recomputes its axes; invalidate then redraws with both.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            LineDataSet set1;
            LineDataSet set2;
            // The new first set uses the left axis and draws a line with a fill under it, without
            // circles or value text.
            set1 = new LineDataSet(yVals1, legendTitle1);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6cadff)); // 设置折线格式和颜色
            set1.setCircleColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_b1d3ff));//设置折点颜色格式
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(122);
            set1.setDrawFilled(true);//填充曲线下方的阴影
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            // A freshly created LineDataSet starts in LINEAR mode, so this toggle gives the new
            // set smoothed HORIZONTAL_BEZIER curves.
            set1.setMode(set1.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER
                    ? LineDataSet.Mode.LINEAR
                    : LineDataSet.Mode.HORIZONTAL_BEZIER);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(GlobalApp.getInstance().getApplicationContext(), R.drawable.bg_gradient_line_02);
                set1.setFillDrawable(drawable); //填充区域背景渐变色
            } else {
                // Below API level 18, a solid black fill takes the place of the gradient drawable.
                set1.setFillColor(Color.BLACK);
            }
            LineData data;
            if (yVals2 != null && yVals2.size() > 0) {
                // The second set is built only when yVals2 has entries; setDrawCircles is never
                // called on it, so it keeps the library's default circles, unlike the first set.
                set2 = new LineDataSet(yVals2, legendTitle2);
                set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                set2.setColor(Color.parseColor("#ff5104"));
                set2.setCircleColor(Color.WHITE);
                set2.setLineWidth(2f);
                set2.setCircleRadius(3f);
                set2.setFillAlpha(122);
                set2.setDrawCircleHole(false);
                set2.setHighLightColor(Color.rgb(244, 117, 117));
                set2.setDrawValues(false);
                // The LineData holds a reference to set2, so the fill assigned to set2 after this
                // line still applies.
                data = new LineData(set1, set2);
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(GlobalApp.getInstance().getApplicationContext(), R.drawable.bg_gradient_line_02);
                    set2.setFillDrawable(drawable);
                } else {
                    // Below API level 18, the second line's fill is a color resource instead of
                    // the gradient.
                    set2.setFillColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_7aa4cc));
                }
            } else {
                data = new LineData(set1);
            }
            data.setValueTextColor(Color.WHITE);//色表(显示顶点值)
            data.setValueTextSize(9f);
            // This replaces any data the chart held, so a later showData call on the same chart
            // takes the update branch above.
            lineChart.setData(data);
            lineChart.invalidate();
        }
    }


    /**
     * 显示文字
     */
    public  void  showMarkerView(Context context,String colorText,String autoText,String normalText,String darkText){
        // labelFormatter comes from showData; if this runs first, the marker receives null. The
        // four texts are passed to LineChartMarkerView unchanged.
        LineChartMarkerView mv = new LineChartMarkerView(context,labelFormatter,colorText,autoText,normalText,darkText);
        // Links the marker to this chart before it is installed as the chart's marker.
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }


}
