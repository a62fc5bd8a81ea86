/*
 * Turns an x-axis value into a label by truncating the value to an int index into the given list.
 */
package com.welrevel.znzi.utils.chartUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class LabelFormatter implements IAxisValueFormatter {

    private final List<String> mLabels;

    public LabelFormatter(List<String> labels) {
        mLabels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (mLabels != null && mLabels.size() > 0) {
            try {
                // Example: 2.7 reads index 2 and -0.5 truncates to 0. An index out of range
                // throws, is caught, and falls back to the first label.
                return mLabels.get((int) value);
            } catch (Exception e) {
                e.printStackTrace();
                return mLabels.get(0);
            }
        }
        // A null or empty list gives blank labels.
        return "";
    }
}
