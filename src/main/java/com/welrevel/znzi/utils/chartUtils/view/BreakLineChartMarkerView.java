/*
 * Fills a line-chart marker popup with a title, a date label, one y-value line and the formatted x
 * value. refreshContent chooses the y text by comparing the stored title with resource strings. A
 * pressure title gives two decimals; the go-to-sleep title gives a date read from the entry's
 * carried data, with an optional time-zone suffix; any other title gives a truncated integer. The
 * line is assembled as prefix, value, suffix and unit before the base refreshContent sizes the
 * view.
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
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.reports.bean.SleepTimeChartCarryDataBean;
import com.welrevel.znzi.utils.chartUtils.CharUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BreakLineChartMarkerView extends MarkerView {

    private String unit;
    private String title;
    /**
     * Shown unchanged in the date-type label on every refresh.
     */
    private String dateTitle;
    private String yAxisDataTitleFirst;

    private final TextView mTitle;
    private final TextView mYAxisDataFirst;
    private final TextView mXAxisDate;
    private final TextView dateType;

    /**
     * Called with a null axis to produce the x text.
     */
    private IAxisValueFormatter iAxisValueFormatter;

    public BreakLineChartMarkerView(Context context,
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

        // All four ids must exist in the shared layout, since these fields are final and set only
        // here.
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

        String timeZoneStr = "";

        if (title.equals(getResources().getString(R.string.pressure_data_mkv_title)) || title.equals(getResources().getString(R.string.pressure_high_title))) {
            DecimalFormat format = new DecimalFormat("0.00");
            yAxisDataTextFirst = format.format(e.getY());
        } else if (title.equals(getResources().getString(R.string.go_sleep_date_title))) {
            String format = getResources().getString(R.string.standard_date_time_day_format);
            // For this title each entry's data must be a SleepTimeChartCarryDataBean or null; any
            // other type throws ClassCastException. A null bean leaves both the value and the
            // suffix empty.
            SleepTimeChartCarryDataBean sleepTimeChartCarryDataBean = (SleepTimeChartCarryDataBean) e.getData();
            if (sleepTimeChartCarryDataBean != null) {
                BigDecimal yCarryData = sleepTimeChartCarryDataBean.getBigDecimal();
                if (yCarryData != null) {
                    // The carried BigDecimal, not the y value, is formatted with the day-format
                    // resource; the x value is passed along as an int.
                    yAxisDataTextFirst = CharUtil.timeStampToDateForStr(yCarryData, format, (int) e.getX());
                }
                String timeZone = sleepTimeChartCarryDataBean.getTimeZone();
                // Time-zone suffix rule: for the signed-in user's own data it appears only when
                // both zones are non-empty and differ; for another user's data it appears whenever
                // the stored zone is non-empty. getUserId must not return null here.
                if (sleepTimeChartCarryDataBean.getUserId().equals(GlobalApp.getInstance().getUserid())) {
                    String localTimeZone = GlobalApp.getInstance().getTimeZone();
                    if (!StringUtils.isEmpty(timeZone) && !StringUtils.isEmpty(localTimeZone)) {
                        if (!timeZone.equals(localTimeZone)) {
                            timeZoneStr = "（" +
                                    timeZone +
                                    "）";
                        }
                    }
                } else {
                    if (!StringUtils.isEmpty(timeZone)) {
                        timeZoneStr = "（" +
                                timeZone +
                                "）";
                    }
                }
            }
        } else {
            // The int cast truncates toward zero, so 72.9 shows "72" and -3.7 shows "-3".
            yAxisDataTextFirst = String.valueOf((int) e.getY());
        }

        // The unit is appended in every branch, after any time-zone suffix.
        mYAxisDataFirst.setText(yAxisDataTitleFirst
                + yAxisDataTextFirst
                + timeZoneStr
                + unit);

        mXAxisDate.setText(iAxisValueFormatter.getFormattedValue(e.getX(), null));

        // The base call measures and lays out the marker, so the texts above must be set first.
        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup horizontally on the point and places it a third of its height below
        // the point.
        return new MPPointF(-(getWidth() / 2.0F), (getHeight() / 3.0F));
    }
}
