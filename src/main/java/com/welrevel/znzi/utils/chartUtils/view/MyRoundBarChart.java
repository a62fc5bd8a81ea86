package com.welrevel.znzi.utils.chartUtils.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 圆角柱状图：the BarChart the report layouts declare; set up and filled through
 * ChartCommonUtils.initBarChart and BarChartDataBean like any BarChart.
 */
public class MyRoundBarChart extends BarChart {

    public MyRoundBarChart(Context context) {
        super(context);
    }

    public MyRoundBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRoundBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
