/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /** Percent of the data range added above the highest value. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** Percent of the data range added below the lowest value. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    /** true fixes the minimum at 0, false lets it follow the data again. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }

    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        calculate(dataMin, dataMax, range / 100f * spaceBottom, range / 100f * spaceTop);
    }
}
