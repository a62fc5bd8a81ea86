/*
 * Shows one day's heart-rate report for a user and device: a five-minute line chart, average,
 * maximum and minimum values, regularity status, fast and slow beat counts, membership status and
 * expandable explanations, and it gates the detailed heart screens behind membership. initData
 * reads the user, device and day from the intent and calls getData, which sends two independent
 * GET requests; each callback stores its response bean and posts a Message to its own Handler, and
 * the Handler renders on the main thread. mUnbinder is non-null only between binding and
 * onDestroy, and every callback or Handler that touches views checks it first. A tap on an
 * explanation icon sends a further request whose reply reaches the same handler with the tapped
 * view's ID as the message code.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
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
import com.welrevel.znzi.business.HealthData.bean.HeartBeatDataBean;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartSDActivity;
import com.welrevel.znzi.business.Home.New.NewAbnormalHeartListActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.business.pay.New.VipServiceActivity;
import com.welrevel.znzi.business.reports.bean.HeartDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.TipsDataBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.ViewStateUtil;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewDayReportsHeartDetailsActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;
    @BindView(R.id.ivRotaScreen)
    ImageView ivRotaScreen;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /*vip状态*/
    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.iv_score_status)
    ImageView ivScoreStatus;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.tv_vip_remaining_day_value)
    TextView tvVipRemainingDayValue;

    /*大数据分析*/
    @BindView(R.id.tv_health_advice_content)
    TextView tvHealthAdviceContent;
    @BindView(R.id.ll_show_big_data_result)
    LinearLayout llShowBigDataResult;
    @BindView(R.id.llDataLy)
    LinearLayout llDataLy;
    @BindView(R.id.tvDataLy)
    TextView tvDataLy;
    @BindView(R.id.tvDataLy1)
    TextView tvDataLy1;
    @BindView(R.id.tvDataLy2)
    TextView tvDataLy2;
    @BindView(R.id.tvDataLy3)
    TextView tvDataLy3;
    @BindView(R.id.ivDataLy1)
    ImageView ivDataLy1;
    @BindView(R.id.ivDataLy2)
    ImageView ivDataLy2;
    @BindView(R.id.ivDataLy3)
    ImageView ivDataLy3;
    @BindView(R.id.tvDataHints)
    TextView tvDataHints;
    @BindView(R.id.ll_vip_rely) // 会员中心
    LinearLayout llVipRely;

    /*行为计划*/
    @BindView(R.id.planLay)
    LinearLayout planLay;
    @BindView(R.id.btn_join_plan_1)
    Button btnJoinPlan1;
    @BindView(R.id.btn_reminder)
    Button btnReminder;
    @BindView(R.id.btn_join_plan_2)
    Button btnJoinPlan2;
    @BindView(R.id.tv_join_more_plan)
    TextView tvJoinMorePlan;

    @BindView(R.id.iv_daily_date) //日期
    ImageView ivDailyDate;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;

    /*心率动态图表*/
    @BindView(R.id.lc_heart)
    LineChart lcHeart;

    /*心率数值*/
    // value
    @BindView(R.id.tv_heart_avg_value)
    TextView tvHeartAvgValue;
    @BindView(R.id.tv_heart_max_value)
    TextView tvHeartMaxValue;
    @BindView(R.id.tv_heart_min_value)
    TextView tvHeartMinValue;
    @BindView(R.id.tv_heart_regularity_status)
    TextView tvHeartRegularityStatus; //心律规则状态
    // status
    @BindView(R.id.tv_heart_avg_status)
    TextView tvHeartAvgStatus;
    // unit
    @BindView(R.id.tv_heart_avg_unit)
    TextView tvHeartAvgUnit;
    @BindView(R.id.tv_heart_max_unit)
    TextView tvHeartMaxVUnit;
    @BindView(R.id.tv_heart_min_unit)
    TextView tvHeartMinUnit;


    /*心率细分项*/
    @BindView(R.id.tv_heart_beat_speed_value)
    TextView tvHeartBeatSpeedValue;
    @BindView(R.id.tv_heart_beat_slow_value)
    TextView tvHeartBeatSlowValue;
    @BindView(R.id.iv_heart_beat_tips_touch)
    ImageView ivHeartBeatTipsTouch;
    @BindView(R.id.ll_heart_beat_inter)
    LinearLayout llHeartBeatInter;
    @BindView(R.id.tv_heart_beat_inter_content)
    TextView tvHeartBeatInterContent;
    @BindView(R.id.tv_heart_beat_speed_unit)
    TextView tvHeartBeatSpeedUnit;
    @BindView(R.id.tv_heart_beat_slow_unit)
    TextView tvHeartBeatSlowUnit;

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


    /*功能板块*/
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.ll_order_tool_rely) //功能点板块
    LinearLayout llOrderToolRely;

    /*心率图标*/
    @BindView(R.id.rl_heart_rate_sda) //心率图标
    RelativeLayout rlHeartRateSda;
    @BindView(R.id.rl_heart_rate_ppt) //心率图标
    RelativeLayout rlHeartRatePpt;
    @BindView(R.id.rl_heart_rate_psd) //心率图标
    RelativeLayout rlHeartRatePsd;

    /*专栏*/
    @BindView(R.id.iv_icon_heart)
    ImageView ivIconHeart;
    @BindView(R.id.iv_icon_big_data)
    ImageView ivIconBigData;
    @BindView(R.id.iv_icon_health_taps)
    ImageView ivIconHealthTaps;


    /**
     * Set by ButterKnife.bind in onCreate and nulled in onDestroy; network callbacks and both
     * Handlers treat null as "activity gone" and return before touching any bound view.
     */
    private Unbinder mUnbinder;
    /**
     * Starts empty and is replaced in initData by the intent extra, or by the logged-in user's ID
     * when that extra is missing or empty.
     */
    private String userId = "";
    private String deviceId = "";
    /**
     * The day being reported; a refresh reloads this same day, and the detail screens receive it
     * through Utils.getUsedTime.
     */
    private Date showDate;
    /**
     * Latest value response whose code was 0; null until the first such response, so isVip and the
     * explanation taps check it before use.
     */
    private HeartBeatDataBean heartBean;
    /**
     * Latest chart response whose code was 0; showChartData reads it only after chartHandler
     * receives code 0, which is sent only after this is assigned.
     */
    private HeartDataEchartsBean heartDataChartBean;
    /**
     * Never reassigned here, so every Utils.getUsedTime call in this class receives true.
     */
    private boolean isFromReport = true;
    /**
     * Sentinel passed as pushImgId to buyVipDialog: it is non-zero, so the demo dialog branch is
     * taken, and matching it hides that dialog's OK button because no demo screen is given.
     */
    private final static int DIALOG_HIDE_OK = 128;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_reports_heart_details);
        // Binding must follow setContentView because ButterKnife looks the annotated IDs up in the
        // inflated layout; the returned Unbinder doubles as the liveness flag.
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
        centerText.setText(R.string.heart_detail_title);
        // Extras: userId and deviceId under the Content keys, and the day as epoch milliseconds
        // under "time", which defaults to the current moment when absent.
        Intent intent = getIntent();
        userId = intent.getStringExtra(Content.userId);
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        deviceId = intent.getStringExtra(Content.deviceId);
        long date = intent.getLongExtra("time", new Date().getTime());
        showDate = new Date(date);

        // The plan section is only shown when the report belongs to the logged-in user, not when
        // viewing someone else's data.
        if (GlobalApp.getInstance().isLoginUser(userId)) {
            planLay.setVisibility(View.VISIBLE);
        } else {
            planLay.setVisibility(View.GONE);
        }

        // Runs last because both requests need userId, deviceId and showDate filled in above.
        getData(showDate);
    }

    @Override
    protected void initView() {
        super.initView();
        // The listener reloads the same day, but pull-to-refresh is disabled on the next line;
        // getHeartData still calls finishRefresh so a refresh started by other means would end.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData(showDate);
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false); // 加载更多

        // Selected is only the icon's expanded look; the click logic decides expand or collapse
        // from the panel's visibility, so the icons start unselected.
        ivHeartBeatTipsTouch.setSelected(false);
        ivHeartRegularityTipsTouch.setSelected(false);
        ivHeartRateTipsTouch.setSelected(false);

        // Sets up the chart once; showChartData later only supplies entries and labels.
        ChartCommonUtils.initLineChart(lcHeart, Content.heartChatAbnormal);
    }


    private void getData(Date showTime) {
        // Both requests use the same date string; they run independently, either may finish first,
        // and each Handler renders only its own part.
        getHeartChartData(userId, deviceId, Utils.getUsedTime(this, showTime, isFromReport));
        getHeartData(Utils.getUsedTime(this, showTime, isFromReport));
    }


    /**
     * 心率动态图表
     */
    private void getHeartChartData(String userId, String deviceId, String dayTime) {
        // Query parameters are the user, device and formatted day.
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);
        map.put(Content.date, dayTime);
        MyOkHttp.get().getJson(BaseUrl.getEchartsHeart, map, "", new MyGsonResponseHandler<HeartDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, HeartDataEchartsBean heartDataChartBeans) {
                // The response can arrive after onDestroy, so nothing is stored or posted once the
                // views are unbound.
                if (mUnbinder == null) {
                    return;
                }
                Message message = new Message();
                // Code 0 means usable data: the bean is kept and message 0 tells chartHandler to
                // draw; any other code shows the server message and posts 2 instead.
                if (heartDataChartBeans.getCode() == 0) {
                    heartDataChartBean = heartDataChartBeans;
                    message.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), heartDataChartBeans.getMsg());
                    message.what = 2;
                }
                // Posting to chartHandler defers drawing to the main thread and lets the handler
                // re-check that the activity is still alive.
                chartHandler.sendMessage(message);
            }

            // Transport failure only shows the error; no message is posted, so the chart keeps
            // whatever it showed before.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mUnbinder == null) {
                    return;
                }
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    private void showChartData() {
        List<List<Entry>> list = new ArrayList<>();
        List<String> mXValueList = new ArrayList();
        // The raw five-minute list is padded by ReportsListAddNullValueUtils before plotting, and
        // index i of the padded list becomes the x position.
        List<HeartDataEchartsBean.Resp5MinutesListBean> heartDataEcharts5MinutesList = heartDataChartBean.getHeart5MinutesList();
        List<HeartDataEchartsBean.Resp5MinutesListBean> dataList = ReportsListAddNullValueUtils.putHeartAndRespNullValue(heartDataEcharts5MinutesList);

        // Builds a list of unbroken segments: a value of "-", empty or "0" closes the current
        // segment, and every other value must parse as a float.
        List<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Trace with values 70, 72, "-", 0, 80: indices 0 and 1 form a segment, index 2
            // flushes it, index 3 finds the segment empty and adds nothing, index 4 starts a new
            // one, giving [[(0,70),(1,72)],[(4,80)]].
            if ("-".equals(dataList.get(i).getHeartVal2()) || StringUtils.isEmpty(dataList.get(i).getHeartVal2()) || dataList.get(i).getHeartVal2().equals("0")) {
                if (entryList.size() > 0) {
                    list.add(entryList);
                    entryList = new ArrayList<>();
                }
            } else {
                entryList.add(new Entry(i, Float.parseFloat(dataList.get(i).getHeartVal2())));
                // The final non-gap point flushes the open segment here; when the last point is a
                // gap, the segment was already flushed by the branch above.
                if (i == dataList.size() - 1) {
                    list.add(entryList);
                }
            }
            // A label is added for every index, gaps included, so labels stay aligned with the x
            // positions used by Entry.
            mXValueList.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(dataList.get(i).getTimePoint()));
        }
        // When every point is a gap, no segment was flushed; one empty list is added so the
        // builder always receives at least one series.
        if (list.size() == 0) {
            list.add(entryList);
        }
        BreakLineChartDataBean bld = new BreakLineChartDataBean.Builder(lcHeart)
                .tittle("")
                .xVals(mXValueList)
                .setyValsList(list)
                .isWeek(false)
                .build();

        bld.showData();
        // Marker popup text: title and unit for heart data plus the time caption, with two empty
        // strings for the remaining slots.
        bld.showMarkerView(this, getResources().getString(R.string.heart_data_mkv_title), "", "", getResources().getString(R.string.next_source_unit), getResources().getString(R.string.mkv_time_title));
    }

    private void showChartNullData() {
    }


    /**
     * 获取心率数值
     */
    private void getHeartData(String dayTime) {
        // Shown before the request and dismissed first thing in both callbacks, so it closes on
        // every outcome, even after the activity is gone.
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        map.put(Content.date, dayTime);
        map.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(BaseUrl.getHeart, map, "", new MyGsonResponseHandler<HeartBeatDataBean>() {
            @Override
            public void onSuccess(int statusCode, HeartBeatDataBean heartDataBean) {
                dismissLoding();
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                Message message = new Message();
                // Code 0 replaces heartBean and posts 0 (render values); otherwise heartBean keeps
                // the previous response, if any, and 2 is posted (show placeholders).
                if (heartDataBean.getCode() == 0) {
                    heartBean = heartDataBean;
                    message.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), heartDataBean.getMsg());
                    message.what = 2;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                if (mUnbinder == null) {
                    return;
                }
                // Ends any refresh animation; no message is posted, so the displayed values stay
                // as they were.
                refreshLayout.finishRefresh();
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }


    /**
     * Created during field initialisation on the main thread, so it delivers on the main looper;
     * returning false lets Handler.handleMessage run afterwards as well.
     */
    private Handler chartHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages can still be queued after finish or onDestroy, and drawing on unbound views
            // must not happen then.
            if (isFinishing() || mUnbinder == null) {
                Log.e("DayHeartDetails", "Activity is finishing");
                return false;
            }
            switch (msg.what) {
                case 0:
                    showChartData();
                    break;
                case 2:
                    showChartNullData();
                    break;
            }
            return false;
        }
    });

    /**
     * Serves two senders: getHeartData posts 0 or 2, and getTipsData posts the ID of the tapped
     * explanation icon with the suggestion text in obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing() || mUnbinder == null) {
                Log.e("HeartDetails", "Activity is finishing");
                return false;
            }
            switch (msg.what) {
                // isVip runs on both outcomes so the membership views follow the latest heartBean,
                // which stays null if no load has ever succeeded.
                case 0: // 历史数据
                    isVip();
                    showHisData();
                    break;
                case 2: // 空数据
                    isVip();
                    showNullData();
                    break;
                // Expands the average-rate explanation; an empty suggestion falls back to the
                // generic "no interpretation" text.
                case R.id.iv_heart_rate_tips_touch: //心率均值
                    ivHeartRateTipsTouch.setSelected(true);
                    llHeartRateInter.setVisibility(View.VISIBLE);
                    String sugContentRate = (String) msg.obj;
                    if (StringUtils.isEmpty(sugContentRate)) {
                        tvHeartRateInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvHeartRateInterContent.setText(sugContentRate);
                    }
                    break;
                // Same expansion for the fast and slow beat counts.
                case R.id.iv_heart_beat_tips_touch: //异动心跳
                    ivHeartBeatTipsTouch.setSelected(true);
                    llHeartBeatInter.setVisibility(View.VISIBLE);
                    String sugContentBeat = (String) msg.obj;
                    if (StringUtils.isEmpty(sugContentBeat)) {
                        tvHeartBeatInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvHeartBeatInterContent.setText(sugContentBeat);
                    }
                    break;
                // Same expansion for heart rhythm regularity.
                case R.id.iv_heart_regularity_tips_touch:   //心律规则
                    ivHeartRegularityTipsTouch.setSelected(true);
                    llHeartRegularityInter.setVisibility(View.VISIBLE);
                    String sugContentRegularity = (String) msg.obj;
                    if (StringUtils.isEmpty(sugContentRegularity)) {
                        tvHeartRegularityInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvHeartRegularityInterContent.setText(sugContentRegularity);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Called only after code 0, so heartBean is non-null here; each field is shown when present
     * and replaced by the null-text placeholder when empty.
     */
    private void showHisData() {
        // The time range needs both start and end; either one missing shows the placeholder for
        // the whole range.
        if (!StringUtils.isEmpty(heartBean.getData().getCheckStartTime()) && !StringUtils.isEmpty(heartBean.getData().getCheckEndTime())) {
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(heartBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(heartBean.getData().getCheckEndTime()));
        } else {
            tvDataTimeRange.setText(R.string.null_text);
        }

        if (heartBean.getData().getHeartRateAvg() != null && !StringUtils.isEmpty(heartBean.getData().getHeartRateAvg())) {
            tvHeartAvgValue.setText(heartBean.getData().getHeartRateAvg());
            // The average must be an integer string. Inclusive 50 to 100 is normal and green,
            // below 50 is slow and orange, above 100 is fast and red: "48" reads slow, "100"
            // normal, "101" fast.
            int heartValInt = Integer.parseInt(heartBean.getData().getHeartRateAvg());
            if (heartValInt >= 50 && heartValInt <= 100) {
                tvHeartAvgStatus.setText(R.string.status_normal);
                tvHeartAvgValue.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
                tvHeartAvgUnit.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
                tvHeartAvgStatus.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else if (heartValInt < 50) {
                tvHeartAvgValue.setTextColor(getResources().getColor(R.color.COLOR_ff9901));
                tvHeartAvgUnit.setTextColor(getResources().getColor(R.color.COLOR_ff9901));
                tvHeartAvgStatus.setTextColor(getResources().getColor(R.color.COLOR_ff9901));
                tvHeartAvgStatus.setText(R.string.status_last_slow);
            } else {
                tvHeartAvgValue.setTextColor(getResources().getColor(R.color.COLOR_ff746c1));
                tvHeartAvgUnit.setTextColor(getResources().getColor(R.color.COLOR_ff746c1));
                tvHeartAvgStatus.setTextColor(getResources().getColor(R.color.COLOR_ff746c1));
                tvHeartAvgStatus.setText(R.string.status_last_speed);
            }
        } else {
            tvHeartAvgValue.setText(R.string.null_text);
            tvHeartAvgStatus.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(heartBean.getData().getHeartMax())) {
            tvHeartMaxValue.setText(heartBean.getData().getHeartMax());
        } else {
            tvHeartMaxValue.setText(R.string.null_text);
        }
        if (!StringUtils.isEmpty(heartBean.getData().getHeartMin())) {
            tvHeartMinValue.setText(heartBean.getData().getHeartMin());
        } else {
            tvHeartMinValue.setText(R.string.null_text);
        }

        // The status text decides whether this block runs; its colour comes from a separate colour
        // code where "0" is green, "1" red and anything else green.
        if (!StringUtils.isEmpty(heartBean.getData().getHeartRuleStatus())) {

            switch (heartBean.getData().getHeartRuleStatusColor()) {
                case "0": //规则
                    tvHeartRegularityStatus.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                    break;
                case "1": // 不规则
                    tvHeartRegularityStatus.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                    break;
                default:
                    tvHeartRegularityStatus.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                    break;
            }
            tvHeartRegularityStatus.setText(heartBean.getData().getHeartRuleStatus());
        } else {
            tvHeartRegularityStatus.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(heartBean.getData().getSuCardiacSuggest())) { //心脏综合建议
            tvHealthAdviceContent.setText(heartBean.getData().getSuCardiacSuggest());
        } else {
            tvHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }


        // Fast and slow counts are rendered as HTML: a count of 3 becomes a large red "3" followed
        // by the unit string in small type.
        String nextUnitStr = getResources().getString(R.string.next_unit);
        if (!StringUtils.isEmpty(heartBean.getData().getHeartFastCount())) {
            String tmp = "<font color='#ff746c'><big>" + heartBean.getData().getHeartFastCount() + "</big><small>" + nextUnitStr + "</small></font>";
            tvHeartBeatSpeedValue.setText(Html.fromHtml(tmp));
        } else {
            tvHeartBeatSpeedValue.setText(R.string.null_text);
        }
        if (!StringUtils.isEmpty(heartBean.getData().getHeartSlowCount())) {
            String tmp = "<font color='#ff746c'><big>" + heartBean.getData().getHeartSlowCount() + "</big><small>" + nextUnitStr + "</small></font>";
            tvHeartBeatSlowValue.setText(Html.fromHtml(tmp));
        } else {
            tvHeartBeatSlowValue.setText(R.string.null_text);
        }
    }

    /**
     * Resets the main values to the placeholder when the server reports an error code; text
     * colours set by an earlier showHisData are left as they were.
     */
    private void showNullData() {
        tvDataTimeRange.setText(R.string.null_text);
        tvHeartAvgValue.setText(R.string.null_text);
        tvHeartAvgStatus.setText(R.string.null_text);
        tvHeartMaxValue.setText(R.string.null_text);
        tvHeartMinValue.setText(R.string.null_text);
        tvHeartBeatSpeedValue.setText(R.string.null_text);
        tvHeartRegularityStatus.setText(R.string.null_text);
    }


    /**
     * 检查是否是会员
     */
    boolean isVip() {
        if (heartBean == null) {
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
            return false;
        }
        boolean isVip;
        if ("0".equals(heartBean.getData().getVipState())) { //非会员
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
            isVip = false;
        } else {
            ivVipStatus.setSelected(true);
            // Remaining days are only spelled out for the logged-in user's own report; for someone
            // else's the text is cleared.
            if (GlobalApp.getInstance().isLoginUser(userId)) {
                String tipsVip = getResources().getString(R.string.remaining_vip_days_format);
                tvVipRemainingDayValue.setText(String.format(tipsVip, heartBean.getData().getVipDays()));
            } else {
                tvVipRemainingDayValue.setText("");
            }
            isVip = true;
        }
        // Passes the result and the big-data views to ViewStateUtil so that section matches the
        // membership state.
        ViewStateUtil.setHeartDataLy(this, isVip, llDataLy, tvDataLy, tvDataLy1, tvDataLy2, tvDataLy3, tvDataLy3, ivDataLy1, ivDataLy2, ivDataLy3, ivDataLy3, llShowBigDataResult, tvDataHints);
        return isVip;
    }

    /**
     * pushImgId selects the dialog: non-zero opens a demo dialog, whose OK starts targetCaseClass
     * with the image ID as "SHOW_TYPE_CASE"; zero opens the purchase dialog. DIALOG_HIDE_OK keeps
     * the demo text but removes OK because no target is given.
     */
    private void buyVipDialog(int pushImgId, Class targetCaseClass) {
        if (pushImgId != 0) {
            CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this);
            commonAlertDialog.setTitle(getString(R.string.hint_title));
            String jumpTo = getResources().getString(R.string.jump_to_buy_vip1) + "\"" + getResources().getString(R.string.text_me) + "\"" + getResources().getString(R.string.jump_to_buy_vip2);
            commonAlertDialog.setContent(jumpTo);
            commonAlertDialog.setOk(getResources().getString(R.string.look_demo));
            commonAlertDialog.setCancel(getResources().getString(R.string.status_close_hint));
            if (pushImgId == DIALOG_HIDE_OK) {
                commonAlertDialog.setOkHide();
            }
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    if (commonAlertDialog.isShowing()) {
                        commonAlertDialog.dismiss();
                    }
                    // With DIALOG_HIDE_OK the button is hidden and the target is null, so this
                    // check only matters if OK is still reachable.
                    if (targetCaseClass != null) {
                        Intent intent = new Intent(NewDayReportsHeartDetailsActivity.this, targetCaseClass);
                        intent.putExtra("SHOW_TYPE_CASE", pushImgId);
                        startActivity(intent);
                    }
                }


                @Override
                public void CancelClick() {
                    if (commonAlertDialog.isShowing()) {
                        commonAlertDialog.dismiss();
                    }
                }
            });
            commonAlertDialog.show();
        } else {
            // Purchasing is tied to a device, so without a device ID only a toast is shown and no
            // dialog opens.
            if (StringUtils.isEmpty(deviceId)) {
                ToastUtils.showShort(mContext, R.string.not_bind_devices_title);
                return;
            }

            // Wording depends on whether the report's user ID equals the logged-in user's ID,
            // choosing between buying for oneself and for a friend.
            String infoTips = userId.equals(GlobalApp.getInstance().getUserid()) ? getResources().getString(R.string.is_go_pay_vip_title_hint) : getResources().getString(R.string.is_go_pay_vip_to_friend_title_hint);


            CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
            commonAlertDialog.setTitle(R.string.open_vip_title);
            commonAlertDialog.setContent(infoTips);
            commonAlertDialog.setCancel(getResources().getString(R.string.hint_cruel_refuse));
            commonAlertDialog.setOk(getResources().getString(R.string.hint_pay));
            commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    commonAlertDialog.dismiss();
                    // Hands the same user and device to the purchase screen with the "vip1" plan
                    // preselected.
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

    @OnClick({R.id.back, R.id.iv_heart_rate_tips_touch, R.id.iv_heart_beat_tips_touch,
            R.id.iv_heart_regularity_tips_touch, R.id.ll_show_big_data_result,
            R.id.btn_join_plan_1, R.id.btn_join_plan_2, R.id.tv_join_more_plan,
            R.id.rl_heart_rate_ppt, R.id.rl_heart_rate_sda, R.id.rl_heart_rate_psd,
            R.id.ll_vip_rely})
    public void onClick(View view) {
        // Taps repeated too quickly on the same view are dropped, which also avoids sending
        // duplicate explanation requests.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_heart_beat_tips_touch://心跳
                // Expanding needs loaded data: the panel only appears when the reply reaches
                // handler. A tap while it is open, or before any data has loaded, collapses it
                // instead.
                if (llHeartBeatInter.getVisibility() == View.GONE && heartBean != null) {
                    HashMap hashMap = new HashMap<>();
                    // Type "2" asks for the beat explanation, sending the slow and fast counts
                    // from the current report.
                    hashMap.put("type", "2");
                    hashMap.put("unCardiacHeartSlow", heartBean.getData().getHeartSlowCount());
                    hashMap.put("unCardiacHeartOverspeed", heartBean.getData().getHeartFastCount());
                    getTipsData(hashMap, BaseUrl.getCardiacsuggest, R.id.iv_heart_beat_tips_touch);
                } else {
                    ivHeartBeatTipsTouch.setSelected(false);
                    llHeartBeatInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_heart_rate_tips_touch://心率
                if (llHeartRateInter.getVisibility() == View.GONE && heartBean != null) {
                    HashMap hashMap = new HashMap<>();
                    // Type "1" asks for the average-rate explanation using the average value.
                    hashMap.put("type", "1");
                    hashMap.put("unCardiacAverage", heartBean.getData().getHeartRateAvg());
                    getTipsData(hashMap, BaseUrl.getCardiacsuggest, R.id.iv_heart_rate_tips_touch);
                } else {
                    ivHeartRateTipsTouch.setSelected(false);
                    llHeartRateInter.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_heart_regularity_tips_touch://心律
                if (llHeartRegularityInter.getVisibility() == View.GONE && heartBean != null) {
                    HashMap hashMap = new HashMap<>();
                    // Type "3" asks for the rhythm explanation using the regularity level rather
                    // than the displayed status text.
                    hashMap.put("type", "3");
                    hashMap.put("unCardiacHeartRate", heartBean.getData().getHeartRuleLevel());
                    getTipsData(hashMap, BaseUrl.getCardiacsuggest, R.id.iv_heart_regularity_tips_touch);
                } else {
                    ivHeartRegularityTipsTouch.setSelected(false);
                    llHeartRegularityInter.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_show_big_data_result:
                // Members open the abnormal heart list for the same user, device and day.
                // Non-members viewing their own report get the demo dialog without OK; when
                // viewing another user they get the purchase dialog.
                if (isVip()) { // 是会员
                    Intent intent = new Intent(NewDayReportsHeartDetailsActivity.this, NewAbnormalHeartListActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra("date", Utils.getUsedTime(NewDayReportsHeartDetailsActivity.this, showDate, isFromReport));
                    startActivity(intent);
                } else { // 非会员跳转购买
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(DIALOG_HIDE_OK, null);
                    } else {
                        buyVipDialog(0, null);
                    }
                }

                break;
            // The plan buttons only show a "coming soon" toast.
            case R.id.btn_join_plan_1:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.btn_join_plan_2:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.tv_join_more_plan:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.ll_vip_rely:  //会员中心
                // isVip returns false when heartBean is null, so the getData call below is reached
                // only after data has loaded.
                if (isVip()) { // 已开通会员的才有权限进页
                    Intent intent = new Intent(NewDayReportsHeartDetailsActivity.this, VipServiceActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra("vipDays", heartBean.getData().getVipDays());
                    startActivity(intent);
                }
                break;
            case R.id.rl_heart_rate_sda:
                // The three detail tiles share one pattern: members open the screen for the same
                // user, device and day. Non-members on their own report get a demo dialog with the
                // tile's image and target, and otherwise the purchase dialog.
                if (isVip()) { //已开通会员的才有权限进页
                    Intent intent = new Intent(NewDayReportsHeartDetailsActivity.this, DetailHeartSDActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra("date", Utils.getUsedTime(NewDayReportsHeartDetailsActivity.this, showDate, isFromReport));
                    startActivity(intent);
                } else { //跳转购买
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.xinlv_sandian, DetailHeartSDActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;
            case R.id.rl_heart_rate_ppt:
                if (isVip()) { //已开通会员的才有权限进页
                    Intent intent = new Intent(NewDayReportsHeartDetailsActivity.this, DetailHeartPPTActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra("date", Utils.getUsedTime(NewDayReportsHeartDetailsActivity.this, showDate, isFromReport));
                    startActivity(intent);
                } else { //跳转购买
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.xinbo_gonglv_pinpu, DetailHeartPPTActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;
            case R.id.rl_heart_rate_psd:
                if (isVip()) { //已开通会员的才有权限进页
                    Intent intent = new Intent(NewDayReportsHeartDetailsActivity.this, DetailHeartPSDActivity.class);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra("date", Utils.getUsedTime(NewDayReportsHeartDetailsActivity.this, showDate, isFromReport));
                    startActivity(intent);
                } else { //跳转购买
                    if (GlobalApp.getInstance().isLoginUser(userId)) {
                        buyVipDialog(R.mipmap.xinbo_gonglv_midu, DetailHeartPSDActivity.class);
                    } else {
                        buyVipDialog(0, null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding and nulling before super.onDestroy turns off every pending callback and queued
        // Handler message, since all of them check mUnbinder.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Sends the explanation request built in onClick; vID becomes the message code so handler
     * knows which panel to expand. The liveness check is left to handler rather than done here.
     */
    void getTipsData(HashMap hashMap, String url, int vID) {
        MyOkHttp.get().getJson(url, hashMap, "", new MyGsonResponseHandler<TipsDataBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, TipsDataBean tipsDataBean) {
                // This bean's code is compared as the string "0"; any other code posts nothing, so
                // the panel stays collapsed and the icon unselected.
                if (tipsDataBean.getCode().equals("0")) {
                    Message message = new Message();
                    message.what = vID;
                    message.obj = tipsDataBean.getData().getSuggest();
                    handler.sendMessage(message);
                }
            }
        });
    }
}
