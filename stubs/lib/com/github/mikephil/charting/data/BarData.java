/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
