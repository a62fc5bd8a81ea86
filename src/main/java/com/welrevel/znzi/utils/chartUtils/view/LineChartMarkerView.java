/*
 * Fills the marker bubble shown for a touched line-chart point with the fixed title, an x label
 * from the LabelFormatter and one value line per data set. refreshContent first builds a fallback
 * line from the touched entry alone. When the host chart is a LineChart, it scans the first two
 * data sets for entries at exactly the touched x and joins one caption, value and unit line per
 * matching set with newlines. The captions and unit come from the constructor and are reused on
 * every refresh.
 */
package com.welrevel.znzi.utils.chartUtils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.LabelFormatter;

import java.util.List;

/**
 * 折线图点击展示信息视图：the title, the x label, and the value of each of the first two line data
 * sets at the touched x, each after its own caption and followed by the unit.
 */
public class LineChartMarkerView extends MarkerView {

    private String title;
    private String firstTitle;
    private String secondTitle;
    /**
     * Appended straight after each whole-number value, with no separator added.
     */
    private String unit;

    private final TextView mTitle;
    private final TextView mYAxisData;
    private final TextView mXAxisDate;

    private LabelFormatter labelFormatter;

    public LineChartMarkerView(Context context, LabelFormatter labelFormatter, String title,
                               String firstTitle, String secondTitle, String unit) {
        super(context, R.layout.layout_break_linechart_markerview);
        this.labelFormatter = labelFormatter;
        this.title = title;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.unit = unit;

        mTitle = findViewById(R.id.mv_title);
        mYAxisData = findViewById(R.id.tv_y_axis_data_first);
        mXAxisDate = findViewById(R.id.tv_x_axis_date);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mTitle.setText(title);
        // The axis argument is passed as null, so the formatter must produce its label from the
        // value alone.
        mXAxisDate.setText(labelFormatter.getFormattedValue(e.getX(), null));

        // Without a LineChart only the touched entry is shown.
        String text = firstTitle + (int) e.getY() + unit;
        // getChartView is the chart this marker was attached to. When it is not a LineChart,
        // including when it is null, the instanceof test fails and the fallback text stays.
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            List<ILineDataSet> dataSets = ((LineChart) chartView).getLineData().getDataSets();
            // Captions are matched to data sets by index, so only the first two sets can ever
            // contribute a line.
            String[] captions = {firstTitle, secondTitle};
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dataSets.size() && i < captions.length; i++) {
                ILineDataSet set = dataSets.get(i);
                // Linear scan with an exact float comparison on x; break keeps only the first
                // matching entry of each set. Example: touched x 3, set 0 has (3, 72.6) and set 1
                // has no x 3, giving just firstTitle + "72" + unit.
                for (int j = 0; j < set.getEntryCount(); j++) {
                    if (set.getEntryForIndex(j).getX() == e.getX()) {
                        if (builder.length() > 0) {
                            builder.append('\n');
                        }
                        // The int cast drops the fraction toward zero, so 72.6 shows as 72 and
                        // -1.5 as -1.
                        builder.append(captions[i]).append((int) set.getEntryForIndex(j).getY()).append(unit);
                        break;
                    }
                }
            }
            // When no set had an entry at the touched x, the single-entry fallback is kept.
            if (builder.length() > 0) {
                text = builder.toString();
            }
        }
        mYAxisData.setText(text);

        // The MarkerView super call measures and lays the view out again, so the bubble size
        // follows the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred horizontally on the point, a third of its height below it, like the other markers.
     */
    @Override
    public MPPointF getOffset() {
        // Example: a 200 by 90 bubble gets the offset (-100, 30), drawn 100 px left of the point
        // and 30 px below it.
        return new MPPointF(-(getWidth() / 2.0F), (getHeight() / 3.0F));
    }
}
