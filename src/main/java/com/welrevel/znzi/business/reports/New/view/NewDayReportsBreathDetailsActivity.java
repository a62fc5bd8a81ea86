/*
 * Shows one day's breathing and snoring report for a user and device, taken from the launching
 * intent, with the login user and the current time used when those extras are absent. Two GET
 * requests start together. One fetches the summary into breatheDataBean and the other fetches
 * five-minute chart samples into respDataEchartsBean. Each callback stores its result and posts a
 * Message, so a main-thread Handler does the view updates. Detail screens open only when isVip
 * reports membership; otherwise a demo or purchase dialog appears. mUnbinder doubles as a liveness
 * flag: onDestroy nulls it and the network callbacks and handlers test it first.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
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
import com.welrevel.znzi.business.HealthData.view.DetailBreathSnoreSDActivity;
import com.welrevel.znzi.business.Home.New.NewAbnormalBreathListActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.business.pay.New.VipServiceActivity;
import com.welrevel.znzi.business.reports.bean.RespDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.TipsDataBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.ViewStateUtil;
import com.welrevel.znzi.utils.chartUtils.BarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on BaseActivity for showLoding, dismissLoding, mContext, mImmersionBar and setInit, none
 * of which are declared here.
 */
public class NewDayReportsBreathDetailsActivity extends BaseActivity {
    /**
     * Marker passed as isIndex to buyVipDialog. Any nonzero isIndex selects the demo dialog, and
     * this value also hides its OK button, so the dialog can only be closed. The big-data entry
     * passes it together with a null target class.
     */
    private static final int DIALOG_HIDE_OK = 128;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.planLay)
    LinearLayout planLay;
    @BindView(R.id.btn_join_plan_1)
    Button btnJoinPlan1;
    @BindView(R.id.btn_join_plan_2)
    Button btnJoinPlan2;
    @BindView(R.id.btn_snoring_join_plan_1)
    Button btnSnoringJoinPlan1;
    @BindView(R.id.btn_snoring_join_plan_2)
    Button btnSnoringJoinPlan2;
    @BindView(R.id.tv_join_more_plan)
    TextView tvJoinMorePlan;
    @BindView(R.id.tv_snoring_join_more_plan)
    TextView tvSnoringJoinMorePlan;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.btn_reminder)
    Button btnReminder;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.lc_breath)
    LineChart lcBreath;
    @BindView(R.id.detailsSnoreBarChart)
    MyRoundBarChart detailsSnoreBarChart;
    @BindView(R.id.iv_score_status)
    ImageView ivScoreStatus;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.tv_vip_remaining_day_value)
    TextView tvVipRemainingDayValue;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    @BindView(R.id.iv_icon_heart)
    ImageView ivIconHeart;
    @BindView(R.id.tv_breath_avg_value)
    TextView tvBreathAvgValue;
    @BindView(R.id.tv_breath_avg_unit)
    TextView tvBreathAvgUnit;
    @BindView(R.id.tv_breath_avg_status)
    TextView tvBreathAvgStatus;
    @BindView(R.id.ll_breath_avg_inter)
    LinearLayout llBreathAvgInter;
    @BindView(R.id.iv_breath_avg_tips_touch)
    ImageView ivBreathAvgTipsTouch;
    @BindView(R.id.tv_breath_avg_inter_content)
    TextView tvBreathAvgInterContent;
    @BindView(R.id.tv_breath_pause_count_value)
    TextView tvBreathPauseCountValue;
    @BindView(R.id.tv_breath_pause_count_unit)
    TextView tvBreathPauseCountUnit;
    @BindView(R.id.ll_breath_pause_inter)
    LinearLayout llBreathPauseInter;
    @BindView(R.id.iv_breath_pause_tips_touch)
    ImageView ivBreathPauseTipsTouch;
    @BindView(R.id.tv_breath_pause_inter_content)
    TextView tvBreathPauseInterContent;
    @BindView(R.id.tv_long_breath_pause_time_value)
    TextView tvLongBreathPauseTimeValue;
    @BindView(R.id.tv_long_breath_pause_time_unit)
    TextView tvLongBreathPauseTimeUnit;
    @BindView(R.id.tv_breath_regularity_status)
    TextView tvBreathRegularityStatus;
    @BindView(R.id.ll_breath_regularity_inter)
    LinearLayout llBreathRegularityInter;
    @BindView(R.id.iv_breath_regularity_tips_touch)
    ImageView ivBreathRegularityTipsTouch;
    @BindView(R.id.tv_breath_regularity_inter_content)
    TextView tvBreathRegularityInterContent;
    @BindView(R.id.rl_breath_rate_psd)
    RelativeLayout rlBreathRatePsd;
    @BindView(R.id.rl_breath_rate_ppt)
    RelativeLayout rlBreathRatePpt;
    @BindView(R.id.rl_breath_rate_sda)
    RelativeLayout rlBreathRateSda;
    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.iv_icon_health_taps)
    ImageView ivIconHealthTaps;
    @BindView(R.id.tv_health_advice_content)
    TextView tvHealthAdviceContent;
    @BindView(R.id.iv_icon_snoring)
    ImageView ivIconSnoring;
    @BindView(R.id.tvSnoreCount)
    TextView tvSnoreCount;
    @BindView(R.id.iv_snoring_count_tips_touch)
    ImageView ivSnoringCountTipsTouch;
    @BindView(R.id.ll_snoring_count_inter)
    LinearLayout llSnoringCountInter;
    @BindView(R.id.tv_snoring_count_inter_content)
    TextView tvSnoringCountInterContent;
    @BindView(R.id.rl_snore_sda)
    RelativeLayout rlSnoreSda;
    @BindView(R.id.planSnoreLay)
    LinearLayout planSnoreLay;
    @BindView(R.id.iv_snoring_score_status)
    ImageView ivSnoringScoreStatus;
    @BindView(R.id.tv_snoring_health_score)
    TextView tvSnoringHealthScore;
    @BindView(R.id.iv_icon_snoring_health_taps)
    ImageView ivIconSnoringHealthTaps;
    @BindView(R.id.tv_snoring_health_advice_content)
    TextView tvSnoringHealthAdviceContent;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.ll_vip_rely)
    LinearLayout llVipRely;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    @BindView(R.id.tvDataLy1)
    TextView tvDataLy1;
    @BindView(R.id.ivDataLy1)
    ImageView ivDataLy1;
    @BindView(R.id.tvDataLy2)
    TextView tvDataLy2;
    @BindView(R.id.ivDataLy2)
    ImageView ivDataLy2;
    @BindView(R.id.tvDataLy3)
    TextView tvDataLy3;
    @BindView(R.id.ivDataLy3)
    ImageView ivDataLy3;
    @BindView(R.id.tvDataLy4)
    TextView tvDataLy4;
    @BindView(R.id.ivDataLy4)
    ImageView ivDataLy4;
    @BindView(R.id.ll_view_1)
    LinearLayout llView1;
    @BindView(R.id.tvDataLy)
    TextView tvDataLy;
    @BindView(R.id.tvDataLyHints)
    TextView tvDataLyHints;
    @BindView(R.id.ll_view_2)
    LinearLayout llView2;
    @BindView(R.id.llDataLy)
    LinearLayout llDataLy;
    @BindView(R.id.ll_show_big_data_result)
    LinearLayout llShowBigDataResult;
    @BindView(R.id.iv_icon_big_data)
    ImageView ivIconBigData;
    @BindView(R.id.ivRotaScreen)
    ImageView ivRotaScreen;
    /**
     * The day being reported. It is set once in initData, and Utils.getUsedTime turns it into the
     * date string that every request and every detail-screen launch uses.
     */
    private Date showDate;
    /**
     * Non-null from onCreate until onDestroy. Callbacks and both handlers test it so that
     * responses arriving after destruction do not touch unbound views.
     */
    private Unbinder mUnbinder;
    private String userId = "";
    private String deviceId = "";
    /**
     * Only read and never reassigned here, so every getUsedTime call from this screen receives
     * true.
     */
    private boolean isFromReport = true;
    /**
     * Last summary whose response code was 0. It stays null until such a response arrives; the
     * tips clicks and isVip both check for that null before reading it.
     */
    private BreatheDataBean breatheDataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_reports_breath_details);
        // Binding must follow setContentView, because ButterKnife looks the fields up in the
        // inflated layout; setInit runs only after the fields are filled.
        mUnbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Tells the immersion bar helper to treat the toolbar as the title bar so it is laid out
        // clear of the status bar.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();

        centerText.setText(R.string.breath_detail_title);
        Intent intent = getIntent();
        // An absent or empty userId extra falls back to the login user, so a report opened without
        // extras shows the user's own data.
        userId = intent.getStringExtra(Content.userId);
        if (StringUtils.isEmpty(userId))
            userId = GlobalApp.getInstance().getUserid();

        // May be null when the extra is missing; buyVipDialog refuses to offer a purchase while it
        // is empty.
        deviceId = intent.getStringExtra(Content.deviceId);
        // Without a "time" extra the current moment is used, so the report covers today as
        // getUsedTime interprets it.
        long timeMills = intent.getLongExtra("time", new Date().getTime());
        showDate = new Date(timeMills);

        // The plan section appears only when userId is the login user; a report for someone else
        // hides it.
        if (GlobalApp.getInstance().isLoginUser(userId))
            planLay.setVisibility(View.VISIBLE);
        else
            planLay.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh would rerun both requests for the same showDate, but refreshing is
        // switched off just below, so this listener runs only if refresh is enabled again. The
        // summary callbacks call finishRefresh to close the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(showDate);
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // A selected icon marks an open tips panel; the click handler and the message handler flip
        // icon and panel together.
        ivBreathAvgTipsTouch.setSelected(false);
        ivBreathPauseTipsTouch.setSelected(false);
        ivBreathRegularityTipsTouch.setSelected(false);
        // Chart styling is applied before getData starts, so data built later in showChartData is
        // drawn into charts that are already configured.
        ChartCommonUtils.initLineChart(lcBreath, Content.breathChatAbnormal);
        ChartCommonUtils.initBarChart(detailsSnoreBarChart, Content.snoreBarChart);
        getData(showDate);
    }

    /**
     * Starts the chart and summary requests together. They may finish in either order because each
     * has its own field and handler. Both are sent the same date string from getUsedTime.
     */
    private void getData(Date date) {
        getBreathChartData(userId, deviceId, Utils.getUsedTime(this, date, isFromReport));
        getBreathData(Utils.getUsedTime(this, date, isFromReport));
    }

    /**
     * 获取呼吸概要数据
     */
    private void getBreathData(String date) {
        // The loading indicator covers only this summary request. Both callbacks dismiss it before
        // the liveness check, so it closes even if the screen was destroyed meanwhile.
        showLoding();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put(Content.userId, userId);
        mHashMap.put(Content.AppId, Content.APPID);
        mHashMap.put(Content.date, date);
        mHashMap.put(Content.deviceId, deviceId);

        // onSuccess also runs when the server reports an error through a nonzero code, so the code
        // is checked inside it.
        MyOkHttp.get().getJson(BaseUrl.getResp, mHashMap, "", new MyGsonResponseHandler<BreatheDataBean>() {
            @Override
            public void onSuccess(int i, BreatheDataBean resp) {
                dismissLoding();
                if (mUnbinder == null)
                    return;
                refreshLayout.finishRefresh();
                Message message = new Message();
                // Code 0 stores the bean and posts 0 so the readings are shown. Any other code
                // toasts the server message and posts 2, which blanks the readings; the earlier
                // bean, if any, stays in place.
                if (resp.getCode() == 0) {
                    breatheDataBean = resp;
                    message.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), resp.getMsg());
                    message.what = 2;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                if (mUnbinder == null)
                    return;
                refreshLayout.finishRefresh();
                // A transport failure only toasts. No message is posted, so readings from an
                // earlier success remain on screen.
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread. Message codes: 0 and 2 come from the summary request; the view id
     * of a tapped tips icon comes from getTipsData, with the suggestion text in obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive while finishing or after onDestroy are dropped so no unbound
            // view is touched.
            if (isFinishing() || mUnbinder == null) {
                Log.e("DayBreathDetails", "Activity is finishing");
                return false;
            }
            switch (msg.what) {
                case 0:
                    // isVip runs before the readings in both cases, so the badge and data-layer
                    // views match the current summary.
                    isVip();
                    showHisData();
                    break;
                case 2:
                    isVip();
                    showNullData();
                    break;
                // Each tips case opens its panel, marks its icon selected and shows the
                // suggestion. A null or empty suggestion shows the no-interpretation hint instead.
                case R.id.iv_breath_avg_tips_touch:
                    ivBreathAvgTipsTouch.setSelected(true);
                    llBreathAvgInter.setVisibility(View.VISIBLE);
                    String tipsData = (String) msg.obj;
                    if (StringUtils.isEmpty(tipsData)) {
                        tvBreathAvgInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else
                        tvBreathAvgInterContent.setText(tipsData);
                    break;
                case R.id.iv_breath_pause_tips_touch:
                    ivBreathPauseTipsTouch.setSelected(true);
                    llBreathPauseInter.setVisibility(View.VISIBLE);
                    String pauseData = (String) msg.obj;
                    if (StringUtils.isEmpty(pauseData)) {
                        tvBreathPauseInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else
                        tvBreathPauseInterContent.setText(pauseData);
                    break;
                case R.id.iv_breath_regularity_tips_touch:
                    ivBreathRegularityTipsTouch.setSelected(true);
                    llBreathRegularityInter.setVisibility(View.VISIBLE);
                    String rateData = (String) msg.obj;
                    if (StringUtils.isEmpty(rateData)) {
                        tvBreathRegularityInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else
                        tvBreathRegularityInterContent.setText(rateData);
                    break;
                case R.id.iv_snoring_count_tips_touch:
                    ivSnoringCountTipsTouch.setSelected(true);
                    llSnoringCountInter.setVisibility(View.VISIBLE);
                    String snoringData = (String) msg.obj;
                    if (StringUtils.isEmpty(snoringData)) {
                        tvSnoringCountInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else
                        tvSnoringCountInterContent.setText(snoringData);
                    break;
            }
            return false;
        }
    });

    /**
     * 显示历史数据
     */
    private void showHisData() {
        // Runs only after a code-0 summary, so breatheDataBean is non-null here. The time range is
        // shown only when both start and end are present, each reformatted by Utils and joined
        // with "~"; otherwise the placeholder text is shown.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getCheckStartTime()) && !StringUtils.isEmpty(breatheDataBean.getData().getCheckEndTime())) {
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(breatheDataBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(breatheDataBean.getData().getCheckEndTime()));
        } else
            tvDataTimeRange.setText(R.string.null_text);

        // The average is parsed as an integer and banded. 10 to 24 inclusive is normal, below 10
        // is slow and above 24 is fast, and each band applies one color to value, unit and status.
        // For example "18" is normal, "9" is slow and "25" is fast.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getBreatheRateAvg())) {
            tvBreathAvgValue.setText(breatheDataBean.getData().getBreatheRateAvg());
            int breatheRateAvg = Integer.parseInt(breatheDataBean.getData().getBreatheRateAvg());
            if (breatheRateAvg >= 10 && breatheRateAvg <= 24) {
                tvBreathAvgStatus.setText(getResources().getString(R.string.status_normal));
                tvBreathAvgValue.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
                tvBreathAvgUnit.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
                tvBreathAvgStatus.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else if (breatheRateAvg < 10) {
                tvBreathAvgStatus.setText(getResources().getString(R.string.status_last_slow));
                tvBreathAvgValue.setTextColor(getResources().getColor(R.color.COLOR_ff9901));
                tvBreathAvgUnit.setTextColor(getResources().getColor(R.color.COLOR_ff9901));
                tvBreathAvgStatus.setTextColor(getResources().getColor(R.color.COLOR_ff9901));
            } else {
                tvBreathAvgStatus.setText(getResources().getString(R.string.status_last_speed));
                tvBreathAvgValue.setTextColor(getResources().getColor(R.color.COLOR_ff746c1));
                tvBreathAvgUnit.setTextColor(getResources().getColor(R.color.COLOR_ff746c1));
                tvBreathAvgStatus.setTextColor(getResources().getColor(R.color.COLOR_ff746c1));
            }
        } else {
            // When the average is empty only the texts are reset; the colors from an earlier band
            // remain.
            tvBreathAvgValue.setText(R.string.null_text);
            tvBreathAvgStatus.setText(R.string.null_text);
        }


        // Only the exact string "0" counts as no pauses: the value shows the none text and the
        // unit is hidden. Any other non-empty text is shown as-is with the unit, so "00" would
        // appear as a count. Empty input shows the placeholder with the unit hidden.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getApnoeaNum())) {
            if ("0".equals(breatheDataBean.getData().getApnoeaNum())) {
                tvBreathPauseCountUnit.setVisibility(View.GONE);
                tvBreathPauseCountValue.setText(R.string.hint_none);
                tvBreathPauseCountValue.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else {
                tvBreathPauseCountUnit.setVisibility(View.VISIBLE);
                tvBreathPauseCountValue.setText(breatheDataBean.getData().getApnoeaNum());
                tvBreathPauseCountValue.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                tvBreathPauseCountUnit.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
            }
        } else {
            tvBreathPauseCountUnit.setVisibility(View.GONE);
            tvBreathPauseCountValue.setText(R.string.null_text);
        }

        // Same rule as the pause count: "0" shows none with no unit, other text is shown with its
        // unit, and empty shows the placeholder.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getApnoeaMaxTime())) {
            if ("0".equals(breatheDataBean.getData().getApnoeaMaxTime())) {
                tvLongBreathPauseTimeValue.setText(R.string.hint_none);
                tvLongBreathPauseTimeValue.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
                tvLongBreathPauseTimeUnit.setVisibility(View.GONE);
            } else {
                tvLongBreathPauseTimeValue.setText(breatheDataBean.getData().getApnoeaMaxTime());
                tvLongBreathPauseTimeValue.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                tvLongBreathPauseTimeUnit.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                tvLongBreathPauseTimeUnit.setVisibility(View.VISIBLE);
            }
        } else {
            tvLongBreathPauseTimeUnit.setVisibility(View.GONE);
            tvLongBreathPauseTimeValue.setText(R.string.null_text);
        }

        // The status text comes from one field and its color from another. Color code "1" selects
        // COLOR_ff746c; "0" and any other value select COLOR_62b416. An empty status leaves the
        // color unchanged and shows the placeholder.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getBreatheRuleStatus())) {
            switch (breatheDataBean.getData().getBreatheRuleStatusColor()) {
                case "0":
                    tvBreathRegularityStatus.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                    break;
                case "1":
                    tvBreathRegularityStatus.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                    break;
                default:
                    tvBreathRegularityStatus.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                    break;
            }
            tvBreathRegularityStatus.setText(breatheDataBean.getData().getBreatheRuleStatus());
        } else
            tvBreathRegularityStatus.setText(R.string.null_text);

        if (!StringUtils.isEmpty(breatheDataBean.getData().getSuBreatheSuggest())) {
            tvHealthAdviceContent.setText(breatheDataBean.getData().getSuBreatheSuggest());
        } else
            tvHealthAdviceContent.setText(R.string.none_health_point_title_hint);


        // Assembles HTML fragments for Html.fromHtml. First comes the count plus unit, colored by
        // snoreScoreColor. Then an optional arrow from snoreCountContrast, then a slash with a
        // level label in the same color. Example: count "12", color "2", contrast "1" gives "12"
        // with the unit text in #92a767, an up arrow in #62b416, then "/" and
        // snore_status_level_02 in #92a767.
        String snoringTipsStr = "";
        if (!StringUtils.isEmpty(breatheDataBean.getData().getSnoringNum())) {
            // With an empty score color the count stays plain text without unit or color, because
            // the switch below is skipped.
            snoringTipsStr = breatheDataBean.getData().getSnoringNum();
            String word = getResources().getString(R.string.next_unit);
            if (!StringUtils.isEmpty(breatheDataBean.getData().getSnoreScoreColor())) {
                switch (breatheDataBean.getData().getSnoreScoreColor()) {
                    case "1":
                        snoringTipsStr = "<font color='#dd851a'>" + breatheDataBean.getData().getSnoringNum() + word + "</font>";
                        break;
                    case "2":
                        snoringTipsStr = "<font color='#92a767'>" + breatheDataBean.getData().getSnoringNum() + word + "</font>";
                        break;
                    case "3":
                        snoringTipsStr = "<font color='#62b416'>" + breatheDataBean.getData().getSnoringNum() + word + "</font>";
                        break;
                    case "4":
                        snoringTipsStr = "<font color='#62b416'>" + breatheDataBean.getData().getSnoringNum() + word + "</font>";
                        break;
                    default:
                        snoringTipsStr = "<font color='#ff746c'>" + breatheDataBean.getData().getSnoringNum() + word + "</font>";
                        break;
                }
            }
        }
        // "1" appends an up arrow and "2" a down arrow; any other value appends nothing.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getSnoreCountContrast())) {
            if (breatheDataBean.getData().getSnoreCountContrast().equals("1")) {
                snoringTipsStr += "<font color='#62b416'>\u2191</font>";
            } else if (breatheDataBean.getData().getSnoreCountContrast().equals("2")) {
                snoringTipsStr += "<font color='#ff746c'>\u2193</font>";
            }
        }
        // Level suffix by color code: "1" gives level_03, "2" gives level_02, "3" gives level_01,
        // "4" gives the none text, and anything else gives level_04.
        if (!StringUtils.isEmpty(breatheDataBean.getData().getSnoreScoreColor())) {
            switch (breatheDataBean.getData().getSnoreScoreColor()) {
                case "1":
                    snoringTipsStr += "<font color='#dd851a'>/" + getResources().getString(R.string.snore_status_level_03) + "</font>";
                    break;
                case "2":
                    snoringTipsStr += "<font color='#92a767'>/" + getResources().getString(R.string.snore_status_level_02) + "</font>";
                    break;
                case "3":
                    snoringTipsStr += "<font color='#62b416'>/" + getResources().getString(R.string.snore_status_level_01) + "</font>";
                    break;
                case "4":
                    snoringTipsStr += "<font color='#62b416'>/" + getResources().getString(R.string.hint_none) + "</font>";
                    break;
                default:
                    snoringTipsStr += "<font color='#ff746c'>/" + getResources().getString(R.string.snore_status_level_04) + "</font>";
                    break;
            }
        }
        // If every snore field is empty the string stays "" and the view is cleared. An arrow
        // alone is still rendered when only the contrast field is set.
        tvSnoreCount.setText(Html.fromHtml(snoringTipsStr));

        if (!StringUtils.isEmpty(breatheDataBean.getData().getSnoreCountSuggest())) {
            tvSnoringHealthAdviceContent.setText(breatheDataBean.getData().getSnoreCountSuggest());
        } else
            tvSnoringHealthAdviceContent.setText(R.string.none_health_point_title_hint);
    }

    /**
     * 数据全部显示null 没有数据
     */
    private void showNullData() {
        // Resets only the six summary readings to the placeholder. Snore text, advice texts and
        // colors keep whatever an earlier success set.
        tvDataTimeRange.setText(R.string.null_text);
        tvBreathAvgValue.setText(R.string.null_text);
        tvBreathAvgStatus.setText(R.string.null_text);
        tvBreathPauseCountValue.setText(R.string.null_text);
        tvLongBreathPauseTimeValue.setText(R.string.null_text);
        tvBreathRegularityStatus.setText(R.string.null_text);
    }

    /**
     * Latest chart response with code 0, read only by showChartData when chartHandler receives
     * what 0.
     */
    private RespDataEchartsBean respDataEchartsBean;

    /**
     * 获取监测信息
     */
    private void getBreathChartData(String userId, String deviceID, String date) {
        // Unlike the summary request, this one sends no AppId and shows no loading indicator.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put(Content.userId, userId);
        mHashMap.put(Content.deviceId, deviceID);

        mHashMap.put(Content.date, date);
        MyOkHttp.get().getJson(BaseUrl.getEchartsResp, mHashMap, "", new MyGsonResponseHandler<RespDataEchartsBean>() {
            /**
             * 请求成功时调用
             *
             * @param statusCode 状态码
             * @param response   响应体
             */
            @Override
            public void onSuccess(int statusCode, RespDataEchartsBean response) {
                if (mUnbinder == null)
                    return;
                Message message = new Message();
                // Code 0 stores the response and posts 0. Any other code toasts and posts 2, which
                // chartHandler ignores, so charts from an earlier success stay drawn.
                if (response.getCode() == 0) {
                    respDataEchartsBean = response;
                    message.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    message.what = 2;
                }
                chartHandler.sendMessage(message);
            }

            /**
             * 请求失败时调用
             *
             * @param statusCode 状态码
             * @param error_msg  错误信息
             */
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null)
                    return;
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    /**
     * Also bound to the main looper by its field initializer. It acts only on code 0; other codes
     * fall through the switch.
     */
    private Handler chartHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing() || mUnbinder == null) {
                Log.e("DayHeartDetails", "Activity is finishing");
                return false;
            }
            switch (msg.what) {
                case 0:
                    showChartData();
                    break;
            }
            return false;
        }
    });


    /**
     * 显示监测数据
     */
    private void showChartData() {
        List<List<Entry>> normalDatas = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        // The list from ReportsListAddNullValueUtils is walked once. Index i is the x position of
        // both line points and bars and also the index into xVals, so the three stay aligned.
        List<RespDataEchartsBean.Resp5MinutesListBean> mResp5MinutesList = ReportsListAddNullValueUtils.putBreathNullValue(respDataEchartsBean.getResp5MinutesList());
        List<Entry> normalData = new ArrayList<>();
        for (int i = 0; i < mResp5MinutesList.size(); i++) {
            // Valid respiration values (not "-", not empty, not "0") extend the current run; an
            // invalid one closes a non-empty run, which breaks the line there. Trace for values
            // 15, 16, "-", "0", 17: indices 0 and 1 form a run that closes at index 2, index 3
            // adds nothing, and index 4 opens a second run.
            if (!"-".equals(mResp5MinutesList.get(i).getRespVal1()) && !StringUtils.isEmpty(mResp5MinutesList.get(i).getRespVal1()) && !mResp5MinutesList.get(i).getRespVal1().equals("0")) {
                normalData.add(new Entry(i, Float.parseFloat(mResp5MinutesList.get(i).getRespVal1())));
                // A run that reaches the final sample is closed here, because no later invalid
                // sample would close it. In the trace, index 4 is last, so run [4:17] is added.
                if (i == mResp5MinutesList.size() - 1) {
                    normalDatas.add(normalData);
                }
            } else {
                if (normalData.size() > 0) {
                    normalDatas.add(normalData);
                    normalData = new ArrayList<>();
                }
            }
            // Every sample gets an x label, including those without data, so gaps keep their time
            // positions.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(mResp5MinutesList.get(i).getTimePoint()));

            // Missing or "-" snore values become -1 bars so each sample keeps its slot. Unlike
            // respiration, "0" is kept as a real bar value.
            if (!"-".equals(mResp5MinutesList.get(i).getSnoreVal3()) && !StringUtils.isEmpty(mResp5MinutesList.get(i).getSnoreVal3())) {
                barEntries.add(new BarEntry(i, Float.parseFloat(mResp5MinutesList.get(i).getSnoreVal3())));
            } else {
                barEntries.add(new BarEntry(i, -1));
            }

        }

        //大段显示呼吸数据
        if (normalDatas.size() == 0)
            normalDatas.add(normalData);

        // Each inner list becomes its own line piece over the shared x labels, which is how gaps
        // appear as breaks.
        BreakLineChartDataBean breakLineChartDataBean = new BreakLineChartDataBean.Builder(lcBreath).tittle("").xVals(xVals)
                .setyValsList(normalDatas).isWeek(false).build();
        breakLineChartDataBean.showData();
        breakLineChartDataBean.showMarkerView(this, getResources().getString(R.string.breath_data_mkv_title),
                "", "", getResources().getString(R.string.next_source_unit),
                getResources().getString(R.string.mkv_time_title));
        //显示打鼾数据
        List<GradientColor> colors = new ArrayList<>();
        // A single gradient applies to all bars. GradientColor takes start then end, so
        // COLOR_62ab18 is the start and COLOR_6ad810 is the end.
        int startColor = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6ad810);
        int endColor = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_62ab18);
        colors.add(new GradientColor(endColor, startColor));
        BarChartDataBean barChartDataBean = new BarChartDataBean.Builder(detailsSnoreBarChart).tittle("").type(Content.homeBodyChat).isWeek(false)
                .yVals(barEntries).xVals(xVals).barColors(colors).build();
        barChartDataBean.showData();
        barChartDataBean.showMarkerView(this, getResources().getString(R.string.snore_data_mkv_title),
                getResources().getString(R.string.snore_data_prefix_mkv_title), getResources().getString(R.string.next_unit), Content.snoreBarChart, true);
    }


    /**
     * One ButterKnife handler serves every listed view. AntiDoubleUtils rejects a click it judges
     * repeated on the same view before any branch runs.
     */
    @OnClick({R.id.back, R.id.btn_join_plan_1, R.id.btn_join_plan_2, R.id.btn_snoring_join_plan_1, R.id.btn_snoring_join_plan_2
            , R.id.ll_vip_rely, R.id.rl_breath_rate_psd
            , R.id.rl_breath_rate_ppt, R.id.rl_breath_rate_sda, R.id.ll_show_big_data_result, R.id.rl_snore_sda
            , R.id.tv_join_more_plan, R.id.tv_snoring_join_more_plan, R.id.iv_breath_avg_tips_touch, R.id.iv_breath_pause_tips_touch
            , R.id.iv_breath_regularity_tips_touch, R.id.iv_snoring_count_tips_touch
    })
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The four plan buttons and both "more plan" links only toast a coming-soon notice.
            case R.id.btn_join_plan_1:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_join_plan_2:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_snoring_join_plan_1:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_snoring_join_plan_2:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.tv_join_more_plan:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.tv_snoring_join_more_plan:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.ll_show_big_data_result:
                // isVip re-reads the current summary and refreshes the VIP views as a side effect.
                // Members open the abnormal-breath list for the same user, device and report date.
                // The login user without membership gets the demo dialog with its OK button
                // hidden; anyone else gets the purchase dialog.
                if (isVip()) {
                    Intent mIntent = new Intent(this, NewAbnormalBreathListActivity.class);
                    mIntent.putExtra(Content.userId, userId);
                    mIntent.putExtra(Content.deviceId, deviceId);
                    mIntent.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                    startActivity(mIntent);
                } else {
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(DIALOG_HIDE_OK, null);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;
            case R.id.iv_breath_avg_tips_touch:
                // A panel opens only when it is hidden and the summary has loaded, and it becomes
                // visible only once the suggestion response posts this view id. Any other tap,
                // including one before the summary arrives, closes the panel. The type codes sent
                // are "1" for average rate, "3" for pauses, "2" for regularity and "5" for
                // snoring.
                if (llBreathAvgInter.getVisibility() == View.GONE && breatheDataBean != null) {
                    HashMap map = new HashMap();
                    map.put("type", "1");
                    map.put("unBreatheFrequency", breatheDataBean.getData().getBreatheRateAvg());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_breath_avg_tips_touch);
                } else {
                    ivBreathAvgTipsTouch.setSelected(false);
                    llBreathAvgInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_breath_pause_tips_touch:
                if (llBreathPauseInter.getVisibility() == View.GONE && breatheDataBean != null) {
                    HashMap map = new HashMap();
                    map.put("type", "3");
                    map.put("unBreatheSuspend", breatheDataBean.getData().getApnoeaNum());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_breath_pause_tips_touch);
                } else {
                    ivBreathPauseTipsTouch.setSelected(false);
                    llBreathPauseInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_breath_regularity_tips_touch:
                if (llBreathRegularityInter.getVisibility() == View.GONE && breatheDataBean != null) {
                    Log.d("getBreatheStability", breatheDataBean.getData().getBreatheStabilityLevel());
                    HashMap map = new HashMap();
                    map.put("type", "2");
                    map.put("unBreatheRhythm", breatheDataBean.getData().getBreatheStabilityLevel());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_breath_regularity_tips_touch);
                } else {
                    ivBreathRegularityTipsTouch.setSelected(false);
                    llBreathRegularityInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_snoring_count_tips_touch:
                if (llSnoringCountInter.getVisibility() == View.GONE && breatheDataBean != null) {
                    HashMap map = new HashMap();
                    map.put("type", "5");
                    map.put("unBreatheSnore", breatheDataBean.getData().getSnoreScore());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_snoring_count_tips_touch);
                } else {
                    ivSnoringCountTipsTouch.setSelected(false);
                    llSnoringCountInter.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_breath_rate_psd:
                // Same pattern for all four detail entries. Members open the screen with user,
                // device and report date. The login user without membership gets a demo dialog
                // whose image resource id and target screen are handed to buyVipDialog. Everyone
                // else gets the purchase dialog.
                if (isVip()) {
                    Intent mIntent = new Intent(this, DetailBreathPSDActivity.class);
                    mIntent.putExtra(Content.userId, userId);
                    mIntent.putExtra(Content.deviceId, deviceId);
                    mIntent.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                    startActivity(mIntent);
                } else {
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.huxi_gonglv_pinpu_midu, DetailBreathPSDActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;

            case R.id.rl_breath_rate_ppt:
                if (isVip()) {
                    Intent mIntent = new Intent(this, DetailBreathPPTActivity.class);
                    mIntent.putExtra(Content.userId, userId);
                    mIntent.putExtra(Content.deviceId, deviceId);
                    mIntent.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                    startActivity(mIntent);
                } else {
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.huxi_gonglv_pinpu, DetailBreathPPTActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;

            case R.id.rl_breath_rate_sda:
                if (isVip()) {
                    Intent mIntent = new Intent(this, DetailBreathSDActivity.class);
                    mIntent.putExtra(Content.userId, userId);
                    mIntent.putExtra(Content.deviceId, deviceId);
                    mIntent.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                    startActivity(mIntent);
                } else {
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.huxi_jielv_sandian, DetailBreathSDActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;
            case R.id.rl_snore_sda:
                if (isVip()) {
                    Intent mIntent = new Intent(this, DetailBreathSnoreSDActivity.class);
                    mIntent.putExtra(Content.userId, userId);
                    mIntent.putExtra(Content.deviceId, deviceId);
                    mIntent.putExtra("date", Utils.getUsedTime(this, showDate, isFromReport));
                    startActivity(mIntent);
                } else {
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.dahan_sandian, DetailBreathSnoreSDActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;
            case R.id.ll_vip_rely:
                // Only members open the service screen. isVip returns true only when
                // breatheDataBean is non-null, so reading vipDays here cannot meet a null bean.
                if (isVip()) {
                    Intent mIntent = new Intent(this, VipServiceActivity.class);
                    mIntent.putExtra(Content.userId, userId);
                    mIntent.putExtra("vipDays", breatheDataBean.getData().getVipDays());
                    startActivity(mIntent);
                }
                break;
        }
    }


    /**
     * Hides the average-rate panel without unselecting its icon.
     */
    private void hideBreathAvgTips() {
        llBreathAvgInter.setVisibility(View.GONE);
    }

    private void hideBreathRegularityTips() {
    }

    /**
     * 动态返回会员状态
     */
    boolean isVip() {
        // Membership comes from the summary's vipState. A null bean or exactly "0" means not a
        // member; any other value, including null or empty, means member. Besides returning the
        // answer, it sets the badge and the remaining-days text; that text is filled with vipDays
        // only for the login user and cleared for others.
        boolean hasVip;
        if (breatheDataBean == null) {
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
            return false;
        } else {
            if ("0".equals(breatheDataBean.getData().getVipState())) {
                ivVipStatus.setSelected(false);
                tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
                hasVip = false;
            } else {
                ivVipStatus.setSelected(true);
                if (GlobalApp.getInstance().isLoginUser(userId)) {
                    String tipsStr = getResources().getString(R.string.remaining_vip_days_format);
                    tvVipRemainingDayValue.setText(String.format(tipsStr, breatheDataBean.getData().getVipDays()));
                } else tvVipRemainingDayValue.setText("");
                hasVip = true;

            }
        }
        // Runs for both outcomes once a bean exists, switching the data-layer views to their
        // member or non-member state; the null-bean branch returns before reaching it.
        ViewStateUtil.setHeartDataLy(this, hasVip, llDataLy, tvDataLy, tvDataLy1, tvDataLy2, tvDataLy3, tvDataLy4, ivDataLy1,
                ivDataLy2, ivDataLy3, ivDataLy4, llShowBigDataResult, tvDataLyHints);

        return hasVip;
    }

    /**
     * A nonzero isIndex selects the demo dialog, whose OK opens targetCaseClass with isIndex
     * passed along, and DIALOG_HIDE_OK hides that OK. Zero selects the purchase dialog, which
     * needs a bound device.
     */
    private void buyVipDialog(int isIndex, final Class targetCaseClass) {
        if (isIndex != 0) {
            final CommonAlertDialog dialog = new CommonAlertDialog(this);
            dialog.setTitle(getString(R.string.hint_title));
            // The dialog text is assembled from two resource strings with the quoted text_me
            // string between them.
            dialog.setContent(getResources().getString(R.string.jump_to_buy_vip1) + "\"" + getResources().getString(R.string.text_me) + "\"" + getResources().getString(R.string.jump_to_buy_vip2));
            dialog.setOk(getResources().getString(R.string.look_demo));
            dialog.setCancel(getResources().getString(R.string.status_close_hint));
            if (isIndex == DIALOG_HIDE_OK)
                dialog.setOkHide();
            dialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // A null target makes OK only dismiss; the DIALOG_HIDE_OK caller passes null
                    // and hides OK as well.
                    if (targetCaseClass != null) {
                        Intent intent = new Intent(NewDayReportsBreathDetailsActivity.this, targetCaseClass);
                        // SHOW_TYPE_CASE carries isIndex, which the detail entries set to a mipmap
                        // resource id.
                        intent.putExtra("SHOW_TYPE_CASE", isIndex);
                        startActivity(intent);
                    }
                }

                @Override
                public void CancelClick() {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // Without a device id no purchase is offered; a toast explains and the method returns
            // before any dialog is built.
            if (StringUtils.isEmpty(deviceId)) {
                ToastUtils.showShort(mContext, R.string.not_bind_devices_title);
                return;
            }
            String dialogContent;
            // Matching the login user's id chooses the own-account wording; any other user gets
            // the wording for paying on a friend's behalf.
            if (userId.equals(GlobalApp.getInstance().getUserid())) {
                dialogContent = getResources().getString(R.string.is_go_pay_vip_title_hint);
            } else
                dialogContent = getResources().getString(R.string.is_go_pay_vip_to_friend_title_hint);

            final CommonAlertDialog dialog = new CommonAlertDialog(mContext);
            dialog.setTitle(R.string.open_vip_title);
            dialog.setContent(dialogContent);
            dialog.setCancel(getResources().getString(R.string.hint_cruel_refuse));
            dialog.setOk(getResources().getString(R.string.hint_pay));
            dialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    dialog.dismiss();
                    // The purchase screen receives user, device and the fixed plan type "vip1".
                    Intent intent = new Intent(mContext, NewBuyServiceActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra("vipType", "vip1");
                    startActivity(intent);
                }

                @Override
                public void CancelClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }


    @Override
    protected void onDestroy() {
        // Unbinding and nulling happen before super.onDestroy, so callbacks arriving later see the
        // null and return.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches one suggestion with the given parameters. On response code "0" it posts a message
     * with what set to the tapped icon's view id and obj set to the suggestion text; the handler
     * uses that id to pick the panel. A nonzero code posts nothing, and a failure posts -1, which
     * matches no case, so the panel stays closed either way.
     */
    void getTipsData(HashMap map, String url, final int type) {
        MyOkHttp.get().getJson(url, map, "", new MyGsonResponseHandler<TipsDataBean>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, TipsDataBean response) {
                // Here the code is compared as the string "0", unlike the numeric codes of the
                // other two responses.
                if (response.getCode().equals("0")) {
                    Message message = new Message();
                    message.what = type;
                    message.obj = response.getData().getSuggest();
                    handler.sendMessage(message);
                }
            }
        });
    }

}
