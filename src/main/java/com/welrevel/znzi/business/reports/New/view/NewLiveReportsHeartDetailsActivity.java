/*
 * Shows one day's heart-rate details for a user and device: a summary (time range, max, min,
 * average and status texts), a VIP badge and a broken-line chart of heart values. getData fires
 * two independent requests for the same date. Each response callback stores its bean in a field
 * and posts a message to its own main-thread Handler, which renders the bean only while the
 * activity is not finishing and its views are still bound. mUnbinder doubles as the "views still
 * alive" flag, since onDestroy nulls it. The three analysis tiles open their detail screens only
 * when the last summary says analysis time is reached and the user is VIP; otherwise they show a
 * hint or a purchase dialog.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.welrevel.znzi.business.HealthData.bean.HeartBeatDataBean;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartSDActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.business.reports.bean.HeartDataEchartsBean;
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

public class NewLiveReportsHeartDetailsActivity extends BaseActivity {
    //返回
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

    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;
    @BindView(R.id.iv_icon_big_data)
    ImageView ivIconBigData;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.tv_heart_max_value)
    TextView tvHeartMaxValue;
    @BindView(R.id.tv_heart_min_value)
    TextView tvHeartMinValue;
    @BindView(R.id.tv_heart_regularity_status)
    TextView tvHeartRegularityStatus;
    @BindView(R.id.tv_heart_avg_value)
    TextView tvHeartAvgValue;
    @BindView(R.id.tv_heart_avg_status)
    TextView tvHeartAvgStatus;
    @BindView(R.id.heartRateStatus)
    TextView heartRateStatus;
    @BindView(R.id.tv_heart_frequency_value)
    TextView tvHeartFrequencyValue;
    @BindView(R.id.tv_heart_frequency_status)
    TextView tvHeartFrequencyStatus;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.lc_heart)
    LineChart lcHeart;
    @BindView(R.id.rl_heart_rate_psd)
    RelativeLayout rlHeartRatePSD;
    @BindView(R.id.rl_heart_rate_sda)
    RelativeLayout rlHeartRateSDA;
    @BindView(R.id.rl_heart_rate_ppt)
    RelativeLayout rlHeartRatePPT;
    @BindView(R.id.tv_heart_max_unit)
    TextView getTvHeartMaxUnit;
    @BindView(R.id.tv_heart_min_unit)
    TextView tvHeartMinUnit;
    @BindView(R.id.tv_heart_avg_unit)
    TextView tvHeartAvgUnit;
    @BindView(R.id.tv_heart_frequency_unit)
    TextView tvHeartFrequencyUnit;
    @BindView(R.id.iv_score_status)
    ImageView ivScoreStatus;
    @BindView(R.id.iv_icon_heart)
    ImageView ivIconHeart;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.tv_vip_remaining_day_value)
    TextView tvVipRemainingDayValue;
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    @BindView(R.id.tv_health_score)
    TextView tvHealthScore;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;

    /**
     * Set by ButterKnife in onCreate and nulled in onDestroy; the network callbacks and both
     * handlers check it for null to avoid touching views after unbinding.
     */
    private Unbinder mUnbinder;
    /**
     * Falls back to the logged-in user's id in initData when the intent carries none, so requests
     * always send some id. It is also compared with that global id in buyVipDialog to pick the
     * dialog text.
     */
    private String userId = "";
    private String deviceId = "";
    //是否来自日报
    private boolean isFromReport = false;
    /**
     * Gate for the three analysis tiles. It changes only when a summary response carries "0" or
     * "1"; any other value keeps the previous state, which starts as false.
     */
    private boolean isInAnalysisTime = false;
    /**
     * Fixed once from the intent in initData; pull-to-refresh reloads this same date.
     */
    private Date showDate;
    /**
     * Last successful summary response. It is not cleared when a later request fails or returns a
     * non-zero code, so isVip keeps reading the older data in that case.
     */
    private HeartBeatDataBean heartBean;
    private HeartDataEchartsBean heartDataChartBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_reports_heart_details);
        // Binding must happen before anything touches the @BindView fields. Keeping the Unbinder
        // also marks the views as alive for the async callbacks.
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
        Intent intent = getIntent();
        // The extras set the query context. "time" is epoch milliseconds and defaults to the
        // current moment when absent. deviceId may remain null if the intent lacks it.
        isFromReport = intent.getBooleanExtra(Content.isFromReport, false);
        userId = intent.getStringExtra(Content.userId);
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        deviceId = intent.getStringExtra(Content.deviceId);
        long longDate = intent.getLongExtra("time", new Date().getTime());
        showDate = new Date(longDate);

    }

    @Override
    protected void initView() {
        super.initView();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(showDate);
            }
        });
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//禁用上拉加载更多

        // Starts the badge as non-VIP until a summary arrives; isVip sets it again on every
        // render.
        ivVipStatus.setSelected(false);
        getData(showDate);

        ChartCommonUtils.initLineChart(lcHeart, Content.heartChatAbnormal);

    }

    /**
     * Both requests derive their date from the same getUsedTime call, so summary and chart
     * describe the same day.
     */
    private void getData(Date showDate) {
        //获取心率数据
        getHeartData(Utils.getUsedTime(this, showDate, isFromReport));
        // The chart request sends the same date as the summary above.
        getHeartChartData(userId, deviceId, Utils.getUsedTime(this, showDate, isFromReport));
    }

    /*获取心率数据*/
    private void getHeartData(String time) {
        // Unlike the chart request, this one also sends the app id.
        String url = BaseUrl.getHeart;
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.date, time);
        params.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<HeartBeatDataBean>(){
            @Override
            public void onSuccess(int statusCode, HeartBeatDataBean response) {
                // A null unbinder means onDestroy already ran, so the response is dropped without
                // touching any view.
                if(mUnbinder == null){
                    return;
                }
                refreshLayout.finishRefresh();
                // Code 0 stores the bean and selects the render path (what 0). Any other code
                // shows the server message and selects the blank path (what 2). A transport
                // failure below only ends the refresh and toasts, leaving the current screen as it
                // was.
                Message message = new Message();
                if(response.getCode() == 0){
                    heartBean = response;
                    message.what = 0;
                }else{
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    message.what = 2;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if(mUnbinder == null){
                    return;
                }
                refreshLayout.finishRefresh();
                ToastUtils.showShort(getApplicationContext(), error_msg);
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the activity, so handleMessage runs on the
     * main thread. It rechecks isFinishing and mUnbinder because the activity may have been closed
     * between the post and the handling.
     */
    private Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message message) {
            if(!isFinishing() && mUnbinder != null){
                switch (message.what){
                    case 0:
                        showLiveData();
                        break;
                    case 2:
                        showNullData();
                        break;
                    default:
                        break;
                }
            }else{
                Log.e("LiveHeartDetails", "activity is finishing");
            }
            // Returning false marks the message as not fully handled by this callback.
            return false;
        }
    });

    /**
     * Assumes heartBean and its getData() are non-null; it is only reached after a code-0 response
     * has been stored. Each text field falls back to the null_text string when the server value is
     * empty.
     */
    private void showLiveData(){
        // Called for its side effect of refreshing the VIP badge and days text; the boolean is
        // ignored here.
        isVip();
        if(!StringUtils.isEmpty(heartBean.getData().getIsInAnalysisTime())){
            //是否进入分析时间
            switch (heartBean.getData().getIsInAnalysisTime()){
                case "0":
                    isInAnalysisTime = false;
                    break;
                case "1":
                    isInAnalysisTime = true;
                    break;
            }
        }
        if(!StringUtils.isEmpty(heartBean.getData().getCheckStartTime()) && !StringUtils.isEmpty(heartBean.getData().getCheckEndTime())){
            // Both ends must be present; otherwise the whole range shows null_text rather than a
            // half range.
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(heartBean.getData().getCheckStartTime()) + "~" +
                    Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(heartBean.getData().getCheckEndTime()));
        }else{
            tvDataTimeRange.setText(R.string.null_text);
        }
        if(!StringUtils.isEmpty(heartBean.getData().getHeartMax())){
            tvHeartMaxValue.setText(heartBean.getData().getHeartMax());
        }else{
            tvHeartMaxValue.setText(R.string.null_text);
        }
        if(!StringUtils.isEmpty(heartBean.getData().getHeartMin())){
            tvHeartMinValue.setText(heartBean.getData().getHeartMin());
        }else{
            tvHeartMinValue.setText(R.string.null_text);
        }
        if(!StringUtils.isEmpty(heartBean.getData().getHeartRuleStatus())){
            tvHeartRegularityStatus.setText(heartBean.getData().getHeartRuleStatus());
        }else{
            tvHeartRegularityStatus.setText(R.string.null_text);
        }
        if(heartBean.getData().getHeartRateAvg() != null && !StringUtils.isEmpty(heartBean.getData().getHeartRateAvg())){
            tvHeartAvgValue.setText(heartBean.getData().getHeartRateAvg());
            // The average must be an integer string because it is parsed with parseInt.
            // Thresholds: 72 gives normal (50 to 100 inclusive), 45 gives slow, 120 gives fast.
            int heartRate = Integer.parseInt(heartBean.getData().getHeartRateAvg());
            if(heartRate >= 50 && heartRate <= 100){
                tvHeartAvgStatus.setText(R.string.status_normal);
            }else if(heartRate < 50){
                tvHeartAvgStatus.setText(R.string.status_last_slow);
            }else{
                tvHeartAvgStatus.setText(R.string.status_last_speed);
            }
        }else{
            tvHeartAvgValue.setText(R.string.null_text);
            tvHeartAvgStatus.setText(R.string.null_text);
        }
        if(StringUtils.isEmpty(heartBean.getData().getHeartRateStatus())){
            heartRateStatus.setText(R.string.null_text);
        }else{
            heartRateStatus.setText(heartBean.getData().getHeartRateStatus());
        }

    }

    /**
     * Used when the server returns a non-zero code. It blanks the summary and frequency fields,
     * while the badge is redrawn from whatever heartBean still holds.
     */
    private void showNullData(){
        isVip();
        tvDataTimeRange.setText(R.string.null_text);
        tvHeartMaxValue.setText(R.string.null_text);
        tvHeartMinValue.setText(R.string.null_text);
        tvHeartAvgValue.setText(R.string.null_text);
        tvHeartAvgStatus.setText(R.string.null_text);
        tvHeartRegularityStatus.setText(R.string.null_text);
        tvHeartFrequencyValue.setText(R.string.null_text);
        tvHeartFrequencyStatus.setText(R.string.null_text);
    }

    /**
     * @description 获取心率折线图数据
     */
    private void getHeartChartData(String userId,String deviceId,String createDate) {
        String url = BaseUrl.getEchartsHeart;
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, createDate);
        MyOkHttp.get().getJson(url, params, "", new MyGsonResponseHandler<HeartDataEchartsBean>(){
            @Override
            public void onSuccess(int statusCode, HeartDataEchartsBean response) {
                // Unlike the summary callback, this one never ends the refresh animation; that is
                // left to the summary request.
                if(mUnbinder == null) return;
                Message message = new Message();
                if(response.getCode() == 0){
                    heartDataChartBean = response;
                    message.what = 0;
                }else{
                    ToastUtils.showShort(getApplicationContext(), response.getMsg());
                    message.what = 2;
                }
                chartHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if(mUnbinder == null){
                    return;
                }
                ToastUtils.showShort(getApplicationContext(), errorMsg);
            }
        });
    }

    /**
     * Only what 0 renders. A non-zero code (what 2) falls through the default branch, so the
     * previous chart stays on screen.
     */
    private Handler chartHandler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message message) {
            if(!isFinishing() && mUnbinder != null){
                switch (message.what){
                    case 0:
                        showChartData();
                        break;
                    default:
                        break;
                }
            }else{
                Log.e("DayHeartDetails", "Activity is finishing");
            }
            return false;
        }
    });

    /**
     * Builds one x label per padded time point and splits the values into separate line segments
     * at gaps. Each Entry uses the list index as its x value, so a point keeps its slot after a
     * gap. Example: values 60, 62, "-", 70 give segments [(0,60),(1,62)] and [(3,70)] with four x
     * labels.
     */
    private void showChartData(){
        List<List<Entry>> yValsList = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        //补齐空数据
        List<HeartDataEchartsBean.Resp5MinutesListBean> heartList = ReportsListAddNullValueUtils.putHeartAndRespNullValue(heartDataChartBean.getHeart5MinutesList());
        List<Entry> entryList = new ArrayList<>();

        for (int i = 0; i < heartList.size(); i++) {
            // "-", empty and "0" all count as gaps. A gap closes the current segment if it holds
            // any points, so consecutive gaps never add empty segments.
            if ("-".equals(heartList.get(i).getHeartVal2()) || StringUtils.isEmpty(heartList.get(i).getHeartVal2()) || heartList.get(i).getHeartVal2().equals("0")) {
                if (entryList.size() > 0) {
                    yValsList.add(entryList);
                    entryList = new ArrayList<>();
                }
            } else {
                entryList.add(new Entry(i, Float.parseFloat(heartList.get(i).getHeartVal2())));
                // The last point flushes the open segment, since no later gap will close it.
                if (i == heartList.size() - 1) {
                    yValsList.add(entryList);
                }
            }
            // A label is added for every index, gap or not, so label positions line up with the
            // Entry x values.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(heartList.get(i).getTimePoint()));
        }
        // Fallback that keeps a single open run of points if it was never added to the segment
        // list.
        if (yValsList.size() == 0 && entryList.size() > 0) {
            yValsList.add(entryList);
        }

        // isWeek(false) selects the daily layout. The marker view then labels values with the
        // heart title, the unit string and the time title.
        BreakLineChartDataBean builder = new BreakLineChartDataBean.Builder(lcHeart).tittle("").xVals(xVals).
                setyValsList(yValsList).isWeek(false).build();
        builder.showData();
        builder.showMarkerView(this,getResources().getString(R.string.heart_data_mkv_title),"", "", getResources().getString(R.string.next_source_unit), getResources().getString(R.string.mkv_time_title));

    }

    @OnClick({R.id.back, R.id.rl_heart_rate_psd, R.id.rl_heart_rate_sda, R.id.rl_heart_rate_ppt})
    public void onCLick(View view) {
        // Repeated taps filtered by AntiDoubleUtils are ignored entirely.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tile uses the same gate: outside analysis time a hint toast is shown; otherwise
            // VIP users open the detail screen and non-VIPs get the purchase dialog. The extras
            // use literal keys "userId", "date" and "deviceId", and the date is recomputed from
            // showDate the same way the requests compute it.
            case R.id.rl_heart_rate_psd:
                if (isInAnalysisTime) {
                    // isVip also redraws the badge as a side effect of this check.
                    if(isVip()){
                        Intent intent = new Intent(NewLiveReportsHeartDetailsActivity.this, DetailHeartPSDActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("date", Utils.getUsedTime(NewLiveReportsHeartDetailsActivity.this, showDate, isFromReport));
                        intent.putExtra("deviceId", deviceId);
                        startActivity(intent);
                    }else {
                        buyVipDialog();
                    }
                } else {
                    ToastUtils.showShort(mContext, R.string.not_enter_analysis_time_title_hint);
                }
                break;
            case R.id.rl_heart_rate_sda:
                if (isInAnalysisTime) {
                    if(isVip()){
                        Intent intent = new Intent(NewLiveReportsHeartDetailsActivity.this, DetailHeartSDActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("date", Utils.getUsedTime(NewLiveReportsHeartDetailsActivity.this, showDate, isFromReport));
                        intent.putExtra("deviceId", deviceId);
                        startActivity(intent);
                    }else {
                        buyVipDialog();
                    }
                } else {
                    ToastUtils.showShort(mContext, R.string.not_enter_analysis_time_title_hint);
                }
                break;
            case R.id.rl_heart_rate_ppt:
                if (isInAnalysisTime) {
                    if(isVip()){
                        Intent intent = new Intent(NewLiveReportsHeartDetailsActivity.this, DetailHeartPPTActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("date", Utils.getUsedTime(NewLiveReportsHeartDetailsActivity.this, showDate, isFromReport));
                        intent.putExtra("deviceId", deviceId);
                        startActivity(intent);
                    }else {
                        buyVipDialog();
                    }
                } else {
                    ToastUtils.showShort(mContext, R.string.not_enter_analysis_time_title_hint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否是VIP
     */
    boolean isVip() {
        // With no summary loaded yet, the user is treated as non-VIP.
        if (heartBean == null) {
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
            return false;
        }
        // Only the exact string "0" counts as non-VIP; any other vipState, including null, is
        // treated as VIP. The remaining days are then formatted into the resource string, for
        // example 30 days shown through remaining_vip_days_format.
        if ("0".equals(heartBean.getData().getVipState())) {
            ivVipStatus.setSelected(false);
            tvVipRemainingDayValue.setText(R.string.not_open_vip_title);
            return false;
        } else {
            ivVipStatus.setSelected(true);
            String str = getResources().getString(R.string.remaining_vip_days_format);
            tvVipRemainingDayValue.setText(String.format(str, heartBean.getData().getVipDays()));
            return true;
        }
    }

    /**
     * 付费提示弹框
     */
    private void buyVipDialog() {
        // Without a bound device no purchase is offered, only a toast.
        if (StringUtils.isEmpty(deviceId)) {
            ToastUtils.showShort(mContext, R.string.not_bind_devices_title);
            return;
        }
        // Wording depends on whether the viewed user is the logged-in one, since one text is for
        // buying for yourself and the other for buying for a friend.
        String text = userId.equals(GlobalApp.getInstance().getUserid()) ?
                getResources().getString(R.string.is_go_pay_vip_title_hint) :
                getResources().getString(R.string.is_go_pay_vip_to_friend_title_hint);
        final CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
        commonAlertDialog.setTitle(R.string.open_vip_title);
        commonAlertDialog.setContent(text);
        commonAlertDialog.setCancel(getResources().getString(R.string.hint_cruel_refuse));
        commonAlertDialog.setOk(getResources().getString(R.string.hint_pay));
        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                commonAlertDialog.dismiss();
                // The purchase screen receives the viewed user and device under the Content keys,
                // with vipType fixed to "vip1".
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

    @Override
    protected void onDestroy() {
        // Nulling after unbind is what makes any late network callbacks and queued handler
        // messages skip their view updates.
        if(mUnbinder != null){
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
