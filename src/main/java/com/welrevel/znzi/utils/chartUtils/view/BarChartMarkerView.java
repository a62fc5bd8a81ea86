/*
 * Fills a bar-chart marker popup with a title, the formatted x value and a y-value line whose
 * wording depends on a chart type string given at construction. The constructor stores the texts
 * and formatter and binds the four TextViews of the inflated layout. refreshContent runs for each
 * highlighted entry and picks a branch by comparing the type with Content constants; a type
 * matching none of them falls back to formatting by title. All text is set before the base
 * refreshContent runs, and getOffset then places the popup relative to the touched point.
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
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.CalculateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * bar chart 点击展示信息视图
 */
public class BarChartMarkerView extends MarkerView {

    private String unit;
    private String title;
    private String yAxisDataTitle;
    /**
     * Compared against Content chart constants in refreshContent to choose how the y value is
     * worded; a type matching none of them uses the title-based fallback.
     */
    private String type;

    /**
     * When true the date label is replaced by the time title; when false the label keeps whatever
     * text the layout gives it.
     */
    private boolean isTime;

    private final TextView mTitle;
    private final TextView mYAxisData;
    private final TextView mXAxisData;
    private final TextView mDateTitle;

    /**
     * Turns the entry's x value into the date or time text; it is always called with a null axis,
     * so it must not need one.
     */
    private IAxisValueFormatter iAxisValueFormatter;

    public BarChartMarkerView(Context context, IAxisValueFormatter axisValueFormatter, String title, String yAxisDataTitle, String unit, String type, boolean isTime) {
        super(context, R.layout.layout_barchart_markerview);
        this.iAxisValueFormatter = axisValueFormatter;
        this.title = title;
        this.yAxisDataTitle = yAxisDataTitle;
        this.unit = unit;
        this.type = type;
        this.isTime = isTime;

        // The layout must contain all four ids, since these final fields are bound only here and
        // used on every refresh.
        mTitle = (TextView) findViewById(R.id.mv_title);
        mYAxisData = (TextView) findViewById(R.id.tv_y_axis_data);
        mXAxisData = (TextView) findViewById(R.id.tv_x_axis_date);
        mDateTitle = findViewById(R.id.tv_date_title);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        DecimalFormat integerDf = new DecimalFormat("#");
        integerDf.setRoundingMode(RoundingMode.DOWN);
        DecimalFormat doubleDf = new DecimalFormat("0.00");
        doubleDf.setRoundingMode(RoundingMode.DOWN);

        // Rounds to one decimal with the default rounding, so -2.04 becomes "-2.0"; only the
        // sleep-state branch uses it.
        DecimalFormat df = new DecimalFormat("0.0");

        mTitle.setText(title);

        if (isTime) {
            mDateTitle.setText(GlobalApp.getContext().getResources().getString(R.string.mkv_time_title));
        }

        mXAxisData.setText(iAxisValueFormatter.getFormattedValue(e.getX(), null));


        // Sleep duration: the truncated y string is passed to the Utils hour and minute helpers,
        // and the result is shown as hours followed by "h" and minutes followed by "m".
        if (Content.sleepTimeChart.equals(type)) {

            String yValue = integerDf.format(e.getY());
            mYAxisData.setText(yAxisDataTitle
                    + Utils.getHourOfSum(yValue) + "h"
                    + Utils.getMinuteOfSum(yValue) + "m");

        } else if (Content.sleepQualityChart.equals(type)) {

            String yValue = integerDf.format(e.getY());
            String hintStr = "";
            int value = -1;
            // Two-step mapping: the truncated strings "1", "2" and "3" become 0, 1 and 2, which
            // select the cha, yiban and hao strings. For example, 2.6 truncates to "2", giving 1
            // and yiban; any other value keeps -1 and shows hint_none.
            switch (yValue) {
                case "1":
                    value = 0;
                    break;
                case "2":
                    value = 1;
                    break;
                case "3":
                    value = 2;
                    break;
                default:
                    break;
            }
            switch (value) {
                case 0:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.cha);
                    break;
                case 1:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.yiban);
                    break;
                case 2:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.hao);
                    break;

