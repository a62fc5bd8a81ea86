/*
 * Bottom-sheet dialog that lets the user pick a birthday from 1900-01-01 up to the current day,
 * optionally preselected, and reports the choice through a listener. The constructors store the
 * context as an Activity for the picker. onCreate builds the picker, sets its range and selection,
 * adds its view to the layout and wires the OK and cancel texts. The listener is read only when OK
 * is tapped, so it may be set at any point before then.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 生日选择器dialog
 */
public class BirthdaySelectDialog extends BottomSheetDialog {

    private Activity activity;
    private OnConfirmBirthdayListener listener;
    private int year;
    private int month;
    private int day;
    public BirthdaySelectDialog(@NonNull Context context) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity= (Activity) context;
    }
    /**
     * The date parts go to the picker as given; a year of 0 means no preselection.
     */
    public BirthdaySelectDialog(Context context, int _year, int _month, int _day) {
        super(context);
        this.activity= (Activity) context;
        this.year=_year;
        this.month=_month;
        this.day=_day;
    }

    public BirthdaySelectDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.activity= (Activity) context;
    }

    protected BirthdaySelectDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.activity= (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_birthday_select);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout contentView=findViewById(R.id.llContent);

        DateFormat  format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date= new Date();
        String dateStr = format.format(date);
        // Today's date, formatted as yyyy-MM-dd, splits into year, month and day strings that set
        // the upper bound of the range, so future dates cannot be chosen.
        String [] maxDate= dateStr.split("-");
        final BirthdayPicker picker = new BirthdayPicker(activity, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可滚动区域
        picker.setOffset(4);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(Integer.parseInt(maxDate[0]),Integer.parseInt(maxDate[1]),Integer.parseInt(maxDate[2]));
        // 设置后缀文字
        picker.setLabel("", "", "", "", "");

        // Only the constructor that takes a date sets year, so the others leave the picker on its
        // default selection; hour and minute are passed as 0.
        if(this.year!=0){
            picker.setSelectedItem(this.year,this.month,this.day,0,0);
        }

        contentView.addView(picker.getContentView());

        TextView tvOK= findViewById(R.id.tvOK);
        tvOK.setOnClickListener(view -> {
            if (listener != null) {
                // The picker's selections are passed on as strings; the dialog closes whether or
                // not a listener is set.
                listener.onConfirm(picker.getSelectedYear(), picker.getSelectedMonth(), picker.getSelectedDay());
            }
            dismiss();
        });
        TextView tvCancel= findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(view -> {
            // Dismisses only while the dialog is showing.
            if (this.isShowing()) {
                dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnBirthdayConfirmListener(OnConfirmBirthdayListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmBirthdayListener {
        void onConfirm(String year, String month, String day);
    }


}
