/*
 * Shows a pressure detail screen for one day: a time range, a high-pressure ratio and a broken
 * line chart. initData reads the user, device, date and report flag from the launching intent;
 * initView sets up the chart and pull-to-refresh and starts loading, so initData has to run first.
 * Each load sends two independent GET requests with the same date string, one for the pressure
 * summary and one for the chart series, and their callbacks store the response and post a numbered
 * message to handler, which updates the views. mUnbinder is non-null only while views are bound,
 * and the callbacks and handler skip their work once it is null.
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
import android.widget.ImageView;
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
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 压力图详情界面
 */
public class NewLiveReportsPressureDetailsActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by mUnbinder.unbind in
     * onDestroy.
     */
    @BindView(R.id.back)
    ImageView back;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;
    @BindView(R.id.detailsPressureChart)
    LineChart detailsPressureChart;
    @BindView(R.id.iv_icon_body)
    ImageView ivIconBody;
    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;
    @BindView(R.id.tv_high_pressure_ratio)
    TextView tvHighPressureRatio;

    /**
     * Returned by ButterKnife.bind; it also acts as an alive flag, nulled in onDestroy and checked
     * by every network callback and by handler.
     */
    private Unbinder mUnbinder;


    /**
     * Last chart response with code 0; written by the chart callback just before it posts message
     * 3, and read by showPressChartData.
     */
    private HeartDataEchartsBean heartDataChartBean;
    /**
     * Last pressure response with code 0; written before message 0 is posted and read by
     * showLiveData. A failed request leaves the earlier value in place.
     */
    private PressureDataBean pressureDataBean;

    /**
     * Day to load; set once in initData, so every refresh reloads the same day.
     */
    private Date showDate;
    private String userId = "";
    private String deviceId = "";
    private boolean isFromReport = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks up every @BindView id in
        // it.
        setContentView(R.layout.activity_live_reports_perssure_details);
        mUnbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes the bound toolbar to mImmersionBar as its title bar, so toolbar must already be
        // bound when this runs.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.pressure_detail_title);
        //获取传来的时间
        Intent intent = getIntent();
        // Missing extras give isFromReport false and a null userId or deviceId; a null or empty
        // userId falls back to GlobalApp's user id, while a null deviceId is sent as it is.
        isFromReport = intent.getBooleanExtra(Content.isFromReport,false);
        userId = intent.getStringExtra(Content.userId);
        if(StringUtils.isEmpty(userId)){
            userId = GlobalApp.getInstance().getUserid() ;
        }
        deviceId = intent.getStringExtra(Content.deviceId) ;
        // Without a "time" extra the current moment is used as the day to show.
        long time = intent.getLongExtra("time", new Date().getTime());
        showDate = new Date(time);
    }

    @Override
    protected void initView() {
        super.initView();
        ChartCommonUtils.initLineChart(detailsPressureChart, Content.pressuerLineChart);

        // Pull-down reruns both requests for showDate; only the pressure request's callbacks call
        // finishRefresh, so the refresh indicator ends with that request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(showDate);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Initial load; it reads userId, deviceId and showDate, which initData must already have
        // set.
        getData(showDate);
    }

    private void getData(Date date) {
        // usedTime goes to both the pressure request and the chart request.
        String usedTime = Utils.getUsedTime(this, date, isFromReport);
        // The two requests run independently and may finish in either order; each updates only its
        // own views, so no ordering between them is needed.
        getHeartData(usedTime);
        getHeartChartData(userId,deviceId,usedTime);
    }

    /**
     * ButterKnife wires this to the back view; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }

    private void getHeartData(String usedTime) {
        // Sends userId, the app id, the date string and deviceId; the chart request below leaves
        // out the app id.
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.date, usedTime);
        params.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(BaseUrl.getPressure, params, "", new
                MyGsonResponseHandler<PressureDataBean>() {
                    @Override
                    public void onSuccess(int statusCode, PressureDataBean pressureDataBean) {
                        if (mUnbinder == null) { //activity is finished
                            return;
                        }
                        // The refresh indicator is stopped whether or not the server reports
                        // success.
                        refreshLayout.finishRefresh();
                        Message msg = new Message();
                        // Code 0 stores the bean and posts message 0 to fill the views; any other
                        // code shows the server message and posts 2, which resets only the time
                        // range.
                        if (pressureDataBean.getCode() == 0) {
                            NewLiveReportsPressureDetailsActivity.this.pressureDataBean = pressureDataBean;
                            msg.what = 0;
                            handler.sendMessage(msg);
                        } else {
                            ToastUtils.showShort(getApplicationContext(), pressureDataBean.getMsg());
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (mUnbinder == null) { //activity is finished
                            return;
                        }
                        refreshLayout.finishRefresh();
                        // A transport failure only shows a toast; views and stored data stay as
                        // they were and no message is posted.
                        ToastUtils.showShort(getApplicationContext(), error_msg);
                    }
                });
    }

    private void showLiveData() {
        // The range is shown only when both start and end times are non-empty; each is reformatted
        // by Utils and the two are joined with "~", otherwise the null_text string is shown.
        if (!StringUtils.isEmpty(pressureDataBean.getData().getCheckStartTime())
                && !StringUtils.isEmpty(pressureDataBean.getData().getCheckEndTime())) {
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(pressureDataBean.getData().getCheckStartTime())
                    + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(pressureDataBean.getData().getCheckEndTime()));

        } else {
            tvDataTimeRange.setText(R.string.null_text);
        }
        // The ratio string from the server is shown unchanged, or cleared when empty.
        if (!StringUtils.isEmpty(pressureDataBean.getData().getPressureHighP())) {
            tvHighPressureRatio.setText(pressureDataBean.getData().getPressureHighP());
        } else {
            tvHighPressureRatio.setText("");
        }
    }

    private void showNullData() {
        // Only the time range is reset; the ratio text and the chart keep whatever they showed
        // before.
        tvDataTimeRange.setText(R.string.null_text);
    }

    @Override
    protected void onDestroy() {
        // Unbinding once and then nulling mUnbinder avoids the exception a second unbind throws,
        // and tells late callbacks and queued messages that the views are gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Created as the activity is constructed on the main thread, so messages are handled on that
     * thread's looper. Returning false lets Handler also run its own handleMessage, which does
     * nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages still queued when the activity finishes are dropped here instead of being
            // applied to unbound views.
            if (isFinishing() || mUnbinder == null) {
                Log.e("LivePressureDetails", "activity is finishing");
                return false;
            }
            // Messages 0 and 2 come from the pressure request and 3 from the chart request; 99,
            // posted on a chart error code, falls to default and changes nothing.
            switch (msg.what) {
                case 0:
                    showLiveData();
                    break;
                case 2:
                    showNullData();
                    break;
                case 3:
                    showPressChartData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });



    //------------------------------------------------------------------------实时心率begin
    //获取实时心率曲线图数据
    private void getHeartChartData(String userId, String deviceId, String usedTime) {
        // The parameters shadow the fields of the same name; getData passes the fields in.
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, usedTime);
        MyOkHttp.get().getJson(BaseUrl.getEchartsHeart, params, "", new
                MyGsonResponseHandler<HeartDataEchartsBean>() {
                    @Override
                    public void onSuccess(int statusCode, HeartDataEchartsBean heartDataChartBean) {
                        if (mUnbinder == null) { //activity is finished
                            return;
                        }
                        Message msg = new Message();
                        // Code 0 stores the bean and posts 3 to redraw the chart; any other code
                        // shows the server message, and the chart keeps its previous data.
                        if (heartDataChartBean.getCode() == 0) {
                            NewLiveReportsPressureDetailsActivity.this.heartDataChartBean = heartDataChartBean;

                            msg.what = 3;
                            handler.sendMessage(msg);
                        } else {
                            ToastUtils.showShort(getApplicationContext(), heartDataChartBean.getMsg());
                            msg.what = 99;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (mUnbinder == null) { //activity is finished
                            return;
                        }
                        // Unlike the pressure request, this failure path does not call
                        // finishRefresh.
                        ToastUtils.showShort(getApplicationContext(), error_msg);

                    }
                });
    }
    private void showPressChartData() {
        List<List<Entry>> entryList = new ArrayList<>();
        List<String> xVals = new ArrayList<String>();
        List<HeartDataEchartsBean.Resp5MinutesListBean> heart5MinutesListBeafter = heartDataChartBean.getHeart5MinutesList();
        // The raw 5-minute list is passed through ReportsListAddNullValueUtils, and the loop below
        // works on the list it returns.
        List<HeartDataEchartsBean.Resp5MinutesListBean> heart5MinutesListBeans = ReportsListAddNullValueUtils.putHeartAndRespNullValue(heart5MinutesListBeafter);

        List<Entry> entriesList = new ArrayList<>();
        //设置折线的坐标点
        for (int i = 0; i < heart5MinutesListBeans.size(); i++) {
            // A value of "-", empty or "0" is a gap: it closes the current segment if that has
            // points, so the chart draws separate lines around missing data. Any other value must
            // parse as a float.
            if ("-".equals(heart5MinutesListBeans.get(i).getHeartVal1()) || StringUtils.isEmpty(heart5MinutesListBeans.get(i).getHeartVal1()) || heart5MinutesListBeans.get(i).getHeartVal1().equals("0")) {
                //断线
                if (entriesList.size() > 0) {
                    entryList.add(entriesList);
                    entriesList = new ArrayList<>();
                }
            } else {
                // x is the list index, so points keep their place on the time axis across gaps.
                Entry entry = new Entry(i, Float.parseFloat(heart5MinutesListBeans.get(i).getHeartVal1()));
                entriesList.add(entry);
                // The last segment is added here only when the final point has a value; if the
                // list ends in a gap, that gap already closed it. Example: values 70, -, 80, 85
                // give segments [(0,70)] and [(2,80),(3,85)] and four x labels.
                if (i == heart5MinutesListBeans.size() - 1) {
                    entryList.add(entriesList);
                }
            }
            // A label is added for every point, gaps included, so label i lines up with x index i.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(heart5MinutesListBeans.get(i).getTimePoint()));

        }


        // When no point has a value, the single empty list is passed, so the chart still receives
        // one series.
        if (entryList.size() == 0) entryList.add(entriesList);

        // Hands the labels and segments to BreakLineChartDataBean with isPressure true, isWeek
        // false and an empty title. showData then draws them, and showMarkerView sets the marker
        // texts from string resources.
        BreakLineChartDataBean breakLineChartDataBean = new BreakLineChartDataBean.Builder(detailsPressureChart)
                .isPressure(true)
                .tittle("")
                .xVals(xVals)
                .setyValsList(entryList)
                .isWeek(false)
                .build();
        breakLineChartDataBean.showData();
        breakLineChartDataBean.showMarkerView(this, getResources().getString(R.string.pressure_data_mkv_title), getResources().getString(R.string.pressure_data_prefix_mkv_title), "",
                "", getResources().getString(R.string.mkv_time_title));
    }
    //------------------------------------------------------------------------实时心率END
}
