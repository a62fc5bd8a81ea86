/*
 * Puts four bar series on a supplied MPAndroidChart BarChart, with a fixed 0 to 2.1 left axis, a
 * centered white title and x-axis labels made by a LabelFormatter built from xVals. A caller fills
 * the nested Builder, calls build(), then showData(). After that, showMarkerView() may follow; it
 * reuses the LabelFormatter that showData() created, so it must come after it. showNoData()
 * empties the chart. Lists given to the builder are kept by reference, not copied.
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
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.utils.TDevice;
import com.welrevel.znzi.utils.chartUtils.view.BarChartMarkerView;

import java.util.List;

public class SleepBarChartDataBean {
    /**
     * Every method draws on this chart, so it must be non-null before any show call.
     */
    private BarChart barChart;
    private String tittle;
    private String legendTitle;
    private List<BarEntry> yVals1;
    private List<BarEntry> yVals2;
    private List<BarEntry> yVals3;
    private List<BarEntry> yVals4;
    private List<String> xVals;
    private List<GradientColor> barColors;
    /**
     * Both xAxis and labelFormatter stay null until showData() runs; showMarkerView() passes
     * labelFormatter on as it is.
     */
    private XAxis xAxis;
    private LabelFormatter labelFormatter;
    private String yValType;

    /**
     * Copies each builder field reference into the bean; the entry lists are shared with the
     * caller.
     */
    private SleepBarChartDataBean(Builder builder) {
        barChart = builder.barChart;
        tittle = builder.tittle;
        legendTitle = builder.legendTitle;
        yVals1 = builder.yVals1;
        yVals2 = builder.yVals2;
        yVals3 = builder.yVals3;
        yVals4 = builder.yVals4;
        xVals = builder.xVals;
        barColors = builder.barColors;
        yValType = builder.yValType;
    }


    /**
     * Configures axis, labels, animation and title first, then wraps each entry list in a colored
     * data set and hands all four to the chart as one BarData.
     */
    public void showData() {
        YAxis yAxis = barChart.getAxisLeft();
        // The left axis gets a fixed range here, so it does not rescale to the data.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(2.1f);
        xAxis = barChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        // Forces exactly seven evenly spaced x labels, with each label's text supplied by
        // labelFormatter.
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(labelFormatter);
        // Each animation lasts 1200 ms.
        barChart.animateX(1200);
        barChart.animateY(1200);
        Description description = new Description();
        description.setTextSize(12f);
        description.setText(tittle);
        description.setTextColor(Color.WHITE);
        // The title is centered horizontally, 35 px down; on a 1080 px wide screen its x is 540.
        description.setPosition(TDevice.getScreenWidth() / 2.0f, 35f);
        barChart.setDescription(description);

        // Legend labels come from string resources through the application context; the fourth set
        // gets a blank label.
        BarDataSet yDs1 = new BarDataSet(yVals1, GlobalApp.getContext().getString(R.string.awake));
        BarDataSet yDs2 = new BarDataSet(yVals2, GlobalApp.getContext().getString(R.string.sleep_slight));
        BarDataSet yDs3 = new BarDataSet(yVals3, GlobalApp.getContext().getString(R.string.health_detail_deep_sleep_title));
        BarDataSet yDs4 = new BarDataSet(yVals4, " ");

        yDs1.setColor(Color.parseColor("#FFFFFF"));
        yDs2.setColor(Color.parseColor("#8AFAF7"));
        yDs3.setColor(Color.parseColor("#3B64F0"));
        // An alpha of 00 makes the fourth set's bars invisible.
        yDs4.setColor(Color.parseColor("#00000000"));
        // No numbers are drawn over the bars of any set.
        yDs1.setDrawValues(false);
        yDs2.setDrawValues(false);
        yDs3.setDrawValues(false);
        yDs4.setDrawValues(false);

        BarData barData = new BarData(yDs1, yDs2, yDs3, yDs4);
        barData.setValueFormatter(new LargeValueFormatter());
        // A width of one x unit makes bars at x values one apart touch with no gap.
        barData.setBarWidth(1f);
        barChart.setData(barData);
        // refresh the drawing
        barChart.invalidate();

    }

    /**
     * Attaches a BarChartMarkerView built from the current labelFormatter and the given texts,
     * replacing any earlier marker; before showData() the formatter passed is null.
     */
    public void showMarkerView(Context context, String tittle, String value1, String value2, String value3, boolean isWeek) {
        BarChartMarkerView barChartMarkerView = new BarChartMarkerView(context, labelFormatter, tittle, value1, value2, value3, isWeek);
        barChartMarkerView.setChartView(barChart);
        barChart.setMarker(barChartMarkerView);
        barChart.invalidate();
    }

    /**
     * Removes the entries, then the data itself, and redraws so the chart shows its empty state.
     */
    public void showNoData() {
        barChart.clearValues();
        barChart.clear();
        barChart.invalidate();
    }

    /**
     * Collects settings one call at a time; each setter returns this builder for chaining, and
     * only the chart is required up front.
     */
    public static final class Builder {
        private BarChart barChart;
        private String tittle;
        private String legendTitle;
        private List<BarEntry> yVals1;
        private List<BarEntry> yVals2;
        private List<BarEntry> yVals3;
        private List<BarEntry> yVals4;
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
         * Each call makes a new bean that shares this builder's list references.
         */
        public SleepBarChartDataBean build() {
            return new SleepBarChartDataBean(this);
        }
    }

}
