/*
 * Fills a line-chart marker popup that maps discrete y levels to sleep-state labels, alongside the
 * title, date label and formatted x value. Text is set first, and the base refreshContent then
 * measures the view, with getOffset centring it over the point.
 */
package com.welrevel.znzi.utils.chartUtils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welrevel.znzi.R;

public class BreakLineSleepDeepChartMarkerView extends MarkerView {

    private String unit;
    private String title;
    private String dateTitle;
    private String yAxisDataTitleFirst;

    private final TextView mTitle;
    private final TextView mYAxisDataFirst;
    private final TextView mXAxisDate;
    private final TextView dateType;

    private IAxisValueFormatter iAxisValueFormatter;

    public BreakLineSleepDeepChartMarkerView(Context context,
                                             IAxisValueFormatter axisValueFormatter,
                                             String title,
                                             String yAxisDataTitleFirst,
                                             String yAxisDataTitleSecond,
                                             String unit,
                                             String dateTitle) {
        super(context, R.layout.layout_break_linechart_markerview);
        this.iAxisValueFormatter = axisValueFormatter;
        this.title = title;
        this.dateTitle = dateTitle;
        this.yAxisDataTitleFirst = yAxisDataTitleFirst;
        this.unit = unit;

        // The four ids come from the shared break-line layout and must all be present, since these
        // final fields are bound only here.
        dateType = findViewById(R.id.dateTypeTv);
        mTitle = (TextView) findViewById(R.id.mv_title);
        mYAxisDataFirst = (TextView) findViewById(R.id.tv_y_axis_data_first);
        mXAxisDate = (TextView) findViewById(R.id.tv_x_axis_date);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mTitle.setText(title);
        dateType.setText(dateTitle);

        String yAxisDataTextFirst = "";

        float yValue = e.getY();

        // Exact float matches: 0 is awake, -1 is sleep_slight and -2 is sleep_medium. Every other
        // value, such as -3 or an in-between -1.5, shows the deep-sleep title.
        if (yValue == 0) {
            yAxisDataTextFirst = getContext().getString(R.string.awake);
        } else if (yValue == -1) {
            yAxisDataTextFirst = getContext().getString(R.string.sleep_slight);
        } else if (yValue == -2) {
            yAxisDataTextFirst = getContext().getString(R.string.sleep_medium);
        } else {
            yAxisDataTextFirst = getContext().getString(R.string.health_detail_deep_sleep_title);
        }


        // The line is the prefix followed by the label, with no unit.
        mYAxisDataFirst.setText(yAxisDataTitleFirst
                + yAxisDataTextFirst
        );

        // Called with a null axis, so the formatter must not need one.
        mXAxisDate.setText(iAxisValueFormatter.getFormattedValue(e.getX(), null));

        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffset() {
        // Halves the width and takes a third of the height with integer division, so odd sizes
        // round toward zero before the shift.
        return new MPPointF(-(getWidth() / 2), (getHeight() / 3));
    }
}
