/*
 * Draws several filled, smoothed lines on a LineChart, one per inner entry list in yValsList, with
 * x labels made from xVals. showData() either refreshes the chart's existing data sets in place or
 * builds new styled ones, depending on whether the set count matches. A marker is added afterwards
 * with showMarkerView() or showLiveMarkerView(). Both read labelFormatter, which only showData()
 * assigns, so they belong after it. showNoData() wipes the chart.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.view.BreakLineLiveSleepDeepChartMarkerView;
import com.welrevel.znzi.utils.chartUtils.view.BreakLineSleepDeepChartMarkerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws any number of filled line series from yValsList. When the chart already holds the same
 * number of data sets, it reuses those data sets instead of creating new ones.
 */
public class SleepDeepLineChartDataBean {
    /**
     * The chart every call draws on; the fill formatter also reads its left axis at draw time.
     */
    private LineChart lineChart;
    private String tittle;
    /**
     * Holds one inner list per line. It must be non-null, since both branches of showData() call
     * size() on it.
     */
    private List<List<Entry>> yValsList;
    private List<String> xVals;
    private List<GradientColor> barColors;
    private XAxis xAxis;

    /**
     * A new instance is created on every showData(); each marker keeps the instance that was
     * current when the marker was made.
     */
    private LabelFormatter labelFormatter;

    private SleepDeepLineChartDataBean(Builder builder) {
        lineChart = builder.lineChart;
        tittle = builder.tittle;
        yValsList = builder.yValsList;
        xVals = builder.xVals;
        barColors = builder.barColors;
    }


    /**
     * Sets up the x labels and animation first, then fills dataSets by one of two paths.
     */
    public void showData() {
        xAxis = lineChart.getXAxis();
        labelFormatter = new LabelFormatter(xVals);
        xAxis.setValueFormatter(labelFormatter);
        // Passing false lets the chart place about seven labels itself instead of forcing exactly
        // seven.
        xAxis.setLabelCount(7, false);
        lineChart.animateX(1200);
        lineChart.animateY(1200);

        // Filled in both branches, but handed to the chart only when rebuilding; the update branch
        // changes sets already held by the chart.
        List<ILineDataSet> dataSets = new ArrayList<>();

        // Update path: data set i takes yValsList.get(i) and keeps the styling from its first
        // build. It is taken only when the chart has exactly as many data sets as yValsList has
        // lists; otherwise the data is rebuilt below.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0
                && ((LineData) lineChart.getData()).getDataSetCount() == yValsList.size()) {
            // Example: if the chart holds 3 sets and yValsList has 3 lists, set 0 gets list 0, set
            // 1 gets list 1 and set 2 gets list 2. With 2 lists, the else branch replaces all
            // data. An empty yValsList also goes to the else branch and yields an empty LineData.
            for (int i = 0; i < yValsList.size(); i++) {
                LineDataSet lineDataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(i);
                // The new list itself becomes the set's entries.
                lineDataSet.setValues(yValsList.get(i));
                lineDataSet.setDrawFilled(true);
                dataSets.add(lineDataSet);
            }

            ((LineData) lineChart.getData()).notifyDataChanged();
            // The data must first recompute its ranges, then the chart its axes, before
            // invalidate; otherwise the view draws with the old ranges.
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();

        } else {
            // Rebuild path: each list gets a new unlabeled set with the same look.
            for (int i = 0; i < yValsList.size(); i++) {
                //linedataset
                LineDataSet yDs = new LineDataSet(yValsList.get(i), "");
                // The line and fill colors are read from app resources through the application
                // instance.
                yDs.setColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6CADFF));
                // The horizontal bezier mode smooths the line between points, and no circles mark
                // the points.
                yDs.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                yDs.setDrawCircles(false);
                yDs.setLineWidth(1);
                yDs.setDrawValues(false);  //值是否显示在点的上方
                yDs.setDrawFilled(true);

                // fill between the line and the top of the left axis
                yDs.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // This is read on every fill draw, so a later change to the axis maximum
                        // moves the fill edge with it.
                        return lineChart.getAxisLeft().getAxisMaximum();
                    }
                });
                // A fill alpha of 122 out of 255 leaves the fill a little under half opaque.
                yDs.setFillAlpha(122);
                yDs.setFillColor(GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_DBECFF));
                dataSets.add(yDs);

            }


            LineData lineData = new LineData(dataSets);
            // Replaces any previous data, including sets from an earlier call that had a different
            // count.
            lineChart.setData(lineData);
            lineChart.invalidate();
        }
    }

    /**
     * Adds a BreakLineSleepDeepChartMarkerView built from labelFormatter, the given texts and the
     * mkv_time_title string; it replaces any earlier marker.
     */
    public void showMarkerView(Context context, String tittle, String value1, String value2, String value3) {
        BreakLineSleepDeepChartMarkerView barChartMarkerView = new BreakLineSleepDeepChartMarkerView(context, labelFormatter, tittle, value1, value2, value3, context.getResources().getString(R.string.mkv_time_title));
        barChartMarkerView.setChartView(lineChart);
        lineChart.setMarker(barChartMarkerView);
        lineChart.invalidate();
    }

    /**
     * Takes the same arguments and string as showMarkerView, but uses the live marker class.
     */
    public void showLiveMarkerView(Context context, String tittle, String value1, String value2, String value3) {
        BreakLineLiveSleepDeepChartMarkerView barChartMarkerView = new BreakLineLiveSleepDeepChartMarkerView(context, labelFormatter, tittle, value1, value2, value3, context.getResources().getString(R.string.mkv_time_title));
        barChartMarkerView.setChartView(lineChart);
        lineChart.setMarker(barChartMarkerView);
        lineChart.invalidate();
    }

    /**
     * Clears the entries and data, then redraws. The chart then holds no data, so the next
     * showData() takes the rebuild path.
     */
    public void showNoData() {
        lineChart.clearValues();
        lineChart.clear();
        lineChart.invalidate();
    }

    /**
     * Chained setters, each returning this builder; lineChart(...) replaces the chart passed to
     * the constructor.
     */
    public static final class Builder {
        private LineChart lineChart;
        private String tittle;
        private boolean isWeek;
        private List<Entry> yVals1;
        private List<List<Entry>> yValsList;
        private List<String> xVals;
        private List<GradientColor> barColors;

        public Builder(LineChart lineChart) {
            this.lineChart = lineChart;
        }

        public Builder lineChart(LineChart val) {
            lineChart = val;
            return this;
        }

        /**
         * The size of this list decides whether showData() updates in place or rebuilds.
         */
        public Builder setyValsList(List<List<Entry>> val) {
            yValsList = val;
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


        public Builder yVals1(List<Entry> val) {
            yVals1 = val;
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

        public SleepDeepLineChartDataBean build() {
            return new SleepDeepLineChartDataBean(this);
        }
    }

}
