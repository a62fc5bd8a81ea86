/*
 * Fills the marker for a touched sleep-status scatter point from the SleepLiveStatusData attached
 * to its entry. The title comes from the data's image id through CharUtil. An optional time row is
 * shown only in get-out-of-bed mode. The x label uses the scatter chart's own x-axis formatter, so
 * the marker shows the same day text as the axis.
 */
package com.welrevel.znzi.utils.chartUtils.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.CharUtil;
import com.welrevel.znzi.utils.chartUtils.SleepLiveStatusData;

/**
 * 睡眠状态散点图点击展示信息视图：the status text of the touched point (its SleepLiveStatusData) and
 * the day label of the x axis. With isGetOutBed the status time (HH:mm) the point carries is shown
 * too; before/after-sleep points carry none.
 */
public class ScatterChartMarkerView extends MarkerView {

    /**
     * Fixed at construction; while false the time row is hidden on every refresh.
     */
    private boolean isGetOutBed;

    private final TextView mTitle;
    private final TextView mYAxisData;
    private final TextView mXAxisData;

    public ScatterChartMarkerView(Context context, boolean isGetOutBed) {
        super(context, R.layout.layout_barchart_markerview);
        this.isGetOutBed = isGetOutBed;

        mTitle = findViewById(R.id.mv_title);
        mYAxisData = findViewById(R.id.tv_y_axis_data);
        mXAxisData = findViewById(R.id.tv_x_axis_date);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry of the chart must carry a SleepLiveStatusData as its data object for this
        // cast to work.
        SleepLiveStatusData data = (SleepLiveStatusData) e.getData();
        mTitle.setText(CharUtil.getSleepStatusText(data.getImgId()));

        // Both conditions are needed. GONE, rather than INVISIBLE, removes the row from layout so
        // the bubble shrinks to the title and date.
        if (isGetOutBed && data.getBigDecimal() != null) {
            mYAxisData.setVisibility(View.VISIBLE);
            mYAxisData.setText(CharUtil.timeStampToDateForStr(data.getBigDecimal()));
        } else {
            mYAxisData.setVisibility(View.GONE);
        }

        // The marker must be attached to a ScatterChart, since the x label is read from that
        // chart's axis formatter.
        IAxisValueFormatter formatter = ((ScatterChart) getChartView()).getXAxis().getValueFormatter();
        mXAxisData.setText(formatter.getFormattedValue(e.getX(), null));

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2.0F), (getHeight() / 3.0F));
    }
}
