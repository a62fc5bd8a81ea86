/*
 * Shows one day's live sleep record as text figures and a line chart. onCreate reads the user,
 * device and timestamp extras, builds a date string, and sends two independent GET requests: one
 * for the sleep summary and one for the five-minute sleep curve. Each response is stored in a
 * field and posted as a Message to a Handler. handler fills the summary text views, and
 * chartHandler draws the chart. mUnbinder doubles as a liveness flag: onDestroy nulls it, and the
 * callbacks check it before touching views.
 */
package com.welrevel.znzi.business.reports.New.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.welrevel.znzi.business.Home.View.HintsActivity;
import com.welrevel.znzi.business.reports.bean.SleepDataEchartsBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ReportsListAddNullValueUtils;
import com.welrevel.znzi.utils.chartUtils.SleepDeepLineChartDataBean;
import com.welrevel.znzi.widget.HintDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 实时睡眠
 */

public class NewLiveSleepStatusActivity extends BaseActivity {
    /**
     * Passed to Utils.getUsedTime together with mDate to build the date string that both requests
     * send.
     */
    private boolean isFromReport;
    //设备id
    private String deviceId = "";

    //查询的日期
    private Date mDate;
    /**
     * Latest curve response. The chart callback stores it before posting, and showSleepChart reads
     * it.
     */
    private SleepDataEchartsBean sleepDataEchartsBean;

    private int mLLwidth;
    /**
     * Stored only when the summary response code is 0, whether or not the record is historical.
     * initSleepData assumes it and its data are non-null.
     */
    private SleepDataBean mSleepDateBean;

    /**
     * Non-null from the bind in onCreate until onDestroy. Network callbacks treat null as "views
     * are gone".
     */
    private Unbinder mUnbinder;

