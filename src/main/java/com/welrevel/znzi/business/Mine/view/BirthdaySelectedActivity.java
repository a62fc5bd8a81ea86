/*
 * Lets the user pick a birthday and returns it, together with the computed age, over EventBus.
 * onCreate wires the back and confirm buttons. initData caps the picker at today and presets it
 * from the extra. confirm reads the picker, works out the age, posts the message and closes the
 * screen.
 */
package com.welrevel.znzi.business.Mine.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseMsg;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择生日: date picker up to today, preset from the "birthDay" extra (yyyy-MM-dd or yyyyMMdd).
 * Posts a BaseMsg of type 3 with the birthday "yyyy-MM-dd" in msg1 and the age in years in msg2,
 * as MineInfoEditActivity expects.
 */
public class BirthdaySelectedActivity extends BaseActivity {
    /** BaseMsg type that MineInfoEditActivity.onEventMainThread reads as birthday + age. */
    private static final int TYPE_BIRTHDAY = 3;

    private Toolbar toolbar;
    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_select);
        toolbar = findViewById(R.id.toolbar);
        datePicker = findViewById(R.id.date_picker);
        ((TextView) findViewById(R.id.centerText)).setText(R.string.mine_birthday_title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (!AntiDoubleUtils.isInvalidClick(v)) {
                confirm();
            }
        });
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        // Capping the picker at the current moment keeps future dates, and so negative ages, out
        // of reach.
        datePicker.setMaxDate(System.currentTimeMillis());
        String birthDay = getIntent().getStringExtra("birthDay");
        // Removing every non-digit turns both dash-separated and compact input into 8 digits. A
        // null extra becomes empty, and any length other than 8 leaves the picker on its current
        // date.
        String digits = birthDay == null ? "" : birthDay.replaceAll("\\D", "");
        if (digits.length() == 8) {
            // DatePicker months are zero-based, so the digits "05" in the month place become month
            // 4. The substrings are digits only, so parseInt cannot fail here.
            datePicker.updateDate(Integer.parseInt(digits.substring(0, 4)),
                    Integer.parseInt(digits.substring(4, 6)) - 1, Integer.parseInt(digits.substring(6, 8)));
        }
    }

    private void confirm() {
        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based like DatePicker's month, so the comparison below is
        // consistent. For example, a birthday in month 5 with today in month 4 makes the plain
        // year difference one too high, and the check lowers it by one.
        int age = now.get(Calendar.YEAR) - year;
        // One year less while this year's birthday is still ahead.
        if (now.get(Calendar.MONTH) < month || (now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        BaseMsg msg = new BaseMsg();
        // month is zero-based, hence month + 1. Locale.US keeps ASCII digits whatever the device
        // locale, so month 0 and day 5 come out as "-01-05".
        msg.setMsg1(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
        msg.setMsg2(String.valueOf(age));
        msg.setType(TYPE_BIRTHDAY);
        EventBus.getDefault().post(msg);
        finish();
    }
}
