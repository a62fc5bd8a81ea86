/*
 * Shows live in-bed data for one user, device and date. It shows the checked time range, in or out
 * of bed, leave-bed count and leave-bed time, plus a bar chart of in-bed state in 5-minute steps.
 * getData sends three HTTP requests that share one date string. Each success callback stores its
 * response bean in a field and posts a message code. The handler or dataChartHandler then renders
 * from that field after checking that views are still bound. Pull-to-refresh repeats the same
 * requests for the same showDate. onDestroy unbinds the views and nulls mUnbinder, so responses
 * that arrive later are dropped.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.HealthData.bean.PhysicalShockDataBean;
import com.welrevel.znzi.business.reports.bean.BodyDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BodyBarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLiveReportsBodyDetailsActivity extends BaseActivity {

    /**
     * Non-null only while views are bound; every response callback and both handlers test it
     * before touching a view, and onDestroy sets it to null.
     */
    private Unbinder mUnbinder;


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_icon_body)
    ImageView ivIconBody;
    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.iv_score_status)
    ImageView ivScoreStatus;

    // 在床监测chart
    @BindView(R.id.onBedBarChart)
    BarChart onBedBarChart;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_leave_bed_count)
    TextView tvLeaveBedCount;
    @BindView(R.id.tv_leave_bed_unit)
    TextView tvLeaveBedUnit;
    @BindView(R.id.tv_leave_bed_time_h)
    TextView tvLeaveBedTimeH;
    @BindView(R.id.tv_leave_bed_time_h_unit)
    TextView tvLeaveBedTimeHUnit;
    @BindView(R.id.tv_leave_bed_time_m)
    TextView tvLeaveBedTimeM;
    @BindView(R.id.tv_leave_bed_time_m_unit)
    TextView tvLeaveBedTimeMUnit;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the last getBody response whose code was 0; it is assigned before message 0 is posted,
     * so showLiveData never sees it unset.
     */
    private PhysicalShockDataBean physicalShockBean;
    /**
     * userId falls back to the app-wide user when the intent has none; deviceId is taken from the
     * intent as is and may be null.
     */
    private String userId = "", deviceId = "";

    /**
     * Passed to Utils.getUsedTime, which decides how showDate is turned into the request date
     * string.
     */
    private boolean isFromReport = false;

    /**
     * Fixed for the life of the screen; each pull-to-refresh reloads this same date.
     */
    private Date showDate;
    BodyDataEchartsBean bodyDataEchartsBean;
    SleepDataEchartsBean sleepDataEchartsBean2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_reports_body_details);
        mUnbinder = ButterKnife.bind(this);
        setInit();
    }

    /**
     * Renders the getBody result: 0 fills the live fields, 2 shows placeholders; other codes are
     * ignored. It bails out when the activity is finishing or unbound, because the bound views are
     * then null.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing() || mUnbinder == null) {
                Log.e("LiveBodyDetails", "activity is finishing");
                return false;
            }
            switch (msg.what) {
                case 0:
                    showLiveData();
                    break;
                case 2:
                    showNullData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.body_detail_title);
        Intent intent = getIntent();
        // When the intent has no user id, the global app user is used.
        isFromReport = intent.getBooleanExtra(Content.isFromReport, false);
        userId = intent.getStringExtra(Content.userId);
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        deviceId = intent.getStringExtra(Content.deviceId);

        // Without a "time" extra, today's current time is shown.
        long showTimeLong = intent.getLongExtra("time", new Date().getTime());
        showDate = new Date(showTimeLong);
    }

    @Override
    protected void initView() {
        super.initView();
        // Refresh re-requests the same showDate; only the getBody callbacks end the refresh
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(showDate);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Data is requested before the chart is set up; the chart is only drawn once a response
        // reaches dataChartHandler.
        getData(showDate);
        ChartCommonUtils.initBarChart(onBedBarChart, Content.homeSleepChat);


    }

    private void getData(Date date) {
        // One date string is built and shared by all three requests, so they all describe the same
        // day.
        String usedTime = Utils.getUsedTime(this, date, isFromReport);
        getHeartData(usedTime);
        httpGetBodyEchartsData(userId, deviceId, usedTime);
        httpGetSleep2EchartsData(userId, deviceId, usedTime);
    }


    /**
     * Requests live body data with user, app id, date and device. A code of 0 stores the bean and
     * posts 0; any other code shows a toast and posts 2 for placeholders. A transport failure only
     * shows a toast, so the views keep what they showed before.
     */
    private void getHeartData(String date) {
        Map<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        map.put(Content.date, date);
        map.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(BaseUrl.getBody, map, "", new MyGsonResponseHandler<PhysicalShockDataBean>() {
            @Override
            public void onSuccess(int statusCode, PhysicalShockDataBean response) {
                // A null mUnbinder means the activity is destroyed and refreshLayout is already
                // null.
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                // Rendering goes through the handler so the finishing/unbound check runs before
                // any view is set.
                Message msg = new Message();
                if (response.getCode() == 0) {
                    physicalShockBean = response;
                    msg.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    msg.what = 2;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    private void showLiveData() {
        // The range is shown only when both start and end are non-empty, formatted as "start~end".
        if (!StringUtils.isEmpty(physicalShockBean.getData().getCheckStartTime()) && !StringUtils.isEmpty(physicalShockBean.getData().getCheckEndTime())) {
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(physicalShockBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(physicalShockBean.getData().getCheckEndTime()));
        } else {
            tvDataTimeRange.setText(R.string.null_text);
        }
        // Matches the string form of the state: "true" shows in bed, "false" out of bed, and any
        // other value (such as a missing one) shows device offline.
        switch (String.valueOf(physicalShockBean.getData().getInBedState())) {
            case "true":
                tvLocation.setText(R.string.bed_in);
                break;
            case "false":
                tvLocation.setText(R.string.bed_out);
                break;
            default:
                tvLocation.setText(R.string.device_offline);
                break;
        }
        if (!StringUtils.isEmpty(physicalShockBean.getData().getLeaveBedCount())) {
            tvLeaveBedCount.setText(physicalShockBean.getData().getLeaveBedCount());
        } else {
            tvLeaveBedCount.setText(R.string.null_text);
        }
        if (!StringUtils.isEmpty(physicalShockBean.getData().getLeaveBedTime())) {
            // leaveBedTime is in minutes; parseInt throws on non-numeric text. Integer division
            // splits it, e.g. 135 gives hour 2, minute 15, and 45 gives hour 0, minute 45.
            int leaveBedTime = Integer.parseInt(physicalShockBean.getData().getLeaveBedTime());
            int hour = (int) Math.floor(leaveBedTime / 60);
            int minute = leaveBedTime % 60;
            // Under an hour, the hour text is cleared and its unit hidden so only minutes appear.
            if (hour == 0) {
                tvLeaveBedTimeM.setText(String.valueOf(minute));
                tvLeaveBedTimeHUnit.setVisibility(View.GONE);
                tvLeaveBedTimeH.setText("");
            } else {
                tvLeaveBedTimeM.setText(String.valueOf(minute));
                tvLeaveBedTimeHUnit.setVisibility(View.VISIBLE);
                tvLeaveBedTimeH.setText(String.valueOf(hour));
            }
        } else {
            // The hour unit is made visible again because an earlier load may have hidden it.
            tvLeaveBedTimeHUnit.setVisibility(View.VISIBLE);
            tvLeaveBedTimeH.setText(R.string.null_text);
            tvLeaveBedTimeM.setText(R.string.null_text);
        }
    }

    /**
     * Puts the placeholder text in every live field; it also re-shows the hour unit that
     * showLiveData may have hidden.
     */
    private void showNullData() {
        tvDataTimeRange.setText(R.string.null_text);
        tvLocation.setText(R.string.null_text);
        tvLeaveBedCount.setText(R.string.null_text);
        tvLeaveBedTimeHUnit.setVisibility(View.VISIBLE);
        tvLeaveBedTimeH.setText(R.string.null_text);
        tvLeaveBedTimeM.setText(R.string.null_text);
    }

    /**
     * 获取日报体动数据(Day)
     */
    private void httpGetBodyEchartsData(String userId, String deviceId, String date) {
        // Response code 0 stores bodyDataEchartsBean and posts 0 to dataChartHandler; other codes
        // show a toast and post 1; a failure is only logged. This callback has no unbound check,
        // so that check is left to dataChartHandler.
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        String url = BaseUrl.getEchartsBody;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<BodyDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, BodyDataEchartsBean response) {
                Log.i("===http===Day===", statusCode + " " + response.toString());
                Message msg = new Message();
                if (response.getCode() == 0) {
                    bodyDataEchartsBean = response;
                    msg.what = 0;
                } else {
                    ToastUtils.showShort(NewLiveReportsBodyDetailsActivity.this, response.getMsg());
                    msg.what = 1;
                }
                dataChartHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    /**
     * 获取日报睡眠状态数据(柱状图)(Day)
     */
    private void httpGetSleep2EchartsData(String userId, String deviceId, String date) {
        // Response code 0 stores sleepDataEchartsBean2 and posts 2 to dataChartHandler; other
        // codes show a toast and post 3, which the handler ignores; a failure is only logged.
        Map<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        String url = BaseUrl.getEchartsSleep2;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean response) {
                Log.i("===http===Day===", statusCode + " " + response.toString());
                Message msg = new Message();
                if (response.getCode() == 0) {
                    sleepDataEchartsBean2 = response;
                    msg.what = 2;
                } else {
                    ToastUtils.showShort(NewLiveReportsBodyDetailsActivity.this, response.getMsg());
                    msg.what = 3;
                }
                dataChartHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }



    /**
     * Its message codes are separate from handler's: 0 draws the body chart and 2 the in-bed
     * chart. It checks only mUnbinder, not isFinishing.
     */
    Handler dataChartHandler = new Handler(msg -> {
        if (mUnbinder == null) {
            return false;
        }
        switch (msg.what) {
            case 0:
                showBodyChartData();
                break;
            case 1:

                break;
            case 2:
                showSleepChartData();
                break;
            default:
                break;
        }
        return false;
    });

    private void showBodyChartData() {

    }

    /**
     * Builds two bar series over one shared x index from the padded 5-minute list. "-" gives
     * height 0 and "0" gives 1.99, both in the first series; any other state gives 2 in the second
     * series. For example, states "-", "0", "1" give (0,0) and (1,1.99) in the first series and
     * (2,2) in the second.
     */
    private void showSleepChartData() {
        List<BarEntry> yValsNull = new ArrayList<>();
        List<BarEntry> yValsNotNull = new ArrayList<>();
        List<String> xValsTime = new ArrayList<>();
        List<SleepDataEchartsBean.Summary5MinutesListBean> summary5MinutesList = ReportsListAddNullValueUtils.putOnBedTimeNullValue(sleepDataEchartsBean2.getSummary5MinutesList());
        for (int i = 0; i < summary5MinutesList.size(); i++) {
            if ("-".equals(summary5MinutesList.get(i).getLeaveState())) {
                yValsNull.add(new BarEntry(i, 0));
            } else if ("0".equals(summary5MinutesList.get(i).getLeaveState())) {
                yValsNull.add(new BarEntry(i, 1.99f));
            } else {
                yValsNotNull.add(new BarEntry(i, 2));
            }
            // A label is added for every index whichever series gets the entry, so labels stay
            // aligned with the x positions.
            xValsTime.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(summary5MinutesList.get(i).getTimePoint()));
        }
        // yVals1 gets the 0/1.99 entries and yVals2 the height-2 entries; showData must run before
        // showMarkerView is attached.
        BodyBarChartDataBean chartDataBean = new BodyBarChartDataBean.Builder(onBedBarChart)
                .tittle(getResources().getString(R.string.sleep_in_bed_time_chart_title))
                .yVals1(yValsNull)
                .yVals2(yValsNotNull)
                .xVals(xValsTime)
                .build();
        chartDataBean.showData();
        chartDataBean.showMarkerView(this, getResources().getString(R.string.sleep_in_bed_data_mkv_title), "", "", Content.homeOnBedChat, true);
    }

    /**
     * Only the back button is wired here; it closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The null check keeps unbind to a single call, since a second unbind throws; nulling the
        // field afterwards lets late callbacks see that views are gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
