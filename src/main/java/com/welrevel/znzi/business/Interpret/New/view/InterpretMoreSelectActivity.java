/*
 * Shows one sleep-report day at a time in a ViewPager and lets the user set the first or last day
 * of a 7-, 30- or 90-day multi-day range. The launching intent supplies the user, device, starting
 * yyyyMMdd date and order type. The pager is parked near Integer.MAX_VALUE, so each swipe moves
 * the date field by one day and fetches the simple daily report again. Network callbacks store
 * their result in fields and post a Message to the handler. The handler then updates the adapter,
 * shows a dialog, or hands the date list to InterpretDescribeActivity and finishes. Picking a day
 * in the calendar restarts this activity with that date.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Interpret.New.adapter.ViewPagerScroller;
import com.welrevel.znzi.business.Interpret.New.bean.MultiDateRangeBean;
import com.welrevel.znzi.business.Interpret.New.bean.SimpleDailyReportBean;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.calendar.selector.CalendarMoreDaySelectorActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class InterpretMoreSelectActivity extends BaseActivity {
    /**
     * Links the calendar's startActivityForResult call to its handling in onActivityResult.
     */
    private static final int REQUEST_CODE_CALENDAR = 10;
    private static final String TAG = "MoreSelectActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_start_time_select)
    Button btnStartTimeSelect;
    @BindView(R.id.btn_end_time_select)
    Button btnEndTimeSelect;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private Unbinder unbinder;
    /**
     * Scratch copy of the day being computed in onPageSelected; it is copied into date only once
     * the move is accepted.
     */
    private String dateNew;
    /**
     * date holds the shown day as yyyyMMdd and feeds the pager start position, report requests,
     * range checks and the calendar's first day; orderType picks titles and the package type.
     */
    private String date, userId, orderType, mDeviceId;
    /**
     * Latest daily report data, set to null when the server answers code -1; written by the
     * network callback and read by the handler.
     */
    private SimpleDailyReportBean.DataBean simpleDailyReportBean;
    /**
     * Range result from getMultiDailyDate, kept in a field so the handler can read it after the
     * message arrives.
     */
    private MultiDateRangeBean multiDateRangeBean;
    private UserDialog idErrorDialog;
    private BannerAdapter pageAdapter;
    /**
     * Pager position whose page gets filled with report data; it starts at the position computed
     * from date and moves by one with each accepted day change.
     */
    private int firstCurrentItem;
    /**
     * Pixel offset from the previous onPageScrolled call; it starts at -1 so the first nonzero
     * offset counts as increasing.
     */
    private int lastValue = -1;
    /**
     * Swipe direction from onPageScrolled, read in onPageSelected: true moves one day forward,
     * false one day back.
     */
    private boolean isLeft = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_more_select);
        // Binding happens before setInit so the bound views exist for any setup it triggers.
        unbinder = ButterKnife.bind(this);
        setInit();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Each extra is null when missing; initView and checkStartTime switch on orderType, and a
        // switch on a null String throws, so the launcher must supply it.
        if (intent != null) {
            userId = intent.getStringExtra(Content.userId);
            date = intent.getStringExtra(Content.date);
            mDeviceId = intent.getStringExtra(Content.deviceId);
            orderType = intent.getStringExtra(Content.orderType);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        // Unknown order types keep the title texts as the layout sets them.
        switch (orderType) {
            case "7Type":
                centerText.setText(R.string.interpret_more_select_7_title);
                tvTitle.setText(R.string.interpret_more_select_7_hint);
                break;
            case "30Type":
                centerText.setText(R.string.interpret_more_select_30_title);
                tvTitle.setText(R.string.interpret_more_select_30_hint);
                break;
            case "90Type":
                centerText.setText(R.string.interpret_more_select_90_title);
                tvTitle.setText(R.string.interpret_more_select_90_hint);
                break;
            default:
                break;
        }
        ivDailyDate.setVisibility(View.VISIBLE);
        // The pager is set up before the first report request because the handler fills the page
        // at firstCurrentItem.
        initViewPager(date);
        getSimpleDailyReport(date);
    }


    private void initViewPager(String date) {
        pageAdapter = new BannerAdapter(this);
        viewPager.setAdapter(pageAdapter);
        // ViewPager raises offscreen limits below 1 to 1, so neighbour pages are still created;
        // they stay blank because only cPosition is filled.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(5);
        viewPager.setClipChildren(false);//画廊效果
        // Today and the selected day are both parsed from yyyyMMdd, so each sits at midnight and
        // their difference is whole days.
        SimpleDateFormat smf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            String todayDate = smf.format(new Date());
            Date dateSel = smf.parse(date);
            Date todayDateParse = smf.parse(todayDate);
            // Example: a date three days before today gives 3 * 86400000 ms, so the item is
            // Integer.MAX_VALUE - 3; yesterday and today both give Integer.MAX_VALUE - 1, which is
            // the last page because getCount is Integer.MAX_VALUE.
            long difference = todayDateParse.getTime() - dateSel.getTime();
            // 昨天对应最后一页，之前的日期按天数向前偏移；今天也放在最后一页
            firstCurrentItem = Integer.MAX_VALUE - Math.max(1, (int) (difference / 86400000L));
        } catch (ParseException e) {
            // On a parse failure firstCurrentItem keeps its previous value, 0 on the first run, so
            // the pager opens at the start.
            Log.e(TAG, e.toString());
        }
        Log.v("showDateStr", "" + firstCurrentItem);
        // The page-change listener is added only afterwards, so this jump does not reach
        // onPageSelected and does not shift the date.
        viewPager.setCurrentItem(firstCurrentItem, false);
        // Attaches a ViewPagerScroller set to a duration of 1000 to the pager, after the initial
        // jump.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the page has settled, so the direction changes only while
                // moving; for example, offsets of 120 then 80 pixels are decreasing and set isLeft
                // to false.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        //递减，向右侧滑动
                        isLeft = false;

                    } else {
                        //递增，向左侧滑动
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    // Each move starts from the last accepted date, so a selection shifts exactly
                    // one day however far the pager itself moved.
                    dateNew = InterpretMoreSelectActivity.this.date;
                    if (!isLeft) {
                        // Backward moves have no lower bound.
                        Date dateValue = DateUtils.getBeforeDate(format.parse(dateNew));
                        dateNew = format.format(dateValue);
                        firstCurrentItem--;
                    } else {
                        Date dateValue = DateUtils.getAfterDate(format.parse(dateNew));
                        // A forward move is accepted only when DateUtils.compare_dateTime of today
                        // and the next day returns true; otherwise date and firstCurrentItem stay,
                        // a toast is shown and no report is fetched.
                        if (DateUtils.compare_dateTime(format.format(new Date()), format.format(dateValue))) {
                            dateNew = format.format(dateValue);
                            firstCurrentItem++;
                        } else {
                            ToastUtils.showShort(mContext, getString(R.string.current_date_is_new_title_hint));
                            return;
                        }
                    }
                    // The new day is committed only after passing the checks, then refetched; the
                    // handler fills the page at the updated firstCurrentItem.
                    InterpretMoreSelectActivity.this.date = dateNew;
                    getSimpleDailyReport(InterpretMoreSelectActivity.this.date);
                    Log.v("getSimpleDailyReport", dateNew);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.back, R.id.btn_end_time_select, R.id.btn_start_time_select, R.id.iv_daily_date})
    public void onClick(View view) {
        // Repeat taps that AntiDoubleUtils flags are dropped before any action.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            // The start button sends dateType "2" and the end button "1", both with the currently
            // shown date.
            case R.id.btn_start_time_select:
                //选择起始第一天
                checkStartTime(date, "2");
                break;
            case R.id.btn_end_time_select:
                checkStartTime(date, "1");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_daily_date:
                // date is split as yyyyMMdd into year, month and day ints; a null or short date
                // throws, which is only logged, and the calendar does not open.
                try {
                    Intent mIntent = new Intent(InterpretMoreSelectActivity.this, CalendarMoreDaySelectorActivity.class);
                    mIntent.putExtra("userId", userId);
                    mIntent.putExtra("deviceId", mDeviceId);
                    mIntent.putExtra("year", Integer.parseInt(date.substring(0, 4)));
                    mIntent.putExtra("month", Integer.parseInt(date.substring(4, 6)));
                    mIntent.putExtra("day", Integer.parseInt(date.substring(6, 8)));
                    mIntent.putExtra("orderType", orderType);
                    // The picked day comes back in onActivityResult under REQUEST_CODE_CALENDAR.
                    startActivityForResult(mIntent, REQUEST_CODE_CALENDAR);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                break;
            default:
                break;

        }
    }

    /*
     *校验起始第一天、计算最后一天
     * @param date dateType
     */
    private void checkStartTime(String date, String dateType) {
        // The loader opened here is closed in both callbacks before any other handling.
        startLoading(getString(R.string.interpret_more_select_analysing));
        HashMap<String, String> textMap = new HashMap<>();
        // The user id here comes from GlobalApp, not from the intent extra used for daily reports.
        textMap.put(Content.userId, GlobalApp.getInstance().getUserid());
        textMap.put(Content.date, date);//起始日期
        textMap.put(Content.dateType, dateType);//type 起始或结束
        // Maps the order type to packageType 5, 6 or 7; unknown types send no packageType.
        switch (orderType) {
            case "7Type":
                textMap.put(Content.packageType, "5");
                break;
            case "30Type":
                textMap.put(Content.packageType, "6");
                break;
            case "90Type":
                textMap.put(Content.packageType, "7");
                break;
            default:
                break;
        }
        MyOkHttp.get().getJson(BaseUrl.getMultiDailyDate, textMap, "", new MyGsonResponseHandler<MultiDateRangeBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.get_failure_check_network_hint));
            }

            @Override
            public void onSuccess(int statusCode, MultiDateRangeBean response) {
                stopLoading();
                Message msg = Message.obtain();
                // Code 0 becomes message 30 and code -1 message 31, both keeping the response for
                // the handler; any other code only toasts the server message.
                if (response.getCode() == 0) {
                    multiDateRangeBean = response;
                    msg.what = 30;
                } else if (response.getCode() == -1) {
                    multiDateRangeBean = response;
                    msg.what = 31;
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                    return;
                }
                // Posting to the handler moves the UI work into its handleMessage.
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if (requestCode == REQUEST_CODE_CALENDAR && resultCode == RESULT_OK) {
            // Missing extras fall back to year 2018, month 1 and day 1.
            int year = data.getIntExtra("year", 2018);
            int month = data.getIntExtra("month", 1);
            int day = data.getIntExtra("day", 1);
            // Zero padding rebuilds yyyyMMdd: month 3 and day 7 become "03" and "07".
            String m = month < 10 ? "0" + month : String.valueOf(month);
            String d = day < 10 ? "0" + day : String.valueOf(day);
            date = year + m + d;
            Log.v("Resume Date", "dddddddddddddd");
            // Restarts this activity with the chosen day instead of updating in place, so
            // initViewPager computes the pager position afresh; finish drops the old instance.
            Intent intent = new Intent(InterpretMoreSelectActivity.this, InterpretMoreSelectActivity.class);
            intent.putExtra(Content.date, date);
            intent.putExtra(Content.userId, userId);
            intent.putExtra(Content.deviceId, mDeviceId);
            intent.putExtra(Content.orderType, orderType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("Resume", "resume");
    }

    public void getSimpleDailyReport(String date) {
        // The loader is dismissed by the handler for codes 0 and -1, and directly for failures and
        // other codes.
        showLoding();
        HashMap<String, String> textMap = new HashMap<>();
        // This request uses the userId from the launching intent.
        textMap.put(Content.userId, userId);
        textMap.put(Content.date, date);
        MyOkHttp.get().getJson(BaseUrl.getSimpleDailyReport, textMap, "", new MyGsonResponseHandler<SimpleDailyReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.load_failure_retry_hint));
            }

            @Override
            public void onSuccess(int statusCode, SimpleDailyReportBean response) {
                Message msg = new Message();
                // Code -1 clears simpleDailyReportBean so the adapter shows the empty-state page
                // instead of older data.
                if (response.getCode() == 0) {
                    simpleDailyReportBean = response.getData();
                    msg.what = 0;
                } else if (response.getCode() == -1) {
                    msg.what = -1;
                    simpleDailyReportBean = null;
                } else {
                    dismissLoding();
                    ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.load_failure_retry_hint));
                    return;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /*
     *选取日期不足显示弹窗提醒
     * @param title,content
     */
    private void showErrorDialog(String title, String content) {
        // The dialog ignores taps outside it and closes only through its button; the instance is
        // kept in idErrorDialog so the click listener can dismiss it.
        idErrorDialog = new UserDialog.Builder(mContext, R.style.UserDialogStyle).view(R.layout.layout_multi_error_dialog).cancelTouchOut(false).setDimEnabled(true)
                .addText(R.id.tv_title, title)
                .addText(R.id.tv_content, content)
                .addViewOnclick(R.id.btn_select, view -> {
                    if (idErrorDialog != null && idErrorDialog.isShowing()) {
                        idErrorDialog.dismiss();
                    }

                })
                .widthDimenRes(R.dimen.size300).heightDimenRes(R.dimen.size180).build();
        idErrorDialog.show();
    }

    /**
     * Created during construction with no explicit Looper, so it uses the creating thread's
     * looper, and messages posted from network callbacks are handled there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Success: publishes the returned date list through the static
                // InterpretDescribeActivity.dates and closes this screen.
                case 30:
                    ToastUtils.showShort(GlobalApp.getContext(), getString(R.string.get_success_hint));
                    InterpretDescribeActivity.dates = multiDateRangeBean.getListDate();
                    finish();
                    break;
                case 31:
                    // unbinder is null after onDestroy, so this check skips view work for messages
                    // that arrive after the activity is gone.
                    if (unbinder == null) break;
                    // The start and end dates go through getDateFormat as MM/dd into the
                    // not-enough-days message.
                    String content = getString(R.string.interpret_more_select_not_enough_format, getDateFormat(multiDateRangeBean.getDateStart()), getDateFormat(multiDateRangeBean.getDateEnd()));
                    String title = "";
                    switch (orderType) {
                        case "7Type":
                            title = getString(R.string.interpret_more_select_7_hint);
                            break;
                        case "30Type":
                            title = getString(R.string.interpret_more_select_30_hint);
                            break;
                        case "90Type":
                            title = getString(R.string.interpret_more_select_90_hint);
                            break;
                        default:
                            break;
                    }
                    showErrorDialog(content, title);
                    break;
                // A report exists: show the start/end buttons and rebuild the page at
                // firstCurrentItem with the data.
                case 0:
                    if (unbinder == null) break;
                    llBtn.setVisibility(View.VISIBLE);
                    pageAdapter.setData(simpleDailyReportBean);
                    pageAdapter.setCurrentPosition(firstCurrentItem);
                    // With getItemPosition returning POSITION_NONE, this recreates the live pages
                    // so instantiateItem fills the current one with the new data.
                    pageAdapter.notifyDataSetChanged();
                    dismissLoding();
                    break;
                case -1:
                    if (unbinder == null) break;
                    // No report: INVISIBLE hides the button row but keeps its space, and the
                    // adapter gets null so it shows the empty state.
                    llBtn.setVisibility(View.INVISIBLE);
                    pageAdapter.setData(simpleDailyReportBean);
                    pageAdapter.setCurrentPosition(firstCurrentItem);
                    pageAdapter.notifyDataSetChanged();
                    dismissLoding();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also call its own handleMessage, which is not
            // overridden here.
            return false;

        }
    });

    @Override
    protected void onDestroy() {
        // Nulling unbinder tells the handler checks that the views are gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Turns yyyyMMdd into MM/dd by taking characters 4 to 5 and everything from index 6; strings
     * shorter than 8 are returned unchanged and a null throws.
     */
    public String getDateFormat(String date) {
        if (date.length() < 8) {
            return date;
        }
        String dateStart = date.substring(4, 6);
        String dateEnd = date.substring(6);
        return dateStart + "/" + dateEnd;


    }
    /**
     * Endless pager adapter in which every position inflates the daily-details layout, but only
     * the position equal to cPosition is filled, with report data or the empty state. The view
     * fields are reassigned on each instantiateItem, so the show methods write into the page that
     * was just inflated.
     */
    private class BannerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        ImageView ivNoDevice;
        TextView tvBindDev;
        RelativeLayout noDeviceImgRlay;
        TextView tvDate;
        TextView tvHeartScore;
        TextView tvHeartAvgValue;
        View heartLine1;
        View heartLine2;
        TextView tvHeartRate;
        TextView tvBreathScore;
        TextView tvBreathAvgValue;
        TextView tvBreathStatus;
        TextView tvSnoringCount;
        TextView tvSleepScore;
        TextView tvSleepTime;
        ScrollView scrollView;

        private SleepDataEchartsBean sleepDataEchartsBean;
        private int reportState;
        private SimpleDailyReportBean.DataBean data;
        /**
         * Position to fill, set from firstCurrentItem by the handler before notifyDataSetChanged.
         */
        private int cPosition;

        public BannerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        public void setData(SimpleDailyReportBean.DataBean data) {
            this.data = data;
        }

        public void setCurrentPosition(int position) {
            cPosition = position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.fragment_interpret_daily_details, container, false);
            ivNoDevice = view.findViewById(R.id.ivNoDevice);
            tvBindDev = view.findViewById(R.id.tvBindDev);
            noDeviceImgRlay = view.findViewById(R.id.noDeviceImgRlay);
            tvDate = view.findViewById(R.id.tv_date);
            tvHeartScore = view.findViewById(R.id.tv_heart_score);
            heartLine1 = view.findViewById(R.id.heartLine1);
            tvHeartAvgValue = view.findViewById(R.id.tv_heart_avg_value);
            tvHeartRate = view.findViewById(R.id.tvHeartRate);
            tvBreathScore = view.findViewById(R.id.tv_breath_score);
            heartLine2 = view.findViewById(R.id.heartLine2);
            tvBreathAvgValue = view.findViewById(R.id.tv_breath_avg_value);
            tvBreathStatus = view.findViewById(R.id.tv_breath_status);
            tvSnoringCount = view.findViewById(R.id.tv_snoring_count);
            tvSleepScore = view.findViewById(R.id.tv_sleep_score);
            tvSleepTime = view.findViewById(R.id.tv_sleep_time);
            scrollView = view.findViewById(R.id.scrollView);
            // Every other position is left as the raw layout.
            if (cPosition == position) {
                if (data == null) {
                    // Null data shows the empty state for the activity's current date.
                    showNullDailyReports();
                } else
                    showSimpleDailyReport();

            }
            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the page view; the view fields may still point into it until the next
            // instantiateItem.
            container.removeView((View) object);
        }

        /**
         * Empty state: hides the report scroll view, shows the no-device layout and prints the
         * date as yyyy-MM-dd; a parse failure leaves the date text unchanged.
         */
        private void showNullDailyReports() {
            scrollView.setVisibility(View.GONE);
            noDeviceImgRlay.setVisibility(View.VISIBLE);
            SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // Reads the outer activity's date field, which is the day that was just requested.
                Date beginTime = dfs.parse(date);
                tvDate.setText(dft.format(beginTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        /**
         * Fills each metric only when the server sent it; missing scores keep the freshly inflated
         * layout text, while other missing values show null_text. Colour codes 0 to 4 wrap a score
         * and its unit in font tags for Html.fromHtml, and any other code shows the bare score
         * without a unit.
         */
        private void showSimpleDailyReport() {
            //日期
            String tempData;
            String tempScore;
            if (!StringUtils.isEmpty(data.getReportDate())) {
                tempData = Utils.YYYYMMDDformatFromYYYYMMDD(data.getReportDate());
                tvDate.setText(tempData);
            }
            //心率评价得分
            if (!StringUtils.isEmpty(data.getHeartScore())) {
                tempScore = data.getHeartScore();
                if (!StringUtils.isEmpty(data.getHeartScoreColor())) {
                    switch (data.getHeartScoreColor()) {
                        case "0":
                            tempScore = "<font color='#1ec31f'>" + tempScore + "</font><font color='#1ec31f'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "1":
                            tempScore = "<font color='#62b416'>" + tempScore + "</font><font color='#62b416'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "2":
                            tempScore = "<font color='#92a767'>" + tempScore + "</font><font color='#92a767'><small>" + getString(R.string.source_unit) + "</small></font>";
                            //黄
                            break;
                        case "3":
                            //橙
                            tempScore = "<font color='#dd851a'>" + tempScore + "</font><font color='#dd851a'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "4":
                            //红
                            tempScore = "<font color='#ff746c'>" + tempScore + "</font><font color='#ff746c'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        default:
                            break;
                    }
                }
                tvHeartScore.setText(Html.fromHtml(tempScore));
            }
            //睡眠时心率参考值平均
            if (!StringUtils.isEmpty(data.getHeartRateAvg())) {
                tempData = "<font color='#62b416'><big>" + data.getHeartRateAvg() + "</big><small>" + getString(R.string.next_source_unit) + "</small></font>";
                tvHeartAvgValue.setText(Html.fromHtml(tempData));
            } else
                tvHeartAvgValue.setText(R.string.null_text);
            // A regularity of "0" reads normal in green, "1" and "2" read abnormal in red, and
            // anything else shows null_text.
            if (!StringUtils.isEmpty(data.getHeartRegularityResult())) {
                switch (data.getHeartRegularityResult()) {
                    case "0":
                        tvHeartRate.setText(R.string.heart_rate_normal1);
                        tvHeartRate.setTextColor(mContext.getResources().getColor(R.color.COLOR_62b416));
                        break;
                    case "1":
                        tvHeartRate.setText(R.string.heart_rate_unnormal1);
                        tvHeartRate.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
                        break;
                    case "2":
                        tvHeartRate.setText(R.string.heart_rate_unnormal1);
                        tvHeartRate.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
                        break;
                    default:
                        tvHeartRate.setText(R.string.null_text);
                        break;
                }
            } else
                tvHeartRate.setText(R.string.null_text);
            //呼吸评价得分
            if (!StringUtils.isEmpty(data.getRespScore())) {
                tempScore = data.getRespScore();
                if (!StringUtils.isEmpty(data.getRespScorColor())) {
                    switch (data.getRespScorColor()) {
                        case "0":
                            tempScore = "<font color='#1ec31f'>" + tempScore + "</font><font color='#1ec31f'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "1":
                            tempScore = "<font color='#62b416'>" + tempScore + "</font><font color='#62b416'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "2":
                            tempScore = "<font color='#92a767'>" + tempScore + "</font><font color='#92a767'><small>" + getString(R.string.source_unit) + "</small></font>";
                            //黄
                            break;
                        case "3":
                            //橙
                            tempScore = "<font color='#dd851a'>" + tempScore + "</font><font color='#dd851a'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "4":
                            //红
                            tempScore = "<font color='#ff746c'>" + tempScore + "</font><font color='#ff746c'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        default:
                            break;
                    }
                }
                tvBreathScore.setText(Html.fromHtml(tempScore));
            }
            //睡眠时呼吸频率平均
            if (!StringUtils.isEmpty(data.getRespRateAvg())) {
                tempData = "<font color='#62b416'><big>" + data.getRespRateAvg() + "</big><small>" + getString(R.string.next_source_unit) + "</small></font>";
                tvBreathAvgValue.setText(Html.fromHtml(tempData));
            } else
                tvBreathAvgValue.setText(R.string.null_text);
            // A stability of "0" reads normal in green, "1" abnormal in red, and anything else
            // shows null_text.
            if (!StringUtils.isEmpty(data.getRespStabilityResult())) {
                switch (data.getRespStabilityResult()) {
                    case "0":
                        tvBreathStatus.setText(R.string.normal);
                        tvBreathStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_62b416));

                        break;
                    case "1":
                        tvBreathStatus.setText(R.string.un_normal);
                        tvBreathStatus.setTextColor(mContext.getResources().getColor(R.color.COLOR_ff746c));
                        break;
                    default:
                        tvBreathStatus.setText(R.string.null_text);
                        break;
                }
            } else
                tvBreathStatus.setText(R.string.null_text);

            //打鼾次数
            if (!StringUtils.isEmpty(data.getSnoreCount())) {
                // The count starts as plain text; with a colour code, "3", "2" and "1" pick three
                // colours and any other code picks red, each with the unit. With no count the text
                // starts empty, so only the level is shown.
                tempData = data.getSnoreCount();
                if (!StringUtils.isEmpty(data.getSnoreScoreColor())) {
                    if (data.getSnoreScoreColor().equals("3")) {
                        tempData = "<font color='#62b416'>" + data.getSnoreCount() + "</font><font color='#62b416'><small>" + getString(R.string.next_unit) + "</small></font>";
                    } else if (data.getSnoreScoreColor().equals("2")) {
                        tempData = "<font color='#92a767'>" + data.getSnoreCount() + "</font><font color='#92a767'><small>" + getString(R.string.next_unit) + "</small></font>";
                    } else if (data.getSnoreScoreColor().equals("1")) {
                        tempData = "<font color='#dd851a'>" + data.getSnoreCount() + "</font><font color='#dd851a'><small>" + getString(R.string.next_unit) + "</small></font>";
                    } else {
                        tempData = "<font color='#ff746c'>" + data.getSnoreCount() + "</font><font color='#ff746c'><small>" + getString(R.string.next_unit) + "</small></font>";
                    }
                }
            } else {
                tempData = "";
            }
            // The level text is appended using the same code mapping; with no code nothing is
            // appended, leaving the bare count without a unit. For example, count 5 with code "2"
            // renders 5, the unit and the light level, all in one colour.
            if (!StringUtils.isEmpty(data.getSnoreScoreColor())) {
                if (data.getSnoreScoreColor().equals("3")) {
                    tempData += "<font color='#62b416'>" + getString(R.string.snore_level_slight) + "</font>";
                } else if (data.getSnoreScoreColor().equals("2")) {
                    tempData += "<font color='#92a767'>" + getString(R.string.snore_level_light) + "</font>";
                } else if (data.getSnoreScoreColor().equals("1")) {
                    tempData += "<font color='#dd851a'>" + getString(R.string.snore_level_heavy) + "</font>";
                } else {
                    tempData += "<font color='#ff746c'>" + getString(R.string.snore_level_severe) + "</font>";
                }
            }
            // When both the count and the code are missing, the view gets empty text.
            tvSnoringCount.setText(Html.fromHtml(tempData));
            //睡眠评分
            if (!StringUtils.isEmpty(data.getSleepScore())) {
                tempScore = data.getSleepScore();
                if (!StringUtils.isEmpty(data.getSleepScoreColour())) {
                    switch (data.getSleepScoreColour()) {
                        case "0":
                            tempScore = "<font color='#1ec31f'>" + tempScore + "</font><font color='#1ec31f'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "1":
                            tempScore = "<font color='#62b416'>" + tempScore + "</font><font color='#62b416'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "2":
                            tempScore = "<font color='#92a767'>" + tempScore + "</font><font color='#92a767'><small>" + getString(R.string.source_unit) + "</small></font>";
                            //黄
                            break;
                        case "3":
                            //橙
                            tempScore = "<font color='#dd851a'>" + tempScore + "</font><font color='#dd851a'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        case "4":
                            //红
                            tempScore = "<font color='#ff746c'>" + tempScore + "</font><font color='#ff746c'><small>" + getString(R.string.source_unit) + "</small></font>";
                            break;
                        default:
                            break;
                    }
                }
                tvSleepScore.setText(Html.fromHtml(tempScore));
            }
            //睡眠时间
            if (!StringUtils.isEmpty(data.getSleepTime())) {
                // Utils.getHourOfSum and getMinuteOfSum split the sleep time into hours and
                // minutes, each followed by its unit label.
                tempData = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(data.getSleepTime()) + "</big><small>" + getString(R.string.hour_unit) + "</small><big>" + Utils.getMinuteOfSum(data.getSleepTime()) + "</big><small>" + getString(R.string.minute_unit) + "</small></font>";
                tvSleepTime.setText(Html.fromHtml(tempData));
            } else
                tvSleepTime.setText(R.string.null_text);
        }
        @Override
        public int getCount() {
            //设置一个很大的数,无限循环
            return Integer.MAX_VALUE;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            //没有下面这句滑动Viewpager不会刷新页面
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view that instantiateItem returned.
            return view == object;
        }

    }
}
