/*
 * Shows a full-window bottom sheet with an hour and minute picker. The starting hour and minute
 * come from the three-argument constructor or updateHourMinute, and default to 0. They are read
 * only in onCreate, so they must be set before the dialog is first created. Confirming passes the
 * picked hour and minute to OnTimeChangeListener as strings and then dismisses the sheet.
 */
package com.welrevel.znzi.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.picker.BirthdayPicker;

import java.util.Objects;

/**
 * 时间选择对话框
 */
public class TimePickerDialog extends BottomSheetDialog {
    private int hour = 0, minute = 0;
    private OnTimeChangeListener listener;

    /**
     * Every constructor casts the given Context to Activity, so passing any other Context throws
     * ClassCastException. The picker below is built on this Activity.
     */
    private Activity activity;


    public TimePickerDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }

    public TimePickerDialog(@NonNull Context context, int theme) {
        super(context, theme);
        activity = (Activity) context;
    }

    public TimePickerDialog(@NonNull Context context,int hour,int minute) {
        super(context);
        activity = (Activity) context;
        this.hour = hour;
        this.minute = minute;
    }

    protected TimePickerDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        activity = (Activity) context;
    }

    /**
     * Has an effect only if called before onCreate, because the picker copies hour and minute once
     * there.
     */
    public void updateHourMinute(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }


    /**
     * Init views
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);

        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(R.string.time_select_title);
        }
        // Stretches the window to match the parent in both directions instead of using the sheet's
        // default size.
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout llContent = findViewById(R.id.llContent);
        BirthdayPicker picker = new BirthdayPicker(activity, -1, 3);
        // Empty labels keep the picker from adding its own unit text.
        picker.setLabel("", "", "", "", "");
        picker.setOffset(5);
        // Only the last two arguments come from this dialog's state; the first two are fixed at 0.
        picker.setSelectedItem(0,0,hour, minute);
        llContent.addView(picker.getContentView());
        ((TextView) findViewById(R.id.tvOK)).setOnClickListener(v -> {
            if (listener != null) {
                // The picker's strings have the 点 and 分 characters removed before the listener
                // gets them. The sheet then dismisses whether or not a listener is set.
                listener.SelectTime(picker.getSelectedHour().replace("点",""), picker.getSelectedMinute().replace("分",""));

            }
            dismiss();
        });
        ((TextView) findViewById(R.id.tvCancel)).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    public void setTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTimeChangeListener {
        void SelectTime(String hour, String minute);
    }
}
