package com.welrevel.znzi.utils;

import android.content.Context;
import android.view.View;

import com.welrevel.znzi.view.picker.BasePicker;
import com.welrevel.znzi.view.picker.BirthdayPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom-sheet wheel picker for a date, optionally with hour and minute, limited to the range
 * given at construction. Dates are "yyyy-MM-dd HH:mm" text; show also accepts "yyyy-MM-dd". The
 * callback gets the picked moment as "yyyy-MM-dd HH:mm" (time 00:00 when the time wheels are
 * hidden), never outside the range.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(String time);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mStart;
    private final Calendar mEnd;
    private boolean mShowTime = true;
    private boolean mLoop = true;

    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate) {
        mContext = context;
        mCallback = callback;
        mStart = parse(startDate);
        mEnd = parse(endDate);
    }

    /** Shows or hides the hour and minute wheels. */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    /** Whether the wheels run round from their last item to their first. */
    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    /** Opens the picker on time, moved into the range. */
    public void show(String time) {
        Calendar selected = clamp(parse(time));
        BirthdayPicker picker = new BirthdayPicker(mContext, 0, mShowTime ? 3 : -1);
        picker.setLoop(mLoop);
        picker.setDateRangeStart(mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH) + 1, mStart.get(Calendar.DAY_OF_MONTH));
        picker.setDateRangeEnd(mEnd.get(Calendar.YEAR), mEnd.get(Calendar.MONTH) + 1, mEnd.get(Calendar.DAY_OF_MONTH));
        picker.setSelectedItem(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1,
                selected.get(Calendar.DAY_OF_MONTH), selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE));
        BasePicker<String> dialog = new BasePicker<String>(mContext) {
            @Override
            protected View createContentView() {
                return picker.getContentView();
            }

            @Override
            protected String getValue() {
                String time = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay() + " "
                        + (mShowTime ? picker.getSelectedHour() + ":" + picker.getSelectedMinute() : "00:00");
                return format(clamp(parse(time.replaceAll("[年月日点分]", ""))));
            }
        };
        dialog.setOnConfirmListener(mCallback::onTimeSelected);
        dialog.show();
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (calendar.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return calendar;
    }

    /** Reads "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; anything else gives now. */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            } catch (ParseException e1) {
                date = new Date();
            }
        }
        calendar.setTime(date);
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }
}
