/* Stand-in for MPAndroidChart (not served by the registry): only the members this project calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Holds a bar and a line part; its data sets are those of both parts. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    private void rebuild() {
        getDataSets().clear();
        if (barData != null) {
            getDataSets().addAll(barData.getDataSets());
        }
        if (lineData != null) {
            getDataSets().addAll(lineData.getDataSets());
        }
    }
}
