/*
 * Dialog that plots bar chart data supplied by the caller. The constructor inflates the layout,
 * blocks back-press and outside-touch cancel, and wires the close image to cancel(). setData
 * configures the chart, builds a data bean from the given entries and labels, and shows the values
 * with a marker view. One type constant, Content.bodyMoveArray2, is used for the chart setup, the
 * bean and the marker.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.chartUtils.BarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;

import java.util.List;

/**
 * 显示图表
 */
public class BarChartAlertDialog extends BaseDialog {

    public interface MakeSureClickListener {
        public void SureClick();
        public void CancelClick();
    }


    private TextView txv_dialog_title;
    private BarChart chart1;
    private ImageView closeImg;
    /**
     * Kept for the string resources and for the marker view that setData creates.
     */
    private Context mContext;


    public BarChartAlertDialog(Context context) {
        super(context);
        mContext=context;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_bar_chart);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        chart1 = (BarChart) findViewById(R.id.chart1);
        txv_dialog_title = (TextView) findViewById(R.id.title);
        closeImg= (ImageView) findViewById(R.id.closeImg);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void setTitle(String title) {
        txv_dialog_title.setText(title);
    }
    public void setData(List<BarEntry> yVals,List<String> xVals){
        // The chart is initialised again on every setData call, before the bean is built, with the
        // same type constant the bean uses.
        ChartCommonUtils.initBarChart(chart1, Content.bodyMoveArray2);
        BarChartDataBean barChartDataBean=new BarChartDataBean.Builder(chart1)
                .tittle(mContext.getResources().getString(R.string.body_position_data_chart_title))//标题title
                .yVals(yVals)//y轴数据源
                .xVals(xVals)//x轴数据源
                .type(Content.bodyMoveArray2).build();
        barChartDataBean.showData();
        // The marker view gets its title string and the same type; the two empty strings and the
        // trailing true are passed as they stand.
        barChartDataBean.showMarkerView(mContext,mContext.getResources().getString(R.string.body_position_mkv_title),"","",Content.bodyMoveArray2,true);
    }
}
