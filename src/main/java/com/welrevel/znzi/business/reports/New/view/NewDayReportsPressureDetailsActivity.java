/*
 * Shows one day's pressure details for a user and device. initData reads the user, device, report
 * flag and time from the launching intent, and initView loads the data. Two independent GET
 * requests run: one for the pressure summary text and one for a five-minute series drawn as a
 * broken line chart. Network callbacks do not set views themselves; they store the parsed response
 * in a field and post a Message whose what code picks the rendering step in the handler. A tap on
 * the tips icon fetches suggestion text in the same way and toggles an expandable panel, and
 * mUnbinder serves as the views-still-bound flag for the data callbacks and the handler.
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
import android.widget.LinearLayout;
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
import com.welrevel.znzi.business.HealthData.bean.PressureDataBean;
import com.welrevel.znzi.business.reports.bean.HeartDataEchartsBean;
import com.welrevel.znzi.business.reports.bean.TipsDataBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

// 压力占比详情
public class NewDayReportsPressureDetailsActivity extends BaseActivity {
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

    @BindView(R.id.switch_land_line)
    Switch switchLandLine; //切换线性图
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;//编辑
    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;//更多菜单
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.iv_icon_spirit)
    ImageView ivIconSpirit;  //精神
    @BindView(R.id.iv_spirit_score_status)
    ImageView ivSpiritScoreStatus;//精神状态

    //数据时间范围
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    //高  压力占比
    @BindView(R.id.tv_high_pressure_ratio)
    TextView tvHighPressureRatio;
    //图标压力趋势
    @BindView(R.id.detailsPressureChart)
    LineChart detailsPressureChart;
    //解析
    @BindView(R.id.iv_pressure_ratio_tips_touch)
    ImageView ivPressureRatioTipsTouch;
    @BindView(R.id.tv_pressure_ratio_inter_content)
    TextView tvPressureRatioInterContent;
    @BindView(R.id.ll_pressure_ratio_inter)
    LinearLayout llPressureRatioInter;
    //精神压力健康建议
    @BindView(R.id.iv_icon_spirit_health_taps)
    ImageView ivIconSpiritHealthTaps;
    @BindView(R.id.tv_spirit_health_advice_content)
    TextView tvSpiritHealthAdviceContent;
    @BindView(R.id.tv_spirit_health_score)
    TextView tvSpiritHealthScore;
    /**
     * Set in onCreate and nulled in onDestroy; null means the views are unbound, so responses that
     * arrive late return early instead of touching cleared view fields.
     */
    private Unbinder mUnbinder;
    /**
     * Falls back to the global user id in initData when the intent carries none.
     */
    private String userId = "";
    /**
     * Taken as-is from the intent, so it stays null when the extra is absent and is sent that way
     * in both requests.
     */
    private String deviceId = "";
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The true default is always overwritten in initData, where a missing extra yields false; the
     * value is passed to Utils.getUsedTime when the request date is built.
     */
    private boolean isFromReport = true;
    /**
     * The day being shown; pull-to-refresh reloads this same date.
     */
    private Date showDate;
    /**
     * Cached by the chart callback so that handler case 3 can draw it on the UI thread.
     */
    private HeartDataEchartsBean heartDataChartBean;
    /**
     * Cached by the summary callback; handler case 0 renders it, and the tips click needs it for
     * the raw high-pressure value, doing nothing while it is null.
     */
    private PressureDataBean pressureDataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_reports_pressure_details);
        // The Unbinder is kept both to release the views in onDestroy and to act as the liveness
        // flag that callbacks check.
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
        centerText.setText(R.string.pressure_detail_title);
        // The chart is configured before any data arrives, so the later showData call only
        // supplies values.
        ChartCommonUtils.initLineChart(detailsPressureChart, Content.pressuerLineChart);
        Intent intent_from_daily = getIntent();
        isFromReport = intent_from_daily.getBooleanExtra(Content.isFromReport, false);
        userId = intent_from_daily.getStringExtra(Content.userId);
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        deviceId = intent_from_daily.getStringExtra(Content.deviceId);
        // A missing "time" extra defaults to now, so the screen shows the current day.
        long time = intent_from_daily.getLongExtra("time", new Date().getTime());
        showDate = new Date(time);
    }

    @Override
    protected void initView() {
        super.initView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(showDate);
            }
        });
        // Refresh and load-more are switched off here, so the listener above only runs if refresh
        // is enabled elsewhere; the finishRefresh calls in the callbacks then have nothing to
        // finish.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        getData(showDate);
    }

    /**
     * Both requests get the same formatted date string, finish in either order and each post their
     * own message, so the summary text and the chart render independently.
     */
    private void getData(Date date) {
        getHeartData(Utils.getUsedTime(this, date, isFromReport));
        getHeartChartData(userId, deviceId, Utils.getUsedTime(this, date, isFromReport));
    }

    /**
     * @param date 获取压力数据的日期
     */
    private void getHeartData(String date) {
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        map.put(Content.date, date);
        map.put(Content.deviceId, deviceId);
        // Despite its name, this method fetches pressure data: a response code of 0 is cached and
        // triggers message 0, while any other code shows the server message and triggers message
        // 2.
        MyOkHttp.get().getJson(BaseUrl.getPressure, map, "", new MyGsonResponseHandler<PressureDataBean>() {
            @Override
            public void onSuccess(int statusCode, PressureDataBean response) {
                dismissLoding();
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                Message message = new Message();
                if (response.getCode() == 0) {
                    pressureDataBean = response;
                    message.what = 0;
                } else {
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    message.what = 2;   // 无数据
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    private void showLiveData() {
        // The range is shown only when both start and end exist; each is reformatted and the two
        // are joined with "~", and otherwise a placeholder string is shown.
        if (StringUtils.isEmpty(pressureDataBean.getData().getCheckStartTime()) || StringUtils.isEmpty(pressureDataBean.getData().getCheckEndTime())) {
            tvDataTimeRange.setText(R.string.null_text);
        } else {
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(pressureDataBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(pressureDataBean.getData().getCheckEndTime()));
        }

        // An empty ratio clears the text rather than leaving an earlier value in place.
        if (!StringUtils.isEmpty(pressureDataBean.getData().getPressureHighP())) {
            tvHighPressureRatio.setText(pressureDataBean.getData().getPressureHighP());
        } else {
            tvHighPressureRatio.setText("");
        }
        if (!StringUtils.isEmpty(pressureDataBean.getData().getSuPressure())) {
            tvSpiritHealthAdviceContent.setText(pressureDataBean.getData().getSuPressure());
        } else {
            tvSpiritHealthAdviceContent.setText(R.string.none_health_point_title_hint);
        }

    }

    /**
     * Only the time range is reset; the other fields keep whatever they showed before.
     */
    private void showNullData() {
        tvDataTimeRange.setText(R.string.null_text);
    }

    @Override
    protected void onDestroy() {
        // The null check makes repeated onDestroy calls harmless, because the binding's unbind
        // throws if it is called a second time.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.iv_pressure_ratio_tips_touch})
    public void OnViewClick(View view) {
        // Rapid repeated taps on the same view are ignored before any branch runs.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_pressure_ratio_tips_touch:
//    更多解析信息
                if (llPressureRatioInter.getVisibility() == View.GONE) {
                    if (pressureDataBean == null) {
                        break;
                    }
                    HashMap map = new HashMap();
                    map.put("type", "1");
                    // The raw high-pressure value is sent, not the ratio text that is shown on
                    // screen.
                    map.put("unPressure", pressureDataBean.getData().getPressureHigh());
                    // The view id is passed as the message code, so the handler knows which panel
                    // to open.
                    getTipsData(map, BaseUrl.getPressuresuggest, R.id.iv_pressure_ratio_tips_touch);
                } else {
                    ivPressureRatioTipsTouch.setSelected(false);
                    llPressureRatioInter.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The type argument is echoed back as message.what; a success response whose code is not "0"
     * posts nothing, so the panel stays closed.
     */
    void getTipsData(HashMap map, String url, int type) {
        MyOkHttp.get().getJson(url, map, "", new MyGsonResponseHandler<TipsDataBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message message = new Message();
                // The handler has no case for -1, so a failed request leaves the panel unchanged.
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, TipsDataBean response) {

                // This bean's code is a string and is compared to "0", unlike the int codes in the
                // other responses.
                if (response.getCode().equals("0")) {
                    Message message = new Message();
                    message.what = type;
                    message.obj = response.getData().getSuggest();
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Fetches the five-minute series; code 0 caches it and posts message 3, while any other code
     * shows the server message and posts 99, which the handler does not act on.
     */
    private void getHeartChartData(String userId, String deviceId, String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);
        map.put(Content.date, date);
        MyOkHttp.get().getJson(BaseUrl.getEchartsHeart, map, "", new MyGsonResponseHandler<HeartDataEchartsBean>() {
            @Override
            public void onSuccess(int statusCode, HeartDataEchartsBean response) {
                if (mUnbinder == null) {
                    return;
                }
                Message message = new Message();
                if (response.getCode() == 0) {
                    //    心率获取成功
                    heartDataChartBean = response;
                    message.what = 3;
                } else {
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    message.what = 99;   // 无数据
                }
                handler.sendMessage(message);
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
     * Splits the series into separate line segments at gaps, using the point index as x. For
     * example, values 60, "-", "0", 72, 75 give segments [(0,60)] and [(3,72),(4,75)] plus five x
     * labels, so the gaps stay empty on the axis.
     */
    private void showPressChartData() {
        List<List<Entry>> yVals = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        List<HeartDataEchartsBean.Resp5MinutesListBean> pressureList = ReportsListAddNullValueUtils.putHeartAndRespNullValue(heartDataChartBean.getHeart5MinutesList());
        List<Entry> yValsList = new ArrayList();
        for (int i = 0; i < pressureList.size(); i++) {
            // Values of "-", empty or "0" count as gaps; a segment is closed at the first gap
            // after valid points, or at the last index.
            if (!"-".equals(pressureList.get(i).getHeartVal1()) && !StringUtils.isEmpty(pressureList.get(i).getHeartVal1()) && !pressureList.get(i).getHeartVal1().equals("0")) {
                yValsList.add(new Entry(i, Float.parseFloat(pressureList.get(i).getHeartVal1())));
                if (i == pressureList.size() - 1) {
                    yVals.add(yValsList);
                }
            } else {
                if (yValsList.size() > 0) {
                    yVals.add(yValsList);
                    yValsList = new ArrayList();
                }
            }
            // A label is added for every index, gap or not, so the labels line up with the x
            // positions of the entries.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(pressureList.get(i).getTimePoint()));
        }
        // No segment was closed only when no value was valid; one empty list is then passed so the
        // chart still gets a data set list.
        if (yVals.size() == 0) {
            yVals.add(yValsList);
        }
        BreakLineChartDataBean pressureLineChartDataBean = new BreakLineChartDataBean.Builder(detailsPressureChart).isPressure(true).tittle("").xVals(xVals).setyValsList(yVals).isWeek(false).build();
        pressureLineChartDataBean.showData();

        // The marker titles come from string resources; the two empty strings leave those label
        // slots blank.
        pressureLineChartDataBean.showMarkerView(this, getResources().getString(R.string.pressure_data_mkv_title),
                getResources().getString(R.string.pressure_data_prefix_mkv_title),
                "",
                "",
                getResources().getString(R.string.mkv_time_title));

    }

    /**
     * The handler is created with the activity on the main thread, so every message is handled on
     * the UI thread, where it is safe to touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Drops messages that arrive after finish or unbind, so rendering never hits cleared
            // view fields.
            if (isFinishing() || mUnbinder == null) {
                Log.e("DayPressureDetails", "activity is finishing");
                return false;
            }
            switch (message.what) {
                case 0:
                    showLiveData();
                    break;
                case 2:
                    showNullData();
                    break;
                case 3:
                    showPressChartData();
                    break;
                // This case key is the view id that was passed through getTipsData.
                case R.id.iv_pressure_ratio_tips_touch:
                    ivPressureRatioTipsTouch.setSelected(true);
                    llPressureRatioInter.setVisibility(View.VISIBLE);
                    String tempstr = (String) message.obj;
                    // An empty suggestion shows a placeholder hint instead of blank text.
                    if (StringUtils.isEmpty(tempstr)) {
                        tvPressureRatioInterContent.setText(R.string.none_interpret_data_title_hint);
                    } else {
                        tvPressureRatioInterContent.setText(tempstr);
                    }
                    break;
            }
            return false;
        }
    });

}
