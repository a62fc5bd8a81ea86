/*
 * Turns a y-axis float into label text, picking the rule from the type string given to the
 * constructor, which is compared against Content constants. Depending on the type, a branch maps
 * fixed values to string resources or labels steps of a ten-fold scale. Other branches print
 * durations in hours or minutes, whole percentages, up to two decimals, or a clock time. Any type
 * that matches no branch falls back to the integer part. Values a branch does not know give an
 * empty string, so no text appears at that axis position.
 */
package com.welrevel.znzi.utils.chartUtils;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyAxisYvalFormatter implements IAxisValueFormatter {

    /**
     * Decides which branch of getFormattedValue formats every value.
     */
    private String type;
    private DecimalFormat mFormat;

    public MyAxisYvalFormatter(String type) {
        mFormat = new DecimalFormat("###,###,###,##0.0");
        this.type = type;
    }

    @Override
    public String getFormattedValue(float result, AxisBase axis) {
        // Only exact values 1, 2 and 3 get a label, so an axis step such as 1.5 shows nothing.
        if (Content.sleepQualityChart.equals(type)) {
            Log.d("sleepQualityChart", "result: " + result);
            if (result == 1) {
                return GlobalApp.getContext().getResources().getString(R.string.cha);
            } else if (result == 2) {
                return GlobalApp.getContext().getResources().getString(R.string.yiban);
            } else if (result == 3) {
                return GlobalApp.getContext().getResources().getString(R.string.hao);
            } else {
                return "";
            }
        } else if (Content.sleepLiveDeepChat.equals(type)) {
            // Matching on String.valueOf compares the float's text, e.g. -1f becomes "-1.0"; any
            // fractional or other value falls to the default branch.
            switch (String.valueOf(result)) {
                case "-1.0":
                    return GlobalApp.getContext().getResources().getString(R.string.awake);
                case "-2.0":
                    return GlobalApp.getContext().getResources().getString(R.string.sleep_moderate);
                case "-3.0":
                    return GlobalApp.getContext().getResources().getString(R.string.sleep_slight);
                case "-4.0":
                    return GlobalApp.getContext().getResources().getString(R.string.sleep_severe);
                default:
                    return "";
            }
        } else if (Content.homePressureChat.equals(type)) {
            // Positions 0 to 40 in steps of 10 are labeled 0.01 up to 100, so each 10 units on the
            // axis show a label ten times the previous one.
            if (result == 0) {
                return "0.01";
            } else if (result == 10) {
                return "0.1";
            } else if (result == 20) {
                return "1";
            } else if (result == 30) {
                return "10";
            } else if (result == 40) {
                return "100";
            } else {
                return "";
            }
        } else if (Content.sleepDeepChat.equals(type)) {
            Log.d("Y-Value", String.valueOf(result));
            // Same text match as above, with labels only at 2, 0, -2, -4 and -6.
            switch (String.valueOf(result)) {
                case "0.0":
                    return GlobalApp.getContext().getResources().getString(R.string.speed_eye_sleep_time_title);
                case "2.0":
                    return GlobalApp.getContext().getResources().getString(R.string.awake);
                case "-2.0":
                    return GlobalApp.getContext().getResources().getString(R.string.sleep_moderate);
                case "-4.0":
                    return GlobalApp.getContext().getResources().getString(R.string.sleep_slight);
                case "-6.0":
                    return GlobalApp.getContext().getResources().getString(R.string.sleep_severe);
                default:
                    return "";
            }
        } else if (Content.sleepTimeChart.equals(type)) {
            // When the hour part printed by Utils.getHour is "0", the label shows minutes with an
            // m suffix; otherwise it shows the hour part with an h suffix.
            if (String.valueOf(Utils.getHour(result)).equals("0")) {
                return Utils.getMinute(result) + "m";
            } else {
                return Utils.getHour(result) + "h";
            }
        } else if (Content.highPressuerChat.equals(type)) {
            // Pattern "0" rounds to a whole number, e.g. 37.6 becomes "38%".
            DecimalFormat mFormat = new DecimalFormat("0");
            return mFormat.format(result) + "%";
        } else if (Content.pressuerLineChart.equals(type)) {
            // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 3.10 gives "3.1"
            // and 5.0 gives "5".
            DecimalFormat df = new DecimalFormat("#.##");
            return String.valueOf(df.format(result));
        } else if (Content.lineChartGoSleepTime.equals(type)) {
            // NaN is excluded because a BigDecimal cannot be built from it.
            if (!Float.isNaN(result)) {
                // The value is read as epoch milliseconds: it is printed without grouping
                // separators, parsed into a Long, and shown as HH:mm in the default time zone.
                BigDecimal bg = new BigDecimal(result);
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                Long mMillSeconds = Long.valueOf(nf.format(bg));
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(mMillSeconds));
            } else {
                return "";
            }
        } else {
            // The cast truncates toward zero, e.g. 2.9 gives "2" and -2.9 gives "-2".
            int a = (int) result;
            String text = String.valueOf(a);
            return text;

        }

    }
}
