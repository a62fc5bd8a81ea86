/*
 * Shows one day's sleep and body-movement report for a user and device: four bar charts, a sleep
 * summary with stage durations and percentages, a nap list, and tip panels that load on demand.
 * initData reads the user, device, day and report flag from the launching intent, sets up the
 * charts and sends five independent GET requests for the same date string. Each chart reply is
 * stored in its own field and then posted as a numbered message to chartHandler, which draws the
 * matching chart. The summary reply is stored in mSleepDateBean and posted to handler, which fills
 * the text panels through initSleepData; tip replies reach the same handler under the tapped
 * icon's view id. Replies can arrive in any order, and drawing is skipped once onDestroy has
 * cleared mUnbinder.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.HealthData.bean.SleepDataBean;
import com.welrevel.znzi.business.reports.bean.BodyDataAnalysisBean;
import com.welrevel.znzi.business.reports.bean.BodyDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.ReportNap;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.TipsDataBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BodyBarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.utils.chartUtils.SleepDeepBarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.view.InSleepTimeProgressBar;
import com.welrevel.znzi.view.RectangularTimeProgressBar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description : 我的报表-睡眠体动详情
 */
public class NewDayReportsSleepBodyDetailsActivity extends BaseActivity {
    /**
     * Toolbar registered with the immersion bar in initImmersionBar so the status bar area is
     * handled around it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Per-second body position chart; initData configures it with Content.bodyMoveArray2, and
     * showBodyDataAnalysisChart fills it from bodyDataAnalysisBean.
     */
    @BindView(R.id.chart1)
    BarChart chart1;
    /**
     * Sleep-stage chart; initData configures it with Content.sleepLiveDeepChat, and showSleepChart
     * fills it with five series built from sleepDataEchartsBean.
     */
    @BindView(R.id.homeSleepChat)
    BarChart homeSleepChat;
    /**
     * Five-minute body movement chart; initData configures it with Content.homeHeartChat, and
     * showBodyChartData fills it from bodyDataEchartsBean.
     */
    @BindView(R.id.bodyBarChart)
    MyRoundBarChart bodyBarChart;
    /**
     * In-bed chart; initData configures it with Content.homeSleepChat, and showSleepChartData
     * fills it with two series built from sleepDataEchartsBean2.
     */
    @BindView(R.id.onBedBarChart)
    BarChart onBedBarChart;
    /**
     * Average label for the body movement chart; showBodyChartData only makes it visible and sets
     * its text when the computed average is above zero, and never hides it.
     */
    @BindView(R.id.tvBodyTimeAvgNumber)
    TextView tvBodyTimeAvgNumber;
    @BindView(R.id.iv_transparent)
    ImageView ivTransparent;
    /**
     * Container that receives the InSleepTimeProgressBar created in initSleepData.
     */
    @BindView(R.id.waitsleeptimeLay)
    LinearLayout waitsleeptimeLay;
    /**
     * Container that receives the RectangularTimeProgressBar created in initSleepData.
     */
    @BindView(R.id.sleeptimeLay)
    LinearLayout sleeptimeLay;
    /**
     * Plan section; initData shows it only when the viewed userId belongs to the logged-in user
     * and hides it otherwise.
     */
    @BindView(R.id.planLay)
    LinearLayout planLay;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ll_order_tool_rely)
    LinearLayout llOrderToolRely;
    /**
     * Text views inside the collapsible tip panels; handler writes the fetched suggestion into
     * them, or the no-data hint when the reply text is empty.
     */
    @BindView(R.id.tv_deep_sleep_time_inter_content)
    TextView tvDeepSleepTimeInterContent;
    @BindView(R.id.iv_nap_list_touch)
    ImageView ivNapListTouch;
    /**
     * Nap rows and the closing hint text are appended here by initSleepData; the nap toggle in
     * onViewClicked only shows or hides it.
     */
    @BindView(R.id.napListLay)
    LinearLayout napListLay;
    @BindView(R.id.tv_fall_sleep_time_inter_content)
    TextView tvFallSleepTimeInterContent;
    @BindView(R.id.tv_fast_sleep_time_inter_content)
    TextView tvFastSleepTimeInterContent;
    @BindView(R.id.tv_leave_bed_inter_content)
    TextView tvLeaveBedInterContent;
    @BindView(R.id.tv_light_slight_sleep_time_inter_content)
    TextView tvLightSlightSleepTimeInterContent;
    @BindView(R.id.tv_sleep_time_inter_content)
    TextView tvSleepTimeInterContent;
    /**
     * Tip icons; their selected state follows the panel, set to true by handler when a panel opens
     * and back to false in onViewClicked when it closes.
     */
    @BindView(R.id.iv_deep_sleep_time_tips_touch)
    ImageView ivDeepSleepTimeTipsTouch;
    @BindView(R.id.iv_fall_sleep_time_tips_touch)
    ImageView ivFallSleepTimeTipsTouch;
    @BindView(R.id.iv_leave_bed_tips_touch)
    ImageView ivLeaveBedTipsTouch;
    @BindView(R.id.iv_fast_sleep_time_tips_touch)
    ImageView ivFastSleepTimeTipsTouch;
    @BindView(R.id.iv_light_slight_sleep_time_tips_touch)
    ImageView ivLightSlightSleepTimeTipsTouch;
    @BindView(R.id.iv_sleep_time_tips_touch)
    ImageView ivSleepTimeTipsTouch;

    /**
     * Reply of the getEchartsSleep2 request, stored before message 2 is posted and read by
     * showSleepChartData.
     */
    private SleepDataEchartsBean sleepDataEchartsBean2;
    /**
     * Reply of the getEchartsSleepVal request, stored before message 3 is posted and read by
     * showSleepChart.
     */
    private SleepDataEchartsBean sleepDataEchartsBean;
    /**
     * Reply of the getEchartsBody request, stored before message 4 is posted and read by
     * showBodyChartData.
     */
    private BodyDataEchartsBean bodyDataEchartsBean;
    /**
     * Daily sleep summary; it stays null unless setSleepStatus receives code 0 with a history
     * record, and every tip branch in onViewClicked needs it before it sends a request.
     */
    private SleepDataBean mSleepDateBean;
    /**
     * Reply of the getEchartsBodyDataAnalysis request, stored before message 5 is posted and read
     * by showBodyDataAnalysisChart.
     */
    private BodyDataAnalysisBean bodyDataAnalysisBean;
    @BindView(R.id.ll_fast_sleep_time_inter)
    LinearLayout llFastSleepTimeInter;
    @BindView(R.id.titleNap)
    TextView titleNap;
    @BindView(R.id.napTimeTv)
    TextView napTimeTv;
    @BindView(R.id.tvnap)
    TextView tvnap;
    @BindView(R.id.tv_sleep_join_more_plan)
    TextView tvSleepJoinMorePlan;
    @BindView(R.id.btn_sleep_join_plan_1)
    Button btnSleepJoinPlan1;
    @BindView(R.id.btn_sleep_join_plan_2)
    Button btnSleepJoinPlan2;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_icon_sleep)
    ImageView ivIconSleep;
    @BindView(R.id.iv_icon_sleep_health_taps)
    ImageView ivIconSleepHealthTaps;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Lets the base class create and prepare mImmersionBar first, then binds the toolbar to it as
     * the title bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onDestroy() {
        //解绑，防止内存泄露
        if (null != mUnbinder) {
            mUnbinder.unbind();
            // Nulling the field is the screen-alive signal: chartHandler, handler and the summary
            // request callbacks all test mUnbinder, so replies arriving after destroy stop
            // touching the views.
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Non-null only between the bind in onCreate and onDestroy, and read by the handlers as the
     * flag that the views may still be used.
     */
    private Unbinder mUnbinder;
    /**
     * Day being shown, built from the "time" extra, which defaults to the current time; each
     * request turns it into a date string with Utils.getUsedTime.
     */
    private Date showDate;
    private String userId;

    // region Sleep
    //床上
    @BindView(R.id.tv_sleep_health_score)
    TextView tvSleepHealthScore;
    @BindView(R.id.iv_sleep_score_status)
    ImageView ivSleepScoreStatus;
    @BindView(R.id.ll_leave_bed_inter)
    LinearLayout llLeaveBedInter;
    @BindView(R.id.iv_leave_bed_count)
    TextView ivLeaveBedCount;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.tv_sleep_health_advice_content)
    TextView tvSleepHealthAdviceContent;

    //睡眠时间
    @BindView(R.id.ll_sleep_time_avg_inter)
    LinearLayout llSleepTimeAvgInter;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    @BindView(R.id.ll_light_slight_sleep_time_inter)
    LinearLayout llLightSlightSleepTimeInter;
    @BindView(R.id.ll_deep_sleep_time_inter)
    LinearLayout llDeepSleepTimeInter;
    @BindView(R.id.ll_fall_sleep_time_avg_inter)
    LinearLayout llFallSleepTimeAvgInter;
    @BindView(R.id.tv_deep_sleep)
    TextView tvDeepSleep;
    @BindView(R.id.tv_deep_sleep_percentage)
    TextView tvDeepSleepPercentage;
    @BindView(R.id.tv_slight_sleep)
    TextView tvSlightSleep;
    @BindView(R.id.tv_slight_sleep_percentage)
    TextView tvSlightSleepPercentage;
    @BindView(R.id.tv_light_sleep)
    TextView tvLightSleep;
    @BindView(R.id.tv_light_sleep_percentage)
    TextView tvLightSleepPercentage;
    @BindView(R.id.tv_fast_sleep)
    TextView tvFastSleep;
    @BindView(R.id.tv_fast_sleep_percentage)
    TextView tvFastSleepPercentage;

    /**
     * Read from the intent with a default of true and passed with showDate to Utils.getUsedTime
     * for every request.
     */
    private boolean isFromReport;
    private String deviceId;
    // endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife binds, and binding must happen before
        // setInit, so that any code touching the bound fields finds them filled.
        setContentView(R.layout.activity_day_reports_sleep_body_details);
        //ButterKnife
        mUnbinder = ButterKnife.bind(this);
        setInit();
    }


    /**
     * Hook of the base class: it loads the intent extras, sets up the charts and sends the five
     * data requests. A missing intent returns before any request, which leaves every chart and
     * panel empty.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        //获取用户id
        userId = intent.getStringExtra(Content.userId);
        deviceId = intent.getStringExtra(Content.deviceId);
        //获取时间
        long time = intent.getLongExtra("time", new Date().getTime());
        //获取展示日期
        showDate = new Date(time);
        //判断是否自己（判断id）
        if (GlobalApp.getInstance().isLoginUser(userId)) {
            planLay.setVisibility(View.VISIBLE);
        } else {
            planLay.setVisibility(View.GONE);
        }

        centerText.setText(R.string.sleep_detail_title);

        // A missing extra counts as coming from a report.
        isFromReport = intent.getBooleanExtra(Content.isFromReport, true);
        // All four charts are set up here, before any request is sent, so their setup is finished
        // by the time a reply can be drawn.
        ChartCommonUtils.initBarChart(bodyBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(chart1, Content.bodyMoveArray2);
        ChartCommonUtils.initBarChart(homeSleepChat, Content.sleepLiveDeepChat);
        ChartCommonUtils.initBarChart(onBedBarChart, Content.homeSleepChat);

        //设置在床时间图表数据
        httpGetSleep2EchartsData(userId, deviceId, Utils.getUsedTime(this, showDate, isFromReport));

        //设置睡眠各个阶段的数据
        httpGetSleepEchartsData(userId, deviceId, Utils.getUsedTime(this, showDate, isFromReport));

        //设置体动数据
        httpGetBodyEchartsData(userId, deviceId, Utils.getUsedTime(this, showDate, isFromReport));

        //设置睡眠状态数据
        setSleepStatus(userId, deviceId, Utils.getUsedTime(this, showDate, isFromReport));

        //设置体动分析图表
        getEchartsBodyDataAnalysis(userId, deviceId, Utils.getUsedTime(this, showDate, isFromReport));

        // Pull-to-refresh is turned off; data loads once, through the five requests above, which
        // all use the same date string.
        refreshLayout.setEnableRefresh(false);

    }

    /**
     * Handles back, the placeholder plan buttons, the nap list toggle and six tip icons. A tip
     * icon does not open its panel directly: when the panel is hidden and the summary has loaded
     * it calls getTipsData with its own view id, and handler opens the panel when the reply
     * arrives. Otherwise the panel is hidden and the icon deselected, so before the summary loads
     * a tap only re-hides, and a second tap while a reply is pending sends another request.
     */
    @OnClick({R.id.back, R.id.tv_sleep_join_more_plan, R.id.iv_nap_list_touch, R.id.iv_sleep_time_tips_touch, R.id.iv_light_slight_sleep_time_tips_touch, R.id.iv_deep_sleep_time_tips_touch, R.id.iv_fall_sleep_time_tips_touch, R.id.iv_leave_bed_tips_touch, R.id.iv_fast_sleep_time_tips_touch,R.id.btn_sleep_join_plan_1,R.id.btn_sleep_join_plan_2})
    public void onViewClicked(View view) {
        // A click that AntiDoubleUtils.isInvalidClick marks invalid is dropped before any branch
        // runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_sleep_time_tips_touch:
                if (llSleepTimeAvgInter.getVisibility() == View.GONE && mSleepDateBean != null) {
                    // The total sleep tip sends type "1" with the sleep value. The other tip
                    // branches follow the same pattern, each with its own type string and its own
                    // summary fields as parameters.
                    HashMap params = new HashMap();
                    params.put("type", "1");
                    params.put("unSleepDuration", mSleepDateBean.getData().getSleep());
                    getTipsData(params, BaseUrl.getSleepsuggest, R.id.iv_sleep_time_tips_touch);
                } else {
                    ivSleepTimeTipsTouch.setSelected(false);
                    llSleepTimeAvgInter.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_sleep_join_more_plan:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.iv_light_slight_sleep_time_tips_touch:
                if (llLightSlightSleepTimeInter.getVisibility() == View.GONE && mSleepDateBean != null) {
                    HashMap params = new HashMap();
                    // The light/slight tip sends the sleep duration together with both light-stage
                    // durations, all three from the summary.
                    params.put("type", "6");
                    params.put("unSleepDuration", mSleepDateBean.getData().getSleepTimeOper());
                    params.put("unLightSleep", mSleepDateBean.getData().getSleepModerateOper());
                    params.put("unShallowSleep", mSleepDateBean.getData().getSleepSlightOper());
                    getTipsData(params, BaseUrl.getSleepsuggest, R.id.iv_light_slight_sleep_time_tips_touch);
                } else {
                    ivLightSlightSleepTimeTipsTouch.setSelected(false);
                    llLightSlightSleepTimeInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_deep_sleep_time_tips_touch:
                if (llDeepSleepTimeInter.getVisibility() == View.GONE && mSleepDateBean != null) {
                    HashMap params = new HashMap();
                    params.put("type", "3");
                    params.put("unSleepDuration", mSleepDateBean.getData().getSleepTimeOper());
                    params.put("unSleepDeepSleep", mSleepDateBean.getData().getSleepSevereOper());
                    getTipsData(params, BaseUrl.getSleepsuggest, R.id.iv_deep_sleep_time_tips_touch);
                } else {
                    ivDeepSleepTimeTipsTouch.setSelected(false);
                    llDeepSleepTimeInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fall_sleep_time_tips_touch:
                if (llFallSleepTimeAvgInter.getVisibility() == View.GONE && mSleepDateBean != null) {
                    HashMap params = new HashMap();
                    params.put("type", "2");
                    // The fall-asleep tip sends only the in-sleep time, under type "2".
                    params.put("unSleepFallAsleep", mSleepDateBean.getData().getInSleepTime());
                    getTipsData(params, BaseUrl.getSleepsuggest, R.id.iv_fall_sleep_time_tips_touch);
                } else {
                    ivFallSleepTimeTipsTouch.setSelected(false);
                    llFallSleepTimeAvgInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_leave_bed_tips_touch:
                if (llLeaveBedInter.getVisibility() == View.GONE && mSleepDateBean != null) {
                    HashMap params = new HashMap();
                    params.put("type", "4");
                    params.put("unSleepLeaveBed", mSleepDateBean.getData().getLeaveBedCount());
                    getTipsData(params, BaseUrl.getSleepsuggest, R.id.iv_leave_bed_tips_touch);
                } else {
                    ivLeaveBedTipsTouch.setSelected(false);
                    llLeaveBedInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fast_sleep_time_tips_touch:
                if (llFastSleepTimeInter.getVisibility() == View.GONE && mSleepDateBean != null) {
                    HashMap params = new HashMap();
                    params.put("type", "7");
                    params.put("unSleepDuration", mSleepDateBean.getData().getSleepTimeOper());
                    params.put("unEyeMovement", mSleepDateBean.getData().getSleepFastOper());
                    getTipsData(params, BaseUrl.getSleepsuggest, R.id.iv_fast_sleep_time_tips_touch);
                } else {
                    ivFastSleepTimeTipsTouch.setSelected(false);
                    llFastSleepTimeInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_nap_list_touch:
                // This toggle is purely local; the rows it shows were added once by initSleepData.
                if (napListLay.getVisibility() == View.GONE) {
                    ivNapListTouch.setSelected(true);
                    napListLay.setVisibility(View.VISIBLE);
                } else {
                    ivNapListTouch.setSelected(false);
                    napListLay.setVisibility(View.GONE);
                }
                break;
            // Both plan buttons and the more-plans text only show a coming-soon toast.
            case R.id.btn_sleep_join_plan_1:
            case R.id.btn_sleep_join_plan_2:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
        }
    }

    /**
     * 获取体动分析图标数据
     */
    private void getEchartsBodyDataAnalysis(String userId, String deviceId, String date) {
        HashMap<String, String> params = new HashMap();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        String url = BaseUrl.getEchartsBodyDataAnalysis;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<BodyDataAnalysisBean>() {
            @Override
            public void onSuccess(int statusCode, BodyDataAnalysisBean bean) {

                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    bodyDataAnalysisBean = bean;
                    msg.what = 5;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewDayReportsSleepBodyDetailsActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    /**
     * 获取睡眠总时长图表数据
     */
    private void httpGetSleep2EchartsData(String userId, String deviceId, String date) {
        HashMap<String, String> params = new HashMap();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        String url = BaseUrl.getEchartsSleep2;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean bean) {

                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    sleepDataEchartsBean2 = bean;
                    msg.what = 2;
                    //将数据发送给chartHandler处理
                    chartHandler.sendMessage(msg);


                } else {
                    ToastUtils.showShort(NewDayReportsSleepBodyDetailsActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }


    /**
     * 获取睡眠状态数据
     */
    private void httpGetSleepEchartsData(String userId, String deviceId, String date) {
        HashMap<String, String> params = new HashMap();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        String url = BaseUrl.getEchartsSleepVal;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataEchartsBean bean) {

                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {

                    sleepDataEchartsBean = bean;

                    msg.what = 3;
                    //将数据发送给chartHandler处理
                    chartHandler.sendMessage(msg);


                } else {
                    ToastUtils.showShort(NewDayReportsSleepBodyDetailsActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    /**
     * 获取体动数据
     */
    private void httpGetBodyEchartsData(String userId, String deviceId, String date) {
        HashMap<String, String> params = new HashMap();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        String url = BaseUrl.getEchartsBody;
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<BodyDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, BodyDataEchartsBean bean) {

                Log.i("===http===Day===", statusCode + " " + bean.toString());
                Message msg = new Message();
                if (bean.getCode() == 0) {
                    bodyDataEchartsBean = bean;
                    msg.what = 4;

                } else {
                    ToastUtils.showShort(NewDayReportsSleepBodyDetailsActivity.this, bean.getMsg());
                    msg.what = 1;
                }
                //将数据发送给，chartHandler处理
                chartHandler.sendMessage(msg);

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===http===Day===", statusCode + " " + error_msg);
            }
        });
    }

    /**
     * Built during activity construction with no explicit looper, so it uses the constructing
     * thread's looper, the main thread for an activity, and the chart drawing runs there. It skips
     * every message once the activity is finishing or unbound.
     */
    private Handler chartHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isFinishing() && mUnbinder != null) {
                switch (msg.what) {
                    case 2:
                        //睡眠总时长数据
                        showSleepChartData();
                        break;
                    case 3:
                        showSleepChart();
                        break;
                    case 4:
                        showBodyChartData();
                        break;
                    case 5:
                        showBodyDataAnalysisChart();
                        break;
                }
            } else {
                Log.e("DayHeartDetails", "Activity is finishing");
            }
            return false;
        }
    });

    /**
     * 显示体动数据
     */
    @SuppressLint("SetTextI18n")
    private void showBodyChartData() {
        List<BarEntry> yVals1 = new ArrayList<>();
        List<String> xValues = new ArrayList<>();

        List<BodyDataEchartsBean.SleepBody5MinutesListBean> sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepBodyNullValue(bodyDataEchartsBean.getSleepBody5MinutesList());

        DecimalFormat df = new DecimalFormat("0.00");
        int bodYAvgSum = 0;
        float avgValue = 0;
        for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
            String bodyVal1 = sleepBody5MinutesList.get(i).getBodyVal1();
            if ("-".equals(bodyVal1)) {
                yVals1.add(new BarEntry(i, 0));
            } else {
                bodYAvgSum += 1;
                avgValue = avgValue + Float.parseFloat(bodyVal1);
                yVals1.add(new BarEntry(i, Float.parseFloat(bodyVal1)));
            }
            xValues.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBody5MinutesList.get(i).getTimePoint()));
        }

        // Float division: values "2", "-", "4" give a sum of 6 over a count of 2, shown as 3.00
        // through the "0.00" format. With no numeric entry it is 0/0, which is NaN, so the check
        // below fails and the label keeps its previous visibility.
        avgValue = avgValue / bodYAvgSum;

        if (avgValue > 0) {
            tvBodyTimeAvgNumber.setVisibility(View.VISIBLE);
            tvBodyTimeAvgNumber.setText(getString(R.string.breath_average) + df.format(avgValue));
        }
        // One gradient from the first color to the second is handed to the chart for the bars.
        int color1 = getResources().getColor(R.color.COLOR_0cc3db);
        int color2 = getResources().getColor(R.color.COLOR_0590b4);
        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(color1, color2));
        BarChartDataBean bean = new BarChartDataBean.Builder(bodyBarChart)
                .tittle(getResources().getString(R.string.body_time_data_chart_title))
                .yVals(yVals1)
                .xVals(xValues)
                .barColors(gradientColors)
                .build();
        bean.showData();
        bean.showMarkerView(this, getResources().getString(R.string.body_data_mkv_title), getResources().getString(R.string.body_data_prefix_mkv_title), "", Content.homeBodyChat, true);
    }

    /**
     * 显示体动图表数据
     */
    private void showBodyDataAnalysisChart() {
        List<BarEntry> yVals1 = new ArrayList<>();
        List<String> xValues = new ArrayList<>();

        List<BodyDataAnalysisBean.SleepBody5MinutesListBean> sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepBodyPositionNullValue(bodyDataAnalysisBean.getSleepBody5MinutesList());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Log.v("debugTime", new Date().getTime() + "");
        for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
            String bodyVal1 = sleepBody5MinutesList.get(i).getBodyArray2();
            String[] bodyArrays = bodyVal1.split(",");
            long timePoint = 0;
            try {
                // The entry's time point is taken as the end of its window, so five minutes are
                // subtracted to reach the start. If parsing fails, timePoint stays 0 and that
                // window's labels count from the epoch.
                timePoint = format.parse(sleepBody5MinutesList.get(i).getTimePoint()).getTime() - (long) 5 * 60 * 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int j = 0; j < bodyArrays.length; j++) {
                if ("-".equals(bodyArrays[j]) || StringUtils.isEmpty(bodyArrays[j])) {
                    // x advances 300 per window, one slot per second of five minutes: the third
                    // window (i = 2) places its element j at 600 + j.
                    yVals1.add(new BarEntry(i * 300 + j, 0));
                } else {
                    yVals1.add(new BarEntry(i * 300 + j, Float.valueOf(bodyArrays[j])));
                }
                // The label is the window start plus j seconds: a time point of 01:05:00 gives a
                // start of 01:00:00, and element 30 is labeled from 01:00:30, which HH:mm shows as
                // 01:00.
                xValues.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(format.format(new Date(j * 1000 + timePoint))));
            }

        }
        BarChartDataBean bean = new BarChartDataBean.Builder(chart1)
                .tittle(getResources().getString(R.string.body_position_data_chart_title))
                .yVals(yVals1)
                .xVals(xValues)
                .type(Content.bodyMoveArray2)
                .build();
        bean.showData();
        bean.showMarkerView(this, getResources().getString(R.string.body_position_mkv_title), "", "", Content.bodyMoveArray2, true);

    }

    /**
     * 睡眠总时长数据
     */
    private void showSleepChartData() {
        List<BarEntry> d1Map = new ArrayList<>();
        List<BarEntry> d2Map = new ArrayList<>();
        List<String> xValues2 = new ArrayList<>();

        List<SleepDataEchartsBean.Summary5MinutesListBean> sleepBody5MinutesList = ReportsListAddNullValueUtils.putOnBedTimeNullValue(sleepDataEchartsBean2.getSummary5MinutesList());
        for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
            if ("-".equals(sleepBody5MinutesList.get(i).getLeaveState())) {
                d1Map.add(new BarEntry(i, 0));
            } else {
                if ("0".equals(sleepBody5MinutesList.get(i).getLeaveState())) {
                    d1Map.add(new BarEntry(i, 1.99f));
                } else {
                    d2Map.add(new BarEntry(i, 2f));
                }
            }
            xValues2.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBody5MinutesList.get(i).getTimePoint()));
        }

        BodyBarChartDataBean bean2 = new BodyBarChartDataBean.Builder(onBedBarChart)
                .tittle(getResources().getString(R.string.sleep_in_bed_time_chart_title))
                .yVals1(d1Map)
                .yVals2(d2Map)
                .xVals(xValues2)
                .build();
        bean2.showData();
        bean2.showMarkerView(this, getResources().getString(R.string.sleep_in_bed_data_mkv_title), "", "", Content.homeOnBedChat, true);
    }

    /**
     * 睡眠状态数据
     */
    private void showSleepChart() {
        List<BarEntry> d1Map = new ArrayList<>();
        List<BarEntry> d2Map = new ArrayList<>();
        List<BarEntry> d3Map = new ArrayList<>();
        List<BarEntry> d4Map = new ArrayList<>();
        List<BarEntry> d5Map = new ArrayList<>();

        List<String> xValues2 = new ArrayList<>();

        // A missing list leaves the chart as initialized; the check comes before the padding
        // helper receives the list.
        if (sleepDataEchartsBean.getSleepBody5MinutesList() == null) {
            return;
        }


        List<SleepDataEchartsBean.SleepBody5MinutesList> sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepDeepNullValue(sleepDataEchartsBean.getSleepBody5MinutesList());
        for (int i = 0; i < sleepBody5MinutesList.size(); i++) {
            if ("-".equals(sleepBody5MinutesList.get(i).getSleepvVal())) {
                d5Map.add(new BarEntry(i, 0));
            } else {
                switch (sleepBody5MinutesList.get(i).getSleepvVal()) {
                    case "0":
                        d1Map.add(new BarEntry(i, -1));
                        break;
                    case "-1":
                        d2Map.add(new BarEntry(i, -2));
                        break;
                    case "-2":
                        d3Map.add(new BarEntry(i, -3));
                        break;
                    case "-3":
                        d4Map.add(new BarEntry(i, -4));
                        break;
                    default:
                        d5Map.add(new BarEntry(i, 0));
                        break;
                }
            }
            xValues2.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBody5MinutesList.get(i).getTimePoint()));
        }

        SleepDeepBarChartDataBean bean2 = new SleepDeepBarChartDataBean.Builder(homeSleepChat)
                .tittle("")
                .yVals1(d1Map)
                .yVals2(d2Map)
                .yVals3(d3Map)
                .yVals4(d4Map)
                .yVals5(d5Map)
                .xVals(xValues2)
                .build();
        bean2.showData();
        bean2.showMarkerView(this,
                getResources().getString(R.string.sleep_status_data_mkv_title),
                getResources().getString(R.string.sleep_status_data_prefix_mkv_title),
                "",
                Content.homeSleepChat, true);
    }

    /**
     * Requests the daily sleep summary, showing the loading view until the reply arrives. It sends
     * the keys as literal strings and adds the app id, which the chart requests do not. Both
     * callbacks dismiss the loading view first, then stop once the screen is unbound.
     */
    private void setSleepStatus(String userId, String deviceId, String date) {
        showLoding();
        HashMap<String, String> params = new HashMap();
        params.put("userId", userId);
        params.put("deviceId", deviceId);
        params.put("date", date);
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getSleep, params, "", new MyGsonResponseHandler<SleepDataBean>() {
            @Override
            public void onSuccess(int statusCode, SleepDataBean sleepDataBean) {
                dismissLoding();
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                Message msg = new Message();
                // Only a code-0 reply whose data is marked as history is kept. Any other reply
                // leaves mSleepDateBean null, so the summary panels stay unfilled and tip taps
                // only hide panels.
                if (sleepDataBean.getCode() == 0 && sleepDataBean.getData().isHistory()) {
                    msg.what = 0;
                    mSleepDateBean = sleepDataBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Receives both the summary message 0 and tip replies, also built without an explicit looper,
     * so it runs on the activity's thread. Messages that match no case, such as the -1 from a
     * failed tip request, do nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mUnbinder == null) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    initSleepData();
                    break;
                // A tip reply arrives under the tapped icon's view id. Each branch selects the
                // icon, shows its panel and fills the text with the suggestion, or with the
                // no-data hint when the suggestion is empty or null.
                case R.id.iv_sleep_time_tips_touch:
                    ivSleepTimeTipsTouch.setSelected(true);
                    llSleepTimeAvgInter.setVisibility(View.VISIBLE);
                    String sleepTimeContent = (String) msg.obj;
                    if (StringUtils.isEmpty(sleepTimeContent)) {
                        tvSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvSleepTimeInterContent.setText(sleepTimeContent);
                    }
                    break;
                case R.id.iv_light_slight_sleep_time_tips_touch:
                    ivLightSlightSleepTimeTipsTouch.setSelected(true);
                    llLightSlightSleepTimeInter.setVisibility(View.VISIBLE);
                    String sleepTimeLightSlightContent = (String) msg.obj;
                    if (StringUtils.isEmpty(sleepTimeLightSlightContent)) {
                        tvLightSlightSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvLightSlightSleepTimeInterContent.setText(sleepTimeLightSlightContent);
                    }
                    break;
                case R.id.iv_deep_sleep_time_tips_touch:
                    ivDeepSleepTimeTipsTouch.setSelected(true);
                    llDeepSleepTimeInter.setVisibility(View.VISIBLE);
                    String deepSleepTimeLightSlightContent = (String) msg.obj;
                    if (StringUtils.isEmpty(deepSleepTimeLightSlightContent)) {
                        tvDeepSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvDeepSleepTimeInterContent.setText(deepSleepTimeLightSlightContent);
                    }
                    break;
                case R.id.iv_fall_sleep_time_tips_touch:
                    ivFallSleepTimeTipsTouch.setSelected(true);
                    llFallSleepTimeAvgInter.setVisibility(View.VISIBLE);
                    String fallSleepTimeLightSlightContent = (String) msg.obj;
                    if (StringUtils.isEmpty(fallSleepTimeLightSlightContent)) {
                        tvFallSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvFallSleepTimeInterContent.setText(fallSleepTimeLightSlightContent);
                    }
                    break;
                case R.id.iv_leave_bed_tips_touch:
                    ivLeaveBedTipsTouch.setSelected(true);
                    llLeaveBedInter.setVisibility(View.VISIBLE);
                    String leaveBedSleepTimeLightSlightContent = (String) msg.obj;
                    if (StringUtils.isEmpty(leaveBedSleepTimeLightSlightContent)) {
                        tvLeaveBedInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvLeaveBedInterContent.setText(leaveBedSleepTimeLightSlightContent);
                    }
                    break;
                case R.id.iv_fast_sleep_time_tips_touch:
                    ivFastSleepTimeTipsTouch.setSelected(true);
                    llFastSleepTimeInter.setVisibility(View.VISIBLE);
                    String fastSleepTimeLightSlightContent = (String) msg.obj;
                    if (StringUtils.isEmpty(fastSleepTimeLightSlightContent)) {
                        tvFastSleepTimeInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvFastSleepTimeInterContent.setText(fastSleepTimeLightSlightContent);
                    }
                    break;

            }
            return false;
        }
    });

    /**
     * Fills the summary panels from mSleepDateBean, which is set before message 0 is posted. Each
     * text field falls back to a placeholder or an empty string when its value is empty. Progress
     * bars, nap rows and hints are added with addView, so each call appends new children rather
     * than replacing the old ones.
     */
    private void initSleepData() {
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getCheckStartTime()) && !StringUtils.isEmpty(mSleepDateBean.getData().getCheckEndTime())) {
            // The range reads start~end, each converted by
            // Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS; if either end is empty, the placeholder is
            // shown instead.
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(mSleepDateBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(mSleepDateBean.getData().getCheckEndTime()));
        } else {
            tvDataTimeRange.setText(R.string.null_text);
        }
        String s1 = getResources().getString(R.string.next_unit);
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getLeaveBedCount())) {
            // The count is shown large in green with the unit string small after it, rendered
            // through Html.fromHtml.
            String text = "<font color='#62b416'><big>" + mSleepDateBean.getData().getLeaveBedCount() + "</big>" + "<small>" + s1 + "</small></font>";
            ivLeaveBedCount.setText(Html.fromHtml(text));
        } else {
            ivLeaveBedCount.setText(R.string.null_text);

        }
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSuSleepSuggest())) {
            tvSleepHealthAdviceContent.setText(mSleepDateBean.getData().getSuSleepSuggest());
        } else {
            tvSleepHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }

        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepTimeOper())) {
            String inSleepTimeStr = mSleepDateBean.getData().getSleepTimeOper();
            // The display text is built as hours + "h" + minutes + "m" from Utils.getHourOfSum and
            // Utils.getMinuteOfSum; the raw value is passed to the bar beside it.
            String sleepTimeStr = Utils.getHourOfSum(mSleepDateBean.getData().getSleepTimeOper()) + "h" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepTimeOper()) + "m";
            List<String> inSleepProgressTextBgColors = new ArrayList<>();
            inSleepProgressTextBgColors.add(getResources().getString(R.string.sleep_length_status_type_01_title));
            inSleepProgressTextBgColors.add(getResources().getString(R.string.sleep_length_status_type_02_title));
            inSleepProgressTextBgColors.add(getResources().getString(R.string.sleep_length_status_type_03_title));
            // The "420" and "540" thresholds are paired with the labels "7h" and "9h", which equal
            // them in minutes; 720 and the size200 dimension are passed with the three status
            // titles.
            RectangularTimeProgressBar progressBar = new RectangularTimeProgressBar(this, inSleepTimeStr, sleepTimeStr, "420", "540", "7h", "9h", (int) getApplication().getResources().getDimension(R.dimen.size200), 720, inSleepProgressTextBgColors);
            sleeptimeLay.addView(progressBar);
        }
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getInSleepTime())) {
            String inSleepTimeStr = mSleepDateBean.getData().getInSleepTime();
            // A color flag of "0" means green and any other non-empty flag means red; when the
            // flag is empty, green is used.
            int inSleepTimeStatusColor = 0;
            if (!StringUtils.isEmpty(mSleepDateBean.getData().getInSleepTimeColour())) {
                if (mSleepDateBean.getData().getInSleepTimeColour().equals("0")) {
                    inSleepTimeStatusColor = getApplication().getResources().getColor(R.color.COLOR_62b416);
                } else {
                    inSleepTimeStatusColor = getApplication().getResources().getColor(R.color.COLOR_ff746c);
                }
            } else {
                inSleepTimeStatusColor = getApplication().getResources().getColor(R.color.COLOR_62b416);
            }
            String sleepTimeStr = Utils.getHourOfSum(mSleepDateBean.getData().getInSleepTime()) + "h" + Utils.getMinuteOfSum(mSleepDateBean.getData().getInSleepTime()) + "m";

            List<String> inSleepProgressTextBgColors = new ArrayList<>();
            inSleepProgressTextBgColors.add(getResources().getString(R.string.sleep_in_length_status_type_01_title));
            inSleepProgressTextBgColors.add(getResources().getString(R.string.sleep_in_length_status_type_02_title));
            // The single threshold "30" is paired with the label "30m", and 60 is passed along
            // with the chosen color and two status titles.
            InSleepTimeProgressBar progressBar = new InSleepTimeProgressBar(this, inSleepTimeStatusColor, inSleepTimeStr, sleepTimeStr, "30", "30m", (int) getApplication().getResources().getDimension(R.dimen.size200), 60, inSleepProgressTextBgColors);
            waitsleeptimeLay.addView(progressBar);
        }

        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepSevereOper())) {
            // Stage durations use the same HTML shape: a large hour number, a small "h", a large
            // minute number and a small "m", all in gray.
            String text = "<font color='#666666'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepSevereOper()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepSevereOper()) + "</big><small>m</small></font>";
            tvDeepSleep.setText(Html.fromHtml(text));
        } else {
            tvDeepSleep.setText(R.string.null_text);
        }
        String deepSleepPercentageStr = mSleepDateBean.getData().getSleepSeverePercentage();
        if (!StringUtils.isEmpty(deepSleepPercentageStr)) {
            // The deep-sleep percentage color follows the same "0" green, other red rule, but
            // falls back to dark gray 333333 when the flag is empty.
            String deepSleepTimeColour = mSleepDateBean.getData().getDeepSleepTimeColour();
            if (!StringUtils.isEmpty(deepSleepTimeColour)) {
                if (deepSleepTimeColour.equals("0")) {
                    tvDeepSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                } else {
                    tvDeepSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                }
            } else {
                tvDeepSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_333333));
            }

            // The value is followed by a small "%" sign.
            String text2 = "<font>" + deepSleepPercentageStr + "</font><font><small>%</small></font>";
            tvDeepSleepPercentage.setText(Html.fromHtml(text2));
        } else {
            tvDeepSleepPercentage.setText("");
        }


        // Light and slight percentages have no color flag, so they keep the layout's text color.
        String LightSleepPercentageStr = mSleepDateBean.getData().getSleepModeratePercentage();
        if (!StringUtils.isEmpty(LightSleepPercentageStr)) {
            String text2 = "<font>" + LightSleepPercentageStr + "</font><font><small>%</small></font>";
            tvLightSleepPercentage.setText(Html.fromHtml(text2));
        } else {
            tvLightSleepPercentage.setText("");
        }

        String SlightSleepPercentageStr = mSleepDateBean.getData().getSleepSlightPercentage();
        if (!StringUtils.isEmpty(SlightSleepPercentageStr)) {
            String text2 = "<font>" + SlightSleepPercentageStr + "</font><font><small>%</small></font>";
            tvSlightSleepPercentage.setText(Html.fromHtml(text2));
        } else {
            tvSlightSleepPercentage.setText("");
        }


        String fastSleepPercentageStr = mSleepDateBean.getData().getSleepFastPercentage();
        if (!StringUtils.isEmpty(fastSleepPercentageStr)) {
            // The fast-sleep percentage uses the same three-way color rule as the deep-sleep
            // percentage, driven by its own flag.
            String fastSleepPercentageColor = mSleepDateBean.getData().getSleepFastOperColor();
            if (!StringUtils.isEmpty(fastSleepPercentageColor)) {
                if (fastSleepPercentageColor.equals("0")) {
                    tvFastSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                } else {
                    tvFastSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                }
            } else {
                tvFastSleepPercentage.setTextColor(getResources().getColor(R.color.COLOR_333333));
            }
            String text2 = "<font>" + fastSleepPercentageStr + "</font><font><small>%</small></font>";
            tvFastSleepPercentage.setText(Html.fromHtml(text2));
        } else {
            tvFastSleepPercentage.setText("");
        }
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepSlightOper())) {
            String text = "<font color='#666666'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepSlightOper()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepSlightOper()) + "</big><small>m</small></font>";
            tvSlightSleep.setText(Html.fromHtml(text));
        } else {
            tvSlightSleep.setText(R.string.null_text);

        }
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepModerateOper())) {
            String text = "<font color='#666666'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepModerateOper()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepModerateOper()) + "</big><small>m</small></font>";
            tvLightSleep.setText(Html.fromHtml(text));
        } else {
            tvLightSleep.setText(R.string.null_text);

        }
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepFastOper())) {
            String text = "<font color='#666666'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepFastOper()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepFastOper()) + "</big><small>m</small></font>";
            tvFastSleep.setText(Html.fromHtml(text));
        } else {
            tvFastSleep.setText(R.string.null_text);
        }
        //显示小睡
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getNapBeginTime())) {
            // Every date is parsed with yyyyMMddHHmmss; a ParseException anywhere in this block
            // jumps to the catch.
            try {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM/dd");
                SimpleDateFormat timeFormatRange = new SimpleDateFormat("HH:mm");
                Date dateBegin = simpleDateFormat.parse(mSleepDateBean.getData().getNapBeginTime());
                Date dateEnd = simpleDateFormat.parse(mSleepDateBean.getData().getNapEndTime());
                String time1 = "";
                String beginTimeDate = dateFormat.format(dateBegin);
                String endTimeDAte = dateFormat2.format(dateEnd);
                // The header puts the begin date with year and the end date without year in
                // parentheses, joined by a dash.
                String finalTimeDate = "(" + beginTimeDate + "-" + endTimeDAte + ")";

                napTimeTv.setText(finalTimeDate);
                time1 = "" + Utils.getHourOfSum(mSleepDateBean.getData().getNapTotalTime()) + "h"
                        + Utils.getMinuteOfSum(mSleepDateBean.getData().getNapTotalTime()) + "m";

                String napTotalTimeStr = time1;
                tvnap.setText(napTotalTimeStr);
                // One inflated row per nap: a 1-based number, the nap length with "m" and an HH:mm
                // ~ HH:mm range. Items of the nap list are cast to ReportNap.
                for (int i = 0; i < mSleepDateBean.getData().getNapList().size(); i++) {
                    ReportNap napObj = (ReportNap) mSleepDateBean.getData().getNapList().get(i);
                    RelativeLayout itemView = (RelativeLayout) View.inflate(this, R.layout.layout_item_nap, null);
                    TextView tvTimeMinute = (TextView) itemView.findViewById(R.id.tvTimeMinute);
                    TextView tvNum = (TextView) itemView.findViewById(R.id.tvNum);
                    TextView tvTimeRange = (TextView) itemView.findViewById(R.id.tvTimeRange);
                    // i + 1 + "" is evaluated left to right, so it is numeric addition before
                    // string conversion: the first row shows 1.
                    tvNum.setText(i + 1 + "");
                    tvTimeMinute.setText(napObj.getSleepTime() + "m");
                    String beginTime = timeFormatRange.format(simpleDateFormat.parse(napObj.getBeginTime()));
                    String endTime = timeFormatRange.format(simpleDateFormat.parse(napObj.getEndTime()));
                    String finalRangeTime = beginTime + " ~ " + endTime;
                    tvTimeRange.setText(finalRangeTime);
                    napListLay.addView(itemView);
                }

                // The closing hint is added after the rows, so it is always last in the list.
                TextView bottomTv = new TextView(this);
                bottomTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                bottomTv.setText(R.string.sleep_nap_title_hint);
                bottomTv.setTextColor(getResources().getColor(R.color.COLOR_666666));
                bottomTv.setTextSize(14);
                napListLay.addView(bottomTv);
            } catch (ParseException e) {
                // After a parse failure, rows already added stay in place and no closing hint is
                // added.
                e.printStackTrace();
            }
        } else {
            // Without a nap, the time and total labels are hidden and only the no-nap hint is put
            // into the list.
            napTimeTv.setVisibility(View.GONE);
            tvnap.setVisibility(View.GONE);
            TextView bottomTv = new TextView(this);
            bottomTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bottomTv.setText(R.string.sleep_not_nap_hint);
            bottomTv.setTextColor(getResources().getColor(R.color.COLOR_666666));
            bottomTv.setTextSize(14);
            napListLay.addView(bottomTv);
        }

    }

    //region 按钮点击事件
    void getTipsData(HashMap map, String url, int type) {
        MyOkHttp.get().getJson(url, map, "", new MyGsonResponseHandler<TipsDataBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message msg = new Message();
                msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, TipsDataBean tipsDataBean) {
                // Here the code is compared as the string "0", while the chart and summary beans
                // compare an int with 0.
                if (tipsDataBean.getCode().equals("0")) {
                    Message msg = new Message();
                    msg.what = type;
                    msg.obj = tipsDataBean.getData().getSuggest();
                    handler.sendMessage(msg);
                }


            }
        });
    }

// endregion
}
