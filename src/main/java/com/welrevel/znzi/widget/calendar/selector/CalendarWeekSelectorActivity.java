/*
 * Shows a Monday-first calendar from which the user picks a day, returned as the activity result.
 * The start date, user and device come from the launching intent. The latest selectable day is the
 * Sunday before the current week. Report status for each displayed month is fetched over the
 * network, and responses are posted to a Handler that fills the day-flag map and scheme markers.
 * An intercept listener consults that map, so a day becomes selectable only after its month's data
 * has arrived with flag "0".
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
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.reports.bean.ReportListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarWeekSelectorActivity extends BaseActivity {
    String deviceId;
    private int mYear;
    String userId = "";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    ReportListBean reportListBean;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the report flag for each yyyyMMdd date, filled by the handler across all fetched
     * months. The intercept looks days up here by calendar.toString().
     */
    Map<String, String> mMapReportDay;
    /**
     * Holds marker calendars for days with flag "0". The whole map is passed to the calendar view
     * after each response.
     */
    Map<String, Calendar> mapSchem;
    java.util.Calendar mMaxCa;
    /**
     * The latest selectable day as yyyyMMdd. It is set in initCalendarLayOut and compared with
     * response dates in the handler.
     */
    String mMaxCaStr = "";
    TextView mTextMonthDay;
    CalendarLayout mCalendarLayout;
    CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_week_selector);
        ButterKnife.bind(this);
        mMapReportDay = new HashMap<>();
        mapSchem = new HashMap<>();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        deviceId = intent.getStringExtra("deviceId");
        // Missing extras fall back to 1 January 2018, which is also the start of the calendar
        // range.
        mYear = intent.getIntExtra("year", 2018);
        mMonth = intent.getIntExtra("month", 1);
        mDay = intent.getIntExtra("day", 1);
        setInit();
        // Only days whose report flag is "0" can be selected
        listener = new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true blocks the day. A date with no entry yet gives null and is
                // blocked, as is any flag other than "0".
                return !"0".equals(mMapReportDay.get(calendar.toString()));
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                // isClick tells a tap on a blocked day apart from reaching one another way, and
                // picks which hint to show.
                ToastUtils.showShort(mContext, isClick ? getString(R.string.no_report_this_day_hint) : getString(R.string.invalid_date_scroll_hint));
            }
        };
        // Request keys are yyyyMM; for example, year 2019 and month 3 become "201903".
        getReportDay(String.format("%04d", mYear) + String.format("%02d", mMonth), deviceId);
        // Also loads the previous month so its days are flagged. For January 2019 this wraps to
        // year 2018, month 12.
        int prevYear = mMonth == 1 ? mYear - 1 : mYear;
        int prevMonth = mMonth == 1 ? 12 : mMonth - 1;
        getReportDay(String.format("%04d", prevYear) + String.format("%02d", prevMonth), deviceId);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
        centerText.setText(R.string.select_date_title);
        rightImg.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the year picker at the intent's year. Only when the layout is
                // expanded is the header switched to show that year.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        // The header first shows the calendar view's current year and month; onMonthChange keeps
        // it in step afterwards.
        mTextMonthDay.setText(getString(R.string.year_month_format, String.valueOf(mCalendarView.getCurYear()), String.valueOf(mCalendarView.getCurMonth())));
        initCalendarLayOut();
        setCalendarListener();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                CalendarWeekSelectorActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 点签信息
     */
    private Calendar getSchemeCalendar(String value) {
        Calendar calendar = new Calendar();
        // Expects at least eight digits in yyyyMMdd order; a shorter or non-numeric date throws.
        calendar.setYear(Integer.parseInt(value.substring(0, 4)));
        calendar.setMonth(Integer.parseInt(value.substring(4, 6)));
        calendar.setDay(Integer.parseInt(value.substring(6, 8)));
        calendar.setSchemeColor(0xFF0781D1);//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    /**
     * Sets up the calendar view; the selectable range ends on the last Sunday before this week.
     */
    private void initCalendarLayOut() {
        Calendar mCa =new Calendar();
        mCalendarView.setFixMode();
        mCalendarView.setWeekStarWithMon();
        mCalendarView.scrollToCalendar(mYear, mMonth, mDay);
        // The handler sets this same listener again after each response, so interception is in
        // place once data exists.
        mCalendarView.setOnCalendarInterceptListener(listener);
        mMaxCa = java.util.Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each case steps back to the Sunday
        // that ends the previous Monday-start week. For example, a Wednesday (4) minus 3 days is
        // the preceding Sunday. A Sunday (1) goes back a full 7 days, so today's own week is never
        // selectable.
        switch (mMaxCa.get(java.util.Calendar.DAY_OF_WEEK)) {
            case 1:
                mMaxCa.add(java.util.Calendar.DATE, -7);
                break;
            case 2:
                mMaxCa.add(java.util.Calendar.DATE, -1);
                break;
            case 3:
                mMaxCa.add(java.util.Calendar.DATE, -2);
                break;
            case 4:
                mMaxCa.add(java.util.Calendar.DATE, -3);
                break;
            case 5:
                mMaxCa.add(java.util.Calendar.DATE, -4);
                break;
            case 6:
                mMaxCa.add(java.util.Calendar.DATE, -5);
                break;
            case 7:
                mMaxCa.add(java.util.Calendar.DATE, -6);
                break;
            default:
                break;
        }
        int mMaxCaYear = mMaxCa.get(java.util.Calendar.YEAR);
        // MONTH is zero-based in java.util.Calendar, so one is added to match the one-based months
        // used elsewhere.
        int mMaxCaMonth = mMaxCa.get(java.util.Calendar.MONTH)+1;
        int mMaxCaDay = mMaxCa.get(java.util.Calendar.DAY_OF_MONTH);
        mMaxCaStr=String.format("%04d", mMaxCaYear) + String.format("%02d", mMaxCaMonth) + String.format("%02d", mMaxCaDay);
        mCalendarView.setRange(2018, 1, 1, mMaxCaYear, mMaxCaMonth, mMaxCaDay);//设置起始范围
    }

    private void setCalendarListener() {
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only a user tap returns a result; selections made by scrolling or code leave the
                // screen open.
                if(isClick){
                    Intent intent=new Intent();
                    intent.putExtra("year",calendar.getYear());
                    intent.putExtra("month",calendar.getMonth());
                    intent.putExtra("day",calendar.getDay());
                    setResult(RESULT_OK,intent);
                    CalendarWeekSelectorActivity.this.finish();
                }
            }
        });
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int y, int m) {
                mTextMonthDay.setText(getString(R.string.year_month_format, String.valueOf(y), String.valueOf(m)));
                // Each newly shown month is fetched; fetching a month again just overwrites its
                // map entries.
                getReportDay(String.format("%04d", y) + String.format("%02d", m), deviceId);
                Log.i("===Canlender===", "年:" + y + "月:" + m);
            }
        });
    }

    /**
     * This handler is created while the activity is constructed, so it runs on that thread's
     * looper. The network callbacks post messages here instead of touching views directly.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<ReportListBean.DataBean.ReportDateListDetailsBean> reportDateList = new ArrayList<>();
                    reportDateList.addAll(((ReportListBean) msg.obj).getData().getReportDateListDetails());
                    for (ReportListBean.DataBean.ReportDateListDetailsBean bean :
                            reportDateList) {
                        // Dates are equal-length yyyyMMdd strings, so string order matches date
                        // order. Only days up to mMaxCaStr are recorded: "20190310" passes against
                        // "20190310", but "20190311" does not.
                        if(mMaxCaStr.compareTo(bean.getSummaryDate())>0||mMaxCaStr.compareTo(bean.getSummaryDate())==0){
                            mMapReportDay.put(bean.getSummaryDate(), bean.getSummaryFlag());
                            if ("0".equals(bean.getSummaryFlag())) {
                                mapSchem.put(bean.getSummaryDate(),getSchemeCalendar(bean.getSummaryDate()));
                            }
                        }
                    }
                    // The whole accumulated scheme map is applied again each time, so markers from
                    // earlier months stay.
                    mCalendarView.setOnCalendarInterceptListener(listener);
                    mCalendarView.setSchemeDate(mapSchem);
                    break;
                case -1:
                    ToastUtils.showShort(mContext, getString(R.string.month_is_not_report_hint));
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Requests the daily report status of one month (yyyyMM) for the device and the current user.
     * A success with a non-zero code and a transport failure both post -1, which only shows a
     * toast.
     */
    void getReportDay(String month, String device) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.deviceId, device);
        map.put("month", month);
        map.put("userId", userId);
        MyOkHttp.get().getJson(BaseUrl.getDailyReportStatusOfMonth, map, "",
                new MyGsonResponseHandler<ReportListBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Message message=new Message();
                        message.what=-1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(int statusCode, ReportListBean response_obj) {
                        Message message=new Message();
                        reportListBean = response_obj;
                        message.obj = response_obj;
                        // The body is stored in reportListBean even when the code signals failure.
                        if (reportListBean.getCode() == 0) {
                            message.what=1;
                        }else{
                            message.what=-1;
                        }
                        handler.sendMessage(message);
                    }
                });
    }

    CalendarView.OnCalendarInterceptListener listener;
}
