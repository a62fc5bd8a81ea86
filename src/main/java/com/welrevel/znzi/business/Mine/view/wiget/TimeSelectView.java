/*
 * A time-of-day picker with an hour wheel from "00" to "23" and a minute wheel limited to "00" and
 * "30". On construction both wheels start from the device's current time, and any minute past the
 * hour falls into the "30" slot. Ending a scroll on either wheel joins both selections into an
 * "HH:mm" string and hands it to the finish listener, which must be set before the user interacts.
 */
package com.welrevel.znzi.business.Mine.view.wiget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrevel.znzi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeSelectView extends LinearLayout{
    private WheelView mHour;
    private WheelView mMinute;

    public TimeSelectView(Context context) {
        this(context, null);
    }

    public TimeSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initDate();
        initListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_second_time_picker,this);
        mHour = view.findViewById(R.id.wv_hour);
        mMinute = view.findViewById(R.id.wv_minute);
    }


    private void initDate(){
        // The "HH" pattern gives a 24-hour, zero-padded hour, so the parsed value doubles as an
        // index into the hour list, which starts at 0.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String curTime = format.format(new Date());
        String[] split = curTime.split(":");
        int curHour = Integer.parseInt(split[0]);
        int curMinute = Integer.parseInt(split[1]);

        new GregorianCalendar();

        mHour.setData(getHourData());
        mHour.setDefault(curHour);

        mMinute.setData(getMinuteData());
        // Only two minute slots exist: minute 0 selects "00", and anything else, such as 14:05 or
        // 14:50, selects "30".
        if (curMinute == 0){
            mMinute.setDefault(0);
        }else {
            mMinute.setDefault(1);
        }
    }

    /**
     * Parses "hour:minute" with the same rounding, so "7:45" selects "07" and "30". A string
     * without a colon throws ArrayIndexOutOfBoundsException on split[1].
     */
    public void setDefaultTime(String defaultTime){
        String[] split = defaultTime.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);

        mHour.setDefault(hour);
        if (minute == 0){
            mMinute.setDefault(0);
        }else {
            mMinute.setDefault(1);
        }
    }

    private void initListener(){
        mHour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                onFinishListener.finish(getTime());
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        mMinute.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                onFinishListener.finish(getTime());
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    private String getTime(){

        // For example, hour "09" and minute "30" give "09:30".
        return mHour.getSelectedText()+":"+mMinute.getSelectedText();
    }

    private ArrayList<String> getHourData(){
        ArrayList<String> hour = new ArrayList<>();
        int max=23;
        int min=0;
        for (int i=min;i<=max;i++){
            // Zero-padding keeps every hour two digits wide, matching the "HH:mm" output.
            if (i < 10){
                hour.add("0"+ i);
            }else {
                hour.add(String.valueOf(i));
            }
        }

        return hour;
    }

    private ArrayList<String> getMinuteData(){
        ArrayList<String> minute = new ArrayList<>();
        minute.add("00");
        minute.add("30");

        return minute;
    }

    public int getHour(){
        // Parses the padded text back into a number, so "09" becomes 9.
        return Integer.parseInt(mHour.getSelectedText());
    }

    public interface OnFinishListener{
        void finish(String time);
    }

    private OnFinishListener onFinishListener;

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
