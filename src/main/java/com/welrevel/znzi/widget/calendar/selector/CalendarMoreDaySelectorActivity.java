/*
 * Lets the user pick a multi-day date range on a month calendar for a "7Type", "30Type" or
 * "90Type" package. At start and on every month change, getReportDay fetches each day's report
 * status; days flagged "0" or "2" get a scheme color and stay tappable, and the interceptor blocks
 * every other day. A tap sends that day to the server through checkStartTime, which answers with a
 * whole range: code 0 selects and shows it, and code -1 opens an error dialog. Both network
 * callbacks post Messages to one Handler that updates the views. The confirm button copies the
 * returned date list into InterpretDescribeActivity.dates and closes.
 */
package com.welrevel.znzi.widget.calendar.selector;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Interpret.New.bean.MultiDateRangeBean;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDescribeActivity;
import com.welrevel.znzi.business.reports.bean.ReportListBean;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：自定义日历界面
 */

public class CalendarMoreDaySelectorActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.resultDayTv)
    TextView resultDayTv;


    /**
     * Keeps the most recently built error dialog so its own button callback can dismiss it.
     */
    private UserDialog idErrorDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Initial date taken from the intent (defaults 2018, 1, 1); used to scroll the calendar and to
     * open the year picker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    CalendarView mCalendarView;
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;

    CalendarLayout mCalendarLayout;
    RelativeLayout mRelativeTool;

    /**
     * Scheme marks keyed by the yyyyMMdd summaryDate; entries accumulate across visited months
     * because the map is never cleared.
     */
    Map<String, Calendar> mapSchem;

    /**
     * summaryDate to summaryFlag for every day returned, whatever its flag; the interceptor looks
     * days up here by calendar.toString().
     */
    Map<String, String> mMapReportDay;

    ReportListBean reportListBean;

    String userId = "";

    /**
     * Selects titles, hint texts, packageType and dateType; a value other than the three handled
     * cases leaves those switches unmatched.
     */
    private String orderType;
    CalendarView.OnCalendarInterceptListener listener;
    /**
     * startCalendar first holds the tapped Calendar object, then case 30 overwrites its fields
     * with the server's start date.
     */
    private Calendar startCalendar, endCalendar;
    private String date;
    private String startDate, endDate;
    private MultiDateRangeBean multiDateRangeBean;
    String deviceId;
    /**
     * Year and month currently displayed, updated by the month and year listeners and read by the
     * 90Type branch of the interceptor.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Every network result is funneled through this handler: what 1 and -1 carry month statuses,
     * 30 and 31 carry the range answer.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

//当前月有日志


                    List<ReportListBean.DataBean.ReportDateListDetailsBean> reportDateLists = new ArrayList<>();
                    reportDateLists.addAll(((ReportListBean) msg.obj).getData().getReportAnalyzeListDetails());
                    for (int i = 0; i < reportDateLists.size(); i++) {
                        // Each flag is recorded, so a day flagged anything but "0" or "2" is still
                        // found by the interceptor and then blocked.
                        mMapReportDay.put(reportDateLists.get(i).getSummaryDate(), reportDateLists.get(i).getSummaryFlag());
                        if ("0".equals(reportDateLists.get(i).getSummaryFlag())) {
                            // Flag "0" gets one scheme color and flag "2" another; other flags are
                            // left unmarked.
                            mapSchem.put(reportDateLists.get(i).getSummaryDate(), getSchemeCalendar(reportDateLists.get(i).getSummaryDate()));
                        } else if ("2".equals(reportDateLists.get(i).getSummaryFlag())) {
                            mapSchem.put(reportDateLists.get(i).getSummaryDate(), getSchemeCalendar2(reportDateLists.get(i).getSummaryDate()));

                        }
                    }
                    // The interceptor reads mMapReportDay, so after the map grows the listener and
                    // the full scheme map are handed to the view again.
                    mCalendarView.setOnCalendarInterceptListener(listener);
                    mCalendarView.setSchemeDate(mapSchem);


                    break;
                // Reached on request failure or a nonzero response code.
                case -1:
                    ToastUtils.showShort(mContext, R.string.month_is_not_report_hint);
                    break;
                // listDate holds two yyyyMMdd strings, start at index 0 and end at index 1;
                // characters 0-3 are the year, 4-5 the month, 6-7 the day, and parseInt turns "09"
                // into 9.
                case 30:
                    endCalendar = new Calendar();
                    endCalendar.setYear(Integer.parseInt(multiDateRangeBean.getListDate().get(1).substring(0, 4)));
                    endCalendar.setMonth(Integer.parseInt(multiDateRangeBean.getListDate().get(1).substring(4, 6)));
                    endCalendar.setDay(Integer.parseInt(multiDateRangeBean.getListDate().get(1).substring(6, 8)));
                    startCalendar.setYear(Integer.parseInt(multiDateRangeBean.getListDate().get(0).substring(0, 4)));
                    startCalendar.setMonth(Integer.parseInt(multiDateRangeBean.getListDate().get(0).substring(4, 6)));
                    startCalendar.setDay(Integer.parseInt(multiDateRangeBean.getListDate().get(0).substring(6, 8)));
                    mCalendarView.setSelectCalendarRange(startCalendar.getYear(),
                            startCalendar.getMonth(),
                            startCalendar.getDay(),
                            endCalendar.getYear(),
                            endCalendar.getMonth(),
                            endCalendar.getDay());

                    // Shows the range as two long-format dates joined by " ~ ".
                    resultDayTv.setText(String.format("%1$s ~ %2$s",
                            DateSwitchUtils.getStandardDateByLong(mContext, multiDateRangeBean.getListDate().get(0), DateSwitchType.LONG),
                            DateSwitchUtils.getStandardDateByLong(mContext, multiDateRangeBean.getListDate().get(1), DateSwitchType.LONG)));


                    break;
                // Server code -1: the title is built from dateStart and dateEnd and the body from
                // the package hint; any exception while building them falls back to toasting the
                // server's msg.
                case 31:
                    try {
                        String formatTitle = String.format(getResources().getString(R.string.select_date_range_data_error_title_format),
                                DateSwitchUtils.getStandardDateByLong(mContext, multiDateRangeBean.getDateStart(), DateSwitchType.MONTH_OF_DAY),
                                DateSwitchUtils.getStandardDateByLong(mContext, multiDateRangeBean.getDateEnd(), DateSwitchType.MONTH_OF_DAY));
                        String hintStr = "";
                        switch (orderType) {
                            case "7Type":
                                hintStr = getResources().getString(R.string.select_more_date_7_hint);
                                break;
                            case "30Type":
                                hintStr = getResources().getString(R.string.select_more_date_30_hint);
                                break;
                            case "90Type":
                                hintStr = getResources().getString(R.string.select_more_date_90_hint);

                                break;
                        }

                        showErrorDialog(formatTitle, hintStr);
                    } catch (Exception e) {
                        ToastUtils.showShort(mContext, multiDateRangeBean.getMsg());
                    }
                    break;

            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_more_day_selector);
        ButterKnife.bind(this);
        mMapReportDay = new HashMap<>();
        mapSchem = new HashMap<>();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        deviceId = intent.getStringExtra("deviceId");

        // Defaults apply only when the caller leaves an extra out.
        mYear = intent.getIntExtra("year", 2018);
        mMonth = intent.getIntExtra("month", 1);
        mDay = intent.getIntExtra("day", 1);
        orderType = intent.getStringExtra(Content.orderType);
        currentYear = mYear;
        currentMonth = mMonth;

        Log.v("CalendarDaySelector", "" + mYear + mMonth + mDay);
        setInit();

        listener = new CalendarView.OnCalendarInterceptListener() {

            /**
             * 如果单独标记了不可用，则不会回调是否可用，将不可用的直接拦截
             * @param calendar
             * @return true 拦截，false 不拦截
             */
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {


                // For 90Type, days outside the month last reported by onMonthChange are never
                // intercepted. Until the first month change, the month passed in is used.
                if ("90Type".equals(orderType)) {
                    if (calendar.getYear()!=currentYear || calendar.getMonth()!=currentMonth)
                        return false;
                }
                // A day with no fetched status gives null and is intercepted; only "0" and "2"
                // return false and can be selected.
                String canlenderStatus = mMapReportDay.get(calendar.toString());


                //这两种状态可以选中，其余拦截
                return !("0".equals(canlenderStatus) || "2".equals(canlenderStatus));
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                // isClick picks which of the two no-data toasts appears.
                ToastUtils.showShort(mContext, isClick ? R.string.today_is_null_data_title_hint : R.string.today_calendar_null_data_title_hint);

            }
        };

        // %04d and %02d zero-pad, so month 3 becomes "03" and the request key is always six
        // digits, yyyyMM.
        getReportDay(String.format("%04d", mYear) + String.format("%02d", mMonth), deviceId);


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
        // centerText may later be replaced by the package-specific title chosen in initView.
        centerText.setText(R.string.select_date_title);
        rightImg.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
        super.initView();
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextYear = findViewById(R.id.tv_year);
        mTextLunar = findViewById(R.id.tv_lunar);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mTextCurrentDay = findViewById(R.id.tv_current_day);
        // Both branches open the year picker at mYear; when the layout is expanded the header is
        // also switched to show the year alone.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });


        mCalendarLayout = findViewById(R.id.calendarLayout);
        // The header starts on today's year, month and day, not on the date passed in.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        String currentDate = String.format(Locale.getDefault(), "%04d%02d", mCalendarView.getCurYear(),
                mCalendarView.getCurMonth());
        mTextMonthDay.setText(DateSwitchUtils.getStandardDateByShort(this, currentDate, DateSwitchType.SHORT));
        mTextLunar.setText(R.string.hint_today);
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        //初始化日历控件
        initCalendarLayOut();