                default:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.hint_none);
                    break;

            }
            mYAxisData.setText(yAxisDataTitle + ": " + hintStr);
        } else if (Content.homeSleepChat.equals(type)) {
            // The one-decimal strings "-1.0" to "-4.0" map to 1 to 4 and then to awake,
            // sleep_moderate, sleep_slight and sleep_severe; for example, -2.04 gives "-2.0" and
            // sleep_moderate. Everything else, including a mapped value of 0, falls to hint_none.
            String yValue = df.format(e.getY());
            int value = -1;
            String hintStr = "";
            switch (yValue) {
                case "0":
                    value = 0;
                    break;
                case "-1.0":
                    value = 1;
                    break;
                case "-2.0":
                    value = 2;
                    break;
                case "-3.0":
                    value = 3;
                    break;
                case "-4.0":
                    value = 4;
                    break;
                default:
                    break;

            }

            switch (value) {
                case 1:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.awake);
                    break;
                case 2:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.sleep_moderate);
                    break;
                case 3:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.sleep_slight);
                    break;
                case 4:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.sleep_severe);
                    break;
                default:
                    hintStr = GlobalApp.getContext().getResources().getString(R.string.hint_none);
                    break;
            }

            // This branch joins the title and hint with a full-width colon, unlike the ": " of the
            // quality branch.
            mYAxisData.setText(yAxisDataTitle + "：" + hintStr);

        } else if (Content.homePressureChat.equals(type)) {
            // The pressure text comes from CalculateUtils; a result of exactly "0.01" is treated
            // as no data and replaced by hint_not_data.
            String str= CalculateUtils.changeLogChartDataToString(e.getY());
            if (str.equals("0.01"))
                str=GlobalApp.getContext().getResources().getString(R.string.hint_not_data);
            mYAxisData.setText(yAxisDataTitle + str + unit);
        } else if (Content.homeOnBedChat.equals(type)) {
            String dataStr = "";
            // Exact float matches: y must equal (float) 1.99 bit for bit to show bed_in, and 2.0
            // matches exactly because 2.0f widens to 2.0. Any other y shows hint_not_data.
            if (e.getY() == (float) 1.99) {
                dataStr = GlobalApp.getContext().getResources().getString(R.string.bed_in);
            } else if (e.getY() == 2.0) {
                dataStr = GlobalApp.getContext().getResources().getString(R.string.bed_out);
            } else {
                dataStr = GlobalApp.getContext().getResources().getString(R.string.hint_not_data);
            }

            mYAxisData.setText(yAxisDataTitle + dataStr);
        } else if (Content.snoreBarChart.equals(type)) {
            String yValue = integerDf.format(e.getY());
            // A truncated "-1" marks no data; with DOWN rounding, values such as -1.0 and -1.5
            // both qualify.
            if (integerDf.format(e.getY()).equals("-1")) {
                String dataStr = GlobalApp.getContext().getResources().getString(R.string.hint_not_data);

                mYAxisData.setText(yAxisDataTitle + dataStr);
            } else {
                mYAxisData.setText(yAxisDataTitle + yValue + unit);
            }

        } else {
            // Fallback for a type that matches no constant: titles equal to either pressure
            // resource string get two decimals with the default rounding, so 3.456 shows "3.46".
            if (title.equals(GlobalApp.getContext().getResources().getString(R.string.pressure_data_mkv_title))
                    || title.equals(GlobalApp.getContext().getResources().getString(R.string.pressure_high_title))) {
                DecimalFormat format = new DecimalFormat("0.00");
                mYAxisData.setText(yAxisDataTitle + format.format(e.getY()) + unit);
            } else {

                String yValue = integerDf.format(e.getY());
                // Otherwise a truncated "0" means no data, so 0.7 shows hint_not_data while 1.2
                // shows "1" plus the unit.
                if (integerDf.format(e.getY()).equals("0")) {
                    String dataStr = GlobalApp.getContext().getResources().getString(R.string.hint_not_data);

                    mYAxisData.setText(yAxisDataTitle + dataStr);
                } else {
                    mYAxisData.setText(yAxisDataTitle + yValue + unit);
                }
            }
        }


        // MarkerView's base refreshContent measures and lays out the view, so it runs after all
        // text is set and the popup size fits the new content.
        super.refreshContent(e, highlight);


    }

    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by half its width so it is centred horizontally on the point, and
        // down by a third of its height.
        return new MPPointF(-(getWidth() / 2.0F), (getHeight() / 3.0F));
    }
}
