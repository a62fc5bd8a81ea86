package com.welrevel.znzi.view.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.business.Mine.view.wiget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Wheels for a date (year, month, day) and/or a 24-hour time (hour, minute), built into one row
 * by getContentView. dateMode 0 shows the date wheels and -1 hides them; timeMode 3 shows the time
 * wheels and -1 hides them. Month and day wheels follow the selected year and month, including
 * leap years, and stay inside the date range (default 1900-01-01 to 2100-12-31). The start is
 * today at 00:00. getSelected* return two-digit text with its unit ("05月", "08点"), the year
 * four digits ("1990年").
 */
public class BirthdayPicker {
    private static final int MODE_DATE = 0;
    private static final int MODE_TIME_24 = 3;

    private final Context mContext;
    private final boolean mShowDate;
    private final boolean mShowTime;
    private int mOffset = 2;
    private boolean mLoop;
    private String[] mLabels = {"", "", "", "", ""};
    private int[] mStart = {1900, 1, 1};
    private int[] mEnd = {2100, 12, 31};
    private int mYear, mMonth, mDay, mHour, mMinute;
    private WheelView mYearView, mMonthView, mDayView;
    /** First value of the month and day wheels, so index + first = value. */
    private int mFirstMonth, mFirstDay;

    public BirthdayPicker(Context context, int dateMode, int timeMode) {
        mContext = context;
        mShowDate = dateMode == MODE_DATE;
        mShowTime = timeMode == MODE_TIME_24;
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /** Items shown above and below the selected one. */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    /** Text shown after each wheel: year, month, day, hour, minute. Empty text shows nothing. */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        mLabels = new String[]{year, month, day, hour, minute};
    }

    /** Month is 1-based. */
    public void setDateRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    public void setDateRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        mYear = year;
        setSelectedItem(month, day, hour, minute);
    }

    /** Keeps the selected year; month is 1-based. */
    public void setSelectedItem(int month, int day, int hour, int minute) {
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
    }

    /** When true each wheel runs round from its last item to its first. */
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public View getContentView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        if (mShowDate) {
            clampDate();
            mYearView = addWheel(layout, range(mStart[0], mEnd[0], "%d"), mYear - mStart[0], mLabels[0],
                    (id, text) -> {
                        mYear = mStart[0] + id;
                        refreshMonthAndDay();
                    });
            mMonthView = addWheel(layout, new ArrayList<>(), 0, mLabels[1], (id, text) -> {
                mMonth = mFirstMonth + id;
                refreshMonthAndDay();
            });
            mDayView = addWheel(layout, new ArrayList<>(), 0, mLabels[2], (id, text) -> mDay = mFirstDay + id);
            refreshMonthAndDay();
        }
        if (mShowTime) {
            addWheel(layout, range(0, 23, "%02d"), mHour, mLabels[3], (id, text) -> mHour = id);
            addWheel(layout, range(0, 59, "%02d"), mMinute, mLabels[4], (id, text) -> mMinute = id);
        }
        return layout;
    }

    public String getSelectedYear() {
        return String.format(Locale.US, "%04d年", mYear);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d月", mMonth);
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d日", mDay);
    }

    public String getSelectedHour() {
        return String.format(Locale.US, "%02d点", mHour);
    }

    public String getSelectedMinute() {
        return String.format(Locale.US, "%02d分", mMinute);
    }

    private interface OnEnd {
        void onEnd(int id, String text);
    }

    private WheelView addWheel(LinearLayout layout, ArrayList<String> data, int selected, String label, OnEnd onEnd) {
        WheelView wheel = new WheelView(mContext);
        wheel.setOffset(mOffset);
        wheel.setLoop(mLoop);
        wheel.setData(data);
        wheel.setDefault(selected);
        wheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                onEnd.onEnd(id, text);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (!TextUtils.isEmpty(label)) {
            TextView textView = new TextView(mContext);
            textView.setText(label);
            layout.addView(textView);
        }
        return wheel;
    }

    /** Rebuilds the month and day wheels for the selected year and month. */
    private void refreshMonthAndDay() {
        clampDate();
        mFirstMonth = mYear == mStart[0] ? mStart[1] : 1;
        int lastMonth = mYear == mEnd[0] ? mEnd[1] : 12;
        mMonthView.setData(range(mFirstMonth, lastMonth, "%02d"));
        mMonthView.setDefault(mMonth - mFirstMonth);
        mFirstDay = mYear == mStart[0] && mMonth == mStart[1] ? mStart[2] : 1;
        int lastDay = mYear == mEnd[0] && mMonth == mEnd[1] ? mEnd[2] : daysInMonth(mYear, mMonth);
        mDayView.setData(range(mFirstDay, lastDay, "%02d"));
        mDayView.setDefault(mDay - mFirstDay);
    }

    /** Moves the selected date inside the range and inside its month. */
    private void clampDate() {
        int selected = mYear * 10000 + mMonth * 100 + mDay;
        if (selected < mStart[0] * 10000 + mStart[1] * 100 + mStart[2]) {
            mYear = mStart[0];
            mMonth = mStart[1];
            mDay = mStart[2];
        } else if (selected > mEnd[0] * 10000 + mEnd[1] * 100 + mEnd[2]) {
            mYear = mEnd[0];
            mMonth = mEnd[1];
            mDay = mEnd[2];
        }
        mMonth = Math.max(1, Math.min(mMonth, 12));
        mDay = Math.max(1, Math.min(mDay, daysInMonth(mYear, mMonth)));
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static ArrayList<String> range(int from, int to, String format) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }
}