//监听日历控件
        setCalendarListener();


        // The 90Type result hint asks for an end date, the other two ask for a start date.
        switch (orderType) {
            case "7Type":
                centerText.setText(R.string.select_more_date_7_title);
                tvTitle.setText(R.string.select_more_date_7_hint);
                resultDayTv.setText(R.string.select_more_date_start_hint);
                break;
            case "30Type":
                centerText.setText(R.string.select_more_date_30_title);
                tvTitle.setText(R.string.select_more_date_30_hint);
                resultDayTv.setText(R.string.select_more_date_start_hint);

                break;
            case "90Type":
                centerText.setText(R.string.select_more_date_90_title);
                tvTitle.setText(R.string.select_more_date_90_hint);
                resultDayTv.setText(R.string.select_more_date_end_hint);

                break;
        }

    }


    /**
     * The result goes back through the static InterpretDescribeActivity.dates rather than an
     * activity result.
     */
    @OnClick({R.id.back, R.id.sureBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sureBtn:

                // Without a server range yet, the toast repeats the end-date hint for 90Type and
                // the start-date hint otherwise.
                if (null == multiDateRangeBean||null==multiDateRangeBean.getListDate())
                    if ("90Type".equals(orderType))
                        ToastUtils.showShort(mContext, R.string.select_more_date_end_hint);
                    else ToastUtils.showShort(mContext, R.string.select_more_date_start_hint);
                else {
                    InterpretDescribeActivity.dates = multiDateRangeBean.getListDate();
                    finish();
                }


                break;

        }
    }



    /**
     * Builds a scheme Calendar from a yyyyMMdd string for flag "0"; the string must have at least
     * 8 characters or substring throws.
     */
    private Calendar getSchemeCalendar(String date) {
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(date.substring(0, 4)));
        calendar.setMonth(Integer.parseInt(date.substring(4, 6)));
        calendar.setDay(Integer.parseInt(date.substring(6, 8)));
        calendar.setSchemeColor(0xFF0781D1);

        return calendar;
    }

    /**
     * Same parsing as getSchemeCalendar, with the second scheme color, used for flag "2".
     */
    private Calendar getSchemeCalendar2(String date) {
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(date.substring(0, 4)));
        calendar.setMonth(Integer.parseInt(date.substring(4, 6)));
        calendar.setDay(Integer.parseInt(date.substring(6, 8)));
        calendar.setSchemeColor(0xFFFF9901);

        return calendar;
    }

    //初始化日历控件
    private void initCalendarLayOut() {


        // Scrolls to the passed date, then limits the range from the first day of 2018 through
        // today, so later days fall outside it.
        mCalendarView.scrollToCalendar(mYear, mMonth, mDay);
        mCalendarView.setOnCalendarInterceptListener(listener);
        mCalendarView.setRange(2018, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());


    }

    /**
     * The full range-select callbacks are left empty; selection is driven by the first-select
     * listener and the server's answer.
     */
    private void setCalendarListener() {
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

            }
        });

        // Only when isEnd is true: the library's own range is cleared, the day is formatted as
        // yyyyMMdd in the default time zone, and the server decides the range; 90Type sends
        // dateType "1", the others "2".
        mCalendarView.setOnCalendarRangeFirstSelectListener((calendar, isEnd) -> {
            if (isEnd) {
                mCalendarView.clearSelectRange();
                startDate = new SimpleDateFormat("yyyyMMdd").format(new Date(calendar.getTimeInMillis()));
                startCalendar = calendar;
                if ("90Type".equals(orderType)) {
                    checkStartTime(startDate, "1");
                } else
                    checkStartTime(startDate, "2");


            }
        });
        // The header shows only the year; currentMonth stays as it was.
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int i) {
                mTextMonthDay.setText(String.valueOf(i));
                currentYear=i;
            }
        });

        // Every month change starts a new status request, and the month is stored first so the
        // interceptor judges days against it.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                currentMonth = month;
                currentYear = year;
                String date = String.format(Locale.getDefault(), "%04d%02d", year,
                        month);
                mTextMonthDay.setText(DateSwitchUtils.getStandardDateByShort(mContext, date, DateSwitchType.SHORT));
                getReportDay(date, deviceId);
                Log.i("===Canlender===", "年:" + year + "月:" + month);
            }
        });
    }

    /**
     * path is sent as the deviceId parameter; month is the yyyyMM key and userId comes from the
     * intent.
     */
    void getReportDay(String yearmonth, String path) {
        HashMap<String, String> hashMapKey = new HashMap<>();
        hashMapKey.put(Content.deviceId, path);
        hashMapKey.put("month", yearmonth);
        hashMapKey.put("userId", userId);
        MyOkHttp.get().getJson(BaseUrl.getDailyReportStatusOfMonth, hashMapKey, "", new MyGsonResponseHandler<ReportListBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);

            }

            @Override
            public void onSuccess(int statusCode, ReportListBean response) {
                Message message = new Message();
                // The response is stored in a field and also carried by the message, and handler
                // case 1 reads it from the message, so overlapping requests each keep their own.
                reportListBean = response;
                message.obj = response;
                // Code 0 leads to marking days; any other code leads to the no-report toast.
                if (reportListBean.getCode() == 0) {

                    message.what = 1;
                } else
                    message.what = -1;
                handler.sendMessage(message);

            }
        });
    }

    /**
     * Each call builds a new dialog that outside taps cannot close and replaces the stored one;
     * its button dismisses it.
     */
    private void showErrorDialog(String title, String content) {
        idErrorDialog = new UserDialog
                .Builder(mContext, R.style.UserDialogStyle)
                .view(R.layout.layout_multi_error_dialog)
                .cancelTouchOut(false)
                .setDimEnabled(true)
                .addText(R.id.tv_title, title)
                .addText(R.id.tv_content, content)
                .addViewOnclick(R.id.btn_select, view -> {
                    if (idErrorDialog != null && idErrorDialog.isShowing()) {
                        idErrorDialog.dismiss();
                    }
                })
                .widthDimenRes(R.dimen.size300)
                .heightDimenRes(R.dimen.size180)
                .build();

        idErrorDialog.show();
    }




    /**
     * Returns characters 4-5, a slash, then the rest: "12345678" gives "56/78"; strings shorter
     * than 8 come back unchanged.
     */
    public String getDateFormat(String oldDateFormat) {
        if (oldDateFormat.length() < 8)
            return oldDateFormat;
        return oldDateFormat.substring(4, 6) + "/" + oldDateFormat.substring(6);
    }


    /**
     * Shows a loading view that both callbacks stop; userId here comes from GlobalApp, not from
     * the intent, and packageType is "5", "6" or "7" by orderType.
     */
    private void checkStartTime(String startTime, String myDateType) {
        startLoading(getString(R.string.interpret_more_select_analysing));
        HashMap<String, String> hashMapKey = new HashMap<>();
        hashMapKey.put(Content.userId, GlobalApp.getInstance().getUserid());

        hashMapKey.put(Content.date, startTime);
        hashMapKey.put(Content.dateType, myDateType);
        switch (orderType) {
            case "7Type":
                hashMapKey.put(Content.packageType, "5");
                break;
            case "30Type":
                hashMapKey.put(Content.packageType, "6");

                break;
            case "90Type":
                hashMapKey.put(Content.packageType, "7");

                break;
        }
        MyOkHttp.get().getJson(BaseUrl.getMultiDailyDate, hashMapKey, "", new MyGsonResponseHandler<MultiDateRangeBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MultiDateRangeBean response) {
                stopLoading();
                Message message = Message.obtain();
                // A code other than 0 or -1 leaves what at 0, which the handler ignores, and keeps
                // the previous multiDateRangeBean.
                if (response.getCode() == 0) {
                    multiDateRangeBean = response;
                    message.what = 30;

                } else if (response.getCode() == -1) {
                    message.what = 31;
                    multiDateRangeBean = response;
                }
                handler.sendMessage(message);

            }
        });
    }

}
