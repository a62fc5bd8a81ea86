/*
 * Fills a line-chart marker popup that turns a continuous y value into one of three sleep-state
 * labels by range, alongside the title, date label and formatted x value. The base refreshContent
 * runs after the text is set, so the view is measured with the new content.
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

public class BreakLineLiveSleepDeepChartMarkerView extends MarkerView {

    private String unit;
    private String title;
    private String dateTitle;
    private String yAxisDataTitleFirst;

    private final TextView mTitle;
    private final TextView mYAxisDataFirst;
    private final TextView mXAxisDate;
    private final TextView dateType;

    private IAxisValueFormatter iAxisValueFormatter;

    public BreakLineLiveSleepDeepChartMarkerView(Context context,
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

        // Ranges: above 0 is awake, 0 down to -2 inclusive is sleep_slight, and anything lower is
        // the deep-sleep title. NaN fails both tests and also lands there. For example, -2.5 shows
        // deep sleep.
        if (yValue > 0) {
            yAxisDataTextFirst = getContext().getString(R.string.awake);
        } else if (yValue <= 0 && yValue >= -2) {
            yAxisDataTextFirst = getContext().getString(R.string.sleep_slight);
        } else {
            yAxisDataTextFirst = getContext().getString(R.string.health_detail_deep_sleep_title);
        }


        // The line is the prefix followed by the label, with no unit.
        mYAxisDataFirst.setText(yAxisDataTitleFirst
                + yAxisDataTextFirst
        );

        // The formatter is called with a null axis, so it must not need one.
        mXAxisDate.setText(iAxisValueFormatter.getFormattedValue(e.getX(), null));

        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffset() {
        // Moves half the width left to centre the popup over the point and a third of the height
        // down, using integer division.
        return new MPPointF(-(getWidth() / 2), (getHeight() / 3));
    }
}
