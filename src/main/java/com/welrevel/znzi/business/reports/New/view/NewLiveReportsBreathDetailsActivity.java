/*
 * Shows a live breathing report for one user, device and date. It reads those from the intent and
 * starts two independent HTTP requests: a summary and a five-minute chart series. Each reply is
 * posted to its own Handler, which draws only while the activity is alive. The summary fills the
 * text views and the VIP badge, and sets the analysis-time flag that gates the three detail
 * screens. The chart reply is split into line segments at missing points. Pull-to-refresh repeats
 * both requests for the same date. The fields breatheDataBean, respDataEchartsBean,
 * isInAnalysisTime and mUnbinder are shared between the network callbacks, the handlers and the
 * click code.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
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
import com.welrevel.znzi.business.HealthData.bean.BreatheDataBean;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathSDActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.business.reports.bean.RespDataEchartsBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
* 实时报告详情界面（呼吸）
* */
public class NewLiveReportsBreathDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_score_status)
    ImageView ivScoreStatus;
    @BindView(R.id.rl_breath_rate_psd)
    RelativeLayout rlBreathRatePSD;
    @BindView(R.id.rl_breath_rate_ppt)
    RelativeLayout rlBreathRatePPT;
    @BindView(R.id.ll_breath_pause_inter)
    LinearLayout llBreathPauseInter;
    @BindView(R.id.rl_breath_rate_sda)
    RelativeLayout rlBreathRateSDA;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lc_breath)
    LineChart lcBreath;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.tv_vip_remaining_day_value)
    TextView tvVipRemainingDayValue;
    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.tv_breath_avg_value)
    TextView tvBreathAvgValue;
    @BindView(R.id.tv_breath_avg_status)
    TextView tvBreathAvgStatus;
    @BindView(R.id.tv_breath_avg_unit)
    TextView tvBreathAvgUnit;
    @BindView(R.id.tv_breath_pause_inter_content)
    TextView tvBreathPauseInterContent;
    @BindView(R.id.tv_breath_regularity_status)
    TextView tvBreathRegularityStatus;
    @BindView(R.id.tv_snoring_count)
    TextView tvSnoringCount;
    @BindView(R.id.tv_snoring_unit)
    TextView tvSnoringUnit;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    @BindView(R.id.ll_view_2)
    LinearLayout llView2;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ll_view_1)
    LinearLayout llView1;

    /**
     * Both start empty. initData replaces userId with the intent extra, or with the global
     * logged-in user id when that extra is empty; deviceId takes whatever the extra holds, which
     * may be null.
     */
    private String userId = "",deviceId = "";

    /**
     * Non-null from binding in onCreate until onDestroy clears it; every network callback and
     * handler checks it so that no view is touched after destruction.
     */
    private Unbinder mUnbinder;

    /**
     * Assigned only when the summary reply has code 0, so it stays null until the first good reply
     * and keeps the last good value after later errors; isVip treats null as not VIP.
     */
    private BreatheDataBean breatheDataBean;

    /**
     * Set only from a server value of "1" or "0"; an empty or other value keeps the previous
     * state. It must be true before any of the three detail tiles opens a screen.
     */
    private boolean isInAnalysisTime = false;

    /**
     * Passed to Utils.getUsedTime together with showDate to build the date string used by both
     * requests and the detail intents.
     */
    private boolean isFromReport = false;

    /**
     * Both handlers use these codes, but chartHandler acts only on MSG_SHOW_DATA.
     */
    private static final int MSG_SHOW_DATA = 0;
    private static final int MSG_SHOW_ERROR_DATA = 2;

    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_icon_big_data)
    ImageView ivIconBigData;
    @BindView(R.id.iv_icon_heart)
    ImageView ivIconHeart;
    /**
     * Built once in initData and never reassigned, so a refresh asks for the same date again.
     */
    private Date showDate;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_reports_breath_details);
        // Binding has to come before setInit so that the annotated view fields are non-null for
        // any setup that touches them.
        mUnbinder = ButterKnife.bind(this);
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
        centerText.setText(R.string.breath_detail_title);
        Intent intent = getIntent();
        // Extras are read here; a missing "time" extra falls back to the current time in
        // milliseconds.
        isFromReport = intent.getBooleanExtra(Content.isFromReport, false);
        userId = intent.getStringExtra(Content.userId);
        // An empty user id means the report belongs to the logged-in user, which also decides the
        // dialog wording in buyVipDialog.
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        deviceId = intent.getStringExtra(Content.deviceId);
        long timeLong = intent.getLongExtra("time", new Date().getTime());
        showDate = new Date(timeLong);
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-down reloads both requests; only the summary callback ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(showDate);
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // The badge starts unselected until a summary reply lets isVip decide.
        ivVipStatus.setSelected(false);

        //初始化呼吸曲线图
        ChartCommonUtils.initLineChart(lcBreath, Content.breathChatAbnormal);

        // First load. The two replies may arrive in either order because each draws separately.
        getData(showDate);
    }

    /**
     * Computes the same date string twice so that both requests ask for the same day; nothing
     * orders or joins the two replies.
     */
    private void getData(Date date) {
        //请求图表数据
        getBreathChartData(userId, deviceId, Utils.getUsedTime(this,date,isFromReport));
        getHeartData(Utils.getUsedTime(this,date,isFromReport));
    }

    /**
     * 获取呼吸数据
     */
    private void getHeartData( String date) {
        // The summary request sends the app id besides the user, date and device, unlike the chart
        // request.
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.date, date);
        params.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(BaseUrl.getResp, params, "", new MyGsonResponseHandler<BreatheDataBean>() {
            @Override
            public void onSuccess(int statusCode, BreatheDataBean response) {
                // A reply arriving after onDestroy is dropped, including the refresh completion.
                if (mUnbinder == null) return;
                refreshLayout.finishRefresh();
                Message messageHeartRate = new Message();
                // Code 0 means success. Any other code shows the server message and leads to
                // placeholders; a network failure only shows a toast and leaves the current
                // values.
                if (response.getCode() == 0) {
                    breatheDataBean = response;
                    messageHeartRate.what = MSG_SHOW_DATA;
                } else {
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    messageHeartRate.what = MSG_SHOW_ERROR_DATA;
                }
                // Drawing is deferred to the handler, which checks again whether the activity is
                // finishing.
                handler.sendMessage(messageHeartRate);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) return;
                refreshLayout.finishRefresh();
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }

        });
    }


    /**
     * Runs on the looper of the thread that created the activity and ignores messages once the
     * activity is finishing or unbound.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            // process incoming messages here
            if (!isFinishing() && mUnbinder != null) {
                switch (msg.what) {
                    case MSG_SHOW_DATA:
                        showLiveData();
                        break;
                    case MSG_SHOW_ERROR_DATA:
                        showNullData();
                        break;
                }
            } else
                Log.e("LiveBreathDetails", "activity is finishing");
            // Returning false lets the Handler's own handleMessage run too, which does nothing
            // here.
            return false;
        }
    });

    private void showLiveData() {
        // Refreshes the VIP badge and remaining-days text from the new summary.
        isVip();

        //判断当前时间是否为分析时间内
        if (!StringUtils.isEmpty(breatheDataBean.getData().getIsInAnalysisTime())) {
            switch (breatheDataBean.getData().getIsInAnalysisTime()) {
                case "1":
                    isInAnalysisTime = true;
                    break;
                case "0":
                    isInAnalysisTime = false;
                    break;
            }
        }

        //数据时间
        if (!StringUtils.isEmpty(breatheDataBean.getData().getCheckStartTime()) && !StringUtils.isEmpty(breatheDataBean
                .getData().getCheckEndTime())) {
            // Needs both start and end times; if either is empty, a placeholder is shown instead
            // of a half range.
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(breatheDataBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(breatheDataBean.getData().getCheckEndTime()));
        } else {
            tvDataTimeRange.setText(R.string.null_text);
        }

        //呼吸速度与状态
        if (!StringUtils.isEmpty(breatheDataBean.getData().getBreatheRateAvg())) {
            tvBreathAvgValue.setText(breatheDataBean.getData().getBreatheRateAvg());
            // The average must be an integer string. For example, 9 shows slow, 10 to 24 show
            // normal and 25 shows fast.
            int value = Integer.parseInt(breatheDataBean.getData().getBreatheRateAvg());
            if (value < 10) {
                tvBreathAvgStatus.setText(R.string.status_last_slow);
            } else if (value > 24) {
                tvBreathAvgStatus.setText(R.string.status_last_speed);
            } else {
                tvBreathAvgStatus.setText(R.string.status_normal);
            }
        } else {
            tvBreathAvgValue.setText(R.string.null_text);
            tvBreathAvgStatus.setText(R.string.null_text);
        }

        //呼吸规律状态
        if (!StringUtils.isEmpty(breatheDataBean.getData().getBreatheRuleStatus())) {
            // The regularity status text is shown exactly as the server sends it.
            tvBreathRegularityStatus.setText(breatheDataBean.getData().getBreatheRuleStatus());
        } else {
            tvBreathRegularityStatus.setText(R.string.null_text);
        }

        //打鼾次数
        if (!StringUtils.isEmpty(breatheDataBean.getData().getSnoreCount())) {
            // The snore count is shown as text without any parsing.
            tvSnoringCount.setText(breatheDataBean.getData().getSnoreCount());
        } else {
            tvSnoringCount.setText(R.string.null_text);
        }
    }

    /**
     * Blanks every summary field. isVip still reads the last good breatheDataBean, so the badge
     * keeps the earlier VIP state after an error reply.
     */
    private void showNullData() {
        isVip();
        tvDataTimeRange.setText(R.string.null_text);
        tvBreathAvgValue.setText(R.string.null_text);
        tvBreathAvgStatus.setText(R.string.null_text);
        tvBreathRegularityStatus.setText(R.string.null_text);
        tvSnoringCount.setText(R.string.null_text);
    }

    /**
     * 获取呼吸图表数据
     */
    private void getBreathChartData(String userId, String deviceId, String date) {
        // The chart request sends user, device and date only.
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        MyOkHttp.get().getJson(BaseUrl.getEchartsResp, params, "", new MyGsonResponseHandler<RespDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, RespDataEchartsBean response) {
                // A late reply after destruction is ignored. This path never ends the refresh
                // animation.
                if (mUnbinder == null) return;
                Message messageHeart = new Message();
                if (response.getCode() == 0) {
                    respDataEchartsBean = response;
                    messageHeart.what = MSG_SHOW_DATA;
                } else {
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    messageHeart.what = MSG_SHOW_ERROR_DATA;
                }
                // On an error code the message still goes to chartHandler, which then leaves the
                // previous chart untouched.
                chartHandler.sendMessage(messageHeart);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) return;
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }

        });
    }

    /**
     * Holds the last successful chart reply, read only by showChartData.
     */
    private RespDataEchartsBean respDataEchartsBean;

    @SuppressLint("HandlerLeak")
    private Handler chartHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            // process incoming messages here
            if (!isFinishing() && mUnbinder != null) {
                if (msg.what == MSG_SHOW_DATA) {
                    showChartData();
                }
            } else
                Log.e("DayHeartDetails", "Activity is finishing");
            return false;
        }
    });


    /**
     * Builds one x label per point and breaks the y values into separate lines wherever a point is
     * "-", empty or "0". For values 12, "-", 14, 15 the segments are [(0,12)] and [(2,14),(3,15)].
     * The x of each entry is its list index, so entries stay aligned with their labels across
     * gaps.
     */
    private void showChartData() {
        List<List<Entry>> yValsList = new ArrayList<>();
        List<Entry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        // The series is first passed through ReportsListAddNullValueUtils.putBreathNullValue; the
        // loop then works on the returned list.
        List<RespDataEchartsBean.Resp5MinutesListBean> resp5MinutesListBeans = ReportsListAddNullValueUtils.putBreathNullValue(respDataEchartsBean.getResp5MinutesList());
        for (int i = 0; i < resp5MinutesListBeans.size(); i++) {
            if ("-".equals(resp5MinutesListBeans.get(i).getRespVal1()) || StringUtils.isEmpty(resp5MinutesListBeans.get(i).getRespVal1()) || resp5MinutesListBeans.get(i).getRespVal1().equals("0")) {
                // A gap closes the open segment only if it has points, so runs of gaps add no
                // empty segments.
                if (yVals.size() > 0) {
                    yValsList.add(yVals);
                    yVals = new ArrayList<>();
                }
            } else {
                yVals.add(new Entry(i, Float.parseFloat(resp5MinutesListBeans.get(i).getRespVal1())));
                // The last point closes the final segment itself, since no gap follows to do it.
                if (i == resp5MinutesListBeans.size() - 1) {
                    yValsList.add(yVals);
                }
            }
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(resp5MinutesListBeans.get(i).getTimePoint()));
        }
        // When every point is missing, the one list added here is empty, so the chart gets a
        // single segment with no entries.
        if (yValsList.size() == 0) {
            //防止list为空导致下面方法闪退
            yValsList.add(yVals);
        }
        // isWeek(false) and the label list give one label per point; the title is left blank.
        BreakLineChartDataBean breathChartDataBean = new BreakLineChartDataBean.Builder(lcBreath)
                .tittle("")
                .xVals(xVals)
                .setyValsList(yValsList)
                .isWeek(false)
                .build();

        breathChartDataBean.showData();
        // The marker shows the breath title, unit and time label when a point is selected.
        breathChartDataBean.showMarkerView(this,
                getResources().getString(R.string.breath_data_mkv_title),
                "",
                "",
                getResources().getString(R.string.next_source_unit),
                getResources().getString(R.string.mkv_time_title));
    }

    /**
     * Each detail tile requires analysis time first and VIP second. Failing the first shows a
     * toast and failing the second opens the purchase dialog. Back simply finishes.
     */
    @OnClick({R.id.rl_breath_rate_ppt, R.id.rl_breath_rate_psd, R.id.rl_breath_rate_sda, R.id.back})
    public void onClick(View view) {
        // Rapid repeat clicks on the same view are dropped.
        if (AntiDoubleUtils.isInvalidClick(view)) return;//不是有效点击
        switch (view.getId()) {
            case R.id.rl_breath_rate_ppt:
                if (!isInAnalysisTime) {
                    ToastUtils.showShort(mContext, R.string.not_enter_analysis_time_title_hint);
                } else {
                    //判断是否是VIP
                    if (isVip()) {
                        // Detail screens receive plain "userId", "date" and "deviceId" extras,
                        // with the date built the same way as in the requests.
                        Intent intentDetailBreathPPT = new Intent(this, DetailBreathPPTActivity.class);
                        intentDetailBreathPPT.putExtra("userId", userId);
                        intentDetailBreathPPT.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                        intentDetailBreathPPT.putExtra("deviceId", deviceId);
                        startActivity(intentDetailBreathPPT);
                    } else {
                        //提示购买VIP
                        buyVipDialog();
                    }
                }
                break;
            case R.id.rl_breath_rate_psd:
                if (!isInAnalysisTime) {
                    ToastUtils.showShort(mContext, R.string.not_enter_analysis_time_title_hint);
                } else {
                    //判断是否是VIP
                    if (isVip()) {
                        Intent detailBreathPSDActivity = new Intent(this, DetailBreathPSDActivity.class);
                        detailBreathPSDActivity.putExtra("userId", userId);
                        detailBreathPSDActivity.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                        detailBreathPSDActivity.putExtra("deviceId", deviceId);
                        startActivity(detailBreathPSDActivity);
                    } else {
                        //提示购买VIP
                        buyVipDialog();
                    }
                }
                break;
            case R.id.rl_breath_rate_sda:
                if (!isInAnalysisTime) {
                    ToastUtils.showShort(mContext, R.string.not_enter_analysis_time_title_hint);
                } else {
                    //判断是否是VIP
                    if (isVip()) {
                        Intent detailBreathSDActivity = new Intent(this, DetailBreathSDActivity.class);
                        detailBreathSDActivity.putExtra("userId", userId);
                        detailBreathSDActivity.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                        detailBreathSDActivity.putExtra("deviceId", deviceId);
                        startActivity(detailBreathSDActivity);
                    } else {
                        //提示购买VIP
                        buyVipDialog();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Besides returning the state, it updates the badge and remaining-days text on every call,
     * including the click checks. Any vipState other than "0" counts as VIP, even null or empty.
     */
    boolean isVip() {
        boolean isVip = false;
        if (breatheDataBean == null) {
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
            return false;
        }
        // Comparing against the literal keeps a null vipState from throwing, and such a state
        // counts as VIP.
        if ("0".equals(breatheDataBean.getData().getVipState())) {
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
        } else {
            ivVipStatus.setSelected(true);
            String vipDayUnit = getResources().getString(R.string.remaining_vip_days_format);
            // The remaining-days format string is filled with vipDays as the server sends it.
            tvVipRemainingDayValue.setText(String.format(vipDayUnit, breatheDataBean.getData().getVipDays()));
            isVip = true;
        }
        return isVip;
    }


    /*
       购买VIP的提示框
    */
    private void buyVipDialog() {
        // Without a device there is nothing to buy a service for, so only a toast is shown.
        if (StringUtils.isEmpty(deviceId)) {
            ToastUtils.showShort(mContext, R.string.not_bind_devices_title);
        } else {
            //根据是否为本人选择提示内容
            String diaogConents = "";
            // Wording depends on whether the report belongs to the logged-in user or to someone
            // else.
            if (userId.equals(GlobalApp.getInstance().getUserid())) {
                diaogConents = getResources().getString(R.string.is_go_pay_vip_title_hint);
            } else {
                diaogConents = getResources().getString(R.string.is_go_pay_vip_to_friend_title_hint);
            }
            CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
            commonAlertDialog.setTitle(R.string.open_vip_title);
            commonAlertDialog.setContent(diaogConents);
            commonAlertDialog.setCancel(getResources().getString(R.string.hint_cruel_refuse));
            commonAlertDialog.setOk(getResources().getString(R.string.hint_pay));
            // Confirming closes the dialog and opens the purchase screen for this user and device
            // with vipType "vip1"; cancelling only closes it.
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    commonAlertDialog.dismiss();
                    Intent intent = new Intent(mContext, NewBuyServiceActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra("vipType", "vip1");
                    startActivity(intent);
                }

                @Override
                public void CancelClick() {
                    commonAlertDialog.dismiss();
                }
            });

            commonAlertDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // Clearing mUnbinder after unbinding is what makes the pending callbacks and handlers skip
        // their work.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
