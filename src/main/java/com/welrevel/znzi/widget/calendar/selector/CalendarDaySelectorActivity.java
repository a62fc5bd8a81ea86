/*
 * Keeps the report status of every month the calendar has shown in two maps that live as long as
 * the activity: reportFlags holds every returned day, and schemes holds the days flagged "0",
 * which the calendar draws as marked. The intercept listener reads reportFlags, so a day becomes
 * pickable only after its month's reply has arrived. initView sets the range, the listeners and
 * the starting day, then requests the first month itself. Later months are requested whenever the
 * shown month changes.
 */
package com.welrevel.znzi.widget.calendar.selector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.reports.bean.ReportListBean;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Day picker for one user's device. Extras userId, deviceId, year, month (1-12), day open the
 * calendar on that day; the days of each shown month that have a report (flag "0" from
 * getDailyReportStatusOfMonth) are marked, and only they can be picked, from 2018-01-01 to today.
 * A tap returns RESULT_OK with extras year, month (1-12), day.
 */
public class CalendarDaySelectorActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    private String userId;
    private String deviceId;
    /**
     * Keyed by summaryDate, which getReportDay parses as yyyyMMdd; onCalendarIntercept looks days
     * up by Calendar.toString(), so both keys must share that form.
     */
    private final Map<String, String> reportFlags = new HashMap<>();
    /**
     * Grows with each month loaded and is handed whole to setSchemeDate, so marks from months
     * shown earlier stay.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_day_selector);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
        centerText.setText(R.string.select_date_title);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        deviceId = intent.getStringExtra("deviceId");
        // A missing extra falls back to that part of today, so with no extras the calendar opens
        // on today.
        int year = intent.getIntExtra("year", calendarView.getCurYear());
        int month = intent.getIntExtra("month", calendarView.getCurMonth());
        int day = intent.getIntExtra("day", calendarView.getCurDay());

        // Days before 2018-01-01 or after today are out of range and cannot be chosen.
        calendarView.setRange(2018, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true blocks the day. A flag other than "0" blocks it, and so does a
                // day with no entry yet, since get returns null.
                return !"0".equals(reportFlags.get(calendar.toString()));
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                ToastUtils.showShort(mContext, isClick ? R.string.today_is_null_data_title_hint : R.string.today_calendar_null_data_title_hint);
            }
        });
        calendarView.scrollToCalendar(year, month, day);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only a tap answers the caller; a selection made by scrolling does not.
                if (isClick) {
                    Intent result = new Intent();
                    result.putExtra("year", calendar.getYear());
                    // The month comes back in the same 1-12 form as the month extra.
                    result.putExtra("month", calendar.getMonth());
                    result.putExtra("day", calendar.getDay());
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int y, int m) {
                showMonth(y, m);
            }
        });
        // The month-change listener is attached only after scrollToCalendar, so the opening month
        // is requested here directly.
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        // Builds the zero-padded yyyyMM key the server expects; year 2018, month 3 gives "201803".
        // Locale.US keeps the digits ASCII.
        String yearMonth = String.format(Locale.US, "%04d%02d", year, month);
        tvMonthDay.setText(DateSwitchUtils.getStandardDateByShort(this, yearMonth, DateSwitchType.SHORT));
        getReportDay(yearMonth);
    }

    private void getReportDay(String yearMonth) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.deviceId, deviceId);
        params.put("month", yearMonth);
        params.put("userId", userId);
        MyOkHttp.get().getJson(BaseUrl.getDailyReportStatusOfMonth, params, "", new MyGsonResponseHandler<ReportListBean>() {
            @Override
            public void onSuccess(int statusCode, ReportListBean response) {
                // A non-zero code or a missing list is handled like a failure: the hint is shown
                // and no marks change.
                if (response.getCode() != 0 || response.getData() == null
                        || response.getData().getReportDateListDetails() == null) {
                    ToastUtils.showShort(mContext, R.string.month_is_not_report_hint);
                    return;
                }
                for (ReportListBean.DataBean.ReportDateListDetailsBean bean : response.getData().getReportDateListDetails()) {
                    String date = bean.getSummaryDate();
                    // Every day is recorded whatever its flag, so a later reply for the same date
                    // overwrites the earlier flag.
                    reportFlags.put(date, bean.getSummaryFlag());
                    if ("0".equals(bean.getSummaryFlag())) {
                        Calendar calendar = new Calendar();
                        // summaryDate must start with eight digits in yyyyMMdd order; a shorter or
                        // non-numeric value throws here.
                        calendar.setYear(Integer.parseInt(date.substring(0, 4)));
                        calendar.setMonth(Integer.parseInt(date.substring(4, 6)));
                        calendar.setDay(Integer.parseInt(date.substring(6, 8)));
                        calendar.setSchemeColor(0xFF0781D1);
                        schemes.put(date, calendar);
                    }
                }
                // The whole accumulated map is passed, not just this month's days.
                calendarView.setSchemeDate(schemes);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mContext, R.string.month_is_not_report_hint);
            }
        });
    }

    @OnClick({R.id.back, R.id.fl_current})
    public void onClick(View view) {
        // Only the two bound ids reach this method, so any other id is fl_current, which scrolls
        // back to today.
        if (view.getId() == R.id.back) {
            finish();
        } else {
            calendarView.scrollToCurrent();
        }
    }
}
