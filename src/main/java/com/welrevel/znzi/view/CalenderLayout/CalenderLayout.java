/*
 * Renders a date range as a title plus a vertical stack of month grids. setData resets the view,
 * copies the list and writes the range title, then refreshData drains that copy from the front. It
 * splits the copy into runs sharing the same yyyyMM prefix and pads each run's start with blank
 * entries so its first day falls in a Monday-first weekday column. addData then inflates one
 * seven-column RecyclerView per run, followed by a single hint view. Dates must begin with
 * yyyyMMdd, and each month's entries must be contiguous.
 */
package com.welrevel.znzi.view.CalenderLayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalenderLayout extends LinearLayout {
    private LinearLayout rootView;
    private OnDataClickListener mListener;
    private List<CalenderData> mData;

    public CalenderLayout(Context context) {
        super(context);
        init(context);
    }

    public CalenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Clears every child and re-adds a fresh layout_calender root, so calling it again discards
     * the month grids built earlier. During construction mData is still null, so only the empty
     * shell is added.
     */
    private void init(Context context){
        removeAllViews();
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_calender, this, false);
        addView(rootView);

        if (null == mData || mData.size() == 0){
            return;
        }

        refreshData();
    }

    private void refreshData() {
        //计算日期偏移个数
        List<List<CalenderData>> mData_s = new ArrayList<>();
        int temp;
        while(mData.size() != 0) {
            List<CalenderData> mDataChlid = new ArrayList<>();
            String date = mData.get(0).getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR,Integer.parseInt(date.substring(0,4)));
            calendar.set(Calendar.MONTH,Integer.parseInt(date.substring(4,6)) - 1);
            calendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(date.substring(6,8)));

            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives a Sunday-based
            // index from 0 to 6.
            temp  = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // Converts the index to Monday-based: Sunday 0→6, Monday 1→0. For 20190305, a Tuesday:
            // DAY_OF_WEEK=3, so temp goes 2→1, giving one blank cell before the 5th.
            temp = temp == 0 ? 6 : temp -1;
            if (temp != 0) {
                for (int n = 0;n < temp;n++){
                    mDataChlid.add(new CalenderData());
                }
            }
            // Only the first day of each run is aligned. Later entries fill the following cells
            // one after another, so cells match weekdays only when no day in the run is skipped.
            String currentDate = date.substring(0,6);
            //先加一个元素
            mDataChlid.add(mData.remove(0));

            while(true) {
                if (mData.size() != 0){
                    date = mData.get(0).getDate();
                    if(currentDate.equals(date.substring(0,6))) {
                        mDataChlid.add(mData.remove(0));
                        currentDate = date.substring(0,6);
                    }else{
                        break;
                    }
                }else{
                    break;
                }
            }
            mData_s.add(mDataChlid);
        }
        //添加
        addData(mData_s);
    }

    private void addData(List<List<CalenderData>> mData) {
        for (List<CalenderData> data : mData) {
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calender_recycleview, this, false);
            TextView tvChildTitle = childView.findViewById(R.id.tvChildTitle);
            RecyclerView recycleview = childView.findViewById(R.id.recycleview);

            //处理标题
            String date = data.get(data.size() - 1).getDate();
            tvChildTitle.setText(DateSwitchUtils.getStandardDateByLong(GlobalApp.getContext(),date,DateSwitchType.SHORT));
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),7);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recycleview.setLayoutManager(layoutManager);
            recycleview.setNestedScrollingEnabled(false);
            recycleview.addItemDecoration(new GridSpacingItemDecoration(7, GlobalApp.getContext().getResources().getDimensionPixelOffset(R.dimen.size11),false));
            // Each adapter gets its own run list and the listener current at build time. This is
            // why setData assigns mListener before calling refreshData.
            recycleview.setAdapter(new CalenderAdapter(data,mListener));

            rootView.addView(childView);
        }

        //底部提示信息
        View tip = LayoutInflater.from(getContext()).inflate(R.layout.calender_hint, this, false);
        rootView.addView(tip);
    }

    /**
     * 设置日历的数据源
     * @param context 上下文
     * @param data 数据源
     * @param listener 点击监听
     */
    public void setData(Context context, List<CalenderData> data, OnDataClickListener listener){
        // Resets the view first. Because refreshData drains mData, any earlier mData is already
        // empty, so init returns without rebuilding old grids.
        init(context);
        mListener = listener;
        // Works on a copy because refreshData removes every element; the caller's list is left
        // intact.
        mData = new ArrayList<>();
        mData.addAll(data);

        // tvCalenderTitle belongs to the layout_calender root that init just inflated.
        TextView tvCalenderTitle = findViewById(R.id.tvCalenderTitle);
        // The data must be non-empty, or get(0) throws IndexOutOfBoundsException.
        String startDate = data.get(0).getDate();
        String endDate = data.get(data.size() - 1).getDate();
        // The three substrings put back the first eight characters, so "20190305" followed by any
        // suffix is formatted as "20190305".
        tvCalenderTitle.setText(String.format("%1$s ~ %2$s",DateSwitchUtils.getStandardDateByLong(GlobalApp.getContext(),
                startDate.substring(0,4) + startDate.substring(4,6) + startDate.substring(6,8),DateSwitchType.LONG),
                DateSwitchUtils.getStandardDateByLong(GlobalApp.getContext(),endDate.substring(0,4) + endDate.substring(4,6) + endDate.substring(6,8),DateSwitchType.LONG)));

        refreshData();
    }

    /**
     * 清除数据
     * @param context 上下文
     */
    public void clearData(Context context) {
        try {
            // mData is null until setData has run; the resulting NullPointerException is caught
            // and logged, and in that case init is skipped. After setData the list is already
            // drained, and init removes the built grids.
            mData.clear();
            init(context);
        }catch (NullPointerException npe){
            Log.d("clearValue",npe.toString());
        }
    }

    /**
     * 点击监听
     */
    public interface OnDataClickListener{
        void onClick(String date,String reportId);
    }

}
