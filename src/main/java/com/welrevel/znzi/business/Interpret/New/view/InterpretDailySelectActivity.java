/*
 * Lets the user pick one day's sleep report to have it interpreted, then checks the server for an
 * open order before handing the chosen day on. An endless ViewPager stands in for the days: the
 * selected day's page index is Integer.MAX_VALUE minus its distance in days from today, and each
 * swipe moves the shared date field one day and refetches that day's simple report. Network
 * callbacks store their result in a field and post a what-code to the handler, which updates the
 * confirm button and passes the report to BannerAdapter. The adapter rebuilds its pages and fills
 * only the one at the tracked index. Picking a day in the calendar starts a fresh copy of this
 * screen with the new date and closes the current one.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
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
import com.welrevel.znzi.business.Interpret.New.bean.CheckOrderWaitStatusBean;
import com.welrevel.znzi.business.Interpret.New.bean.SimpleDailyReportBean;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.utils.chartUtils.SleepDeepLineChartDataBean;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.widget.calendar.selector.CalendarDaySelectorActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:  智能解读：选择具体哪天的日报进行解读
 */
public class InterpretDailySelectActivity extends BaseActivity {

    /**
     * Request code for the calendar day picker; onActivityResult only acts on results that come
     * back with this code.
     */
    private static final int REQUEST_CODE_CALENDAR = 10;

    /**
     * These view fields are bound by ButterKnife in onCreate and stay usable until onDestroy
     * unbinds them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_sure_select)
    Button btnSureSelect;

    /**
     * userId and mDeviceId come from the launching intent and are sent with every request and with
     * the calendar picker; any missing extra leaves its field null.
     */
    private String userId;
    private String mDeviceId;
    /**
     * The selected day as a yyyyMMdd string, shared by swipes, the calendar button, the order
     * check, nextStep and the adapter's empty page; dateNew is only scratch space for
     * onPageSelected.
     */
    private String date;
    private String dateNew;
    private BannerAdapter pageAdapter;
    /**
     * Pager index of the selected day, Integer.MAX_VALUE minus the days before today; swipes shift
     * it by one, and the handler hands it to the adapter so only the matching page is filled.
     */
    private int firstCurrentItem;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Non-null only while views are bound; the handler checks it so that responses arriving after
     * onDestroy touch no views.
     */
    private Unbinder unbinder;

    /**
     * The order dialog is built once and shown again on later checks; mWaitPayData holds the
     * newest pending order so the reused buttons act on current data, not on the order from the
     * first build.
     */
    private UserDialog mWaitPayStatusDialog;
    private CheckOrderWaitStatusBean.DataBean mWaitPayData;


    /**
     * Latest chart and report responses; simpleDailyReportBean is set to null when the report call
     * returns a non-zero code, and that null makes the adapter show its empty page.
     */
    private SleepDataEchartsBean sleepDataEchartsBean;
    private SimpleDailyReportBean.DataBean simpleDailyReportBean;

