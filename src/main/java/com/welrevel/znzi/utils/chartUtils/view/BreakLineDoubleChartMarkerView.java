/*
 * Fills a line-chart marker popup that shows two y values for the same x, taken from paired data
 * sets. The chart's line data is read as two halves, where set i in the first half pairs with set
 * i plus half the set count. refreshContent finds the touched x in the first half and reads the
 * same entry index from both sets of the pair. If the marker's chart is not a LineChart, the popup
 * keeps the touched entry's own truncated y.
 */
package com.welrevel.znzi.utils.chartUtils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.welrevel.znzi.R;

import java.text.DecimalFormat;
import java.util.List;

public class BreakLineDoubleChartMarkerView extends MarkerView {

    private String unit;
    private String title;
    private String dateTitle;
    private String yAxisDataTitleFirst;
    private String yAxisDataTitleSecond;

    private final TextView mTitle;
    private final TextView mYAxisDataFirst;
    private final TextView mXAxisDate;
    private final TextView dateType;

    private IAxisValueFormatter iAxisValueFormatter;

    public BreakLineDoubleChartMarkerView(Context context,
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
        this.yAxisDataTitleSecond = yAxisDataTitleSecond;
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
        // Initial single-value text, kept only when the marker's chart is not a LineChart.
        mYAxisDataFirst.setText(yAxisDataTitleFirst
                + (int) e.getY() + unit);
        mXAxisDate.setText(iAxisValueFormatter.getFormattedValue(e.getX(), null));

        DecimalFormat format = new DecimalFormat("###");
        // MPAndroidChart的内部函数 获取到LineChart对象
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            List<ILineDataSet> dataSets = ((LineChart) chartView).getLineData().getDataSets();
            // Both positions start at 0, so if no entry in the first half shares the touched x,
            // the first entry of the first set is shown.
            int firstPos = 0;
            int firstIndexPos = 0;
            // Only the first half is searched; with an odd set count such as 5, the loop covers
            // only sets 0 and 1. Each match overwrites the last, so the final matching set and
            // index win.
            for (int i = 0; i < dataSets.size() / 2; i++) {
                LineDataSet lineDataSet = (LineDataSet) dataSets.get(i);
                for (int j = 0; j < lineDataSet.getValues().size(); j++) {
                    if (e.getX() == lineDataSet.getValues().get(j).getX()) {
                        firstPos = i;
                        firstIndexPos = j;
                    }
                }
            }
            // The paired set at firstPos + size/2 must have at least firstIndexPos + 1 entries,
            // since the same index is read from it.
            float firstY = ((LineDataSet) dataSets.get(firstPos))
                    .getValues().get(firstIndexPos).getY();

            // 再获取底部Y值
            float secondY = ((LineDataSet) dataSets.get(firstPos + dataSets.size() / 2))
                    .getValues().get(firstIndexPos).getY();

            // Both values are truncated to ints and placed on two lines of the same TextView.
            mYAxisDataFirst.setText(yAxisDataTitleFirst
                    + (int) firstY + unit
                    + '\n'
                    + yAxisDataTitleSecond
                    + (int) secondY + unit);

            // The date line gets the mkv_date_title prefix only in this LineChart path.
            mXAxisDate.setText(getContext().getString(R.string.mkv_date_title) + iAxisValueFormatter.getFormattedValue(e.getX(), null));
        }


        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffset() {
        // Uses integer division of width and height, so a 101-pixel width shifts by 50; the popup
        // is centred on the point and sits a third of its height below it.
        return new MPPointF(-(getWidth() / 2), (getHeight() / 3));
    }
}