    private String mTodayString;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.switch_land_line)
    Switch switchLandLine;

    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_data_time_range)
    TextView tvDataTimeRange;

    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;

    @BindView(R.id.tv_awake_time)
    TextView tvAwakeTime;


    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;

    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;

    @BindView(R.id.iv_icon_sleep)
    ImageView ivIconSleep;
    @BindView(R.id.ll_sleep_time_avg_inter)
    LinearLayout llSleepTimeAvgInter;
    @BindView(R.id.tv_sleep_time_inter_content)
    TextView tvSleepTimeInterContent;

    /**
     * Taken from the intent, falling back to the logged-in user when the extra is missing or
     * empty.
     */
    private String userId = "";

    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.onBedTimeTv)
    TextView onBedTimeTv;
    @BindView(R.id.sleepModerateTv)
    TextView sleepModerateTv;
    @BindView(R.id.sleepDeepTv)
    TextView sleepDeepTv;

    @BindView(R.id.homeSleepChat)
    LineChart homeSleepChat;    //图表

    @BindView(R.id.iv_point_menu)
    ImageView ivPointMenu;

    /**
     * 跟踪睡眠健康评分
     */
    @BindView(R.id.tv_sleep_health_score)
    TextView tvSleepHealthScore;
    //跟踪睡眠健康评分状态图片
    @BindView(R.id.iv_sleep_score_status)
    ImageView ivSleepScoreStatus;

    //关注
    @BindView(R.id.iv_add_follow)
    ImageView ivAddFollow;
    //日历
    @BindView(R.id.iv_daily_date)
    ImageView ivDailyDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_sleep_status);
        //绑定界面控件
        mUnbinder = ButterKnife.bind(this);

        // Defaults to false when the caller passes no flag.
        isFromReport = getIntent().getBooleanExtra(Content.isFromReport,false);
        userId = getIntent().getStringExtra(Content.userId);
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        /**
         * 设置图形样式
         */
        ChartCommonUtils.initLineChart(homeSleepChat, Content.sleepLiveDeepChat);
        /*
         *
         * 获取需要查询的设备iD
         * */
        deviceId = getIntent().getStringExtra(Content.deviceId);
        /*
         *
         * 根据传入的时间来查询睡眠时间
         * */
        long mlTime = getIntent().getLongExtra("time", new Date().getTime());
        //将时间戳转换为日期
        mDate = new Date(mlTime);
        
        // Both requests start here, and their results arrive asynchronously. Until a response
        // lands, the sleep fields stay null and the views keep their layout text.
        checkDateAndShowData();
        setInit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {


        centerText.setText(R.string.sleep);
    }

    @Override
    protected void initView() {
        // Data loads once per open, so pull-to-refresh is turned off. The finishRefresh calls in
        // the callbacks only close any refresh state.
        refreshLayout.setEnableRefresh(false);
        rightImg.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.rightImg, R.id.back})
    public void OnClick(View v) {
        if (AntiDoubleUtils.isInvalidClick(v))
            return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightImg:
                Intent intent = new Intent(NewLiveSleepStatusActivity.this, HintsActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;

        }
    }


    /**
     * 根据日期查询睡眠数据
     */
    private void checkDateAndShowData() {
        // One date string feeds both requests, so the summary and the curve describe the same day.
        String usedTime = Utils.getUsedTime(this, mDate, isFromReport);
        setSleepStatus(userId, deviceId, usedTime);


        //查询汇总的数据
        httpGetSleepEchartsData(userId, deviceId, usedTime);
    }


    /**
     * 请求睡眠状态接口的数据
     *
     * @param userId   用户iD
     * @param deviceId 用户deviceId
     * @param data     日期
     */
    /****************************************睡眠数据状态******************************************************************/
    private void setSleepStatus(String userId, String deviceId, String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceId", deviceId);
        params.put("date", data);
        params.put(Content.AppId, Content.APPID);
       MyOkHttp.get().getJson(BaseUrl.getSleep, params, "", new MyGsonResponseHandler<SleepDataBean>() {
            @Override
            public void onFailure(int i, String s) {
                // The response can arrive after onDestroy has unbound the views (their fields are
                // then null), so the method returns before touching them.
                if (mUnbinder == null) return;
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(int i, SleepDataBean bean) {
                if (mUnbinder == null) return;
                refreshLayout.finishRefresh();
                Message msg = new Message();
                // msg.what stays 0 unless the code is 0 and the record is not historical. No case
                // handles 0, so historical or failed results leave the text views unchanged.
                if (bean.getCode() == 0) {
                    if (!bean.getData().isHistory()){
                        msg.what=1;
                    }
                    mSleepDateBean = bean;

                }
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Built in a field initializer on the main thread, so the callback runs there and may update
     * views. Returning false also lets the Handler's own handleMessage run.
     */
    Handler handler=new Handler((Handler.Callback) msg -> {
        // 接收消息,处理UI改变。注意：子线程更新不了UI，消息中跳转到Handler处理的主线程实现UI跟新
        switch (msg.what) {
            case -1:
                setNoDataSatus();
                break;
            case 1:
                initSleepData();
                break;
            // Expects msg.obj to be a String. The dialog cannot be dismissed by Back, and its OK
            // button closes the screen.
            case 3:
                HintDialog mHintDialog = new HintDialog(NewLiveSleepStatusActivity.this);
                mHintDialog.setContent((String) msg.obj);
                mHintDialog.setOk(getResources().getString(R.string.ok));
                mHintDialog.setMakeSureClickListener(new HintDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        finish();
                    }
                });
                mHintDialog.setCancelable(false);
                mHintDialog.show();
                break;

        }
        return false;
    });

    /**
     * 展示本地睡眠特征数据
     */
    private void initSleepData() {

        // The range is shown only when both the start and end times are present. Otherwise the
        // placeholder text is used.
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getCheckStartTime())&&!StringUtils.isEmpty(mSleepDateBean.getData().getCheckEndTime())){
            tvDataTimeRange.setText(Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS(mSleepDateBean.getData().getCheckStartTime()) + "~" + Utils.MMddHHMMSSformatFromYYYYMMDDHHMMSS( mSleepDateBean.getData().getCheckEndTime()));

        }else {
            tvDataTimeRange.setText(R.string.null_text);
        }
        
        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleep())) {
            //睡眠时间
            String conten = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleep()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleep()) + "</big><small>m</small></font>";
            tvSleepTime.setText(Html.fromHtml(conten));
        }else {
            tvSleepTime.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepMild())) {
            //清醒时间
            String contenSleepMild = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepMild()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepMild()) + "</big><small>m</small></font>";
            tvAwakeTime.setText(Html.fromHtml(contenSleepMild));
            
        }else {
            tvAwakeTime.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(mSleepDateBean.getData().getOnBedTime())) {
            //上床时间
            onBedTimeTv.setText(Utils.formatDateHHmm(mSleepDateBean.getData().getOnBedTime()));
        }else {
            onBedTimeTv.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepSevere())) {
            //深睡时间
            String sleepSevere = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepSevere()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepSevere()) + "</big><small>m</small></font>";
            sleepDeepTv.setText(Html.fromHtml(sleepSevere));
        }else {
            sleepDeepTv.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(mSleepDateBean.getData().getSleepModerate())) {
            //浅睡
            String sleepModerate = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(mSleepDateBean.getData().getSleepModerate()) + "</big><small>h</small><big>" + Utils.getMinuteOfSum(mSleepDateBean.getData().getSleepModerate()) + "</big><small>m</small></font>";
            sleepModerateTv.setText(Html.fromHtml(sleepModerate));
        }else {
            sleepModerateTv.setText(R.string.null_text);
        }
    }


    /**
     * 有的数据为 null 则默认填充横杠符号  没有数据的情况下
     */
    void setNoDataSatus() {
        // The placeholder is written to the five figure views only. The time-range text is left as
        // it was.
        onBedTimeTv.setText(R.string.null_text);
        tvAwakeTime.setText(R.string.null_text);
        sleepModerateTv.setText(R.string.null_text);
        sleepDeepTv.setText(R.string.null_text);
        //睡眠时间
        tvSleepTime.setText(R.string.null_text);
    }















    /**
     * 查询睡眠趋势曲线图数据
     *
     * @param deviceId 设备id
     * @param data     日期
     */
    private void httpGetSleepEchartsData(String userId, String deviceId, String data) {

        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);
        map.put(Content.date, data);

        String getEchartsSleepVal = BaseUrl.getEchartsSleepVal;
        MyOkHttp.get().getJson(getEchartsSleepVal, map, "", new MyGsonResponseHandler<SleepDataEchartsBean>() {
            @Override
            public void onSuccess(int code, SleepDataEchartsBean bean) {
                Log.i("===http===Day===", code + " " + bean.toString());
                Message msg = new Message();
                // On a non-zero code, the server message is shown as a toast and no chart message
                // is posted. The chart keeps its initial state.
                if (bean.getCode() == 0) {
                    // Stored before sending the message so that showSleepChart, running later on
                    // the main thread, sees this response.
                    sleepDataEchartsBean = bean;
                    msg.what = 3;
                    chartHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(NewLiveSleepStatusActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.i("===http===Day===", code + " " + errorMsg);
            }
        });
    }

    private Handler chartHandler = new Handler((Handler.Callback) msg -> {
        //页面已关闭或已解绑时不再绘制图表
        if (!NewLiveSleepStatusActivity.this.isFinishing() && mUnbinder != null) {
            switch (msg.what) {
                case 3:
                    showSleepChart();
                    break;
                default:
                    break;
            }
        } else {
            Log.e("DayHeartDetails", "Activity is finishing");
            return false;
        }
        return false;
    });

    @Override
    protected void onDestroy() {
        // unbind nulls every bound view. Nulling mUnbinder tells pending network callbacks and
        // chartHandler to stop.
        super.onDestroy();
        mUnbinder.unbind();
        mUnbinder = null;
    }

    /**
     * 睡眠曲线图
     */
    private void showSleepChart() {
        List<List<Entry>> values = new ArrayList<>();
        List<String> xVals = new ArrayList<>();

        // The raw five-minute list passes through putSleepDeepNullValue before plotting. Any point
        // whose value is "-", empty or "0" is then treated as a gap.
        List<SleepDataEchartsBean.SleepBody5MinutesList> sleepBody5MinutesList = ReportsListAddNullValueUtils.putSleepDeepNullValue(sleepDataEchartsBean.getSleepBody5MinutesList());
        List<Entry> entries = new ArrayList<>();
        for (int j = 0; j < sleepBody5MinutesList.size(); j++) {
            // y 轴数据
            if ("-".equals(sleepBody5MinutesList.get(j).getSleepvVal()) || StringUtils.isEmpty(sleepBody5MinutesList.get(j).getSleepvVal()) || "0".equals(sleepBody5MinutesList.get(j).getSleepvVal())) {
                //当前没有值，结束当前线段
                if (entries.size() > 0) {
                    values.add(entries);
                    entries = new ArrayList<>();
                }

            } else {
                // Non-gap values must be numeric text, or parseFloat throws NumberFormatException.
                float sleepData = Float.parseFloat(sleepBody5MinutesList.get(j).getSleepvVal());
                //多拿出个变量来计算高度
                float sleepVas = sleepData;


                //如果小于 -5 则转换
                if (sleepData < -5f) {
                    // Values below -5 become -5 minus their fractional part. For example, -6.3
                    // gives 6 + (-6.3) - 5 = -5.3, and -7.8 gives -5.8.
                    sleepVas = Math.abs((int) sleepVas) + sleepVas + -5f;
                }

                if (sleepVas > 0f) {
                    // Positive values keep only their fractional part. For example, 2.4 gives 0.4
                    // and 3.0 gives 0. Values from -5 up to 0 pass through unchanged.
                    sleepVas = Math.abs(sleepVas - (int) sleepVas);
                }

                entries.add(new Entry(j, sleepVas));

                // No gap follows the final point, so its run is closed here.
                if (j == sleepBody5MinutesList.size() - 1) {
                    values.add(entries);
                }
            }
            // A label is added for every index, gaps included, so x position j always matches
            // label j.
            xVals.add(Utils.HHmmFormatFromYYYYMMddHHmmSS(sleepBody5MinutesList.get(j).getTimePoint()));
        }

        // If no run was ever closed, for example when every point is a gap or the list is empty,
        // the current (possibly empty) list is added so the chart still gets one dataset.
        if (values.size() == 0) {
            values.add(entries);
        }

        SleepDeepLineChartDataBean.Builder build = new SleepDeepLineChartDataBean.Builder(homeSleepChat)
                .tittle(getResources().getString(R.string.sleep_chart_name_time_line))
                .setyValsList(values)
                .xVals(xVals);
        SleepDeepLineChartDataBean dataBean = build.build();
        //设置数据
        dataBean.showData();
        // Attaches a marker view that shows a title and a prefix string when a point is selected.
        // The last two arguments are passed as empty strings.
        dataBean.showLiveMarkerView(this, getResources().getString(R.string.live_sleep_data_mkv_title),
                getResources().getString(R.string.live_sleep_data_mkv_prefix_title), "", "");
    }


}