    /**
     * ButterKnife.bind runs before setInit so the bound view fields are already assigned when the
     * base-class setup that follows uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_daily_select);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    /**
     * Keeps the base immersion bar settings and adds the toolbar as the title bar before calling
     * init.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .init();
    }


    /**
     * Reads the three extras; with a null intent all three fields stay null, and initView then
     * supplies a default date.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            userId = intent.getStringExtra(Content.userId);
            date = intent.getStringExtra(Content.date);
            mDeviceId = intent.getStringExtra(Content.deviceId);
        }
    }

    /**
     * Sets the title, shows the calendar icon, fills in a default date if none was given,
     * positions the pager and then requests that day's report.
     */
    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.interpret_select_date_day_title);
        ivDailyDate.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(date)) {
            date = new SimpleDateFormat("yyyyMMdd").format(DateUtils.getBeforeDate(new Date()));                      // 如果日期为空的情况，默认取当天之前的一天
        }

        // The pager is positioned first so firstCurrentItem already holds the right index when the
        // report response reaches the handler and is passed to the adapter.
        initViewPager(date);
        getSimpleDailyReport(date);
    }

    /**
     * Swipe-direction state fed by onPageScrolled: isLeft becomes true when the offset in pixels
     * grew since the last callback, and onPageSelected treats true as a move to the next, later
     * day; -1 makes the first non-zero offset count as growth.
     */
    private int lastValue = -1;
    // 是否向右滑动
    private boolean isLeft = true;

    /**
     * Builds the adapter, jumps to the page for shh, installs a slower scroller and registers the
     * listener that turns each page change into a one-day date step.
     */
    private void initViewPager(String shh) {

        pageAdapter = new BannerAdapter(this);
        viewPager.setAdapter(pageAdapter);

        viewPager.setOffscreenPageLimit(0);

        // A 5 px margin with clipChildren off lets neighbouring pages draw into the gap between
        // them.
        viewPager.setPageMargin(5);
        viewPager.setClipChildren(false);

        //获取初始日期距离传的日期相差几天,然后viewpage定位到具体日期
        DateFormat dfdate = new SimpleDateFormat("yyyyMMdd");
        // If shh does not parse, the empty catch leaves firstCurrentItem at its previous value,
        // which is 0 on the first call.
        Date currentDate = null;
        try {
            currentDate = dfdate.parse(shh);
            // Formatting today and parsing it back drops the time of day, so the difference below
            // counts whole days from midnight.
            Date nextDate = dfdate.parse(dfdate.format(new Date()));
            //初始化默认显示的页面
            int dayDiff = (int) ((nextDate.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24));
            firstCurrentItem = Integer.MAX_VALUE - dayDiff;
        } catch (ParseException e) {
        }

        Log.v("showDateStr", firstCurrentItem + "");
        // The jump is not animated, and the listener is registered only after it, so this first
        // positioning does not step the date.
        viewPager.setCurrentItem(firstCurrentItem, false);

        // The scroll duration is set to 1000 and the scroller is attached to viewPager, so page
        // changes animate more slowly than the default.
        ViewPagerScroller scroller = new ViewPagerScroller(this);

        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(viewPager);


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Offsets of 0 mean the page has settled and are skipped, so the direction from the
            // last drag survives; pixels going from 120 to 240 set isLeft true, and from 240 to
            // 100 set it false, as does an equal value.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 根据偏移像素的变化判断滑动方向
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            // Ignores position and moves exactly one day from the current date in the direction
            // recorded by onPageScrolled, then refetches the report for the new day.
            @Override
            public void onPageSelected(int position) {
                try {
                    //左右滑动，如果手指离开的时候，获取当前日期然后前一天用于展示数据
                    DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    // Starting from date each time means every accepted page change moves one day
                    // from the last accepted day.
                    dateNew = date;
                    if (isLeft) {
                        Date currentDate = DateUtils.getAfterDate(formatter.parse(dateNew));
                        //判断当前日期是否大于今天
                        String currentData = formatter.format(new Date());
                        // A forward step is refused when compare_dateTime, given today and the
                        // next day, returns false; a toast is shown and the early return leaves
                        // date and firstCurrentItem as they were.
                        if (!DateUtils.compare_dateTime(currentData, formatter.format(currentDate))) {
                            ToastUtils.showShort(mContext, R.string.current_date_is_new_title_hint);
                            return;
                        } else {
                            dateNew = formatter.format(currentDate);
                            // firstCurrentItem moves in step with the day so that the handler
                            // marks the matching page as the one to fill.
                            firstCurrentItem += 1;
                        }
                    } else {
                        Date currentDate = DateUtils.getBeforeDate(formatter.parse(dateNew));
                        dateNew = formatter.format(currentDate);
                        firstCurrentItem -= 1;
                    }
                    date = dateNew;
                    // The response is handled in handler case 0 or -1, which redraws the pages.
                    getSimpleDailyReport(date);
                    Log.v("getSimpleDailyReport", dateNew);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Clicks that AntiDoubleUtils reports as invalid, such as rapid repeats, are dropped before
     * the switch.
     */
    @OnClick({R.id.back, R.id.iv_daily_date, R.id.btn_sure_select})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_daily_date:
                try {
                    Intent intent = new Intent(this, CalendarDaySelectorActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("deviceId", mDeviceId);
                    // Splits the yyyyMMdd date at 4 and 6, so a month of "05" is sent as 5; a
                    // short or non-numeric date throws, the catch swallows it and the picker is
                    // not opened.
                    intent.putExtra("year", Integer.parseInt(date.substring(0, 4)));
                    intent.putExtra("month", Integer.parseInt(date.substring(4, 6)));
                    intent.putExtra("day", Integer.parseInt(date.substring(6, 8)));
                    // The chosen day comes back through onActivityResult under
                    // REQUEST_CODE_CALENDAR.
                    startActivityForResult(intent, REQUEST_CODE_CALENDAR);
                } catch (Exception e) {
                }
                break;
            case R.id.btn_sure_select:
                // 点击确定，判断后台订单状态
                checkOrderStatus();
                break;
        }
    }

    /**
     * btn_sure_sect 点击判断后台订单状态找回支付
     */
    private void checkOrderStatus() {
        // Posts userId, date and reportId to the order check; a code of "0" passes the body to
        // dealWithResult on the UI thread, other codes and failures show a toast, and a network
        // error only hides the loading indicator.
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.date, date);
        // The reportId comes from the last successful report response; the confirm button is made
        // visible only in handler case 0, right after this field is set from such a response.
        params.put(Content.reportId, simpleDailyReportBean.getReportId());
        MyOkHttp.get().postJsonD(BaseUrl.getApplyOrderReoprt, params, new GsonResponseHandler<CheckOrderWaitStatusBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void onSuccess(int statusCode, CheckOrderWaitStatusBean response) {
                dismissLoding();
                if ("0".equals(response.getCode())) {
                    // runOnUiThread keeps the dialog and activity work on the main thread,
                    // whatever thread the callback runs on.
                    runOnUiThread(() -> InterpretDailySelectActivity.this.dealWithResult(response));
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                }
            }

            @Override
            public void netError() {
                dismissLoding();
            }

            @Override
            public void onGoLogin(int statusCode, String error_msg) {
            }
        });
    }


    /**
     * 后台返回订单状态进行处理
     *
     * @param response CheckOrderWaitStatusBean
     */
    private void dealWithResult(CheckOrderWaitStatusBean response) {
        // A waitStatus of "0" means an order is pending, and the dialog is shown if order data
        // came with it; any other waitStatus goes straight to nextStep, and a null response shows
        // the network hint.
        if (null != response) {
            if ("0".equals(response.getWaitStatus())) {
                // 如果有订单，则提示再次购买还是继续购买，如果没有则跳转下一步
                if (null != response.getData())
                    showCheckWaitDialog(response.getData());
                else
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
            } else {
                nextStep();
            }
        } else {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_data_check_network_hint);
        }
    }

    /**
     * showCheckWaitDialog dialog
     *
     * @param data CheckOrderWaitStatusBean.DataBean
     */
    private void showCheckWaitDialog(CheckOrderWaitStatusBean.DataBean data) {
        // Stored before the dialog is shown because the button lambdas are created only once and
        // read the order through this field.
        mWaitPayData = data;
        if (null == mWaitPayStatusDialog) {
            // Built on first use: cancelable, dismissed by a touch outside, dimmed, with fixed
            // width and height resources. The again button reorders and the continue button
            // resumes payment, and each then dismisses the dialog.
            mWaitPayStatusDialog = new UserDialog.Builder(mContext, R.style.UserDialogStyle)
                    .view(R.layout.layout_order_check_dialog)
                    .cancelable(true)
                    .setDimEnabled(true)
                    .cancelTouchOut(true)
                    .widthDimenRes(R.dimen.size260)
                    .heightDimenRes(R.dimen.size180)
                    .addViewOnclick(R.id.btnAgain, view -> {
                        againOrder(mWaitPayData);
                        mWaitPayStatusDialog.dismiss();
                    })
                    .addViewOnclick(R.id.btnContinue, view -> {
                        continuePay(mWaitPayData);
                        mWaitPayStatusDialog.dismiss();
                    })
                    .build();
            mWaitPayStatusDialog.show();
        } else {
            mWaitPayStatusDialog.show();
        }
    }

    /**
     * 继续支付
     *
     * @param dataBean CheckOrderWaitStatusBean.DataBean
     */
    private void continuePay(CheckOrderWaitStatusBean.DataBean dataBean) {
        // Opens the wait-pay screen with the pending order's own user, report date, doctor, price,
        // ids and valid time packed in a Bundle under Content.bundle, type "dayType" and entrance
        // type 1; this screen stays open beneath it.
        Intent intent = new Intent(this, InterpretWaitPayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, dataBean.getUserId());
        bundle.putString(Content.date, dataBean.getReportDate());
        bundle.putString(Content.doctorName, dataBean.getDoctorName());
        bundle.putString(Content.orderPrice, dataBean.getDoctorPrice());
        bundle.putString(Content.interpretOrderType, "dayType");
        bundle.putString(Content.anlyzeApplyId, dataBean.getId());
        bundle.putString(Content.orderNum, dataBean.getOrderNumber());
        bundle.putString(Content.endTime, dataBean.getValidTime());
        bundle.putInt(Content.entranceType, 1);
        intent.putExtra(Content.bundle, bundle);
        startActivity(intent);
    }

    /**
     * 重新购买走接口
     *
     * @param data CheckOrderWaitStatusBean.DataBean
     */
    private void againOrder(CheckOrderWaitStatusBean.DataBean data) {
        // Sends the pending order's id and number with the current user and report to
        // updateOrderStatusUnpaid; code 0 moves on through nextStep, other codes show the server's
        // msg, and a JSON read error is only printed, with no toast.
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.reportId, simpleDailyReportBean.getReportId());
        params.put(Content.applyId, data.getId());
        params.put(Content.orderNum, data.getOrderNumber());
        MyOkHttp.get().postJsonD(BaseUrl.updateOrderStatusUnpaid, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The loading indicator is hidden before the body is read, so a parse failure
                // below does not leave it showing.
                dismissLoding();
                try {
                    if (0 == response.getInt("code")) {
                        runOnUiThread(() -> nextStep());
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }

            @Override
            public void netError() {
                dismissLoding();
            }

            @Override
            public void onGoLogin(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * 下一步
     */
    private void nextStep() {
        // 将选中的日期传回解读描述页并关闭当前页
        InterpretDescribeActivity.date = date;
        // The date is handed over through InterpretDescribeActivity's static field rather than a
        // result intent, so it must be written before finish.
        finish();
    }

    /**
     * Only RESULT_OK for the calendar code is handled; a cancelled pick keeps the current screen
     * and date.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CALENDAR:
                if (resultCode == RESULT_OK) {
                    //Get selected date
                    int year = data.getIntExtra("year", 2018);
                    int month = data.getIntExtra("month", 1);
                    int day = data.getIntExtra("day", 1);
                    // Zero-pads month and day and joins them as strings, so year 2018, month 3,
                    // day 7 gives "20180307"; the int year turns into text because the next
                    // operand is a String.
                    date = year + (month < 10 ? ("0" + month) : ("" + month)) + (day < 10 ? ("0" + day) : ("" + day));
                    Log.v("Resume Date", "dddddddddddddd");
                    // A fresh copy of this activity is started with the new date and this one
                    // finishes, so the pager, index and direction state are rebuilt instead of
                    // reset in place.
                    Intent intent = new Intent(this, InterpretDailySelectActivity.class);
                    intent.putExtra(Content.date, date);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, mDeviceId);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * unbinder is cleared before super.onDestroy so handler messages that arrive later hit the
     * null guard and return.
     */
    @Override
    protected void onDestroy() {
        // unbind ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("Resume", "resume");
    }


    // 获取日报数据
    public void getSimpleDailyReport(String date) {
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.date, date);
        MyOkHttp.get().getJson(BaseUrl.getSimpleDailyReport, params, "", new MyGsonResponseHandler<SimpleDailyReportBean>() {
            @Override
            public void onSuccess(int statusCode, SimpleDailyReportBean response) {
                Message message = new Message();
                if (response.getCode() == 0) {
                    simpleDailyReportBean = response.getData();
                    message.what = 0;
                } else {
                    message.what = -1;
                    simpleDailyReportBean = null;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }


    // 睡眠图表数据接口
    private void httpGetSleepEchartsData(@NonNull final String userId,
                                         @NonNull final String deviceId, @NonNull final String date) {
        // Fetches the sleep chart points for a user, device and day; code 0 stores the whole
        // response and posts what 3, while other codes and failures are only logged.
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        final String url = BaseUrl.getEchartsSleepVal;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean response) {
                Log.i("===http===Day===", statusCode + " " + response.toString());
                Message message = new Message();
                if (response.getCode() == 0) {
                    sleepDataEchartsBean = response;
                    message.what = 3;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Log.i("===http===Day===", i + " " + s);
            }
        });
    }

    /**
     * Created during construction on the main thread, so messages posted from network callbacks
     * are handled there; returning false still lets the Handler's own handleMessage run after this
     * callback.
     */
    Handler handler = new Handler(message -> {
        if (unbinder == null) {
            return false;
        }
        switch (message.what) {
            case 0:
                btnSureSelect.setVisibility(View.VISIBLE);
                // 根据用户是否已经点过报告，更改按钮的文字提示
                if (StringUtils.isEmpty(simpleDailyReportBean.getInterpretPayFlag()) || simpleDailyReportBean.getInterpretPayFlag().equals("1") || simpleDailyReportBean.getInterpretPayFlag().equals("null")) {
                    // 没点过，则提示可以点击
                    btnSureSelect.setText(R.string.hint_con_select);
                    btnSureSelect.setBackgroundColor(getResources().getColor(R.color.COLOR_0781d1));
                    btnSureSelect.setClickable(true);
                } else {
                    // 点过则提示，不可再次点击。
                    btnSureSelect.setClickable(false);
                    btnSureSelect.setBackgroundColor(getResources().getColor(R.color.COLOR_696969));
                    if (StringUtils.isEmpty(simpleDailyReportBean.getInterpretFlag()) || simpleDailyReportBean.getInterpretFlag().equals("1") || simpleDailyReportBean.getInterpretFlag().equals("null")) {
                        btnSureSelect.setText(R.string.daily_is_interpret_hint);
                    } else {
                        btnSureSelect.setText(R.string.daily_finish_interpret_hint);
                    }
                }
                // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged discards and
                // re-inflates the live pages, and the page at firstCurrentItem is filled with the
                // new data.
                pageAdapter.setData(simpleDailyReportBean);
                pageAdapter.setCurrentPosition(firstCurrentItem);
                pageAdapter.notifyDataSetChanged();
                dismissLoding();
                break;
            case -1:
                // simpleDailyReportBean is null here, so the rebuilt current page shows the
                // no-data layout and the confirm button is hidden.
                pageAdapter.setData(simpleDailyReportBean);
                pageAdapter.setCurrentPosition(firstCurrentItem);
                btnSureSelect.setVisibility(View.INVISIBLE);
                pageAdapter.notifyDataSetChanged();
                dismissLoding();
                break;
            case 3:
                // Only stores the chart data on the adapter; nothing here redraws a page or draws
                // the chart.
                pageAdapter.setChartData(sleepDataEchartsBean);
                Log.v("firstCurrentItem", firstCurrentItem + "");
                break;
        }
        return false;
    });


    /**
     * Builds each page from the report layout. Its view fields are reassigned on every
     * instantiateItem, so the fill helpers must run inside that same call, while they still point
     * to the page just inflated.
     */
    private class BannerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        ImageView ivNoDevice; //   无数据展示图
        TextView tvBindDev;
        RelativeLayout noDeviceImgRlay;
        TextView tvDate; //   睡眠的日期
        TextView tvHeartScore; //   心率评分
        View heartLine1;
        TextView tvHeartAvgValue; //   心率平均值
        TextView tvHeartRate; //   心律状态
        TextView tvBreathScore; //   呼吸评分
        View heartLine2;
        TextView tvBreathAvgValue; // 呼吸平均值
        TextView tvBreathStatus; //   呼吸状态
        TextView tvSnoringCount; //   呼吸打鼾次数
        TextView tvSleepScore; //   睡眠评分
        TextView tvSleepTime; //   睡眠时长
        ScrollView scrollView;
        LineChart homeSleepChat; //   折线图

        private int reportState;
        /**
         * Index of the only page that gets data; all other pages keep the bare inflated layout.
         */
        private int cPosition;
        private SimpleDailyReportBean.DataBean data;
        private SleepDataEchartsBean sleepDataEchartsBean;

        public BannerAdapter(Context context) {
            super();
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        /**
         * 设置数据，供ViewPage填充item
         */
        public void setData(SimpleDailyReportBean.DataBean data) {
            this.data = data;
        }

        /**
         * 设置图表数据
         */
        public void setChartData(SleepDataEchartsBean data) {
            this.sleepDataEchartsBean = data;
        }

        public void setCurrentPosition(int position) {
            this.cPosition = position;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        /**
         * An effectively endless count lets the selected day be counted backward from the top
         * index.
         */
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        /**
         * Inflates a new page on every call, looks up its views into the adapter's fields, fills
         * it only if position equals cPosition, and adds it to the container as both the page and
         * its key for isViewFromObject.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mInflater.inflate(R.layout.fragment_interpret_daily_details, container, false);
            ivNoDevice = (ImageView) view.findViewById(R.id.ivNoDevice);
            tvBindDev = (TextView) view.findViewById(R.id.tvBindDev);
            noDeviceImgRlay = (RelativeLayout) view.findViewById(R.id.noDeviceImgRlay);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvHeartScore = (TextView) view.findViewById(R.id.tv_heart_score);
            heartLine1 = (View) view.findViewById(R.id.heartLine1);
            tvHeartAvgValue = (TextView) view.findViewById(R.id.tv_heart_avg_value);
            tvHeartRate = (TextView) view.findViewById(R.id.tvHeartRate);
            tvBreathScore = (TextView) view.findViewById(R.id.tv_breath_score);
            heartLine2 = (View) view.findViewById(R.id.heartLine2);
            tvBreathAvgValue = (TextView) view.findViewById(R.id.tv_breath_avg_value);
            tvBreathStatus = (TextView) view.findViewById(R.id.tv_breath_status);
            tvSnoringCount = (TextView) view.findViewById(R.id.tv_snoring_count);
            tvSleepScore = (TextView) view.findViewById(R.id.tv_sleep_score);
            tvSleepTime = (TextView) view.findViewById(R.id.tv_sleep_time);
            scrollView = (ScrollView) view.findViewById(R.id.scrollView);
            homeSleepChat = (LineChart) view.findViewById(R.id.homeSleepChat);


            if (cPosition == position) {
                if (data == null) {
                    showNullDailyReports();
                } else {
                    showSimpleDailyReport();
                }
            }

            //给空的View绑定父容器
            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        // 返回POSITION_NONE，使notifyDataSetChanged时重新创建页面
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        // 删除相应位置的View
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * With no report data, the date shown is the activity's selected date, converted by
         * DateSwitchUtils in LONG form.
         */
        private void showNullDailyReports() {
            // 无数据显示
            scrollView.setVisibility(View.GONE);
            noDeviceImgRlay.setVisibility(View.VISIBLE);
            tvDate.setText(DateSwitchUtils.getStandardDateByLong(mContext, date, DateSwitchType.LONG));
        }

        /**
         * Fills each section only when its value is present. Scores are coloured with HTML font
         * tags, for example heart score "85" with colour "1" becomes a #62b416 "85" followed by a
         * smaller unit, and Html.fromHtml renders it.
         */
        private void showSimpleDailyReport() {
            String source = getResources().getString(R.string.source_unit);
            String source_heart3 = getResources().getString(R.string.next_source_unit);
            String next_unit = getResources().getString(R.string.next_unit);


            // 如果有日期，则显示日期
            if (!StringUtils.isEmpty(data.getReportDate()))
                tvDate.setText(DateSwitchUtils.getStandardDateByLong(mContext, data.getReportDate(), DateSwitchType.LONG));

            // 心率评分。评分在前面，单位在后面。添加颜色（0-绿0x1ec31f，1-绿0x62b416，2-黄0x92a767，3-橙0xdd851a，4-红0xff746c）
            if (!StringUtils.isEmpty(data.getHeartScore())) {
                // A colour code that is empty or outside "0" to "4" leaves the plain score with no
                // unit appended.
                String heart_result = data.getHeartScore();
                if (!StringUtils.isEmpty(data.getHeartScoreColor())) {
                    switch (data.getHeartScoreColor()) {
                        case "0":
                            heart_result = "<font color='#1ec31f'>" + heart_result + "</font><font color='#1ec31f'><small>" + source + "</small></font>";
                            break;
                        case "1":
                            heart_result = "<font color='#62b416'>" + heart_result + "</font><font color='#62b416'><small>" + source + "</small></font>";
                            break;
                        case "2":
                            heart_result = "<font color='#92a767'>" + heart_result + "</font><font color='#92a767'><small>" + source + "</small></font>";
                            break;
                        case "3":
                            heart_result = "<font color='#dd851a'>" + heart_result + "</font><font color='#dd851a'><small>" + source + "</small></font>";
                            break;
                        case "4":
                            heart_result = "<font color='#ff746c'>" + heart_result + "</font><font color='#ff746c'><small>" + source + "</small></font>";
                            break;
                    }
                }
                tvHeartScore.setText(Html.fromHtml(heart_result));
            }
            // 平均心率。单位在心率值后面。
            if (!StringUtils.isEmpty(data.getHeartRateAvg())) {
                // Average values are always green, with a large number and a small unit; an empty
                // value shows the placeholder text.
                String value = "<font color='#62b416'><big>" + data.getHeartRateAvg() + "</big><small>" + source_heart3 + "</small></font>";
                tvHeartAvgValue.setText(Html.fromHtml(value));
            } else {
                tvHeartAvgValue.setText(R.string.null_text);
            }
            // 心律状态。0-正常（文本绿0x62b416），1、2-不正常（文本红0xff746c）
            if (!StringUtils.isEmpty(data.getHeartRegularityResult())) {
                // Codes "1" and "2" show the same abnormal text in red; any other code falls to
                // the placeholder.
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
            } else {
                tvHeartRate.setText(R.string.null_text);
            }
            // 呼吸评分 评分在前面，单位在后面。添加颜色（0-绿0x1ec31f，1-绿0x62b416，2-黄0x92a767，3-橙0xdd851a，4-红0xff746c）
            if (!StringUtils.isEmpty(data.getRespScore())) {
                String breathResult = data.getRespScore();
                if (!StringUtils.isEmpty(data.getRespScorColor())) {
                    switch (data.getRespScorColor()) {
                        case "0":
                            breathResult = "<font color='#1ec31f'>" + breathResult + "</font><font color='#1ec31f'><small>" + source + "</small></font>";
                            break;
                        case "1":
                            breathResult = "<font color='#62b416'>" + breathResult + "</font><font color='#62b416'><small>" + source + "</small></font>";
                            break;
                        case "2":
                            breathResult = "<font color='#92a767'>" + breathResult + "</font><font color='#92a767'><small>" + source + "</small></font>";
                            break;
                        case "3":
                            breathResult = "<font color='#dd851a'>" + breathResult + "</font><font color='#dd851a'><small>" + source + "</small></font>";
                            break;
                        case "4":
                            breathResult = "<font color='#ff746c'>" + breathResult + "</font><font color='#ff746c'><small>" + source + "</small></font>";
                            break;
                    }
                }
                tvBreathScore.setText(Html.fromHtml(breathResult));
            }
            // 呼吸平均值。单位在数值后面。
            if (!StringUtils.isEmpty(data.getRespRateAvg())) {
                String value = "<font color='#62b416'><big>" + data.getRespRateAvg() + "</big><small>" + source_heart3 + "</small></font>";
                tvBreathAvgValue.setText(Html.fromHtml(value));
            } else {
                tvBreathAvgValue.setText(R.string.null_text);
            }
            // 呼吸状态. 0-正常（文本绿0x62b416），1-不正常（文本红0xff746c）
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
            } else {
                tvBreathStatus.setText(R.string.null_text);
            }
            // Snoring runs best to worst from "3" to "1", unlike the scores: "3" green, "2"
            // yellow-green, "1" orange and anything else red. It colours the count with its unit
            // and then appends the matching level text.
            String snoreResult = "";
            if (!StringUtils.isEmpty(data.getSnoreCount())) {
                snoreResult = data.getSnoreCount();
                if (!StringUtils.isEmpty(data.getSnoreScoreColor())) {
                    if (data.getSnoreScoreColor().equals("3")) {
                        snoreResult = "<font color='#62b416'>" + data.getSnoreCount() + "</font><font color='#62b416'><small>" + next_unit + "</small></font>";
                    } else if (data.getSnoreScoreColor().equals("2")) {
                        snoreResult = "<font color='#92a767'>" + data.getSnoreCount() + "</font><font color='#92a767'><small>" + next_unit + "</small></font>";
                    } else if (data.getSnoreScoreColor().equals("1")) {
                        snoreResult = "<font color='#dd851a'>" + data.getSnoreCount() + "</font><font color='#dd851a'><small>" + next_unit + "</small></font>";
                    } else {
                        snoreResult = "<font color='#ff746c'>" + data.getSnoreCount() + "</font><font color='#ff746c'><small>" + next_unit + "</small></font>";
                    }
                }
            }
            // The level text is appended even when the count is empty, so a colour with no count
            // shows only the level; with both empty the view is set to an empty string.
            if (!StringUtils.isEmpty(data.getSnoreScoreColor())) {
                if (data.getSnoreScoreColor().equals("3")) {
                    snoreResult += "<font color='#62b416'> " + getResources().getString(R.string.snore_status_level_01) + "</font>";
                } else if (data.getSnoreScoreColor().equals("2")) {
                    snoreResult += "<font color='#92a767'> " + getResources().getString(R.string.snore_status_level_02) + "</font>";
                } else if (data.getSnoreScoreColor().equals("1")) {
                    snoreResult += "<font color='#dd851a'> " + getResources().getString(R.string.snore_status_level_03) + "</font>";
                } else {
                    snoreResult += "<font color='#ff746c'> " + getResources().getString(R.string.snore_status_level_04) + "</font>";
                }
            }

            tvSnoringCount.setText(Html.fromHtml(snoreResult));
            //睡眠评分。评分在前面，单位在后面。添加颜色（0-绿0x1ec31f，1-绿0x62b416，2-黄0x92a767，3-橙0xdd851a，4-红0xff746c）
            if (!StringUtils.isEmpty(data.getSleepScore())) {
                // Sleep score follows the same 0 to 4 colour rule as the heart and breath scores.
                String sleep = data.getSleepScore();
                if (!StringUtils.isEmpty(data.getSleepScoreColour())) {
                    switch (data.getSleepScoreColour()) {
                        case "0":
                            sleep = "<font color='#1ec31f'>" + sleep + "</font><font color='#1ec31f'><small>" + source + "</small></font>";
                            break;
                        case "1":
                            sleep = "<font color='#62b416'>" + sleep + "</font><font color='#62b416'><small>" + source + "</small></font>";
                            break;
                        case "2":
                            sleep = "<font color='#92a767'>" + sleep + "</font><font color='#92a767'><small>" + source + "</small></font>";
                            break;
                        case "3":
                            sleep = "<font color='#dd851a'>" + sleep + "</font><font color='#dd851a'><small>" + source + "</small></font>";
                            break;
                        case "4":
                            sleep = "<font color='#ff746c'>" + sleep + "</font><font color='#ff746c'><small>" + source + "</small></font>";
                            break;
                    }
                }
                tvSleepScore.setText(Html.fromHtml(sleep));
            }
            // 睡眠时长。小时和分钟分别带单位。
            String hour_unit = getResources().getString(R.string.hour_unit);
            String minute_unit = getResources().getString(R.string.minute_unit);
            // Utils splits the total sleep time into an hour part and a minute part, each shown
            // large with its own small unit.
            if (!StringUtils.isEmpty(data.getSleepTime())) {
                String value = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(data.getSleepTime()) + "</big><small>" + hour_unit +
                        "</small><big>" + Utils.getMinuteOfSum(data.getSleepTime()) + "</big><small>" + minute_unit + "</small></font>";

                tvSleepTime.setText(Html.fromHtml(value));
            } else {
                tvSleepTime.setText(R.string.null_text);
            }
        }

        /**
         * Turns the padded sleep points into line segments for the chart. The x value is the point
         * index, so gaps keep their place on the axis, and a time label is added for every point,
         * valid or not, so labels line up with indices.
         */
        private void showSleepChart() {
            List<List<Entry>> yValsList = new ArrayList<>();
            //时间坐标
            List<String> tenMinute00List = new ArrayList<>();

            // The raw five-minute list is first passed through ReportsListAddNullValueUtils, and
            // the loop works on the list it returns.
            List<SleepDataEchartsBean.SleepBody5MinutesList> sleepBodyDeep10Minutes = ReportsListAddNullValueUtils.putSleepDeepNullValue(sleepDataEchartsBean.getSleepBody5MinutesList());

            List<Entry> currentLine = new ArrayList<>();
            for (int i = 0; i < sleepBodyDeep10Minutes.size(); i++) {
                // "-", empty and "0" values are treated as gaps that break the line.
                if (!("-".equals(sleepBodyDeep10Minutes.get(i).getSleepvVal())
                        || StringUtils.isEmpty(sleepBodyDeep10Minutes.get(i).getSleepvVal())
                        || sleepBodyDeep10Minutes.get(i).getSleepvVal().equals("0"))) {
                    float dayLoggerFloat = Float.parseFloat(sleepBodyDeep10Minutes.get(i).getSleepvVal());
                    // Values below -6 become (int)|v| + v - 6, so -7.5 gives 7 - 7.5 - 6 = -6.5;
                    // positive values keep only their fractional part, so 2.3 gives about 0.3.
                    // Values from -6 up to just below 0 pass through unchanged.
                    if (dayLoggerFloat < -6) {
                        dayLoggerFloat = ((int) Math.abs(dayLoggerFloat)) + dayLoggerFloat - 6;
                    }
                    if (dayLoggerFloat > 0) {
                        dayLoggerFloat = Math.abs(dayLoggerFloat - ((int) dayLoggerFloat));
                    }

                    currentLine.add(new Entry(i, dayLoggerFloat));
                    // A valid last point closes the open segment here, since no later gap will.
                    if (i == sleepBodyDeep10Minutes.size() - 1) {
                        yValsList.add(currentLine);
                    }
                } else {
                    // 遇到无效值时断开折线
                    if (currentLine.size() > 0) {
                        yValsList.add(currentLine);
                        currentLine = new ArrayList<>();
                    }
                }
                tenMinute00List.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBodyDeep10Minutes.get(i).getTimePoint()));
            }
            // With no valid points at all, one empty segment is added so the chart builder still
            // receives a list.
            if (yValsList.size() == 0)
                yValsList.add(currentLine);
            // Builds the chart with its title, the segments and the time labels, draws it, and
            // attaches a marker view with a title, a prefix and two empty strings.
            SleepDeepLineChartDataBean sleepDeepLineChartDataBean = new SleepDeepLineChartDataBean.Builder(homeSleepChat).tittle(getResources().getString(R.string.sleep_chart_name_time_line))
                    .setyValsList(yValsList)
                    .xVals(tenMinute00List)
                    .build();
            sleepDeepLineChartDataBean.showData();
            sleepDeepLineChartDataBean.showMarkerView(mContext,
                    getResources().getString(R.string.live_sleep_data_mkv_title),
                    getResources().getString(R.string.live_sleep_data_mkv_prefix_title),
                    "",
                    "");
        }

    }

}
