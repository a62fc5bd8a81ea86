/*
 * Shows one day's health report for a user and device. A daily summary request fills the heart,
 * breath, sleep, pressure and abnormal-event sections. A separate chain of chart requests draws
 * the heart, pressure, breath, snore, on-bed, sleep-stage and body-position charts, one step after
 * another. Both flows post messages from their network callbacks to two Handlers: `handler` for
 * the summary and the tip panels, and `chartHandler` for the charts, where each step fires the
 * next request. The loaded DailyReportBean is shared state: isVip reads its VIP flag to gate the
 * paid screens, and the tip icons read its values to ask the server for advice text. onDestroy
 * nulls mUnbinder and sets destroyTag, so callbacks and messages that arrive late are dropped.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathSnoreSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartSDActivity;
import com.welrevel.znzi.business.Home.New.NewAbnormalBreathListActivity;
import com.welrevel.znzi.business.Home.New.NewAbnormalHeartListActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.business.pay.New.VipServiceActivity;
import com.welrevel.znzi.business.reports.bean.BodyDataAnalysisBean;
import com.welrevel.znzi.business.reports.bean.BodyDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.DailyReportBean;
import com.welrevel.znzi.business.reports.bean.HeartDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.OrderStatusByDailyIdBean;
import com.welrevel.znzi.business.reports.bean.PersonStateBean;
import com.welrevel.znzi.business.reports.bean.ReportNap;
import com.welrevel.znzi.business.reports.bean.RespDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.TipsDataBean;
import com.welrevel.znzi.business.reports.view.MoreChartActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.ViewStateUtil;
import com.welrevel.znzi.utils.chartUtils.BarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BodyBarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.utils.chartUtils.SleepDeepBarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.InSleepTimeProgressBar;
import com.welrevel.znzi.view.RectangularProgressBar;
import com.welrevel.znzi.view.RectangularTimeProgressBar;
import com.welrevel.znzi.view.newpersonstate.NewPersonStateView;
import com.welrevel.znzi.view.personstate.PersonStateView;
import com.welrevel.znzi.widget.BarChartAlertDialog;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewDayReportsHealthDetailActivity extends BaseActivity {
    /**
     * A showType for buyVipDialog that is not 0, so it takes the demo-dialog branch like a
     * drawable id would. It also hides that dialog's OK button. The abnormal-list clicks pass it
     * with a null target, so the dialog can only be closed.
     */
    private static final int DIALOG_HIDE_OK = 0x80;
    /**
     * ButterKnife binding handle. It is set in onCreate and set to null in onDestroy. The network
     * callbacks check it for null to tell whether the screen still has live views before they
     * touch any of them.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.personStateView)
    PersonStateView personStateView;
    /**
     * Filled by injectDataToPersonStateView after the person-state request succeeds, and only made
     * visible at that point. The older personStateView bound above gets no data in this class.
     */
    @BindView(R.id.personStateView1)
    NewPersonStateView personStateView1;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

        /**
         * Sleep-stage bar chart. It is styled in initData with Content.sleepLiveDeepChat and
         * filled by showSleepChart from the getEchartsSleepVal reply.
         */
        @BindView(R.id.homeSleepChat)
    BarChart homeSleepChat;
    /**
     * On-bed bar chart. It is styled in initData with Content.homeSleepChat and filled by
     * showSleepChartData from the getEchartsSleep2 reply.
     */
    @BindView(R.id.onBedBarChart)
    BarChart onBedBarChart;
    /**
     * initSleepData adds a RectangularTimeProgressBar for total sleep time to sleeptimeLay, and an
     * InSleepTimeProgressBar for time to fall asleep to waitsleeptimeLay. Nothing removes earlier
     * children, so each call adds one more bar.
     */
    @BindView(R.id.sleeptimeLay)
    LinearLayout sleeptimeLay;
    @BindView(R.id.waitsleeptimeLay)
    LinearLayout waitsleeptimeLay;
    @BindView(R.id.tv_deep_sleep)
    TextView tvDeepSleep;
    @BindView(R.id.tv_slight_sleep)
    TextView tvSlightSleep;
    @BindView(R.id.tv_light_sleep)
    TextView tvLightSleep;
    @BindView(R.id.tv_fast_sleep)
    TextView tvFastSleep;
    @BindView(R.id.tv_deep_sleep_percentage)
    TextView tvDeepSleepPercentage;
    @BindView(R.id.tv_slight_sleep_percentage)
    TextView tvSlightSleepPercentage;
    @BindView(R.id.tv_light_sleep_percentage)
    TextView tvLightSleepPercentage;
    @BindView(R.id.tv_fast_sleep_percentage)
    TextView tvFastSleepPercentage;
        // 体征多谱
    @BindView(R.id.ivDataLyBranth)
    ImageView ivDataLyBranth;
    /**
     * This text view and the other tvDataLy/ivDataLy views are handed, together with llBigDataAL,
     * to ViewStateUtil.setHeartDataLy in initErrorData. That call styles them by VIP state.
     */
    @BindView(R.id.tvDataLyBranth)
    TextView tvDataLyBranth;
    @BindView(R.id.tvDataLyBranth2)
    TextView tvDataLyBranth2;
    @BindView(R.id.ivDataLyBranth2)
    ImageView ivDataLyBranth2;
    @BindView(R.id.tvDataLyHeart)
    TextView tvDataLyHeart;
    @BindView(R.id.ivDataLyHeart)
    ImageView ivDataLyHeart;
    @BindView(R.id.tvDataLyPsd)
    TextView tvDataLyPsd;
    @BindView(R.id.ivDataLyPsd)
    ImageView ivDataLyPsd;
    @BindView(R.id.tvDataLy)
    TextView tvDataLy;
    @BindView(R.id.tvDataLyHint)
    TextView tvDataLyHint;

    /**
     * Second group passed to ViewStateUtil.setHeartDataLy. In that call tvDataLy2Tv3 and
     * ivDataLy2Tv3 fill two argument slots each, because this group has three entries where the
     * first group has four.
     */
    @BindView(R.id.llDataLy2ForSetBackColor)
    LinearLayout llDataLy2ForSetBackColor;
    @BindView(R.id.tvDataLy2ForSetTextColor)
    TextView tvDataLy2ForSetTextColor;
    @BindView(R.id.tvDataLy2Tv1)
    TextView tvDataLy2Tv1;
    @BindView(R.id.ivDataLy2Tv1)
    ImageView ivDataLy2Tv1;
    @BindView(R.id.tvDataLy2Tv2)
    TextView tvDataLy2Tv2;
    @BindView(R.id.ivDataLy2Tv2)
    ImageView ivDataLy2Tv2;
    @BindView(R.id.tvDataLy2Tv3)
    TextView tvDataLy2Tv3;
    @BindView(R.id.ivDataLy2Tv3)
    ImageView ivDataLy2Tv3;
    @BindView(R.id.tvDAtaLy2Hints)
    TextView tvDAtaLy2Hints;


        /**
         * Container of the first big-data group. Its look is set by ViewStateUtil.setHeartDataLy
         * according to isVip.
         */
        @BindView(R.id.llBigDataAL)
    LinearLayout llBigDataAL;

        /**
         * Heart-rate line chart. showHeartChartData fills it with one line per run of valid
         * points, so gaps in the data appear as breaks.
         */
        @BindView(R.id.detailsHeartChart)
    LineChart detailsHeartChart;
    /**
     * initHeartData adds the average heart-rate RectangularProgressBar here.
     */
    @BindView(R.id.heartValueLay)
    LinearLayout heartValueLay;

    /**
     * Nap section. tvnap shows the total nap time and napTimeTv the date range. napListLay gets
     * one inflated row per nap and a closing hint, and iv_nap_list_touch toggles napListLay open
     * and closed.
     */
    @BindView(R.id.tvnap)
    TextView tvnap;
    @BindView(R.id.napTimeTv)
    TextView napTimeTv;
    @BindView(R.id.iv_nap_list_touch)
    ImageView ivNapListTouch;
    @BindView(R.id.napListLay)
    LinearLayout napListLay;

        /**
         * Breath-rate line chart. It is filled by showBreathChartData from respVal1 values, broken
         * at gaps the same way as the heart chart.
         */
        @BindView(R.id.detailsBreathChart)
    LineChart detailsBreathChart;

    @BindView(R.id.breathLine1)
    View breathLine1;
    @BindView(R.id.breathHint1)
    TextView breathHint1;
    /**
     * initBreathData adds the average breath-rate RectangularProgressBar here.
     */
    @BindView(R.id.breathValueLay)
    LinearLayout breathValueLay;

        @BindView(R.id.heartLine1)
    View heartLine1;
    @BindView(R.id.heartLine2)
    View heartLine2;
    @BindView(R.id.planHeartLay)
    LinearLayout planHeartLay;
        /**
         * Pressure line chart. It is drawn from the heartVal1 field of the heart reply, not from a
         * separate request.
         */
        @BindView(R.id.detailsPressureChart)
    LineChart detailsPressureChart;
    /**
     * Shows pressureHigh with a percent sign appended, or the null_text string when the field is
     * empty.
     */
    @BindView(R.id.highPressure)
    TextView highPressure;
    @BindView(R.id.tvNervousDegree)
    TextView tvNervousDegree;


        @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;

        /**
         * Snore bar chart. It shares the breath reply and the breath time labels, so its bars line
         * up by index with the breath chart.
         */
        @BindView(R.id.detailsSnoreBarChart)
    MyRoundBarChart detailsSnoreBarChart;
        @BindView(R.id.planSnoreLay)
    LinearLayout planSnoreLay;
        /**
         * Each rl_* entry opens a spectrum or scatter detail screen for a VIP user. Otherwise it
         * shows a buy-VIP dialog, as handled in onViewClicked.
         */
        @BindView(R.id.rl_breath_rate_sda)
    RelativeLayout rlBreathRateSda;
    @BindView(R.id.rl_breath_rate_ppt)
    RelativeLayout rlBreathRatePpt;
    @BindView(R.id.rl_breath_rate_psd)
    RelativeLayout rlBreathRatePsd;
    @BindView(R.id.rl_heart_rate_sda)
    RelativeLayout rlHeartRateSda;
    @BindView(R.id.rl_heart_rate_ppt)
    RelativeLayout rlHeartRatePpt;
    @BindView(R.id.rl_heart_rate_psd)
    RelativeLayout rlHeartRatePsd;
    @BindView(R.id.rl_snore_sda)
    RelativeLayout rlSnoreSda;
    /**
     * tvTizhengduopu, rlTizhengduopu and ivTiZhengDuoPu form the multi-spectral entry.
     * initErrorData restyles them by VIP state, and the click listener on rlTizhengduopu set in
     * initView calls clickTiZhengDuoPu.
     */
    @BindView(R.id.tvTizhengduopu)
    TextView tvTizhengduopu;
    @BindView(R.id.rlTizhengduopu)
    LinearLayout rlTizhengduopu;
        @BindView(R.id.ivTiZhengDuoPu)
    ImageView ivTiZhengDuoPu;
        @BindView(R.id.planSleepLay)
    LinearLayout planSleepLay;
    @BindView(R.id.ivTemp1)
    ImageView ivTemp1;

        @BindView(R.id.planBreathLay)
    LinearLayout planBreathLay;

        @BindView(R.id.cardViewPersonState)
    CardView cardViewPersonState;
    // 科学解读 #start
    @BindView(R.id.askDoctorLay01)
    LinearLayout askDoctorLay01;
    /**
     * The six askDoctorLay entries are visible only when the report belongs to the logged-in user,
     * and each one runs checkInterpretStatus when tapped.
     */
    @BindView(R.id.askDoctorLay02)
    LinearLayout askDoctorLay02;
        @BindView(R.id.askDoctorLay05)
    LinearLayout askDoctorLay05;
    @BindView(R.id.askDoctorLay03)
    LinearLayout askDoctorLay03;
    @BindView(R.id.askDoctorLay04)
    LinearLayout askDoctorLay04;
    @BindView(R.id.askDoctorLay06)
    LinearLayout askDoctorLay06;
        @BindView(R.id.ivRotaScreen)
    ImageView ivRotaScreen;
    // 科学解读 #end
        @BindView(R.id.iv_icon_heart)
    ImageView ivIconHeart;
    @BindView(R.id.btn_reminder)
    Button btnReminder;
    /**
     * Takes its text from heartRuleStatus and its colour from heartRuleStatusColor in
     * initHeartData.
     */
    @BindView(R.id.tvHeartRateLevel)
    TextView tvHeartRateLevel;
    @BindView(R.id.btn_heart_join_plan_1)
    Button btnHeartJoinPlan1;
    @BindView(R.id.tvHeartFastCount)
    TextView tvHeartFastCount;
    @BindView(R.id.tvHeartSlowCount)
    TextView tvHeartSlowCount;
    @BindView(R.id.btn_heart_join_plan_2)
    Button btnHeartJoinPlan2;
    @BindView(R.id.tvHeatMax)
    TextView tvHeatMax;
    @BindView(R.id.tvHeatMin)
    TextView tvHeatMin;
    @BindView(R.id.tv_heart_health_advice_content)
    TextView tvHeartHealthAdviceContent;
    @BindView(R.id.tv_heart_join_more_plan)
    TextView tvHeartJoinMorePlan;
        // 预警列表入口 #start
    @BindView(R.id.ll_show_heart_big_data_result)
    LinearLayout llShowHeartBigDataResult;
    /**
     * Breath abnormal-list entry. Like the heart entry above, it opens its list screen only for
     * VIP users and otherwise shows a buy dialog.
     */
    @BindView(R.id.ll_show_breath_big_data_result)
    LinearLayout llShowBreathBigDataResult;
        /**
         * initErrorData inflates one row per abnormal item into this layout, or a single
         * empty-state view when the list is null.
         */
        @BindView(R.id.errListLay)
    LinearLayout errListLay;
    // 预警列表入口 #end
        @BindView(R.id.iv_icon_snoring)
    ImageView ivIconSnoring;
    @BindView(R.id.btn_snoring_join_plan_1)
    Button btnSnoringJoinPlan1;
    /**
     * Holds an Html string built in initBreathData from the snore count, a trend arrow and the
     * snore level text.
     */
    @BindView(R.id.tvSnoreCount)
    TextView tvSnoreCount;
    @BindView(R.id.btn_snoring_join_plan_2)
    Button btnSnoringJoinPlan2;
    @BindView(R.id.tv_snoring_health_advice_content)
    TextView tvSnoringHealthAdviceContent;
    @BindView(R.id.tv_snoring_join_more_plan)
    TextView tvSnoringJoinMorePlan;
        @BindView(R.id.iv_icon_breath)
    ImageView ivIconBreath;
    @BindView(R.id.btn_breath_join_plan_1)
    Button btnBreathJoinPlan1;
    @BindView(R.id.tvBreathStatusLevel)
    TextView tvBreathStatusLevel;
    @BindView(R.id.tvNoBreathNum)
    TextView tvNoBreathNum;
    @BindView(R.id.btn_breath_join_plan_2)
    Button btnBreathJoinPlan2;
    @BindView(R.id.tv_breath_health_advice_content)
    TextView tvBreathHealthAdviceContent;
    @BindView(R.id.tv_breath_join_more_plan)
    TextView tvBreathJoinMorePlan;
    /**
     * Shows the longest apnea in seconds, or hint_none when the value is "0".
     */
    @BindView(R.id.apneaMaxDuration)
    TextView apneaMaxDuration;
        @BindView(R.id.iv_icon_sleep)
    ImageView ivIconSleep;
    @BindView(R.id.btn_sleep_join_plan_1)
    Button btnSleepJoinPlan1;
    @BindView(R.id.tvLeaveBedCount)
    TextView tvLeaveBedCount;
    @BindView(R.id.btn_sleep_join_plan_2)
    Button btnSleepJoinPlan2;
    @BindView(R.id.tv_sleep_health_advice_content)
    TextView tvSleepHealthAdviceContent;
    @BindView(R.id.tv_sleep_join_more_plan)
    TextView tvSleepJoinMorePlan;
    @BindView(R.id.tvBodyTimeAvgNumber)
    TextView tvBodyTimeAvgNumber;
    @BindView(R.id.iv_bodyChart)
    ImageView ivBodyChart;
    @BindView(R.id.iv_bodyChart02)
    TextView ivBodyChart02;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    /**
     * Body-position bar chart. It is filled by showBodyChartData, the last step of the chart
     * chain.
     */
    @BindView(R.id.bodyBarChart)
    MyRoundBarChart bodyBarChart;


        @BindView(R.id.iv_transparent)
    ImageView ivTransparent;
    /**
     * Each tip group pairs an icon (iv_*_tips_touch), a panel (ll_*_inter) and a text
     * (tv_*_inter_content). The icon's selected state follows whether the panel is open. The panel
     * only opens when `handler` receives the advice reply with the icon's view id as the message
     * code.
     */
    @BindView(R.id.iv_breath_avg_tips_touch)
    ImageView ivBreathAvgTipsTouch;
    @BindView(R.id.iv_breath_score_status)
    ImageView ivBreathScoreStatus;
    @BindView(R.id.tv_breath_avg_inter_content)
    TextView tvBreathAvgInterContent;
    @BindView(R.id.iv_breath_pause_tips_touch)
    ImageView ivBreathPauseTipsTouch;
    @BindView(R.id.iv_icon_breath_health_taps)
    ImageView ivIconBreathHealthTaps;
    @BindView(R.id.tv_breath_pause_inter_content)
    TextView tvBreathPauseInterContent;
    @BindView(R.id.iv_breath_regularity_tips_touch)
    ImageView ivBreathRegularityTipsTouch;
    @BindView(R.id.ll_breath_avg_inter)
    LinearLayout llBreathAvgInter;
    @BindView(R.id.ll_breath_pause_inter)
    LinearLayout llBreathPauseInter;
    @BindView(R.id.ll_breath_regularity_inter)
    LinearLayout llBreathRegularityInter;
    @BindView(R.id.tv_breath_regularity_inter_content)
    TextView tvBreathRegularityInterContent;
        @BindView(R.id.ll_show_multi_spectral)
    LinearLayout llShowMultiSpectral;
        @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.titleNap)
    TextView titleNap;
    @BindView(R.id.iv_heart_score_status)
    ImageView ivHeartScoreStatus;
    @BindView(R.id.iv_sleep_score_status)
    ImageView ivSleepScoreStatus;
    @BindView(R.id.iv_snoring_score_status)
    ImageView ivSnoringScoreStatus;
    @BindView(R.id.iv_icon_abnormal_health)
    ImageView ivIconAbnormalHealth;
    @BindView(R.id.iv_icon_big_data_1)
    ImageView ivIconBigData1;
    @BindView(R.id.iv_icon_big_data_2)
    ImageView ivIconBigData2;
    @BindView(R.id.iv_icon_heart_health_taps)
    ImageView ivIconHeartHealthTaps;
    @BindView(R.id.iv_icon_sleep_health_taps)
    ImageView ivIconSleepHealthTaps;
    @BindView(R.id.iv_icon_snoring_health_taps)
    ImageView ivIconSnoringHealthTaps;
    @BindView(R.id.iv_icon_spirit)
    ImageView ivIconSpirit;
    @BindView(R.id.iv_icon_spirit_health_taps)
    ImageView ivIconSpiritHealthTaps;
    @BindView(R.id.tv_hearh_health_score)
    TextView tvHearhHealthScore;
    @BindView(R.id.tv_breath_health_score)
    TextView tvBreathHealthScore;
    @BindView(R.id.tv_sleep_health_score)
    TextView tvSleepHealthScore;
    @BindView(R.id.tv_snoring_health_score)
    TextView tvSnoringHealthScore;
    @BindView(R.id.tv_spirit_health_advice_content)
    TextView tvSpiritHealthAdviceContent;
    @BindView(R.id.iv_heart_beat_tips_touch)
    ImageView ivHeartBeatTipsTouch;
    @BindView(R.id.ll_heart_beat_inter)
    LinearLayout llHeartBeatInter;
    @BindView(R.id.tv_heart_beat_inter_content)
    TextView tvHeartBeatInterContent;
    @BindView(R.id.iv_heart_rate_tips_touch)
    ImageView ivHeartRateTipsTouch;
    @BindView(R.id.ll_heart_rate_inter)
    LinearLayout llHeartRateInter;
    @BindView(R.id.tv_heart_rate_inter_content)
    TextView tvHeartRateInterContent;
    @BindView(R.id.iv_heart_regularity_tips_touch)
    ImageView ivHeartRegularityTipsTouch;
    @BindView(R.id.ll_heart_regularity_inter)
    LinearLayout llHeartRegularityInter;
    @BindView(R.id.tv_heart_regularity_inter_content)
    TextView tvHeartRegularityInterContent;
    @BindView(R.id.iv_deep_sleep_time_tips_touch)
    ImageView ivDeepSleepTimeTipsTouch;
    @BindView(R.id.ll_deep_sleep_time_inter)
    LinearLayout llDeepSleepTimeInter;
    @BindView(R.id.tv_deep_sleep_time_inter_content)
    TextView tvDeepSleepTimeInterContent;
    @BindView(R.id.iv_fall_sleep_time_tips_touch)
    ImageView ivFallSleepTimeTipsTouch;
    @BindView(R.id.ll_fall_sleep_time_avg_inter)
    LinearLayout llFallSleepTimeAvgInter;
    @BindView(R.id.tv_fall_sleep_time_inter_content)
    TextView tvFallSleepTimeInterContent;
    @BindView(R.id.iv_fast_sleep_time_tips_touch)
    ImageView ivFastSleepTimeTipsTouch;
    @BindView(R.id.ll_fast_sleep_time_inter)
    LinearLayout llFastSleepTimeInter;
    @BindView(R.id.tv_fast_sleep_time_inter_content)
    TextView tvFastSleepTimeInterContent;
    @BindView(R.id.iv_leave_bed_tips_touch)
    ImageView ivLeaveBedTipsTouch;
    @BindView(R.id.ll_leave_bed_inter)
    LinearLayout llLeaveBedInter;
    @BindView(R.id.tv_leave_bed_inter_content)
    TextView tvLeaveBedInterContent;
    @BindView(R.id.iv_light_slight_sleep_time_tips_touch)
    ImageView ivLightSlightSleepTimeTipsTouch;
    @BindView(R.id.ll_light_slight_sleep_time_inter)
    LinearLayout llLightSlightSleepTimeInter;
    @BindView(R.id.tv_light_slight_sleep_time_inter_content)
    TextView tvLightSlightSleepTimeInterContent;
    @BindView(R.id.iv_pressure_ratio_tips_touch)
    ImageView ivPressureRatioTipsTouch;
    @BindView(R.id.ll_pressure_ratio_inter)
    LinearLayout llPressureRatioInter;
    @BindView(R.id.tv_pressure_ratio_inter_content)
    TextView tvPressureRatioInterContent;
    @BindView(R.id.iv_sleep_time_tips_touch)
    ImageView ivSleepTimeTipsTouch;
    @BindView(R.id.ll_sleep_time_avg_inter)
    LinearLayout llSleepTimeAvgInter;
    @BindView(R.id.tv_sleep_time_inter_content)
    TextView tvSleepTimeInterContent;
    @BindView(R.id.iv_snoring_count_tips_touch)
    ImageView ivSnoringCountTipsTouch;
    @BindView(R.id.ll_snoring_count_inter)
    LinearLayout llSnoringCountInter;
    @BindView(R.id.tv_snoring_count_inter_content)
    TextView tvSnoringCountInterContent;
        /**
         * Set to -1 in onDestroy. `handler` checks it and drops any message that arrives after
         * that point.
         */
        private int destroyTag = 0;
    /**
     * Daily summary stored by getReport's callback before message 1 is sent. It stays null until
     * then, so isVip returns false and tip clicks only collapse their panels until it arrives.
     */
    private DailyReportBean dailyReportBean;
    /**
     * userId, deviceId, dateStr and mReportId come from the launching Intent. They are reused as
     * request parameters and as extras for every screen this one opens.
     */
    private String deviceId;
    private String userId;
    private String dateStr;
    /**
     * Unit strings loaded once in initData. They are appended inside the small tags of the Html
     * strings, for example after the heart fast and slow counts.
     */
    private String unitNext;
    private String unitNextSource;
    private String unitNextHour;
    private String unitSeconds;
    private String mReportId;

        /**
         * Chosen by the caller. When true, the title is prefixed with the month and day from
         * dateStr.
         */
        private boolean isShowTitleDate = false;
    /**
     * Reply of the heart chart request. Both showHeartChartData and showPressChartData read it,
     * taking heartVal2 and heartVal1 respectively.
     */
    private HeartDataEchartsBean heartDataChartBean;
    private RespDataEchartsBean respDataEchartsBean;
    private BodyDataEchartsBean bodyDataEchartsBean;
    /**
     * sleepDataEchartsBean holds the sleep-stage reply from getEchartsSleepVal.
     * sleepDataEchartsBean2 holds the on-bed reply from getEchartsSleep2. Both use the same bean
     * type but different lists.
     */
    private SleepDataEchartsBean sleepDataEchartsBean;
    private SleepDataEchartsBean sleepDataEchartsBean2;
    /**
     * Body-position change data, loaded only on demand from the body chart icons. A non-empty copy
     * is reused instead of being requested again.
     */
    private BodyDataAnalysisBean bodyDataAnalysisBean;


        /**
         * Cached per-second bars and labels for the body-position timeline dialog. They are built
         * once from bodyDataAnalysisBean and reused on later opens while non-empty.
         */
        private List<BarEntry> yValue1;
    private List<String> xVals;
    private BarChartAlertDialog barChartAlertDialog;
    /**
     * Lets the immersion-bar helper set up by BaseActivity fit the bound toolbar under the status
     * bar, so this method needs toolbar bound first.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding happens before setInit, so the bound views are no longer null from setInit
        // onwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_reports_health_detail);
        mUnbinder = ButterKnife.bind(this);
        setInit();
    }

    /**
     * Reads the launch extras, sets the title and the login-only sections, and styles the charts.
     * It then starts three independent requests: the daily summary, the chart chain and the person
     * state. Their replies can arrive in any order, because each one fills its own part of the
     * screen.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // When the Intent is null, finish() is called, but the rest of this method still runs with
        // the id fields left null.
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            deviceId = intent.getStringExtra("deviceId");
            dateStr = intent.getStringExtra("dateStr");
            mReportId = intent.getStringExtra("reportId");
            isShowTitleDate = intent.getBooleanExtra("isShowTitleDate", false);
        } else {
            finish();
        }
        // With the flag on, the title combines a month-and-day text derived from dateStr with the
        // plain title through the "%1$s %2$s" pattern. Otherwise only the plain title is shown.
        if (isShowTitleDate) {
            centerText.setText(String.format("%1$s %2$s",
                    DateSwitchUtils.getStandardDateByLong(mContext, dateStr, DateSwitchType.MONTH_OF_DAY),
                    getString(R.string.health_detail_title)));
        } else {
            centerText.setText(R.string.health_detail_title);
        }

        // The interpret entries, the plan sections and the clickable VIP rows are shown only when
        // userId is the logged-in user. A report viewed for someone else hides them and makes the
        // VIP rows ignore taps.
        if (GlobalApp.getInstance().isLoginUser(userId)) {
            llVipRely1.setClickable(true);
            llVipRely2.setClickable(true);
            askDoctorLay01.setVisibility(View.VISIBLE);
            askDoctorLay02.setVisibility(View.VISIBLE);
            askDoctorLay03.setVisibility(View.VISIBLE);
            askDoctorLay04.setVisibility(View.VISIBLE);
            askDoctorLay05.setVisibility(View.VISIBLE);
            askDoctorLay06.setVisibility(View.VISIBLE);
            planHeartLay.setVisibility(View.VISIBLE);
            planSleepLay.setVisibility(View.VISIBLE);
            planBreathLay.setVisibility(View.VISIBLE);
            planSnoreLay.setVisibility(View.VISIBLE);
        } else {
            llVipRely1.setClickable(false);
            llVipRely2.setClickable(false);
            askDoctorLay01.setVisibility(View.GONE);
            askDoctorLay02.setVisibility(View.GONE);
            askDoctorLay03.setVisibility(View.GONE);
            askDoctorLay04.setVisibility(View.GONE);
            askDoctorLay05.setVisibility(View.GONE);
            askDoctorLay06.setVisibility(View.GONE);
            planHeartLay.setVisibility(View.GONE);
            planSleepLay.setVisibility(View.GONE);
            planBreathLay.setVisibility(View.GONE);
            planSnoreLay.setVisibility(View.GONE);
        }

        // Pull-to-refresh is switched off. getReport still calls finishRefresh, which ends any
        // refresh indicator in either case.
        refreshLayout.setEnableRefresh(false);
        unitNext = getResources().getString(R.string.next_unit);
        unitNextSource = getResources().getString(R.string.next_source_unit);
        unitNextHour = getResources().getString(R.string.next_hour_unit);
        unitSeconds = getResources().getString(R.string.seconds_unit);
        //初始化图表
        ChartCommonUtils.initBarChart(bodyBarChart, Content.homeHeartChat);
        ChartCommonUtils.initLineChart(detailsBreathChart, Content.breathChatAbnormal);
        ChartCommonUtils.initLineChart(detailsHeartChart, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(detailsPressureChart, Content.pressuerLineChart);
        ChartCommonUtils.initBarChart(detailsSnoreBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(homeSleepChat, Content.sleepLiveDeepChat);
        ChartCommonUtils.initBarChart(onBedBarChart, Content.homeSleepChat);
        // The daily summary drives the text sections through `handler` message 1.
        getReport(userId, deviceId, dateStr);

        // This starts the chart chain. Each later chart request is only sent from chartHandler
        // after the previous chart is drawn.
        getHeartChartData(userId, deviceId, dateStr);

        getPersonStateData();
    }

    /**
     * Posts userId and reportId as JSON to personHealthState. A reply with HTTP status 200 and
     * code "0" is handed to the NewPersonStateView. Any other code shows the server message, and
     * any other status shows the generic failure text.
     */
    private void getPersonStateData() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put("reportId", mReportId);
        MyOkHttp.get().postJsonD(BaseUrl.personHealthState, map, new GsonResponseHandler<PersonStateBean>() {
            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(mContext, s);
            }

            @Override
            public void onSuccess(int i, PersonStateBean bean) {
                // The activity may have been destroyed while the request ran. In that case
                // mUnbinder is null and the views are unbound, so nothing is shown.
                if (mUnbinder == null) {
                    return;
                }
                if (i == 200) {
                    if (bean.getCode().equals("0")) {
                        injectDataToPersonStateView(bean);
                    } else {
                        ToastUtils.showShort(mContext, bean.getMsg());
                    }
                } else {
                    ToastUtils.showShort(mContext, R.string.http_failure_txt);
                }
            }

            @Override
            public void netError() {

            }

            @Override
            public void onGoLogin(int code, String msg) {

            }
        });
    }

    /**
     * The view starts hidden and is revealed only after it has data, so an error reply leaves it
     * hidden.
     */
    private void injectDataToPersonStateView(PersonStateBean bean) {
        personStateView1.setData(bean);
        personStateView1.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        ivVipStatus1.setSelected(false);
        ivVipStatus2.setSelected(false);

        ivVipStatus10.setSelected(false);
        rlTizhengduopu.setOnClickListener(view -> {
            clickTiZhengDuoPu();
        });
    }



    /**
     * 根据时间和设备获取每日报告
     *
     * @param userId   用户id
     * @param deviceId 设备id
     * @param date     日期
     */
    void getReport(String userId, String deviceId, String date) {
        // Sends userId, deviceId and date to getDailyReport. The callback stores the bean and
        // posts message 1 on code 0, or -1 otherwise. The -1 falls into the default case of
        // `handler`, so the sections keep their layout state.
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        MyOkHttp.get().getJson(BaseUrl.getDailyReport, map, "", new MyGsonResponseHandler<DailyReportBean>() {
            @Override
            public void onSuccess(int statusCode, DailyReportBean bean) {
                // Skips all work after onDestroy. Posting to the cleared handler would otherwise
                // queue a message that destroyTag then drops.
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                Message msg = new Message();
                // The bean is stored before the message is sent, because `handler` reads
                // dailyReportBean and not msg.obj.
                dailyReportBean = bean;
                if (dailyReportBean.getCode() == 0)
                    msg.what = 1;
                else
                    msg.what = -1;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) {
                    return;
                }
                // A failed request still ends the refresh indicator and posts -1, so nothing is
                // filled and no chart step depends on it.
                refreshLayout.finishRefresh();
                Message msg = new Message();
                msg.what = -1;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Only reached from the body-chart clicks, after showLoding. A success posts message 5 and
     * showBodyDataAnalysisChart closes the loader. A non-zero code and a failure both close it
     * here, so the loader never stays up after a reply.
     */
    private void getEchartsBodyDataAnalysis(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        String getEchartsBodyDataAnalysis = BaseUrl.getEchartsBodyDataAnalysis;
        MyOkHttp.get().getJson(getEchartsBodyDataAnalysis, map, "", new MyGsonResponseHandler<BodyDataAnalysisBean>() {
            @Override
            public void onSuccess(int statusCode, BodyDataAnalysisBean bean) {
                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                // Only a code-0 reply replaces bodyDataAnalysisBean. An error reply keeps the
                // older value, which the next click checks again.
                if (bean.getCode() == 0) {
                    bodyDataAnalysisBean = bean;
                    msg.what = 5;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewDayReportsHealthDetailActivity.this, bean.getMsg());
                    dismissLoding();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
                dismissLoding();
            }
        });
    }

    /**
     * Last request of the chart chain. Message 4 draws the body bar chart and sends no further
     * request. An error code shows a toast and a failure is only logged, so in both cases the
     * chain simply ends.
     */
    private void httpGetBodyEchartsData(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        String getEchartsBody = BaseUrl.getEchartsBody;
        MyOkHttp.get().getJson(getEchartsBody, map, "", new MyGsonResponseHandler<BodyDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, BodyDataEchartsBean bean) {
                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    bodyDataEchartsBean = bean;
                    msg.what = 4;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewDayReportsHealthDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    /**
     * First link of the chart chain. Code 0 stores the bean and posts 0, which draws the heart and
     * pressure charts. Any other code shows a toast and posts 99, which hits chartHandler's
     * default case, so the breath request and everything after it are never sent.
     */
    private void getHeartChartData(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        MyOkHttp.get().getJson(BaseUrl.getEchartsHeart, map, "", new MyGsonResponseHandler<HeartDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, HeartDataEchartsBean bean) {
                if (mUnbinder == null) {
                    return;
                }
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    heartDataChartBean = bean;
                    msg.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), bean.getMsg());
                    msg.what = 99;
                }
                chartHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) {
                    return;
                }
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    /**
     * Second link. Only code 0 posts message 1, which draws the breath and snore charts and then
     * requests on-bed data. An error code or a failure shows a toast and stops the chain.
     */
    private void getBreathChartData(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        MyOkHttp.get().getJson(BaseUrl.getEchartsResp, map, "", new MyGsonResponseHandler<RespDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, RespDataEchartsBean bean) {
                if (mUnbinder == null) {
                    return;
                }
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    respDataEchartsBean = bean;
                    msg.what = 1;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(getApplicationContext(), bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) {
                    return;
                }
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    /**
     * Third link, returning on-bed data into sleepDataEchartsBean2. Message 2 draws it and
     * requests the sleep-stage data. An error only shows a toast, and a failure is only logged.
     */
    private void httpGetSleep2EchartsData(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        String getEchartsSleep2 = BaseUrl.getEchartsSleep2;
        MyOkHttp.get().getJson(getEchartsSleep2, map, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean bean) {
                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    sleepDataEchartsBean2 = bean;
                    msg.what = 2;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewDayReportsHealthDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });

    }

    /**
     * Fourth link, returning sleep-stage data into sleepDataEchartsBean. Message 3 draws it and
     * then requests the body-position data.
     */
    private void httpGetSleepEchartsData(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);           //设备id
        map.put(Content.date, date);                   //日期
        String getEchartsSleepVal = BaseUrl.getEchartsSleepVal;
        MyOkHttp.get().getJson(getEchartsSleepVal, map, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean bean) {
                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    sleepDataEchartsBean = bean;
                    msg.what = 3;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewDayReportsHealthDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    /**
     * description 按顺序绘制图表并请求下一组图表数据
     */
    private Handler chartHandler = new Handler(new Handler.Callback() {
        // The Handler was created on the main thread, so this runs there. This Handler is not
        // cleared in onDestroy, so the check below is what stops drawing into views that have been
        // unbound.
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false means the message is not consumed, but this Handler has no other
            // handling for it, so the step is skipped and the chain stops here.
            if (isFinishing() || mUnbinder == null) {
                Log.e("DayHeartDetails", "Activity is finishing");
                return false;
            }
            // Each chart step draws from the bean its callback stored and only then fires the next
            // request. At most one chart request is in flight, and the beans fill in the fixed
            // order heart, breath, on-bed, sleep stage, body. Case 5 is outside the chain and only
            // answers the body-chart clicks.
            switch (msg.what) {
                case 0:
                    //处理心率数据
                    showHeartChartData();
                    getBreathChartData(userId, deviceId, dateStr);
                    break;
                case 1:
                    //处理呼吸数据
                    showBreathChartData();
                    httpGetSleep2EchartsData(userId, deviceId, dateStr);
                    break;
                case 2:
                    //处理在床数据
                    showSleepChartData();
                    httpGetSleepEchartsData(userId, deviceId, dateStr);
                    break;
                case 3:
                    //柱状图
                    showSleepChart();
                    httpGetBodyEchartsData(userId, deviceId, dateStr);
                    break;
                case 4:
                    //体位
                    showBodyChartData();
                    break;
                case 5:
                    //体位变化时间线
                    showBodyDataAnalysisChart();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * description 睡眠数据新规则(体位变化)
     */
    private void showBodyDataAnalysisChart() {
        // The timeline is rebuilt only when either cache list is null or empty. A second tap
        // therefore reuses the bars and labels of the first one, even if bodyDataAnalysisBean was
        // replaced in between.
        if (yValue1 == null || xVals == null || yValue1.size() <= 0 || xVals.size() <= 0) {
            yValue1 = new ArrayList<>();
            xVals = new ArrayList<>();
            Log.v("debugTime", System.currentTimeMillis() + "");
            // Each list entry covers one five-minute window. Its bodyArray2 is a comma-separated
            // string of per-second values, and its timePoint is a yyyyMMddHHmmss stamp.
            List<BodyDataAnalysisBean.SleepBody5MinutesListBean> sleepBody5MinutesList = bodyDataAnalysisBean.getSleepBody5MinutesList();
            // The list is passed through ReportsListAddNullValueUtils before use. Entries that
            // come back with "-" values then become zero bars in the loop below.
            sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepBodyPositionNullValue(sleepBody5MinutesList);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
            Log.v("debugTime", System.currentTimeMillis() + "");

            // Window i gets x positions starting at i * 300, one per second. For example, window
            // 1, value 5 lands at x = 305, right after window 0's last possible slot at 299.
            for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
                String[] body5MinutesString = sleepBody5MinutesList.get(i).getBodyArray2().split(",");
                //获取这5分钟date的毫秒数
                long dateLong = 0;
                try {
                    // timePoint is read as the end of the window, so 300 * 1000 ms is taken off to
                    // get its start. A point stamped 01:05:00 therefore gives labels from
                    // 01:00:00. If parsing fails, dateLong stays 0 and the labels count from time
                    // zero instead.
                    dateLong = sdf2.parse(sleepBody5MinutesList.get(i).getTimePoint()).getTime() - 300 * 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                for (int j = 0; j < body5MinutesString.length; j++) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    //循环表现
                    if (!"-".equals(body5MinutesString[j]) && !StringUtils.isEmpty(body5MinutesString[j])) {
                        yValue1.add(new BarEntry(i * 300 + j, Float.valueOf(body5MinutesString[j])));
                    } else {
                        yValue1.add(new BarEntry(i * 300 + j, 0));
                    }
                    //循环表现，格式化 循环时间，拿到整5分钟数后秒数递增
                    xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS((sdf.format(new Date(dateLong + 1000* j)))));

                }
            }
        }
        Log.v("debugTime", System.currentTimeMillis() + "");

        // Closes the loader opened by the body-chart click. This line is reached on the cached
        // path and after message 5 alike.
        dismissLoding();
        // A new dialog is built on each open, and the field keeps only the latest one.
        barChartAlertDialog = new BarChartAlertDialog(mContext);
        barChartAlertDialog.setData(yValue1, xVals);
        barChartAlertDialog.setTitle(getString(R.string.body_chart_name_position_change_time_line));
        barChartAlertDialog.show();

    }

    /**
     * description 创建体位柱状图
     */
    @SuppressLint("SetTextI18n")
    private void showBodyChartData() {
        // Builds one bar per five-minute point from bodyVal1. A "-" point gives a zero bar, and
        // every other value is parsed as a float. It also shows the mean of the real values when
        // that mean is positive.
        List<BarEntry> bodyVal = new ArrayList<>();
        List<String> bodyTime = new ArrayList<>();

        List<BodyDataEchartsBean.SleepBody5MinutesListBean> sleepBody5MinutesList = bodyDataEchartsBean.getSleepBody5MinutesList();
        sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepBodyNullValue(sleepBody5MinutesList);
        // Running sum and count of non-"-" points only, so zero bars for missing data do not pull
        // the average down.
        float averageBodyVal = 0;
        int averageBodyValIndex = 0;


        DecimalFormat df = new DecimalFormat("0.00");
        for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
            //循环表现
            String bodyValue = sleepBody5MinutesList.get(i).getBodyVal1();

            if ("-".equals(bodyValue)) {
                bodyVal.add(new BarEntry(i, 0));
            } else {
                averageBodyValIndex++;
                averageBodyVal += Float.parseFloat(bodyValue);
                bodyVal.add(new BarEntry(i, Float.parseFloat(bodyValue)));
            }
            //循环时间
            bodyTime.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBody5MinutesList.get(i).getTimePoint()));
        }

        // For example, values 2, "-" and 4 give 6 / 2 = 3, shown as "3.00". If every point is "-",
        // this is 0f / 0, which is NaN in float arithmetic. NaN fails the > 0 test, so the average
        // stays hidden.
        averageBodyVal = averageBodyVal / averageBodyValIndex;
        if (averageBodyVal > 0) {
            tvBodyTimeAvgNumber.setVisibility(View.VISIBLE);
            tvBodyTimeAvgNumber.setText(getString(R.string.breath_average) + df.format(averageBodyVal));
        }
        //调用工具类
        int colorStart = getResources().getColor(R.color.COLOR_0cc3db);
        int colorEnd = getResources().getColor(R.color.COLOR_0590b4);
        List<GradientColor> colors = new ArrayList<>();
        colors.add(new GradientColor(colorStart, colorEnd));
        BarChartDataBean barBean = new BarChartDataBean.Builder(bodyBarChart)
                .tittle(getResources().getString(R.string.body_time_data_chart_title))
                .yVals(bodyVal)
                .xVals(bodyTime)
                .barColors(colors)
                .build();
        barBean.showData();
        // The marker takes the chart title strings and Content.homeBodyChat as its type. The
        // trailing true is passed straight through to BarChartDataBean.
        barBean.showMarkerView(this, getResources().getString(R.string.body_data_mkv_title), getResources().getString(R.string.body_data_prefix_mkv_title), "", Content.homeBodyChat, true);
    }

    /**
     * description 创建在床时间柱状图
     */
    private void showSleepChartData() {
        // Splits the on-bed states into two bar sets that share the same time axis. The first set
        // holds missing points and in-bed points, and the second holds all other states.
        List<BarEntry> sleep1Val = new ArrayList<>();
        List<BarEntry> sleep2Val = new ArrayList<>();
        List<String> sleepTime = new ArrayList<>();
        // This return only skips this chart. The chartHandler case that called it still sends the
        // sleep-stage request next.
        if (sleepDataEchartsBean2.getSummary5MinutesList() == null )
            return;
        List<SleepDataEchartsBean.Summary5MinutesListBean> summary5MinutesList = sleepDataEchartsBean2.getSummary5MinutesList();
        summary5MinutesList = ReportsListAddNullValueUtils.putOnBedTimeNullValue(summary5MinutesList);
        for (int i = 0; i < summary5MinutesList.size(); i++) {
            //循环表现(数据分为三种数据（0，1，其他）)
            //此处最后变为两种，0为在床
            if ("-".equals(summary5MinutesList.get(i).getLeaveState())) {
                sleep1Val.add(new BarEntry(i, 0));
            } else {
                if ("0".equals(summary5MinutesList.get(i).getLeaveState())) {
                    sleep1Val.add(new BarEntry(i, 1.99f));
                } else {
                    sleep2Val.add(new BarEntry(i, 2.0f));
                }
            }
            //循环时间
            sleepTime.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(summary5MinutesList.get(i).getTimePoint()));
        }

        // BodyBarChartDataBean takes the two sets separately, so each can be styled on its own,
        // and uses sleepTime as the shared x labels.
        BodyBarChartDataBean barBean = new BodyBarChartDataBean.Builder(onBedBarChart)
                .tittle(getResources().getString(R.string.sleep_in_bed_time_chart_title))
                .yVals1(sleep1Val)
                .yVals2(sleep2Val)
                .xVals(sleepTime)
                .build();
        barBean.showData();
        barBean.showMarkerView(this, getResources().getString(R.string.sleep_in_bed_data_mkv_title), "", "", Content.homeOnBedChat, true);
    }


    /**
     * description 创建睡眠质量柱状图
     */
    private void showSleepChart() {

        // Spreads the sleep-stage values over five bar sets, one per stage, all on one time axis.
        // The bars use negative heights, so deeper stages hang further down from the axis.
        List<BarEntry> sleepDeepVal = new ArrayList<>();
        List<BarEntry> sleepLeaveBedVal = new ArrayList<>();
        List<BarEntry> sleepLightVal = new ArrayList<>();
        List<BarEntry> sleepModerateVal = new ArrayList<>();
        List<BarEntry> sleepSlightVal = new ArrayList<>();
        List<String> sleepTime = new ArrayList<>();
        // As in the on-bed chart, returning here still lets chartHandler send the body-position
        // request.
        if (sleepDataEchartsBean.getSleepBody5MinutesList() == null)
            return;
        List<SleepDataEchartsBean.SleepBody5MinutesList> sleepBody5MinutesList = sleepDataEchartsBean.getSleepBody5MinutesList();
        sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepDeepNullValue(sleepBody5MinutesList);
        for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
            //循环表现(睡眠质量数据分为五种数据（0，-1，-2，-3，其他）)
            if ("-".equals(sleepBody5MinutesList.get(i).getSleepvVal())) {
                sleepSlightVal.add(new BarEntry(i, 0));
            } else {
                switch (sleepBody5MinutesList.get(i).getSleepvVal()) {
                    case "0":
                        sleepDeepVal.add(new BarEntry(i, -1));
                        break;
                    case "-1":
                        sleepModerateVal.add(new BarEntry(i, -2));
                        break;
                    case "-2":
                        sleepLightVal.add(new BarEntry(i, -3));
                        break;
                    case "-3":
                        sleepLeaveBedVal.add(new BarEntry(i, -4));
                        break;
                    default:
                        sleepSlightVal.add(new BarEntry(i, 0));
                        break;
                }
            }
            //循环时间
            sleepTime.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBody5MinutesList.get(i).getTimePoint()));
        }
        //生成柱状图
        SleepDeepBarChartDataBean barBean2 = new SleepDeepBarChartDataBean.Builder(homeSleepChat)
                .tittle("")
                .yVals1(sleepDeepVal)
                .yVals2(sleepModerateVal)
                .yVals3(sleepLightVal)
                .yVals4(sleepLeaveBedVal)
                .yVals5(sleepSlightVal)
                .xVals(sleepTime)
                .build();
        barBean2.showData();
        barBean2.showMarkerView(this, getResources().getString(R.string.sleep_status_data_mkv_title), getResources().getString(R.string.sleep_status_data_prefix_mkv_title), "", Content.homeSleepChat, true);
    }

    /**
     * description 创建心率折线图
     */
    private void showHeartChartData() {
        /*折线图（心率）*/
        List<List<Entry>> heartVal = new ArrayList<>();
        List<String> heart15Time = new ArrayList<>();
        List<HeartDataEchartsBean.Resp5MinutesListBean> heartValBackList = heartDataChartBean.getHeart5MinutesList();
        heartValBackList = ReportsListAddNullValueUtils.putHeartAndRespNullValue(heartValBackList);
        List<Entry> mHeartVal = new ArrayList<>();
        for (int i = 0; i < heartValBackList.size(); i++) {
            //循环表现(心率值分为两种数据（""，其他）)
            if ("-".equals(heartValBackList.get(i).getHeartVal2()) || StringUtils.isEmpty(heartValBackList.get(i).getHeartVal2()) || heartValBackList.get(i).getHeartVal2().equals("0")) {
                //如果数据为第0个，则什么都不加，如果大于0，说明这是分段线了，停止上一段
                if (mHeartVal.size() > 0) {
                    //上一段添加到数据项中
                    heartVal.add(mHeartVal);
                    //新建一段
                    mHeartVal = new ArrayList<>();
                }
            } else {
                //非空数据
                mHeartVal.add(new Entry(i, Float.parseFloat(heartValBackList.get(i).getHeartVal2())));
                //如果是最后一个数据，则这一段数据结束录入，加入到数据项中
                if (i == heartValBackList.size() - 1) {
                    heartVal.add(mHeartVal);
                }
            }
            //循环时间
            heart15Time.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(heartValBackList.get(i).getTimePoint()));
        }
        // When the series is all gaps, one empty segment is still passed, so the builder always
        // gets at least one list.
        if (heartVal.size() == 0) {
            heartVal.add(mHeartVal);
        }
        //调用工具类
        BreakLineChartDataBean bean = new BreakLineChartDataBean.Builder(detailsHeartChart)
                .tittle("")
                .xVals(heart15Time)
                .setyValsList(heartVal)
                .isWeek(false)
                .build();
        bean.showData();
        // The marker shows the heart title together with the next_source_unit and time strings.
        // The x labels are the HH:mm times collected above, one per point, including gap points.
        bean.showMarkerView(this, getResources().getString(R.string.heart_data_mkv_title), "", "", getResources().getString(R.string.next_source_unit), getResources().getString(R.string.mkv_time_title));
        //绘制压力折线图
        showPressChartData();
    }

    /**
     * Same segmenting as the heart chart, but on heartVal1 of the same heart reply, and drawn with
     * the builder's pressure mode on. Values "-", empty and "0" split the line.
     */
    private void showPressChartData() {
        /*折线图（压力）*/
        List<List<Entry>> pressVal = new ArrayList<>();
        List<String> press15Time = new ArrayList<>();
        List<HeartDataEchartsBean.Resp5MinutesListBean> pressValBackList = heartDataChartBean.getHeart5MinutesList();
        pressValBackList = ReportsListAddNullValueUtils.putHeartAndRespNullValue(pressValBackList);
        List<Entry> mPressVal = new ArrayList<>();
        for (int i = 0; i < pressValBackList.size(); i++) {
            //如果被说明为无数据了，直接停止掉这段，放入数据容器中
            //如果第一个数据就是无数据的话，什么都不放入了
            if ("-".equals(pressValBackList.get(i).getHeartVal1()) || StringUtils.isEmpty(pressValBackList.get(i).getHeartVal1()) || pressValBackList.get(i).getHeartVal1().equals("0")) {
                //如果数据为第0个，则什么都不加，如果大于0，说明这是分段线了，停止上一段
                if (mPressVal.size() > 0) {
                    //上一段添加到数据项中
                    pressVal.add(mPressVal);
                    //新建一段
                    mPressVal = new ArrayList<>();
                }
            } else {
                //非空数据
                mPressVal.add(new Entry(i, Float.parseFloat(pressValBackList.get(i).getHeartVal1())));
                //如果是最后一个数据，则这一段数据结束录入，加入到数据项中
                if (i == pressValBackList.size() - 1) {
                    pressVal.add(mPressVal);
                }
            }
            //循环时间
            press15Time.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(pressValBackList.get(i).getTimePoint()));
        }
        if (pressVal.size() == 0) {
            pressVal.add(mPressVal);
        }
        //调用工具类
        BreakLineChartDataBean bean = new BreakLineChartDataBean.Builder(detailsPressureChart)
                .isPressure(true)
                .tittle("")
                .xVals(press15Time)
                .setyValsList(pressVal)
                .isWeek(false)
                .build();
        bean.showData();
        bean.showMarkerView(this, getResources().getString(R.string.pressure_data_mkv_title), getResources().getString(R.string.pressure_data_prefix_mkv_title), "", "", getResources().getString(R.string.mkv_time_title));
    }

    /**
     * description 创建呼吸折线图之后调用呼吸工具类绘制数据
     */
    private void showBreathChartData() {//处理呼吸数据
    /*折线图（呼吸）*/
        List<List<Entry>> breathVal = new ArrayList<>();
        ArrayList<String> breath15Time = new ArrayList<>();
        List<BarEntry> snoreBarList = new ArrayList<>();
        List<RespDataEchartsBean.Resp5MinutesListBean> respValBackList = respDataEchartsBean.getResp5MinutesList();
        respValBackList = ReportsListAddNullValueUtils.putBreathNullValue(respValBackList);
        List<Entry> mBreathVal = new ArrayList<>();
        for (int i = 0; i < respValBackList.size(); i++) {
            //循环表现（呼吸值分为两种数据（""，其他）,全为无数据时，不展示）
            //如果被说明为无数据了，直接停止掉这段，放入数据容器中
            //如果第一个数据就是无数据的话，什么都不放入了
            if ("-".equals(respValBackList.get(i).getRespVal1()) || StringUtils.isEmpty(respValBackList.get(i).getRespVal1()) || respValBackList.get(i).getRespVal1().equals("0")) {
                //如果数据为第0个，则什么都不加，如果大于0，说明这是分段线了，停止上一段
                if (mBreathVal.size() > 0) {
                    //上一段添加到数据项中
                    breathVal.add(mBreathVal);
                    //新建一段
                    mBreathVal = new ArrayList<>();
                }
            } else {
                //非空数据
                mBreathVal.add(new Entry(i, Float.parseFloat(respValBackList.get(i).getRespVal1())));
                //如果是最后一个数据，则这一段数据结束录入，加入到数据项中
                if (i == respValBackList.size() - 1) {
                    breathVal.add(mBreathVal);
                }
            }

            //打鼾数据
            if ("-".equals(respValBackList.get(i).getSnoreVal3()) || StringUtils.isEmpty(respValBackList.get(i).getSnoreVal3())) {
                snoreBarList.add(new BarEntry(i, -1));
            } else
                snoreBarList.add(new BarEntry(i, Float.parseFloat(respValBackList.get(i).getSnoreVal3())));
            //循环时间
            breath15Time.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(respValBackList.get(i).getTimePoint()));
        }
        // As for heart and pressure, an all-gap series still yields one empty segment for the
        // builder.
        if (breathVal.size() == 0) {
            breathVal.add(mBreathVal);
        }
        //调用工具类
        BreakLineChartDataBean bean1 = new BreakLineChartDataBean.Builder(detailsBreathChart)
                .tittle("")
                .xVals(breath15Time)
                .setyValsList(breathVal)
                .isWeek(false)
                .build();
        bean1.showData();
        bean1.showMarkerView(this, getResources().getString(R.string.breath_data_mkv_title), "", "", getResources().getString(R.string.next_source_unit), getResources().getString(R.string.mkv_time_title));

        //初始化柱状图颜色
        List<GradientColor> colors = new ArrayList<>();
        int colorStart = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_6ad810);
        int colorEnd = GlobalApp.getInstance().getApplicationContext().getResources().getColor(R.color.COLOR_62ab18);
        colors.add(new GradientColor(colorEnd, colorStart));
        //绘制柱状图
        BarChartDataBean barBean1 = new BarChartDataBean.Builder(detailsSnoreBarChart)
                .tittle("")
                .type(Content.homeBodyChat)
                .isWeek(false)
                .yVals(snoreBarList)
                .xVals(breath15Time)
                .barColors(colors)
                .build();
        barBean1.showData();
        barBean1.showMarkerView(this, getResources().getString(R.string.snore_data_mkv_title), getResources().getString(R.string.snore_data_prefix_mkv_title), getResources().getString(R.string.next_unit), Content.snoreBarChart, true);
    }


    /**
     * description 显示心率相关数据
     */
    private void initHeartData() {
        //心跳、脉搏（平均值、状态）
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRateAvg())) {
            String healthValue = dailyReportBean.getData().getHeartRateAvg();
            // The bar colour is 62b416 when heartRateAvgSign is empty or "0", and ff746c for any
            // other sign.
            int colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
            if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRateAvgSign())) {
                if (dailyReportBean.getData().getHeartRateAvgSign().equals("0"))
                    colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
                else
                    colorLevel = getApplication().getResources().getColor(R.color.COLOR_ff746c);
            } else {
                colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
            }
            // The progress bar is created in code and added to heartValueLay, together with the
            // colour and the average. This method runs once per report load, so only one bar is
            // added.
            RectangularProgressBar rbar = new RectangularProgressBar(NewDayReportsHealthDetailActivity.this,
                    colorLevel, healthValue, "50", "100", (int) getApplication().getResources().getDimension(R.dimen.size200), 150, "");
            heartValueLay.addView(rbar);
        }
        // 测量状态
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRuleStatus())) {
            String status = dailyReportBean.getData().getHeartRuleStatusColor();
            if (!StringUtils.isEmpty(status)) {
                switch (status) {
                    case "0":
                        tvHeartRateLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                        break;
                    case "1":
                        tvHeartRateLevel.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                        break;
                    default:
                        tvHeartRateLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                        break;
                }
            }
            tvHeartRateLevel.setText(dailyReportBean.getData().getHeartRuleStatus());
        } else {
            tvHeartRateLevel.setText(R.string.null_text);
        }
        //心律不齐 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartFastCount())) {
            String myHeartFastCount = "<font color='#ff746c'><big>" + dailyReportBean.getData().getHeartFastCount() + "</big><small>" + unitNext + "</small></font>";
            tvHeartFastCount.setText(Html.fromHtml(myHeartFastCount));
        } else {
            tvHeartFastCount.setText(R.string.null_text);
        }
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartSlowCount())) {
            String myHeartSlowCount = "<font color='#ff746c'><big>" + dailyReportBean.getData().getHeartSlowCount() + "</big><small>" + unitNext + "</small></font>";
            tvHeartSlowCount.setText(Html.fromHtml(myHeartSlowCount));
        } else {
            tvHeartSlowCount.setText(R.string.null_text);
        }
        //最大
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartMax())) {
            String myHeartMax = dailyReportBean.getData().getHeartMax();
            String resultHeartMax = "<font><big>" + myHeartMax + "</big><small>" + unitNextSource + "</small></font>";
            if (StringUtils.isEmpty(dailyReportBean.getData().getHeartRateMaxSign()) == false) {
                resultHeartMax = dailyReportBean.getData().getHeartRateMaxSign().equals("0") ? "<font color='#62b416'><big>"  + myHeartMax + "</big><small>" + unitNextSource + "</small></font>" : "<font color='#ff746c'><big>"  + myHeartMax + "</big><small>" + unitNextSource + "</small></font>";
            }
            tvHeatMax.setText(Html.fromHtml(resultHeartMax));
        } else {
            tvHeatMax.setText(R.string.null_text);
        }
        //最小
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartMin())) {
            String myHeartMin = dailyReportBean.getData().getHeartMin();
            String resultHeartMin = "<font><big>" + myHeartMin + "</big><small>" + unitNextSource + "</small></font>";
            if (StringUtils.isEmpty(dailyReportBean.getData().getHeartRateMinSign()) == false) {
                resultHeartMin = dailyReportBean.getData().getHeartRateMinSign().equals("0") ? "<font color='#62b416'><big>" + myHeartMin  + "</big><small>" + unitNextSource + "</small></font>" : "<font color='#ff746c'><big>" + myHeartMin  + "</big><small>" + unitNextSource + "</small></font>";
            }
            tvHeatMin.setText(Html.fromHtml(resultHeartMin));
        } else {
            tvHeatMin.setText(R.string.null_text);
        }
        //健康建议 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSuCardiacSuggest())) {
            String heartHealthAdvice = dailyReportBean.getData().getSuCardiacSuggest();
            tvHeartHealthAdviceContent.setText(heartHealthAdvice);
        } else {
            tvHeartHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }
    }

    /**
     * description 显示呼吸数据
     */
    private void initBreathData() {
        //呼吸频率
        if (!StringUtils.isEmpty(dailyReportBean.getData().getBreatheAvg())) {
            String respRateAvg = dailyReportBean.getData().getBreatheAvg();
            // The same colour rule as the heart bar, using respRateAvgSign: "0" or empty gives
            // 62b416, anything else ff746c.
            int colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
            if (!StringUtils.isEmpty(dailyReportBean.getData().getRespRateAvgSign())) {
                if (dailyReportBean.getData().getRespRateAvgSign().equals("0"))
                    colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
                else
                    colorLevel = getApplication().getResources().getColor(R.color.COLOR_ff746c);
            } else {
                colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
            }

            RectangularProgressBar rbar1 = new RectangularProgressBar(NewDayReportsHealthDetailActivity.this,
                    colorLevel, respRateAvg, "10", "24", (int) getApplication().getResources().getDimension(R.dimen.size186), 35, "");
            breathValueLay.addView(rbar1);
        }
        boolean isEmptyBreathRuleStatus = StringUtils.isEmpty(dailyReportBean.getData().getBreatheRuleStatus());
        if (isEmptyBreathRuleStatus == false) {
            String breathStatusLevelColor = dailyReportBean.getData().getBreatheRuleStatusColor();
            int breathStatusLevelIndex = 0;
            // Only "1" turns into index 1, which gives ff746c. "0" and any other value leave index
            // 0, which gives 62b416.
            switch (breathStatusLevelColor) {
                case "0":
                    breathStatusLevelIndex = 0;
                    break;
                case "1":
                    breathStatusLevelIndex = 1;
                    break;
            }
            switch (breathStatusLevelIndex) {
                case 0:
                    tvBreathStatusLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                    break;
                case 1:
                    tvBreathStatusLevel.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                    break;
                default:
                    tvBreathStatusLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                    break;

            }
            tvBreathStatusLevel.setText(dailyReportBean.getData().getBreatheRuleStatus());
        } else {
            tvBreathStatusLevel.setText(R.string.null_text);
        }

        //呼吸暂停
        if (!StringUtils.isEmpty(dailyReportBean.getData().getApneaNum())) {
            if ("0".equals(dailyReportBean.getData().getApneaNum())) {
                tvNoBreathNum.setText(R.string.hint_none);
                tvNoBreathNum.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else {
                String tvNoBreathNumString = dailyReportBean.getData().getApneaNum();
                String tvNoBreathNumResult = "<font color='#ff746c'><big>" + tvNoBreathNumString + "</big><small>" + unitNextHour + "</small></font>";
                tvNoBreathNum.setText(Html.fromHtml(tvNoBreathNumResult));
            }
        } else {
            tvNoBreathNum.setText(R.string.null_text);
        }

        //最大暂停时长
        if (!StringUtils.isEmpty(dailyReportBean.getData().getApneaMaxDuration())) {
            if ("0".equals(dailyReportBean.getData().getApneaMaxDuration())) {
                apneaMaxDuration.setText(R.string.hint_none);
                apneaMaxDuration.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else {
                String tvNoBreathTimeString = dailyReportBean.getData().getApneaMaxDuration();
                String tvNoBreathTimeResult = "<font  color='#ff746c'><big>" + tvNoBreathTimeString + "</big><small>" + unitSeconds + "</small></font>";
                apneaMaxDuration.setText(Html.fromHtml(tvNoBreathTimeResult));
            }
        } else {
            apneaMaxDuration.setText(R.string.null_text);
        }
        //打鼾次数
        String tvSnoreCountString;
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreCount())) {
            String snoreCount = dailyReportBean.getData().getSnoreCount();
            tvSnoreCountString = snoreCount;
            // The score colour is mapped to an index in reverse: "1" to 3, "2" to 2, "3" to 1, "4"
            // to 0. An unknown value keeps -1 and takes the ff746c default. When the colour field
            // is empty, the count stays plain text with no unit.
            if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreScoreColor())) {
                String levelColor = dailyReportBean.getData().getSnoreScoreColor();
                int levelIndex = -1;
                switch (levelColor) {
                    case "1":
                        levelIndex = 3;
                        break;
                    case "2":
                        levelIndex = 2;
                        break;
                    case "3":
                        levelIndex = 1;
                        break;
                    case "4":
                        levelIndex = 0;
                        break;
                }
                switch (levelIndex) {
                    case 0:
                        tvSnoreCountString = "<font color='#62b416'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                        break;
                    case 1:
                        tvSnoreCountString = "<font color='#62b416'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                        break;
                    case 2:
                        tvSnoreCountString = "<font color='#92a767'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                        break;
                    case 3:
                        tvSnoreCountString = "<font color='#dd851a'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                        break;
                    default:
                        tvSnoreCountString = "<font color='#ff746c'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                        break;
                }
            }
        } else {
            // With no count, the string starts empty, but the arrow and level parts below can
            // still be appended to it.
            tvSnoreCountString = "";
        }
        // "1" appends a 62b416 up arrow and "2" a ff746c down arrow. Any other value appends
        // nothing.
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreCountContrast())) {
            if (dailyReportBean.getData().getSnoreCountContrast().equals("1"))
                tvSnoreCountString += "<font color='#62b416'>↑</font>";
            else if (dailyReportBean.getData().getSnoreCountContrast().equals("2"))
                tvSnoreCountString += "<font color='#ff746c'>↓</font>";
        }
        // The same reverse mapping as above, this time choosing the level text. Index 0 shows
        // hint_none and the default shows snore_status_level_04.
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreScoreColor())) {
            String snoreScoreText = "";
            String levelColor = dailyReportBean.getData().getSnoreScoreColor();
            int levelIndex = -1;
            switch (levelColor) {
                case "1":
                    levelIndex = 3;
                    break;
                case "2":
                    levelIndex = 2;
                    break;
                case "3":
                    levelIndex = 1;
                    break;
                case "4":
                    levelIndex = 0;
                    break;
            }
            switch (levelIndex) {
                case 0:
                    snoreScoreText = "<font color='#62b416'>/" + getResources().getString(R.string.hint_none) + "</font>";
                    break;
                case 1:
                    snoreScoreText = "<font color='#62b416'>/" + getResources().getString(R.string.snore_status_level_01) + "</font>";
                    break;
                case 2:
                    snoreScoreText = "<font color='#92a767'>/" + getResources().getString(R.string.snore_status_level_02) + "</font>";
                    break;
                case 3:
                    snoreScoreText = "<font color='#dd851a'>/" + getResources().getString(R.string.snore_status_level_03) + "</font>";
                    break;
                default:
                    snoreScoreText = "<font color='#ff746c'>/" + getResources().getString(R.string.snore_status_level_04) + "</font>";
                    break;
            }
            tvSnoreCountString += snoreScoreText;
        }
        tvSnoreCount.setText(Html.fromHtml(tvSnoreCountString));
        //健康建议 呼吸暂停处
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSuBreatheSuggest())) {
            String breathHealthAdvice = dailyReportBean.getData().getSuBreatheSuggest();
            tvBreathHealthAdviceContent.setText(breathHealthAdvice);
        } else {
            tvBreathHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }
        //健康建议 打鼾处
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSuSnoreSuggest())) {
            String snoringBreathHealthAdvice = dailyReportBean.getData().getSuSnoreSuggest();
            tvSnoringHealthAdviceContent.setText(snoringBreathHealthAdvice);
        } else {
            tvSnoringHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }
    }

    /**
     * Fills the sleep section: leave-bed count, advice, two progress bars, the four stage times
     * and shares, and the nap block. It adds views to sleeptimeLay, waitsleeptimeLay and
     * napListLay without clearing them first.
     */
    private void initSleepData() {
        //离床次数 有无默认

        if (!StringUtils.isEmpty(dailyReportBean.getData().getLeaveBedCount())) {
            String myLeaveBedCount = "<font color='#62b416'><big>" + dailyReportBean.getData().getLeaveBedCount() + "</big><small>" + unitNext + "</small></font>";
            tvLeaveBedCount.setText(Html.fromHtml(myLeaveBedCount));
        } else {
            tvLeaveBedCount.setText(R.string.null_text);
        }
        //健康建议 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSuSleepSuggest())) {
            String sleepHealthAdvice = dailyReportBean.getData().getSuSleepSuggest();
            tvSleepHealthAdviceContent.setText(sleepHealthAdvice);
        } else {
            tvSleepHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }
        //睡眠时间 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepTimeOper())) {
            //进度状态
            String current = dailyReportBean.getData().getSleepTimeOper();
            // The label is built as hours "h" minutes "m" by the Utils helpers from the same
            // sleepTimeOper value, for example "7h30m".
            String currentName = Utils.getHourOfSum(dailyReportBean.getData().getSleepTimeOper()) + "h" + Utils.getMinuteOfSum(dailyReportBean.getData().getSleepTimeOper()) + "m";
            List<String> currentStatusList = new ArrayList<>();
            currentStatusList.add(getResources().getString(R.string.sleep_length_status_type_01_title));
            currentStatusList.add(getResources().getString(R.string.sleep_length_status_type_02_title));
            currentStatusList.add(getResources().getString(R.string.sleep_length_status_type_03_title));

            // The threshold strings and their labels ("420" with "7h", "540" with "9h"), the bar
            // width from size200, the 720f value and the three status titles are passed to the
            // custom bar as given.
            RectangularTimeProgressBar rbar2 = new RectangularTimeProgressBar(NewDayReportsHealthDetailActivity.this, current,
                    currentName,
                    "420", "540", "7h", "9h",
                    (int) getApplication().getResources().getDimension(R.dimen.size200), 720f,
                    currentStatusList);
            sleeptimeLay.addView(rbar2);
        }
        //入睡时间 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getInSleepTime())) {
            //进度状态
            String current = dailyReportBean.getData().getInSleepTime();
            //颜色
            int colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
            // The colour for time to fall asleep: inSleepTimeColour "0" or empty gives 62b416, and
            // any other value gives ff746c.
            if (!StringUtils.isEmpty(dailyReportBean.getData().getInSleepTimeColour())) {
                if (dailyReportBean.getData().getInSleepTimeColour().equals("0"))
                    colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
                else
                    colorLevel = getApplication().getResources().getColor(R.color.COLOR_ff746c);
            } else {
                colorLevel = getApplication().getResources().getColor(R.color.COLOR_62b416);
            }
            String currentName = Utils.getHourOfSum(dailyReportBean.getData().getInSleepTime()) + "h" + Utils.getMinuteOfSum(dailyReportBean.getData().getInSleepTime()) + "m";
            List<String> currentStatusList2 = new ArrayList<>();
            currentStatusList2.add(getResources().getString(R.string.sleep_in_length_status_type_01_title));
            currentStatusList2.add(getResources().getString(R.string.sleep_in_length_status_type_02_title));
            InSleepTimeProgressBar rbar3 = new InSleepTimeProgressBar(NewDayReportsHealthDetailActivity.this, colorLevel,
                    current,
                    currentName,
                    "30", "30m",
                    (int) getApplication().getResources().getDimension(R.dimen.size200), 60f,
                    currentStatusList2);
            waitsleeptimeLay.addView(rbar3);
        }
        //睡眠时间数据 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepSevereOper())) {
            String sleepDeepTime = "<font color='#666666'><big>" + Utils.getHourOfSum(dailyReportBean.getData().getSleepSevereOper())
                    + "</big><small>h</small><big>" +
                    Utils.getMinuteOfSum(dailyReportBean.getData().getSleepSevereOper()) +
                    "</big><small>m</small></font>";
            tvDeepSleep.setText(Html.fromHtml(sleepDeepTime));
        } else {
            tvDeepSleep.setText(R.string.null_text);
        }
        //睡眠时间百分数 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepSeverePercentage())) {
            String myData = dailyReportBean.getData().getSleepSeverePercentage();
            //颜色
            if (!StringUtils.isEmpty(dailyReportBean.getData().getDeepSleepTimeColour())) {
                if (dailyReportBean.getData().getDeepSleepTimeColour().equals("0"))
                    tvDeepSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                else
                    tvDeepSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
            } else {
                tvDeepSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_333333));
            }
            String myDataText = "<font>" + myData + "</font>" +
                    "<font><small>%</small></font>";
            tvDeepSleepPercentage.setText(Html.fromHtml(myDataText));
        } else {
            tvDeepSleepPercentage.setText("");
        }
        //中度睡眠百分数
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepModeratePercentage())) {
            String myData = dailyReportBean.getData().getSleepModeratePercentage();
            String myDataText = "<font>" + myData + "</font>" +
                    "<font><small>%</small></font>";
            tvLightSleepPercentage.setText(Html.fromHtml(myDataText));
        } else {
            tvLightSleepPercentage.setText("");
        }
        //浅度睡眠百分数
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepSlightPercentage())) {
            String myData = dailyReportBean.getData().getSleepSlightPercentage();
            String myDataText = "<font>" + myData + "</font>" +
                    "<font><small>%</small></font>";
            tvSlightSleepPercentage.setText(Html.fromHtml(myDataText));
        } else {
            tvSlightSleepPercentage.setText("");
        }
        //快速眼动睡眠百分数
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepFastPercentage())) {
            String myData = dailyReportBean.getData().getSleepFastPercentage();
            //颜色
            if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepFastOperColor())) {
                if (dailyReportBean.getData().getSleepFastOperColor().equals("0"))
                    tvFastSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                else
                    tvFastSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
            } else {
                tvFastSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_333333));
            }

            String myDataText = "<font>" + myData + "</font>" +
                    "<font><small>%</small></font>";
            tvFastSleepPercentage.setText(Html.fromHtml(myDataText));
        } else {
            tvFastSleepPercentage.setText("");
        }
        //浅睡眠时间数据 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepSlightOper())) {
            String sleepLowTime = "<font color='#666666'><big>" + Utils.getHourOfSum(dailyReportBean.getData().getSleepSlightOper())
                    + "</big><small>h</small><big>" +
                    Utils.getMinuteOfSum(dailyReportBean.getData().getSleepSlightOper()) +
                    "</big><small>m</small></font>";
            tvSlightSleep.setText(Html.fromHtml(sleepLowTime));
        } else {
            tvSlightSleep.setText(R.string.null_text);
        }
        //中睡眠时间数据 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepModerateOper())) {
            String sleepMediumTime = "<font color='#666666'><big>"
                    + Utils.getHourOfSum(dailyReportBean.getData().getSleepModerateOper())
                    + "</big><small>h</small><big>" +
                    Utils.getMinuteOfSum(dailyReportBean.getData().getSleepModerateOper()) +
                    "</big><small>m</small></font>";
            tvLightSleep.setText(Html.fromHtml(sleepMediumTime));
        } else {
            tvLightSleep.setText(R.string.null_text);
        }
        //快速眼动睡眠时间数据 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepFastOper())) {
            String sleepFastSpeedTime = "<font color='#666666'><big>" +
                    Utils.getHourOfSum(dailyReportBean.getData().getSleepFastOper())
                    + "</big><small>h</small><big>" +
                    Utils.getMinuteOfSum(dailyReportBean.getData().getSleepFastOper()) +
                    "</big><small>m</small></font>";
            tvFastSleep.setText(Html.fromHtml(sleepFastSpeedTime));
        } else {
            tvFastSleep.setText(R.string.null_text);
        }
        //午睡区块 有无默认
        if (!StringUtils.isEmpty(dailyReportBean.getData().getNapBeginTime())) {
            try {
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
                SimpleDateFormat sdfS = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat sdfS2 = new SimpleDateFormat("MM/dd");
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String napTime = "(" + sdfS.format(sdf2.parse(dailyReportBean.getData().getNapBeginTime())) + "-" + sdfS2.format(sdf2.parse(dailyReportBean.getData().getNapEndTime())) + ")";
                napTimeTv.setText(napTime);
                tvnap.setText(Utils.getHourOfSum(dailyReportBean.getData().getNapTotalTime()) + "h" + Utils.getMinuteOfSum(dailyReportBean.getData().getNapTotalTime()) + "m");


                // Each nap gets an inflated row with its 1-based number, its minutes plus "m", and
                // an HH:mm ~ HH:mm range. For example, the second nap gives "2", its sleepTime
                // followed by "m", and a range such as "13:05 ~ 13:40".
                for (int i = 0; i < dailyReportBean.getData().getNapList().size(); i++) {
                    ReportNap napBean = dailyReportBean.getData().getNapList().get(i);
                    RelativeLayout nap = (RelativeLayout) View.inflate(this, R.layout.layout_item_nap, null);
                    TextView napNumText = nap.findViewById(R.id.tvTimeMinute);
                    TextView formNumText = nap.findViewById(R.id.tvNum);
                    TextView toNumText = nap.findViewById(R.id.tvTimeRange);
                    formNumText.setText((i + 1) + "");
                    napNumText.setText(napBean.getSleepTime() + "m");
                    toNumText.setText(sdfTime.format(sdf2.parse(napBean.getBeginTime())) + " ~ "
                            + sdfTime.format(sdf2.parse(napBean.getEndTime())));
                    napListLay.addView(nap);
                }
                // The hint row is added after all nap rows, so it always sits at the bottom of the
                // list.
                TextView tvTips = new TextView(this);
                tvTips.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tvTips.setText(R.string.sleep_nap_title_hint);
                tvTips.setTextColor(getResources().getColor(R.color.COLOR_666666));
                tvTips.setTextSize(14);
                napListLay.addView(tvTips);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Without a nap, both time views are hidden and only the no-nap hint is added, so
            // napListLay still has content when it is opened.
            napTimeTv.setVisibility(View.GONE);

            tvnap.setVisibility(View.GONE);
            TextView tvTips = new TextView(this);
            tvTips.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTips.setText(R.string.sleep_not_nap_hint);
            tvTips.setTextColor(getResources().getColor(R.color.COLOR_666666));
            tvTips.setTextSize(14);
            napListLay.addView(tvTips);
        }
    }

    /**
     * Shows the share of high pressure with a percent sign, the description of how tense the user
     * was coloured by a level, and the pressure advice text.
     */
    private void initPressuresData() {
        if (!StringUtils.isEmpty(dailyReportBean.getData().getPressureHigh())) {
            String highPressuresPtt = dailyReportBean.getData().getPressureHigh();
            highPressure.setText(highPressuresPtt + "%");
        } else {
            highPressure.setText(R.string.null_text);
        }
        // The description is shown only when the colour field is set. The colour mapping is
        // reversed: "0" to level 3 (ff746c), "1" to 2 (dd851a), "2" to 1 (92a767), "3" to 0
        // (62b416).
        if (!StringUtils.isEmpty(dailyReportBean.getData().getPressureScoreColor())) {
            String nervousDegreeText = dailyReportBean.getData().getPressureScoreDesc();
            tvNervousDegree.setText(nervousDegreeText);
            String nervousDegreeColorValue = dailyReportBean.getData().getPressureScoreColor();
            int nervousDegreeLevel = -1;
            switch (nervousDegreeColorValue) {
                case "0":
                    nervousDegreeLevel = 3;
                    break;
                case "1":
                    nervousDegreeLevel = 2;
                    break;
                case "2":
                    nervousDegreeLevel = 1;
                    break;
                case "3":
                    nervousDegreeLevel = 0;
                    break;
            }
            // An unknown colour value leaves the level at -1, which matches no case, so the text
            // keeps its layout colour.
            switch (nervousDegreeLevel) {
                case 0:
                    tvNervousDegree.setTextColor(getApplication().getResources().getColor(R.color.COLOR_62b416));
                    break;
                case 1:
                    tvNervousDegree.setTextColor(getApplication().getResources().getColor(R.color.COLOR_92a767));
                    break;
                case 2:
                    tvNervousDegree.setTextColor(getApplication().getResources().getColor(R.color.COLOR_dd851a));
                    break;
                case 3:
                    tvNervousDegree.setTextColor(getApplication().getResources().getColor(R.color.COLOR_ff746c));
                    break;
            }
        } else {
            tvNervousDegree.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(dailyReportBean.getData().getSuPressure())) {
            String healthAdvice = dailyReportBean.getData().getSuPressure();
            tvSpiritHealthAdviceContent.setText(healthAdvice);
        } else {
            tvSpiritHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }
    }

    /**
     * Lists the abnormal events and then styles the multi-spectral entry and both big-data groups
     * by VIP state. Because it runs last in message 1, isVip has already read the loaded report.
     */
    private void initErrorData() {


        // A null list shows the empty-state view. A non-null but empty list adds nothing at all.
        if (dailyReportBean.getData().getAbnormalReportInfo() != null) {
            for (int i = 0; i < dailyReportBean.getData().getAbnormalReportInfo().size(); i++) {
                DailyReportBean.DataBean.ErrorBean listData = dailyReportBean.getData().getAbnormalReportInfo().get(i);
                RelativeLayout nap = (RelativeLayout) View.inflate(this, R.layout.health_error_list_item, null);
                TextView tvName = nap.findViewById(R.id.tvName);
                TextView tvValue = nap.findViewById(R.id.tvValue);
                tvName.setText(listData.getDesc());
                // Each row shows the count in big text and the unit in small text, both in 1ec31f,
                // whatever the event.
                String value = "<font color='#1ec31f'><big>" + listData.getCount() + "</big><small>" + listData.getUnit() + "</small></font>";
                tvValue.setText(Html.fromHtml(value));
                errListLay.addView(nap);
            }
        } else {
            RelativeLayout nap = (RelativeLayout) View.inflate(this, R.layout.layout_error_empt_view, null);
            errListLay.addView(nap);
        }
        // For a non-VIP user the entry gets a greyed background, a no-VIP icon loaded through
        // Glide, and 999999 text. A VIP user only gets the normal icon and the 1387D4 text colour.
        boolean isVip = isVip();
        if (isVip) {
            ivTiZhengDuoPu.setBackgroundResource(R.mipmap.icon_multi_spectral);
            tvTizhengduopu.setTextColor(getResources().getColor(R.color.COLOR_1387D4));
        } else {
            rlTizhengduopu.setBackgroundResource(R.drawable.btn_data_result_bg_new_novip);
            Glide.with(this).load(R.mipmap.icon_multi_spectral_novip).into(ivTiZhengDuoPu);
            tvTizhengduopu.setTextColor(Color.parseColor("#999999"));
        }


        // ViewStateUtil.setHeartDataLy styles the first group by isVip. llShowBreathBigDataResult
        // is passed as its clickable entry.
        ViewStateUtil.setHeartDataLy(this, isVip, llBigDataAL, tvDataLy, tvDataLyBranth, tvDataLyBranth2, tvDataLyHeart, tvDataLyPsd,
                ivDataLyBranth, ivDataLyBranth2, ivDataLyHeart, ivDataLyPsd, llShowBreathBigDataResult, tvDataLyHint);


        ViewStateUtil.setHeartDataLy(this, isVip, llDataLy2ForSetBackColor, tvDataLy2ForSetTextColor, tvDataLy2Tv1, tvDataLy2Tv2, tvDataLy2Tv3,
                tvDataLy2Tv3, ivDataLy2Tv1, ivDataLy2Tv2, ivDataLy2Tv3,
                ivDataLy2Tv3, llShowHeartBigDataResult, tvDAtaLy2Hints);
    }

    /**
     * The order matters. Unbinding and nulling mUnbinder make the network callbacks return early,
     * destroyTag makes `handler` drop anything already queued, and removeCallbacksAndMessages
     * clears its queue. chartHandler instead relies on its own isFinishing and mUnbinder check.
     */
    @Override
    protected void onDestroy() {
        if (mUnbinder != null)
            mUnbinder.unbind();
        mUnbinder = null;
        destroyTag = -1;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Handles the summary result (what = 1) and the advice replies for the tip panels, whose what
     * is the tapped icon's view id. All other codes, including -1 from failures, fall to the
     * default case and change nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This guard covers messages posted after removeCallbacksAndMessages, such as a
            // network reply that arrives after onDestroy.
            if (destroyTag == -1) {
                Log.d("isDestroy--->", "DayReportsFragment msg is Destroy");
                return false;
            }
            switch (msg.what) {
                // Sent only by getReport, which runs once from initData, so the section fillers
                // that append views run once per screen. isVip comes first only to refresh the VIP
                // labels; its return value is ignored here, and initErrorData calls it again.
                case 1: {
                    isVip();
                    initHeartData();
                    initBreathData();
                    initSleepData();
                    initPressuresData();
                    initErrorData();
                    break;
                }
                // Opens the panel and selects the icon. msg.obj is the advice string from
                // getTipsData, and a null or empty value shows the none_interpret_data_title_hint
                // text instead. Every tip case below follows the same pattern.
                case R.id.iv_breath_avg_tips_touch: {
                    ivBreathAvgTipsTouch.setSelected(true);
                    llBreathAvgInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvBreathAvgInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvBreathAvgInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_breath_pause_tips_touch: {
                    ivBreathPauseTipsTouch.setSelected(true);
                    llBreathPauseInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvBreathPauseInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvBreathPauseInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_breath_regularity_tips_touch: {
                    ivBreathRegularityTipsTouch.setSelected(true);
                    llBreathRegularityInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvBreathRegularityInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvBreathRegularityInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_heart_beat_tips_touch: {
                    ivHeartBeatTipsTouch.setSelected(true);
                    llHeartBeatInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvHeartBeatInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvHeartBeatInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_heart_rate_tips_touch: {
                    ivHeartRateTipsTouch.setSelected(true);
                    llHeartRateInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvHeartRateInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvHeartRateInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_heart_regularity_tips_touch: {
                    ivHeartRegularityTipsTouch.setSelected(true);
                    llHeartRegularityInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvHeartRegularityInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvHeartRegularityInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_deep_sleep_time_tips_touch: {
                    ivDeepSleepTimeTipsTouch.setSelected(true);
                    llDeepSleepTimeInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvDeepSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvDeepSleepTimeInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_fall_sleep_time_tips_touch: {
                    ivFallSleepTimeTipsTouch.setSelected(true);
                    llFallSleepTimeAvgInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvFallSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvFallSleepTimeInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_fast_sleep_time_tips_touch: {
                    ivFastSleepTimeTipsTouch.setSelected(true);
                    llFastSleepTimeInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvFastSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvFastSleepTimeInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_leave_bed_tips_touch: {
                    ivLeaveBedTipsTouch.setSelected(true);
                    llLeaveBedInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvLeaveBedInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvLeaveBedInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_light_slight_sleep_time_tips_touch: {
                    ivLightSlightSleepTimeTipsTouch.setSelected(true);
                    llLightSlightSleepTimeInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvLightSlightSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvLightSlightSleepTimeInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_pressure_ratio_tips_touch: {
                    ivPressureRatioTipsTouch.setSelected(true);
                    llPressureRatioInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvPressureRatioInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvPressureRatioInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_sleep_time_tips_touch: {
                    ivSleepTimeTipsTouch.setSelected(true);
                    llSleepTimeAvgInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvSleepTimeInterContent.setText(data);
                    }
                    break;
                }
                case R.id.iv_snoring_count_tips_touch: {
                    ivSnoringCountTipsTouch.setSelected(true);
                    llSnoringCountInter.setVisibility(View.VISIBLE);
                    String data = (String) msg.obj;
                    if (StringUtils.isEmpty(data)) {
                        tvSnoringCountInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvSnoringCountInterContent.setText(data);
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * A single click entry point bound by ButterKnife. The view id chooses the action: back,
     * interpret checks, coming-soon toasts, body timeline, tip panels, nap toggle, VIP-gated
     * screens, and the VIP detail rows.
     */
    @OnClick({
            R.id.askDoctorLay01, R.id.askDoctorLay02, R.id.askDoctorLay05, R.id.askDoctorLay03,
            R.id.askDoctorLay04,
            R.id.askDoctorLay06, R.id.iv_breath_avg_tips_touch, R.id.iv_breath_pause_tips_touch,
            R.id.iv_breath_regularity_tips_touch, R.id.iv_heart_beat_tips_touch,
            R.id.iv_heart_rate_tips_touch, R.id.iv_heart_regularity_tips_touch,
            R.id.iv_deep_sleep_time_tips_touch, R.id.iv_fall_sleep_time_tips_touch,
            R.id.iv_fast_sleep_time_tips_touch,
            R.id.iv_leave_bed_tips_touch, R.id.iv_light_slight_sleep_time_tips_touch,
            R.id.ll_vip_rely_1, R.id.ll_vip_rely_2,
            R.id.back, R.id.iv_pressure_ratio_tips_touch, R.id.iv_sleep_time_tips_touch,
            R.id.iv_snoring_count_tips_touch,
            R.id.ll_show_heart_big_data_result, R.id.ll_show_breath_big_data_result,
            R.id.ll_show_multi_spectral, R.id.btn_heart_join_plan_1, R.id.btn_heart_join_plan_2,
            R.id.tv_heart_join_more_plan,
            R.id.btn_snoring_join_plan_1, R.id.btn_snoring_join_plan_2, R.id.tv_snoring_join_more_plan,
            R.id.btn_breath_join_plan_1, R.id.btn_breath_join_plan_2, R.id.tv_breath_join_more_plan,
            R.id.btn_sleep_join_plan_1, R.id.btn_sleep_join_plan_2, R.id.tv_sleep_join_more_plan,
            R.id.iv_bodyChart,
            R.id.iv_bodyChart02, R.id.rl_breath_rate_sda, R.id.rl_breath_rate_ppt, R.id.rl_breath_rate_psd,
            R.id.rl_heart_rate_sda, R.id.rl_heart_rate_ppt, R.id.rl_heart_rate_psd, R.id.rl_snore_sda,
            R.id.iv_nap_list_touch})
    public void onViewClicked(View view) {
        // AntiDoubleUtils decides whether this click repeats an earlier one, and a repeated click
        // is ignored completely.
        if (AntiDoubleUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            // All six interpret entries do the same thing: ask the server for the order status of
            // this day's report.
            case R.id.askDoctorLay01: {
                checkInterpretStatus();
                break;
            }
            case R.id.askDoctorLay02: {
                checkInterpretStatus();
                break;
            }
            case R.id.askDoctorLay05: {
                checkInterpretStatus();
                break;
            }
            case R.id.askDoctorLay03: {
                checkInterpretStatus();
                break;
            }
            case R.id.askDoctorLay04: {
                checkInterpretStatus();
                break;
            }
            case R.id.askDoctorLay06: {
                checkInterpretStatus();
                break;
            }

            // The plan buttons and "more plan" links only show the coming_soon_title toast.
            case R.id.btn_heart_join_plan_1: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.btn_heart_join_plan_2: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.btn_breath_join_plan_1: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.btn_breath_join_plan_2: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.btn_snoring_join_plan_1: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.btn_snoring_join_plan_2: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }

            case R.id.btn_sleep_join_plan_1: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.btn_sleep_join_plan_2: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }

            case R.id.tv_heart_join_more_plan: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }

            case R.id.tv_snoring_join_more_plan: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.tv_breath_join_more_plan: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            case R.id.tv_sleep_join_more_plan: {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            }
            // Shows the loader first. If no usable analysis is cached, it is requested, and
            // message 5 later draws it. Otherwise the timeline dialog opens at once and closes the
            // loader itself. Both body-chart icons behave the same.
            case R.id.iv_bodyChart:
                showLoding();
                if (bodyDataAnalysisBean == null || bodyDataAnalysisBean.getSleepBody5MinutesList() == null || bodyDataAnalysisBean.getSleepBody5MinutesList().size() <= 0) {
                    //从新查询
                    getEchartsBodyDataAnalysis(userId, deviceId, dateStr);
                } else {
                    showBodyDataAnalysisChart();
                }
                break;
            case R.id.iv_bodyChart02:
                showLoding();
                if (bodyDataAnalysisBean == null || bodyDataAnalysisBean.getSleepBody5MinutesList() == null || bodyDataAnalysisBean.getSleepBody5MinutesList().size() <= 0) {
                    //从新查询
                    getEchartsBodyDataAnalysis(userId, deviceId, dateStr);
                } else {
                    showBodyDataAnalysisChart();
                }
                break;
            // Tip icons toggle. When the report is loaded and the panel is closed, the related
            // report values are sent with a type code and the panel opens only after a code "0"
            // reply. Otherwise, including when the report is still null, the panel is closed and
            // the icon unselected.
            case R.id.iv_heart_beat_tips_touch:
                if (dailyReportBean != null && llHeartBeatInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    map.put("unCardiacHeartSlow", dailyReportBean.getData().getHeartSlowCount());
                    map.put("unCardiacHeartOverspeed", dailyReportBean.getData().getHeartFastCount());
                    getTipsData(map, BaseUrl.getCardiacsuggest, R.id.iv_heart_beat_tips_touch);
                } else {
                    ivHeartBeatTipsTouch.setSelected(false);
                    llHeartBeatInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_heart_rate_tips_touch:
                if (dailyReportBean != null && llHeartRateInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("unCardiacAverage", dailyReportBean.getData().getHeartRateAvg());
                    getTipsData(map, BaseUrl.getCardiacsuggest, R.id.iv_heart_rate_tips_touch);
                } else {
                    ivHeartRateTipsTouch.setSelected(false);
                    llHeartRateInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_heart_regularity_tips_touch:
                if (dailyReportBean != null && llHeartRegularityInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    map.put("unCardiacHeartRate", dailyReportBean.getData().getHeartRegularityResult());
                    getTipsData(map, BaseUrl.getCardiacsuggest, R.id.iv_heart_regularity_tips_touch);
                } else {
                    ivHeartRegularityTipsTouch.setSelected(false);
                    llHeartRegularityInter.setVisibility(View.GONE);
                }
                break;
            // The sleep tips all go to getSleepsuggest. They differ by type code (3 deep, 2
            // falling asleep, 7 fast, 4 leave bed, 6 light and slight, 1 total) and by which
            // report fields are sent.
            case R.id.iv_deep_sleep_time_tips_touch:
                if (dailyReportBean != null && llDeepSleepTimeInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    map.put("unSleepDuration", dailyReportBean.getData().getSleepTimeOper());
                    map.put("unSleepDeepSleep", dailyReportBean.getData().getSleepSevereOper());
                    getTipsData(map, BaseUrl.getSleepsuggest, R.id.iv_deep_sleep_time_tips_touch);
                } else {
                    ivDeepSleepTimeTipsTouch.setSelected(false);
                    llDeepSleepTimeInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fall_sleep_time_tips_touch:
                if (dailyReportBean != null && llFallSleepTimeAvgInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    map.put("unSleepFallAsleep", dailyReportBean.getData().getInSleepTime());
                    getTipsData(map, BaseUrl.getSleepsuggest, R.id.iv_fall_sleep_time_tips_touch);
                } else {
                    ivFallSleepTimeTipsTouch.setSelected(false);
                    llFallSleepTimeAvgInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fast_sleep_time_tips_touch:
                if (dailyReportBean != null && llFastSleepTimeInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "7");
                    map.put("unSleepDuration", dailyReportBean.getData().getSleepTimeOper());
                    map.put("unEyeMovement", dailyReportBean.getData().getSleepFastOper());
                    getTipsData(map, BaseUrl.getSleepsuggest, R.id.iv_fast_sleep_time_tips_touch);
                } else {
                    ivFastSleepTimeTipsTouch.setSelected(false);
                    llFastSleepTimeInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_leave_bed_tips_touch:
                if (dailyReportBean != null && llLeaveBedInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "4");
                    map.put("unSleepLeaveBed", dailyReportBean.getData().getLeaveBedCount());
                    getTipsData(map, BaseUrl.getSleepsuggest, R.id.iv_leave_bed_tips_touch);
                } else {
                    ivLeaveBedTipsTouch.setSelected(false);
                    llLeaveBedInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_light_slight_sleep_time_tips_touch:
                if (dailyReportBean != null && llLightSlightSleepTimeInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "6");
                    map.put("unSleepDuration", dailyReportBean.getData().getSleepTimeOper());
                    map.put("unLightSleep", dailyReportBean.getData().getSleepModerateOper());
                    map.put("unShallowSleep", dailyReportBean.getData().getSleepSlightOper());
                    getTipsData(map, BaseUrl.getSleepsuggest, R.id.iv_light_slight_sleep_time_tips_touch);
                } else {
                    ivLightSlightSleepTimeTipsTouch.setSelected(false);
                    llLightSlightSleepTimeInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_pressure_ratio_tips_touch:
                if (dailyReportBean != null && llPressureRatioInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("unPressure", dailyReportBean.getData().getPressureHigh());
                    getTipsData(map, BaseUrl.getPressuresuggest, R.id.iv_pressure_ratio_tips_touch);
                } else {
                    ivPressureRatioTipsTouch.setSelected(false);
                    llPressureRatioInter.setVisibility(View.GONE);
                }
                break;
            // Unlike the other sleep tips, which send sleepTimeOper as unSleepDuration, this one
            // sends sleepTime.
            case R.id.iv_sleep_time_tips_touch:
                if (dailyReportBean != null && llSleepTimeAvgInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("unSleepDuration", dailyReportBean.getData().getSleepTime());
                    getTipsData(map, BaseUrl.getSleepsuggest, R.id.iv_sleep_time_tips_touch);
                } else {
                    ivSleepTimeTipsTouch.setSelected(false);
                    llSleepTimeAvgInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_snoring_count_tips_touch:
                if (dailyReportBean != null && llSnoringCountInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "5");
                    map.put("unBreatheSnore", dailyReportBean.getData().getSnoreScore());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_snoring_count_tips_touch);
                } else {
                    ivSnoringCountTipsTouch.setSelected(false);
                    llSnoringCountInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_breath_avg_tips_touch:
                if (dailyReportBean != null && llBreathAvgInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("unBreatheFrequency", dailyReportBean.getData().getBreatheAvg());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_breath_avg_tips_touch);
                } else {
                    ivBreathAvgTipsTouch.setSelected(false);
                    llBreathAvgInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_breath_pause_tips_touch:
                if (dailyReportBean != null && llBreathPauseInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    map.put("unBreatheSuspend", dailyReportBean.getData().getApneaNum());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_breath_pause_tips_touch);
                } else {
                    ivBreathPauseTipsTouch.setSelected(false);
                    llBreathPauseInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_breath_regularity_tips_touch:
                if (dailyReportBean != null && llBreathRegularityInter.getVisibility() == View.GONE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    map.put("unBreatheRhythm", dailyReportBean.getData().getRespStabilityResult());
                    getTipsData(map, BaseUrl.getBreathesuggest, R.id.iv_breath_regularity_tips_touch);
                } else {
                    ivBreathRegularityTipsTouch.setSelected(false);
                    llBreathRegularityInter.setVisibility(View.GONE);
                }
                break;

            // Only flips visibility. The nap rows were already added in initSleepData, so opening
            // shows whatever was built there.
            case R.id.iv_nap_list_touch:
                if (napListLay.getVisibility() == View.GONE) {
                    ivNapListTouch.setSelected(true);
                    napListLay.setVisibility(View.VISIBLE);
                } else {
                    ivNapListTouch.setSelected(false);
                    napListLay.setVisibility(View.GONE);
                }
                break;
            // Every spectrum entry follows one pattern. A VIP user opens the screen with userId,
            // deviceId and date. A logged-in non-VIP user gets the demo dialog, with a preview
            // drawable id as showType and the screen class as its target. A viewer of someone
            // else's report gets the payment path of buyVipDialog.
            case R.id.rl_breath_rate_sda:
                // 呼吸率散点图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailBreathSDActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.huxi_jielv_sandian, DetailBreathSDActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.rl_breath_rate_ppt:
                // 呼吸频谱图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailBreathPPTActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.huxi_gonglv_pinpu, DetailBreathPPTActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.rl_breath_rate_psd:
                // 呼吸功率谱图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailBreathPSDActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.huxi_gonglv_pinpu_midu, DetailBreathPSDActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.rl_heart_rate_sda:
                // 心率散点图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailHeartSDActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.xinlv_sandian, DetailHeartSDActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.rl_heart_rate_ppt:
                // 心率频谱图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailHeartPPTActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.xinbo_gonglv_pinpu, DetailHeartPPTActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.rl_heart_rate_psd:
                // 心率功率谱图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailHeartPSDActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.xinbo_gonglv_midu, DetailHeartPSDActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.rl_snore_sda:
                // 打鼾散点图
                if (isVip()) {
                    Intent intend = new Intent(this, DetailBreathSnoreSDActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(R.mipmap.dahan_sandian, DetailBreathSnoreSDActivity.class);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            // isVip being true implies dailyReportBean is loaded, so reading vipDays here cannot
            // meet a null report. The row also only receives taps for the logged-in user, as set
            // in initData.
            case R.id.ll_vip_rely_1:
                if (isVip()) {
                    Intent intend = new Intent(this, VipServiceActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra("vipDays", dailyReportBean.getData().getVipDays());
                    startActivity(intend);
                }
                break;
            case R.id.ll_vip_rely_2:
                if (isVip()) {
                    Intent intend = new Intent(this, VipServiceActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra("vipDays", dailyReportBean.getData().getVipDays());
                    startActivity(intend);
                }
                break;
            // The non-VIP demo dialog uses DIALOG_HIDE_OK with no target class, so it only
            // explains the feature and offers closing.
            case R.id.ll_show_breath_big_data_result:
                if (isVip()) {
                    Intent intend = new Intent(this, NewAbnormalBreathListActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(DIALOG_HIDE_OK, null);
                } else {
                    buyVipDialog(0, null);
                }

                break;
            case R.id.ll_show_heart_big_data_result:
                if (isVip()) {
                    Intent intend = new Intent(this, NewAbnormalHeartListActivity.class);
                    intend.putExtra(Content.userId, userId);
                    intend.putExtra(Content.deviceId, deviceId);
                    intend.putExtra("date", dateStr);
                    startActivity(intend);
                } else if (GlobalApp.getInstance().isLoginUser(userId)) {
                    buyVipDialog(DIALOG_HIDE_OK, null);
                } else {
                    buyVipDialog(0, null);
                }

                break;

            default:
                break;
        }
    }

    /**
     * description 获取建议数据
     * @param map
     * @param url
     * @param type
     */
    void getTipsData(HashMap<String, String> map, String url, int type) {
        // Requests advice text for one tip panel. Only a code "0" reply posts a message, with the
        // view id as what and the suggestion as obj. An error code posts nothing, so the panel
        // stays closed and the icon unselected, and the next tap tries again. A failure posts -1,
        // which `handler` ignores.
        MyOkHttp.get().getJson(url, map, "", new MyGsonResponseHandler<TipsDataBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message msg = new Message();
                msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, TipsDataBean bean) {
                if (bean.getCode().equals("0")) {
                    Message msg = new Message();
                    msg.what = type;
                    msg.obj = bean.getData().getSuggest();
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * description 查询报告解读状态
     */
    private void checkInterpretStatus() {
        // Sends userId and date to getOrderStatusByDailyId. Code 2 opens
        // InterpretSelectTypeActivity with the ids, the report id and orderType "dayType". Codes 1
        // and 0 show the server message, and any other code is only logged.
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.date, dateStr);
        MyOkHttp.get().getJson(BaseUrl.getOrderStatusByDailyId, map, "", new MyGsonResponseHandler<OrderStatusByDailyIdBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("DayInterpret", error_msg);
            }

            @Override
            public void onSuccess(int statusCode, OrderStatusByDailyIdBean bean) {
                if (bean.getCode() == 2) {
                    // The start is wrapped in runOnUiThread, so the activity launch is always sent
                    // from the main thread.
                    runOnUiThread(() -> {
                        Intent intent = new Intent(NewDayReportsHealthDetailActivity.this, InterpretSelectTypeActivity.class);
                        intent.putExtra(Content.userId, userId);
                        intent.putExtra(Content.deviceId, deviceId);
                        intent.putExtra(Content.date, dateStr);
                        intent.putExtra(Content.reportId, mReportId);
                        intent.putExtra(Content.orderType, "dayType");
                        startActivity(intent);
                    });
                } else if (bean.getCode() == 1) {
                    ToastUtils.showShort(GlobalApp.getContext(), bean.getMsg());
                } else if (bean.getCode() == 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), bean.getMsg());
                } else {
                    Log.e("getOrderStatusByDailyId", String.valueOf(bean.getCode()));
                }
            }
        });
    }

    /**
     * description 点击体征多谱的处理
     */
    private void clickTiZhengDuoPu() {
        //开通VIP跳转多谱界面
        if (isVip()) {
            Intent intend = new Intent(this, MoreChartActivity.class);
            intend.putExtra(Content.userId, userId);
            intend.putExtra(Content.deviceId, deviceId);
            intend.putExtra("date", dateStr);
            startActivity(intend);
        } else if (GlobalApp.getInstance().isLoginUser(userId)) {
            buyVipDialog(R.mipmap.tizheng_demo, MoreChartActivity.class);
        } else {
            buyVipDialog(0, null);
        }

    }

    CommonAlertDialog mShowPersonStateDialog;
    /**
     * 购买Vip弹窗
     */
    private void buyVipDialog(int showType, Class targetCaseClass) {
        if (showType != 0) {
            final CommonAlertDialog alertDialog = new CommonAlertDialog(this);
            alertDialog.setTitle(getString(R.string.hint_title));
            String string = getResources().getString(R.string.jump_to_buy_vip1) +
                    "\"" + getResources().getString(R.string.text_me) + "\"" +
                    getResources().getString(R.string.jump_to_buy_vip2);
            alertDialog.setContent(string);
            alertDialog.setOk(getResources().getString(R.string.look_demo));
            if (showType == DIALOG_HIDE_OK) {
                //隐藏OK按钮
                alertDialog.setOkHide();
            }
            alertDialog.setCancel(getResources().getString(R.string.status_close_hint));
            alertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // With a null target, OK only dismisses the dialog. Callers that pass
                    // DIALOG_HIDE_OK hide the button as well.
                    if (targetCaseClass != null) {
                        // 直接打开一个case
                        Intent intend = new Intent(NewDayReportsHealthDetailActivity.this, targetCaseClass);
                        intend.putExtra("SHOW_TYPE_CASE", showType);
                        startActivity(intend);
                    }
                }
                @Override
                public void CancelClick() {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.show();
        } else {
            // Without a bound device there is nothing to buy VIP for, so only the
            // not_bind_devices_title toast is shown.
            if (StringUtils.isEmpty(deviceId)) {
                //提示“您尚未有绑定设备无法支付vip"
                ToastUtils.showShort(mContext, R.string.not_bind_devices_title);
            } else {
                //提示"您当前尚未支付VIP,无法使用您的VIP后续特权,"是否立即前去支付"
                String showMsg;
                // The message differs only by whether the report's userId matches the logged-in
                // user id. The paid screen receives the same userId and deviceId in either case.
                if ((userId.equals(GlobalApp.getInstance().getUserid()))) {
                    //自己支付
                    showMsg = getResources().getString(R.string.is_go_pay_vip_title_hint);

                } else {
                    //帮朋友支付
                    showMsg = getResources().getString(R.string.is_go_pay_vip_to_friend_title_hint);
                }

                final CommonAlertDialog alertDialog = new CommonAlertDialog(mContext);
                alertDialog.setTitle(R.string.open_vip_title);
                alertDialog.setContent(showMsg);
                alertDialog.setCancel(getResources().getString(R.string.hint_cruel_refuse));
                alertDialog.setOk(getResources().getString(R.string.hint_pay));
                alertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        alertDialog.dismiss();
                        Intent intent = new Intent(mContext, NewBuyServiceActivity.class);
                        intent.putExtra(Content.userId, userId);
                        intent.putExtra(Content.deviceId, deviceId);
                        // The payment screen always opens with vipType "vip1" and the report's
                        // userId and deviceId.
                        intent.putExtra("vipType", "vip1");
                        startActivity(intent);
                    }

                    @Override
                    public void CancelClick() {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }
    }

    /**
     * These status rows are kept in step by isVip. The three icons are selected together, and the
     * three texts show either remaining days or not_open_vip_title.
     */
    @BindView(R.id.iv_vip_status_1)
    ImageView ivVipStatus1;
    @BindView(R.id.tv_vip_remaining_day_value_1)
    TextView tvVipRemainingDayValue1;
    @BindView(R.id.iv_vip_status_10)
    ImageView ivVipStatus10;
    @BindView(R.id.tv_vip_remaining_day_value_10)
    TextView tvVipRemainingDayValue10;
    @BindView(R.id.iv_vip_status_2)
    ImageView ivVipStatus2;
    @BindView(R.id.tv_vip_remaining_day_value_2)
    TextView tvVipRemainingDayValue2;
    @BindView(R.id.ll_vip_rely_1)
    LinearLayout llVipRely1;
    @BindView(R.id.ll_vip_rely_10)
    LinearLayout llVipRely10;
    @BindView(R.id.ll_vip_rely_2)
    LinearLayout llVipRely2;
    /**
     * Returns whether the report's user has VIP, and also updates the three status rows as a side
     * effect. Before the report loads it returns false and shows not_open_vip_title. Callers such
     * as the click handlers therefore also refresh these rows each time they ask.
     */
    boolean isVip() {
        boolean isVipBack = false;
        if (dailyReportBean == null) {
            ivVipStatus1.setSelected(false);
            ivVipStatus10.setSelected(false);
            ivVipStatus2.setSelected(false);
            tvVipRemainingDayValue1.setText(R.string.not_open_vip_title);
            tvVipRemainingDayValue10.setText(R.string.not_open_vip_title);
            tvVipRemainingDayValue2.setText(R.string.not_open_vip_title);
            isVipBack = false;
            return isVipBack;
        }
        // Only the exact string "0" counts as no VIP. Any other vipState, null included, counts as
        // VIP.
        if ("0".equals(dailyReportBean.getData().getVipState())) {
            //没有 vip
            ivVipStatus1.setSelected(false);
            ivVipStatus10.setSelected(false);
            ivVipStatus2.setSelected(false);
            tvVipRemainingDayValue1.setText(R.string.not_open_vip_title);
            tvVipRemainingDayValue10.setText(R.string.not_open_vip_title);
            tvVipRemainingDayValue2.setText(R.string.not_open_vip_title);
            isVipBack = false;
        } else {
            isVipBack = true;
            ivVipStatus1.setSelected(true);
            ivVipStatus10.setSelected(true);
            ivVipStatus2.setSelected(true);
            // Remaining days are filled into the remaining_vip_days_format string only for the
            // logged-in user's own report. For someone else's report the VIP icons are still
            // selected, but the texts are blank.
            if (GlobalApp.getInstance().isLoginUser(userId)) {
                String vipText = getResources().getString(R.string.remaining_vip_days_format);
                tvVipRemainingDayValue1.setText(String.format(vipText, dailyReportBean.getData().getVipDays()));
                tvVipRemainingDayValue10.setText(String.format(vipText, dailyReportBean.getData().getVipDays()));
                tvVipRemainingDayValue2.setText(String.format(vipText, dailyReportBean.getData().getVipDays()));
            } else {
                tvVipRemainingDayValue1.setText("");
                tvVipRemainingDayValue10.setText("");
                tvVipRemainingDayValue2.setText("");
            }
        }
        return isVipBack;
    }
}
