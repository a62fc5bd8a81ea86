/*
 * Builds a seven-day sleep and vital-sign report inside a pull-to-refresh page. A refresh requests
 * either the weekly report plus sleep-status scatter data, or, for a user flagged virtual, a
 * virtual report. Each network callback stores its parsed bean in a field and posts a numbered
 * message to a Handler. The Handler then fills the day-score grid, the HTML-styled summary texts
 * and fifteen bar and line charts, or the three scatter charts. Chart input is staged in shared
 * list fields that are emptied before each fill. Once onDestroyView sets destroyTag to -1, the
 * handler drops all messages.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.bean.MoreDayReportBean;
import com.welrevel.znzi.business.reports.bean.SleepStatusScatterBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineDoubleChartDataBean;
import com.welrevel.znzi.utils.chartUtils.CharUtil;
import com.welrevel.znzi.utils.chartUtils.ChartColorType;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.ScatterChartDataBean;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWeekReportsFragment extends BaseFragment {

    /**
     * Column count of the day-score grid and of its spacing decoration, so seven daily entries
     * fill one row.
     */
    private static final int SPAN_NUM = 7;
    /**
     * Pull-to-refresh container; its listener is where report requests start, and a successful
     * load turns pulling off until a failed load or a user change turns it back on.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the ButterKnife bindings made in onCreateView so onDestroyView can release them.
     */
    private Unbinder unbinder;
    @BindView(R.id.dhAvg)
    TextView dhAvg;
    @BindView(R.id.dhcdTv)
    TextView dhcdTv;
    @BindView(R.id.tvBreathHint)
    TextView tvBreathHint;
    @BindView(R.id.tvBreathSuContrast)
    TextView tvBreathSuContrast;
    @BindView(R.id.tvHeartContrast)
    TextView tvHeartContrast;
    @BindView(R.id.tvBreathSuAvgNum)
    TextView tvBreathSuAvgNum;
    @BindView(R.id.tvHeartAvgNum)
    TextView tvHeartAvgNum;
    @BindView(R.id.tvBreathContrast)
    TextView tvBreathContrast;
    @BindView(R.id.breathPauseLineChart)
    LineChart breathPauseLineChart;
    @BindView(R.id.tvLastSleepTimeAvg)
    TextView tvLastSleepTimeAvg;
    @BindView(R.id.tvPressureContrast)
    TextView tvPressureContrast;
    @BindView(R.id.barChartHeartFrequencyAvg)
    MyRoundBarChart barChartHeartFrequencyAvg;
    @BindView(R.id.barChartBreathFrequencyAvg)
    MyRoundBarChart barChartBreathFrequencyAvg;
    @BindView(R.id.lineChartBreathRule)
    LineChart lineChartBreathRule;
    @BindView(R.id.lineChartGoSleepTime)
    LineChart lineChartGoSleepTime;
    @BindView(R.id.barChartGoSleepLength)
    MyRoundBarChart barChartGoSleepLength;
    @BindView(R.id.onBedTimeAvg)
    TextView onBedTimeAvg;
    @BindView(R.id.scoreHint)
    TextView scoreHint;
    @BindView(R.id.thisWeekXt)
    TextView thisWeekXt;
    @BindView(R.id.tvHeartHint)
    TextView tvHeartHint;
    @BindView(R.id.tvPressureHint)
    TextView tvPressureHint;
    @BindView(R.id.SleepTimeAvg)
    TextView SleepTimeAvg;
    @BindView(R.id.xbBarChart)
    MyRoundBarChart xbBarChart;
    @BindView(R.id.avgHealth)
    TextView avgHealth;
    @BindView(R.id.tvSourceContrast)
    TextView tvSourceContrast;
    @BindView(R.id.thisWeekXb)
    TextView thisWeekXb;
    @BindView(R.id.pressuerBarChart)
    MyRoundBarChart pressuerBarChart;
    @BindView(R.id.thisWeekBreathSys)
    TextView thisWeekBreathSys;
    @BindView(R.id.tvBreathAvgNum)
    TextView tvBreathAvgNum;
    @BindView(R.id.xtLineChart)
    LineChart xtLineChart;
    @BindView(R.id.xtLineChartRegular)
    LineChart xtLineChartRegular;
    @BindView(R.id.thisWeekbreathPauseContrast)
    TextView thisWeekbreathPauseContrast;
    @BindView(R.id.tvWeekXTContrast)
    TextView tvWeekXTContrast;
    @BindView(R.id.healthBarChart)
    MyRoundBarChart healthBarChart;
    @BindView(R.id.dhBarChart)
    MyRoundBarChart dhBarChart;
    @BindView(R.id.pressuerAvg)
    TextView pressuerAvg;
    @BindView(R.id.SleepTimeBarChart)
    MyRoundBarChart SleepTimeBarChart;
    @BindView(R.id.breathSysBarChart)
    MyRoundBarChart breathSysBarChart;
    @BindView(R.id.SleepBarChart)
    MyRoundBarChart SleepBarChart;
    @BindView(R.id.thisWeekSleep)
    TextView thisWeekSleep;
    @BindView(R.id.thisWeekbreathPause)
    TextView thisWeekbreathPause;
    @BindView(R.id.sleepHint)
    TextView sleepHint;
    @BindView(R.id.tvGoSleepTimeHint)
    TextView tvGoSleepTimeHint;
    @BindView(R.id.tvGoSleepLengthHint)
    TextView tvGoSleepLengthHint;
    @BindView(R.id.ivNullDataSource)
    ImageView ivNullDataSource;
    @BindView(R.id.rvDateStatusList)
    RecyclerView rvDateStatusList;
    @BindView(R.id.rlSourceLegend)
    RelativeLayout rlSourceLegend;
    @BindView(R.id.tvSleepBedContrast)
    TextView tvSleepBedContrast;
    @BindView(R.id.tvSleepTimeHint)
    TextView tvSleepTimeHint;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRepotRange)
    TextView tvReportRange;
    @BindView(R.id.tvSnoreHint)
    TextView tvSnoreHint;
    @BindView(R.id.tvSleepContrast)
    TextView tvSleepContrast;
    @BindView(R.id.askDoctorLay)
    LinearLayout askDoctorLay;
    @BindView(R.id.scatterChartSleepLiveStatus)
    ScatterChart scatterChartSleepLiveStatus;
    @BindView(R.id.scatterChartSleepBeforeStatus)
    ScatterChart scatterChartSleepBeforeStatus;
    @BindView(R.id.scatterChartSleepAfterStatus)
    ScatterChart scatterChartSleepAfterStatus;
    @BindView(R.id.card_week_10)
    CardView cardWeek10;
    @BindView(R.id.card_week_11)
    CardView cardWeek11;
    @BindView(R.id.card_week_12)
    CardView cardWeek12;
    /**
     * Read from the fragment arguments in initView and replaced by changeUserUpdate; sent as
     * request parameters and passed on to the detail and interpretation screens.
     */
    private String mUserId;
    private String mDeviceId;
    /**
     * Virtual-user flag copied in changeUserUpdate; only the value "1" sends a refresh to the
     * virtual report, and the empty-string start lets the refresh listener call equals before any
     * user change.
     */
    private String virtual = "";
    /**
     * Date sent to the virtual report request in place of selectDate, also copied in
     * changeUserUpdate.
     */
    private String virtualTime = "";
    /**
     * Calendar used only in initData; afterwards the year, month and day fields describe the first
     * day of the seven-day range, with the month still zero-based.
     */
    private Calendar ca;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Yesterday as eight-digit yyyyMMdd text, built once in initData and sent as the date of the
     * weekly report and scatter requests; a user change does not rebuild it.
     */
    private String selectDate;
    /**
     * Last weekly report: kept only when its code is "0", set to null after any other code or a
     * failure, so handler branches see either an accepted bean or null.
     */
    private MoreDayReportBean moreDayReportBean;
    @BindView(R.id.tvTouchHintHeart)
    TextView tvTouchHintHeart;
    @BindView(R.id.tvTouchHintBreath)
    TextView tvTouchHintBreath;
    /**
     * Hint dialog created on first use by showTouchHint and reused for every later hint.
     */
    private CommonAlertDialog mCommonAlertDialog;
    private SourceStatusAdapter mAdapter;
    /**
     * 0 while the view exists and -1 after onDestroyView; the report callbacks and the handler
     * check it so nothing writes to unbound views.
     */
    private int destroyTag = 0;
    //异步刷新数据
    Handler handler = new Handler((Handler.Callback) msg -> {
        // Message codes: 1 is an accepted report, so grid, summary texts and charts are filled; -1
        // is a rejected or failed report, so the grid shows its empty state and charts go to
        // no-data while initNormalData is skipped; 10 and 11 both redraw the scatter charts, which
        // tell data from none through sleepStatusScatterBean. The Handler uses the looper of the
        // thread that created the fragment.
        if (destroyTag != -1) {
            switch (msg.what) {
                case 1:
                    setRvSourceStatus();
                    initNormalData();
                    initChartData();
                    break;
                case 10:
                case 11:
                    showSleepStatusChart();
                    break;
                case -1:
                    setRvSourceStatus();
                    initChartData();
                    break;
                default:
                    break;
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which by default does
        // nothing.
        return false;
    });
    /**
     * Chart helpers kept from the last draw so showNoData can switch each chart to its empty look;
     * all stay null until drawAllChart first runs, and drawAllChart shows which chart view each
     * one wraps.
     */
    private BarChartDataBean barChartDataBeanHeart;
    private BarChartDataBean barChartDataBeanSnore;
    private BarChartDataBean barChartDataBeanBreath;
    private BarChartDataBean barChartDataBeanPressure;
    private BarChartDataBean barChartDataBeanSleep;
    private BarChartDataBean barChartDataBeanQuality;
    private BreakLineChartDataBean lineChartDataBeanHeartXT;
    private BreakLineChartDataBean lineChartDataBeanHeartXL;
    private BarChartDataBean barChartDataBeanBreathPause;
    private BreakLineChartDataBean lineChartDataBeanBreath;
    private BarChartDataBean mBarChartHeartFrequencyAvgBean;
    private BarChartDataBean mBarChartBreathFrequencyAvgBean;
    private BreakLineChartDataBean mLineChartBreathRuleBean;
    private BreakLineChartDataBean mLineChartGoSleepTimeBean;
    private BarChartDataBean mBarChartGoSleepLengthBean;
    private BreakLineDoubleChartDataBean lineChartDataBeanHeart;
    /**
     * Unit strings read from resources in initData and passed to the CharUtil formatters and the
     * marker views.
     */
    private String unitScore;
    private String unitNextScore;
    private String unitNext;
    private String unitM;
    private String unitPercent;
    /**
     * Helpers for the three scatter charts, rebuilt on every drawSleepStatusChart and reused for
     * the no-data state when a later scatter request yields nothing.
     */
    private ScatterChartDataBean mSleepLiveStatus;
    private ScatterChartDataBean mSleepAfterStatus;
    private ScatterChartDataBean mSleepBeforeStatus;
    /**
     * Last scatter response whose code is "0"; every other outcome leaves it null.
     */
    private SleepStatusScatterBean sleepStatusScatterBean;

    /**
     * Stores the ids as fragment arguments under the same keys initView reads back, so they
     * persist when the system recreates the fragment.
     */
    public static NewWeekReportsFragment newInstance(String userid, String deviceid) {
        NewWeekReportsFragment fragment = new NewWeekReportsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userid);
        args.putString("deviceId", deviceid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_reports_new_o, container, false);
        // Binding happens before any annotated view field is used; onDestroyView releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this, view);
        // Reset so that a view recreated after onDestroyView accepts callbacks and handler
        // messages again.
        destroyTag = 0;
        // Pairs with the unregister in onDestroyView, so each view lifetime registers once and
        // getEvent receives posted String events only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initData() {
        super.initData();

        ca = Calendar.getInstance();
        //注意月份加一，因为月份是从0开始
        ca.add(Calendar.DATE, -1);
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DATE);
        //选中日期
        selectDate = String.format("%04d", mYear) + String.format("%02d", mMonth + 1) + String.format("%02d", mDay);

        // Despite its name, todayDate holds yesterday here; six more days back makes sevenDate the
        // first of seven consecutive days, both ends included.
        Date todayDate = ca.getTime();
        ca.add(Calendar.DATE, -6);
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DATE);
        Date sevenDate = ca.getTime();
        // Provisional range text; setRvSourceStatus replaces it with the first and last dates the
        // server returns, or hides it.
        tvReportRange.setText(String.format
                ("%1$s ~ %2$s",
                        DateSwitchUtils.getStandardDateByLong(mActivity, sevenDate, DateSwitchType.LONG),
                        DateSwitchUtils.getStandardDateByLong(mActivity, todayDate, DateSwitchType.LONG)));
        // Units are read once here and reused for every load, marker and formatter call.
        unitScore = getResources().getString(R.string.source_unit);
        unitNext = getResources().getString(R.string.next_unit);
        unitNextScore = getResources().getString(R.string.next_source_unit);
        unitM = getResources().getString(R.string.seconds_e_s_unit);
        unitPercent = getResources().getString(R.string.percent_unit);

    }

    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener set in initView, so an automatic load goes
        // through the same virtual or regular choice as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        // Stays hidden until getData or getVData finds that the shown user is the logged-in user.
        askDoctorLay.setVisibility(View.GONE);
        refreshLayout.setPrimaryColorsId(R.color.COLOR_F5F7FB, R.color.color_3D3D3D);
        // Virtual users get the virtual report for virtualTime, and the three sleep-state cards
        // are hidden because getVData requests no scatter data; everyone else gets the weekly
        // report for selectDate, which also fetches scatter data for those cards.
        refreshLayout.setOnRefreshListener(refreshLayou -> {
            if (virtual.equals("1")) {
                getVData(mUserId, mDeviceId, virtualTime);
                setSleepStateLayoutVisible(View.GONE);
            } else {
                setSleepStateLayoutVisible(View.VISIBLE);
                getData(mUserId, mDeviceId, selectDate);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // changeUserUpdate calls equals on mUserId, so the id argument is expected to be present.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
            mDeviceId = getArguments().getString("deviceId");
        }

        // Created before initRv because the adapter is handed this same list instance, which
        // setRvSourceStatus later refills in place.
        sumListData = new ArrayList<>();
        initRv();
        initChartView();
        initSleepStatusChart();
    }

    /**
     * Shows or hides the three cards holding the sleep-state scatter charts together.
     */
    private void setSleepStateLayoutVisible(int visibility) {
        cardWeek10.setVisibility(visibility);
        cardWeek11.setVisibility(visibility);
        cardWeek12.setVisibility(visibility);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setListener() {
        super.setListener();
        // The same listener is set on all three scatter charts; returning false leaves each press
        // to the chart, so the listener only adds the parent-intercept request and never consumes
        // the event.
        scatterChartSleepLiveStatus.setOnTouchListener((v, event) -> {
            // 图表已放大时按下，禁止父布局拦截触摸事件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (scatterChartSleepLiveStatus.getScaleY() > 1)
                    parentTouchEvent(scatterChartSleepLiveStatus.getParent());
            }
            return false;
        });
        scatterChartSleepBeforeStatus.setOnTouchListener((v, event) -> {
            // 图表已放大时按下，禁止父布局拦截触摸事件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (scatterChartSleepBeforeStatus.getScaleY() > 1)
                    parentTouchEvent(scatterChartSleepBeforeStatus.getParent());
            }
            return false;
        });
        scatterChartSleepAfterStatus.setOnTouchListener((v, event) -> {
            // 图表已放大时按下，禁止父布局拦截触摸事件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (scatterChartSleepAfterStatus.getScaleY() > 1)
                    parentTouchEvent(scatterChartSleepAfterStatus.getParent());
            }
            return false;
        });
    }

    /**
     * Recursive walk up the view tree: given parent P, it calls requestDisallowInterceptTouchEvent
     * on P's parent and recurses from there, stopping at the first ancestor with no parent. For
     * chart → A → B → C → top, the calls go to B, C and top; A itself is skipped.
     */
    private void parentTouchEvent(ViewParent parent) {
        if (parent.getParent() != null) {
            parent.getParent().requestDisallowInterceptTouchEvent(true);
            parentTouchEvent(parent.getParent());
        }
    }


    /**
     * Backing list of the grid adapter, one instance for the adapter's whole life, refilled from
     * the report's sumList so adapter positions match that list.
     */
    private List<MoreDayReportBean.DataBean.SevenReportEntity> sumListData;

    private void initRv() {
        MyGridLayoutManager myLayoutManager =
                new MyGridLayoutManager(mActivity, SPAN_NUM);
        // Scrolling is turned off on the grid's own layout manager; the grid sits inside the page
        // ScrollView.
        myLayoutManager.setScrollEnabled(false);

        mAdapter = new SourceStatusAdapter(sumListData);
        // A click reads the day at the same position of moreDayReportBean's sumList, which matches
        // the adapter because sumListData is copied from it. A value of "-" marks a day with no
        // report and only shows a toast; otherwise the detail screen opens with that day's
        // reportId and time.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("-".equals(moreDayReportBean.getData().getSumList().get(position).getVal())) {
                ToastUtils.showShort(GlobalApp.getContext(), R.string.this_day_null_data_title_hint);
            } else {
                Intent intent;
                intent = new Intent(mActivity, NewDayReportsHealthDetailActivity.class);
                intent.putExtra("userId", mUserId);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("reportId", moreDayReportBean.getData().getSumList().get(position).getReportId());
                intent.putExtra("dateStr", moreDayReportBean.getData().getSumList().get(position).getTime());
                intent.putExtra("isShowTitleDate", true);
                startActivity(intent);
            }
        });
        rvDateStatusList.setLayoutManager(myLayoutManager);
        // The 8 dp gap is converted to pixels for the device density and applied between the seven
        // columns.
        rvDateStatusList.addItemDecoration(new GridSpacingItemDecoration(SPAN_NUM, DeviceUtils.dip2px(mActivity, 8), false));
        rvDateStatusList.setAdapter(mAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    void initChartView() {
        // Clears values left from an earlier load on all fifteen bar and line charts, then
        // reapplies each chart's styling through ChartCommonUtils with a style key from Content;
        // initChartData runs it before every draw so old entries are gone first.
        if (xtLineChart.getData() != null) {
            xtLineChart.clearValues();
        }
        if (xtLineChartRegular.getData() != null) {
            xtLineChartRegular.clearValues();
        }
        if (breathPauseLineChart.getData() != null) {
            breathPauseLineChart.clearValues();
        }
        if (pressuerBarChart.getData() != null) {
            pressuerBarChart.clearValues();
        }
        if (SleepTimeBarChart.getData() != null) {
            SleepTimeBarChart.clearValues();
        }
        if (SleepBarChart.getData() != null) {
            SleepBarChart.clearValues();
        }
        if (dhBarChart.getData() != null) {
            dhBarChart.clearValues();
        }
        if (breathSysBarChart.getData() != null) {
            breathSysBarChart.clearValues();
        }
        if (xbBarChart.getData() != null) {
            xbBarChart.clearValues();
        }
        if (healthBarChart.getData() != null) {
            healthBarChart.clearValues();
        }
        if (barChartHeartFrequencyAvg.getData() != null) {
            barChartHeartFrequencyAvg.clearValues();
        }
        if (barChartBreathFrequencyAvg.getData() != null) {
            barChartBreathFrequencyAvg.clearValues();
        }
        if (lineChartBreathRule.getData() != null) {//呼吸规律性
            lineChartBreathRule.clearValues();
        }
        if (lineChartGoSleepTime.getData() != null) {//入睡时间
            lineChartGoSleepTime.clearValues();
        }
        if (barChartGoSleepLength.getData() != null) {//入睡时长
            barChartGoSleepLength.clearValues();
        }
        ChartCommonUtils.initLineChart(lineChartGoSleepTime, Content.lineChartGoSleepTime);
        ChartCommonUtils.initLineChart(lineChartBreathRule, Content.lineChartBreathRule);
        ChartCommonUtils.initBarChart(barChartGoSleepLength, Content.barChartGoSleepLength);
        ChartCommonUtils.initBarChart(barChartBreathFrequencyAvg, Content.barChartBreathFrequencyAvg);
        ChartCommonUtils.initBarChart(barChartHeartFrequencyAvg, Content.barChartHeartFrequencyAvg);
        ChartCommonUtils.initBarChart(healthBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(xbBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(breathSysBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(dhBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(SleepBarChart, Content.homeHeartChat);
        ChartCommonUtils.initBarChart(SleepTimeBarChart, Content.sleepTimeChart);
        ChartCommonUtils.initBarChart(pressuerBarChart, Content.highPressuerChat);
        ChartCommonUtils.initLineChart(breathPauseLineChart, Content.heartChatAbnormal);
        // Both heart line charts share the AbnormalHeartCount style key.
        ChartCommonUtils.initLineChart(xtLineChart, Content.AbnormalHeartCount);
        ChartCommonUtils.initLineChart(xtLineChartRegular, Content.AbnormalHeartCount);
    }

    /***
     * 获取周报报告接口
     * ***/
    private void getData(String userId, String deviceId, String selectDate) {
        // The ask-doctor entry is offered only when the report belongs to the logged-in user.
        if (GlobalApp.getInstance().getUserid().equals(userId)) {
            askDoctorLay.setVisibility(View.VISIBLE);
        } else {
            askDoctorLay.setVisibility(View.GONE);
        }
        // Request parameters; type is fixed to "week", and the date is whatever the caller passes,
        // selectDate from the refresh listener.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceId", deviceId);
        params.put("date", selectDate);
        params.put("type", "week");
        MyOkHttp.get().getJson(BaseUrl.getSevenReport, params, "", new MyGsonResponseHandler<MoreDayReportBean>() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onSuccess(int statusCode, final MoreDayReportBean bean) {
                // A response arriving after onDestroyView is dropped, since the view fields are
                // unbound by then.
                if (destroyTag == -1) {
                    return;
                }
                // A successful finish also turns pulling off, so the loaded week stays until a
                // failed load or changeUserUpdate turns it back on.
                refreshLayout.finishRefresh(true);
                refreshLayout.setEnableRefresh(false);
                // The bean is stored before its code is checked; any code other than "0" nulls it
                // again and sends -1.
                moreDayReportBean = bean;
                Message message = new Message();
                if (bean.getCode().equals("0")) {
                    message.what = 1;
                } else {
                    message.what = -1;
                    moreDayReportBean = null;
                }
                // Interface updates are left to the handler, which reads moreDayReportBean rather
                // than the bean passed here.
                handler.sendMessage(message);
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (destroyTag == -1) {
                    return;
                }
                // A failed load keeps pull-to-refresh on so the user can retry by pulling.
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableRefresh(true);
                Message message = new Message();
                message.what = -1;
                moreDayReportBean = null;
                handler.sendMessage(message);
            }
        });
        // Scatter data is requested alongside the report, not after it; the two responses arrive
        // independently and each redraws only its own charts.
        getSleepStatusScatter(userId, selectDate);
    }

    /**
     * 获取一周报告虚拟用户的接口
     *
     * @param userId
     * @param deviceId
     * @param selectDate
     */
    private void getVData(String userId, String deviceId, String selectDate) {
        // Same flow as getData, sent to the virtual report endpoint, with the virtual date passed
        // in as selectDate and no scatter request.
        if (GlobalApp.getInstance().getUserid().equals(userId)) {
            askDoctorLay.setVisibility(View.VISIBLE);
        } else {
            askDoctorLay.setVisibility(View.GONE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceId", deviceId);
        params.put("date", selectDate);
        params.put("type", "week");
        MyOkHttp.get().getJson(BaseUrl.getVirtualMultiReport, params, "", new MyGsonResponseHandler<MoreDayReportBean>() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onSuccess(int statusCode, final MoreDayReportBean bean) {
                if (destroyTag == -1) {
                    return;
                }
                refreshLayout.finishRefresh(true);
                refreshLayout.setEnableRefresh(false);
                moreDayReportBean = bean;
                Message message = new Message();
                if (bean.getCode().equals("0")) {
                    message.what = 1;
                } else {
                    message.what = -1;
                    moreDayReportBean = null;
                }
                handler.sendMessage(message);
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (destroyTag == -1) {
                    return;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableRefresh(true);
                Message message = new Message();
                message.what = -1;
                moreDayReportBean = null;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取睡眠状态散点图数据
     *
     * @param userId
     * @param date
     */
    private void getSleepStatusScatter(String userId, String date) {
        // Posts user, date and type "week" to the scatter endpoint. Each outcome but the login one
        // ends in a message: 10 for code "0", 11 otherwise. Non-success paths null
        // sleepStatusScatterBean first, so the handler draws the no-data state. These callbacks
        // leave the destroyTag check to the handler.
        final HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("date", date);
        params.put("type", "week");
        MyOkHttp.get().postJsonD(BaseUrl.getSleepStatusScatter, params, new GsonResponseHandler<SleepStatusScatterBean>() {
            @Override
            public void onSuccess(int statusCode, SleepStatusScatterBean bean) {
                sleepStatusScatterBean = bean;
                Message message = new Message();
                if (bean.getCode().equals("0")) {
                    message.what = 10;
                } else {
                    message.what = 11;
                    sleepStatusScatterBean = null;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Only a server failure shows its message; netError below switches to no-data
                // without a toast.
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                sleepStatusScatterBean = null;
                handler.sendEmptyMessage(11);
            }

            @Override
            public void netError() {
                sleepStatusScatterBean = null;
                handler.sendEmptyMessage(11);
            }

            // Login-required responses send no message, so the scatter charts keep whatever they
            // showed before.
            @Override
            public void onGoLogin(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * 异步更新
     *
     * @param tag
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String tag) {
        // Runs on the main thread for any posted String; only this tag acts, and it reloads just
        // the scatter data for the current user and selectDate, leaving the report untouched.
        if ("refreshSleepStatusEventBy7Day".equals(tag)) {
            Log.d("refreshSleepStatusEvent", "7 day refresh!!");
            getSleepStatusScatter(mUserId, selectDate);
        }
    }

    /***
     * 初始化文字数据 ***/
    private void initNormalData() {
        // Needs moreDayReportBean and its data to be non-null, which holds because only message 1
        // calls it. Each metric follows one pattern: read the raw text, and when non-empty pass it
        // to a CharUtil formatter with its colour code and unit to get HTML, then render it with
        // Html.fromHtml; an empty value goes to fromHtml unchanged.
        String transitAvgScore = moreDayReportBean.getData().getSumAvgScore();
        if (!StringUtils.isEmpty(transitAvgScore)) {
            transitAvgScore = CharUtil.formatUnitSixColor(transitAvgScore,
                    moreDayReportBean.getData().getSumAvgScoreColour(), unitScore);
        }
        String sumAvgVerbal = moreDayReportBean.getData().getSumAvgVerbalPlus();
        if (!StringUtils.isEmpty(sumAvgVerbal)) {
            sumAvgVerbal = CharUtil.formatUnitTwoColor(sumAvgVerbal,
                    moreDayReportBean.getData().getSumAvgVerbalColour(), unitScore);
        }
        avgHealth.setText(Html.fromHtml(transitAvgScore));
        tvSourceContrast.setText(Html.fromHtml(sumAvgVerbal));
        String sumVerbal = moreDayReportBean.getData().getSumVerbal();
        // Plain text, not HTML; set to empty when absent so an earlier week's comment does not
        // linger.
        if (!StringUtils.isEmpty(sumVerbal)) {
            scoreHint.setText(sumVerbal);
        } else {
            scoreHint.setText("");
        }

        //心平均分
        String heartAvgScore = moreDayReportBean.getData().getHeartAvgScore();
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHeartAvgScore())) {
            heartAvgScore = CharUtil.formatUnitSixColor(heartAvgScore,
                    moreDayReportBean.getData().getHeartAvgScoreColour(), unitScore);
        }
        thisWeekXb.setText(Html.fromHtml(heartAvgScore));
        //心平均心率
        String heartRateAvg = moreDayReportBean.getData().getHeartRateAvg();
        if (!StringUtils.isEmpty(heartRateAvg)) {
            heartRateAvg = CharUtil.formatUnitTwoColor(heartRateAvg,
                    moreDayReportBean.getData().getHeartRateAvgColour(), unitNextScore);
        }
        tvHeartAvgNum.setText(Html.fromHtml(heartRateAvg));
        //心不规律性
        String heartRuleCount = moreDayReportBean.getData().getHeartRuleCount();
        // Count values are formatted with an empty unit string, as are the breathing and snore
        // counts below.
        if (!StringUtils.isEmpty(heartRuleCount)) {
            heartRuleCount = CharUtil.formatUnitTwoColor(heartRuleCount,
                    moreDayReportBean.getData().getHeartRuleColour(), "");
        }
        thisWeekXt.setText(Html.fromHtml(heartRuleCount));
        //心对比
        String heartLastAvgScore = moreDayReportBean.getData().getHeartLastAvgScore();
        if (!StringUtils.isEmpty(heartLastAvgScore)) {
            heartLastAvgScore = CharUtil.formatUnitTwoColor(heartLastAvgScore,
                    moreDayReportBean.getData().getHeartLastAvgColour(), unitScore);
        }
        tvHeartContrast.setText(Html.fromHtml(heartLastAvgScore));
        //心六日心不规律
        String heartRuleSevenCount = moreDayReportBean.getData().getHeartRuleSevenCount();
        if (!StringUtils.isEmpty(heartRuleSevenCount)) {
            heartRuleSevenCount = CharUtil.formatUnitTwoColor(heartRuleSevenCount,
                    moreDayReportBean.getData().getHeartRuleSevenColour(), "");
        }
        tvWeekXTContrast.setText(Html.fromHtml(heartRuleSevenCount));
        //心点评
        String heartDescribe = moreDayReportBean.getData().getHeartDescribe();
        // Comment views are hidden when the server sends none; showNoData only clears their text
        // and leaves their visibility alone.
        if (!StringUtils.isEmpty(heartDescribe)) {
            tvHeartHint.setVisibility(View.VISIBLE);
            tvHeartHint.setText(heartDescribe);
        } else {
            tvHeartHint.setVisibility(View.GONE);
        }
        //空平均分
        String breatAvgScore = moreDayReportBean.getData().getBreatAvgScore();
        if (!StringUtils.isEmpty(breatAvgScore)) {
            breatAvgScore = CharUtil.formatUnitSixColor(breatAvgScore,
                    moreDayReportBean.getData().getBreatAvgScoreColour(), unitScore);
        }
        thisWeekBreathSys.setText(Html.fromHtml(breatAvgScore));
        //空平均呼吸次数
        String breatheAvgCount = moreDayReportBean.getData().getBreatheAvgCount();
        if (!StringUtils.isEmpty(breatheAvgCount)) {
            breatheAvgCount = CharUtil.formatUnitTwoColor(breatheAvgCount,
                    moreDayReportBean.getData().getBreatheAvgColour(), unitNextScore);
        }
        tvBreathAvgNum.setText(Html.fromHtml(breatheAvgCount));
        //呼吸暂停低通气
        String breatCount = moreDayReportBean.getData().getBreatCount();
        // This count alone uses the four-colour formatter; its neighbours use the two-colour one
        // and the average scores the six-colour one.
        if (!StringUtils.isEmpty(breatCount)) {
            breatCount = CharUtil.formatUnitFourColor(breatCount,
                    moreDayReportBean.getData().getBreatCountColour(), "");
        }
        tvBreathSuAvgNum.setText(Html.fromHtml(breatCount));
        //呼吸暂停中度以上
        String breatheCount = moreDayReportBean.getData().getBreatheCount();
        if (!StringUtils.isEmpty(breatheCount)) {
            breatheCount = CharUtil.formatUnitTwoColor(breatheCount,
                    moreDayReportBean.getData().getBreatheColour(), "");
        }
        thisWeekbreathPause.setText(Html.fromHtml(breatheCount));
        //空规律性
        String breatSevenScore = moreDayReportBean.getData().getBreatSevenScore();
        if (!StringUtils.isEmpty(breatSevenScore)) {
            breatSevenScore = CharUtil.formatUnitTwoColor(breatSevenScore,
                    moreDayReportBean.getData().getBreatSevenColour(), unitScore);
        }
        tvBreathContrast.setText(Html.fromHtml(breatSevenScore));
        //最近六日中度以上呼吸暂停低通气
        String breatPauseCount = moreDayReportBean.getData().getBreatPauseCount();
        if (!StringUtils.isEmpty(breatPauseCount)) {
            breatPauseCount = CharUtil.formatUnitTwoColor(breatPauseCount,
                    moreDayReportBean.getData().getBreatPauseColour(), "");
        }
        tvBreathSuContrast.setText(Html.fromHtml(breatPauseCount));
        //最近六日中度以上呼吸暂停
        String breatheSevenCount = moreDayReportBean.getData().getBreatheSevenCount();
        if (!StringUtils.isEmpty(breatheSevenCount)) {
            breatheSevenCount = CharUtil.formatUnitTwoColor(breatheSevenCount,
                    moreDayReportBean.getData().getBreatheSevenColour(), "");
        }
        thisWeekbreathPauseContrast.setText(Html.fromHtml(breatheSevenCount));
        //空点评
        String breatDescribe = moreDayReportBean.getData().getBreatDescribe();
        if (!StringUtils.isEmpty(breatDescribe)) {
            tvBreathHint.setVisibility(View.VISIBLE);
            tvBreathHint.setText(breatDescribe);
        } else {
            tvBreathHint.setVisibility(View.GONE);
        }
        //打呼
        String snoreCount = moreDayReportBean.getData().getSnoreCount();
        if (!StringUtils.isEmpty(snoreCount)) {
            // Both snore values use the six-colour formatter with no unit.
            snoreCount = CharUtil.formatUnitSixColor(snoreCount,
                    moreDayReportBean.getData().getSnoreCountColour(), "");
        }
        dhAvg.setText(Html.fromHtml(snoreCount));
        //打呼程度
        String snoreDegree = moreDayReportBean.getData().getSnoreDegree();
        if (!StringUtils.isEmpty(snoreDegree)) {
            snoreDegree = CharUtil.formatUnitSixColor(snoreDegree,
                    moreDayReportBean.getData().getSnoreDegreeColour(), "");
        }
        dhcdTv.setText(Html.fromHtml(snoreDegree));
        //打呼点评
        String snoreDescribe = moreDayReportBean.getData().getSnoreDescribe();
        if (!StringUtils.isEmpty(snoreDescribe)) {
            tvSnoreHint.setVisibility(View.VISIBLE);
            tvSnoreHint.setText(snoreDescribe);
        } else {
            tvSnoreHint.setVisibility(View.GONE);
        }
        //睡眠平均评分
        String sleepAvgScore = moreDayReportBean.getData().getSleepAvgScore();
        if (!StringUtils.isEmpty(sleepAvgScore)) {
            sleepAvgScore = CharUtil.formatUnitSixColor(sleepAvgScore,
                    moreDayReportBean.getData().getSleepAvgScoreColour(), unitScore);
        }
        thisWeekSleep.setText(Html.fromHtml(sleepAvgScore));
        //平均睡眠总时长
        String sleepAvgDateVerbal = "";
        String sleepAvgDateH = "";
        String sleepAvgDateHH = "";
        String sleepAvgDateMM = "";
        // Hours and minutes are built as inline font HTML here instead of through CharUtil: colour
        // code "0", code "2" and any other code pick three fixed colours, hours get a small "h"
        // and minutes a small "m". With hours "7" and minutes "30" the result reads 7h30m in one
        // colour. The colour code must be non-null whenever either part is present.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateH())) {
            sleepAvgDateH = moreDayReportBean.getData().getSleepAvgDateH();
            if (moreDayReportBean.getData().getSleepAvgDateColour().equals("0")) {
                sleepAvgDateHH = "<font color='#1ec31f'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            } else if (moreDayReportBean.getData().getSleepAvgDateColour().equals("2")) {
                sleepAvgDateHH = "<font color='#92a767'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            } else {
                sleepAvgDateHH = "<font color='#ff746c'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            }
        }
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateM())) {
            if (moreDayReportBean.getData().getSleepAvgDateColour().equals("0")) {
                sleepAvgDateMM = "<font color='#1ec31f'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            } else if (moreDayReportBean.getData().getSleepAvgDateColour().equals("2")) {
                sleepAvgDateMM = "<font color='#92a767'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            } else {
                sleepAvgDateMM = "<font color='#ff746c'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            }
        }
        // Either part may be empty, e.g. only the minutes piece appears when hours are missing,
        // and the text is empty when both are.
        sleepAvgDateVerbal = sleepAvgDateHH + sleepAvgDateMM;
        SleepTimeAvg.setText(Html.fromHtml(sleepAvgDateVerbal));
        //入睡时间
        String sleepDateIn = moreDayReportBean.getData().getSleepDateIn();
        if (!StringUtils.isEmpty(sleepDateIn)) {
            sleepDateIn = CharUtil.formatUnitTwoColor(sleepDateIn,
                    moreDayReportBean.getData().getSleepDateInColour(), unitM);
        }
        // The bedtime-related values use unitM, the seconds-and-minutes unit string read in
        // initData.
        onBedTimeAvg.setText(Html.fromHtml(sleepDateIn));
        //睡眠规律性
        String sleepSevenScore = moreDayReportBean.getData().getSleepSevenScore();
        if (!StringUtils.isEmpty(sleepSevenScore)) {
            sleepSevenScore = CharUtil.formatUnitTwoColor(sleepSevenScore,
                    moreDayReportBean.getData().getSleepSevenColour(), unitScore);
        }
        tvSleepContrast.setText(Html.fromHtml(sleepSevenScore));
        //睡眠时间对比
        String sleepAvgDateVerbalPlus = moreDayReportBean.getData().getSleepAvgDateVerbalPlus();
        if (!StringUtils.isEmpty(sleepAvgDateVerbalPlus)) {
            sleepAvgDateVerbalPlus = CharUtil.formatUnitTwoColor(sleepAvgDateVerbalPlus,
                    moreDayReportBean.getData().getSleepAvgDateVerbalColour(), unitM);
        }
        tvLastSleepTimeAvg.setText(Html.fromHtml(sleepAvgDateVerbalPlus));
        //六天平均卧床时间
        String sleepTimeIn = moreDayReportBean.getData().getSleepTimeIn();
        if (!StringUtils.isEmpty(sleepTimeIn)) {
            sleepTimeIn = CharUtil.formatUnitTwoColor(sleepTimeIn,
                    moreDayReportBean.getData().getSleepTimeInColour(), unitM);
        }
        tvSleepBedContrast.setText(Html.fromHtml(sleepTimeIn));
        //睡眠点评
        String sleepDescribe = moreDayReportBean.getData().getSleepDescribe();
        if (!StringUtils.isEmpty(sleepDescribe)) {
            sleepHint.setVisibility(View.VISIBLE);
            sleepHint.setText(sleepDescribe);
        } else {
            sleepHint.setVisibility(View.GONE);
        }


        //睡眠时间点评
        String sleepTimeDescribe = moreDayReportBean.getData().getSleepTimeDescribe();
        if (!StringUtils.isEmpty(sleepTimeDescribe)) {
            tvSleepTimeHint.setVisibility(View.VISIBLE);
            tvSleepTimeHint.setText(sleepTimeDescribe);
        } else {
            tvSleepTimeHint.setVisibility(View.GONE);
        }

        //进入睡眠时间点评
        String inSleepDateDescribe = moreDayReportBean.getData().getInSleepDateDescribe();
        if (!StringUtils.isEmpty(inSleepDateDescribe)) {
            tvGoSleepTimeHint.setVisibility(View.VISIBLE);
            tvGoSleepTimeHint.setText(inSleepDateDescribe);
        } else {
            tvGoSleepTimeHint.setVisibility(View.GONE);
        }
        //进入睡眠时长点评
        String inSleepTimeDescribe = moreDayReportBean.getData().getInSleepTimeDescribe();
        if (!StringUtils.isEmpty(inSleepTimeDescribe)) {
            tvGoSleepLengthHint.setVisibility(View.VISIBLE);
            tvGoSleepLengthHint.setText(inSleepTimeDescribe);
        } else {
            tvGoSleepLengthHint.setVisibility(View.GONE);
        }
        //平均紧张度
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getPressureScoreColor())) {
            pressuerAvg.setText(moreDayReportBean.getData().getPressureScoreDesc());
            switch (moreDayReportBean.getData().getPressureScoreColor()) {
                case "0":
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_ff746c));
                    break;
                case "1":
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_dd851a));
                    break;
                case "2":
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_92a767));
                    break;
                case "3":
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_62b416));
                    break;
                default:
                    break;
            }
        }
        //本次教上次
        String comparison = moreDayReportBean.getData().getComparisonPressure();
        if (!StringUtils.isEmpty(comparison)) {
            // The comparison is shown with the percent unit, matching the percent marker on the
            // pressure bar chart.
            comparison = CharUtil.formatUnitTwoColor(comparison,
                    moreDayReportBean.getData().getComparisonPressureColour(), unitPercent);
        }
        tvPressureContrast.setText(Html.fromHtml(comparison));
        //本次点评
        String pressureDescribe = moreDayReportBean.getData().getPressureDescribe();
        if (!StringUtils.isEmpty(pressureDescribe)) {
            tvPressureHint.setVisibility(View.VISIBLE);
            tvPressureHint.setText(pressureDescribe);
        } else {
            tvPressureHint.setVisibility(View.GONE);
        }

    }

    /*** 设置六天status ***/
    private void setRvSourceStatus() {
        // With report data, the grid and legend show and the empty image hides; sumListData is
        // refilled in place, so the adapter holding that same list only needs
        // notifyDataSetChanged. Without data, the grid is hidden but sumListData keeps its old
        // rows.
        if (moreDayReportBean != null && moreDayReportBean.getData() != null) {
            rvDateStatusList.setVisibility(View.VISIBLE);
            rlSourceLegend.setVisibility(View.VISIBLE);
            ivNullDataSource.setVisibility(View.GONE);
            sumListData.clear();
            sumListData.addAll(moreDayReportBean.getData().getSumList());
            mAdapter.notifyDataSetChanged();
        } else {
            rvDateStatusList.setVisibility(View.GONE);
            rlSourceLegend.setVisibility(View.GONE);
            ivNullDataSource.setVisibility(View.VISIBLE);
        }

        // The range ends come from the first and last sumList entries. This needs a non-empty list
        // and times with at least eight characters. The three substrings rejoin exactly the first
        // eight, so a ten-character time keeps only its leading eight.
        if (moreDayReportBean != null && moreDayReportBean.getData() != null && moreDayReportBean.getData().getSumList() != null) {
            tvReportRange.setVisibility(View.VISIBLE);
            String startDate = moreDayReportBean.getData().getSumList().get(0).getTime();
            String endDate = moreDayReportBean.getData().getSumList().get(moreDayReportBean.getData().getSumList().size() - 1).getTime();
            tvReportRange.setText(String.format("%1$s ~ %2$s",
                    DateSwitchUtils.getStandardDateByLong(GlobalApp.getContext(), startDate.substring(0, 4) + startDate.substring(4, 6) + startDate.substring(6, 8), DateSwitchType.LONG),
                    DateSwitchUtils.getStandardDateByLong(GlobalApp.getContext(), endDate.substring(0, 4) + endDate.substring(4, 6) + endDate.substring(6, 8), DateSwitchType.LONG)));
        } else {
            tvReportRange.setVisibility(View.GONE);
        }
    }

    /***
     * 初始化chat图数据
     * ***/
    private void initChartData() {
        // Order matters: the chart views are reset and the shared staging lists emptied before
        // anything is refilled, since the same list fields are reused on every load. Without data,
        // helpers built by an earlier draw switch to no-data and the summary texts are cleared.
        initChartView();
        clearData();
        if (this.moreDayReportBean != null && this.moreDayReportBean.getData() != null) {
            fillAllChartData();
            drawAllChart();
        } else {
            showNoData();
        }
    }

    /**
     * Converts each server list into one chart's staging lists. Bar lists yield BarEntry values, x
     * labels and per-bar gradient colours picked by a ChartColorType. Line lists yield one or more
     * Entry series plus labels. Both heart line charts write labels into the same
     * xValsHeartAbnormal1 list. Only the sleep-date conversion also receives a flag and the user
     * id.
     */
    private void fillAllChartData() {
        //健康评分点评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getSumList(), yValsHealth, xValsHealth, gradientColors1, ChartColorType.HEALTH_SOURCE);
        //心脏评分点评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getHeartAvgList(), yValsXB, xValsXB, gradientColors2, ChartColorType.NORMAL);
        //心率评分点评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getHeartAvgReatList(), yValueHeartFrequencyAvg, xValueHeartFrequencyAvg, gradientColors8, ChartColorType.HEART_RATE);
        //异常心率点评
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getHeartList(), yValueHeartAbnormaList, xValsHeartAbnormal1);
        //不规律性
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getArrhythmiaList(), yValueHeartRuleAbnormaList, xValsHeartAbnormal1);
        //空平均点评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getBreatAvgList(), yValsBreathSys, xValsBreathSys, gradientColors3, ChartColorType.NORMAL);
        //呼吸频率评点评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getBreatAvgFList(), yValueBreathFrequencyAvg, xValueBreathFrequencyAvg, gradientColors9, ChartColorType.BREATH_RATE);
        //呼吸频率低点评
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getBreatList(), yValueBreathAbnormalList, xValsBreathAbnormal);
        //呼吸连续性
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getBreatRhythmList(), yValueBreathRuleList, xValueBreathRule);

        //打呼点评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getSnoreList(), yValsSnore, xValsSnore, gradientColors4, ChartColorType.SNORE);
        //睡眠质量
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getSleepList(), yValsSleepQuality, xValsSleepQuality, gradientColors6, ChartColorType.NORMAL);
        //睡眠时长
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getSleepTimeList(), yValsSleep, xValsSleep, gradientColors5, ChartColorType.SLEEP_TIME);
        //入睡时间
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getSleepDateList(), yValueGoSleepTimeList, xValueGoSleepTime, true, mUserId);
        //进入睡眠时长
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getSleepInList(), yValueGoSleepLength, xValueGoSleepLength, gradientColors10, ChartColorType.GO_SLEEP_LENGTH);
        //非杰出评
        CharUtil.disposeBarChartList(moreDayReportBean.getData().getPressureList(), yValsPressure, xValsPressure, gradientColors7, ChartColorType.PRESSURE);

    }

    /**
     * Builds one helper per chart from the filled staging lists, all with isWeek set. Each helper
     * shows its data, then attaches a marker view whose title, value label and unit come from
     * resources. The helper fields must be read against this mapping when used in showNoData:
     * barChartDataBeanBreath draws xbBarChart, barChartDataBeanBreathPause draws
     * breathSysBarChart, barChartDataBeanSleep draws SleepBarChart and barChartDataBeanQuality
     * draws SleepTimeBarChart.
     */
    private void drawAllChart() {
        //六天图
        barChartDataBeanHeart = new BarChartDataBean.Builder(healthBarChart).isWeek(true)
                .yVals(yValsHealth)
                .xVals(xValsHealth)
                .barColors(gradientColors1)
                .build();
        barChartDataBeanHeart.showData();
        // Bar markers take a title, a value label, a unit, a fourth string left empty here, and
        // false as the last flag.
        barChartDataBeanHeart.showMarkerView(mActivity, getResources().getString(R.string.health_score_title), getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
        //心评分点评
        barChartDataBeanBreath = new BarChartDataBean.Builder(xbBarChart).tittle("")
                .isWeek(true).yVals(yValsXB)
                .xVals(xValsXB)
                .barColors(gradientColors2)
                .build();
        barChartDataBeanBreath.showData();
        // Heart score bars reuse the score label and unitScore, like the health and breathing
        // score charts.
        barChartDataBeanBreath.showMarkerView(mActivity, getResources().getString(R.string.heart_score_title), getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
        //心率评分点评
        mBarChartHeartFrequencyAvgBean = new BarChartDataBean.Builder(barChartHeartFrequencyAvg).tittle("")
                .isWeek(true).yVals(yValueHeartFrequencyAvg)
                .xVals(xValueHeartFrequencyAvg)
                .barColors(gradientColors8)
                .build();
        mBarChartHeartFrequencyAvgBean.showData();
        mBarChartHeartFrequencyAvgBean.showMarkerView(mActivity, getResources().getString(R.string.heart_average), getResources().getString(R.string.hint_p_colon_count), unitNextScore, "", false);
        //间歇性心动过慢时长
        lineChartDataBeanHeartXT = new BreakLineChartDataBean.Builder(xtLineChart).tittle("")
                .setyValsList(yValueHeartAbnormaList)
                .xVals(xValsHeartAbnormal1)
                .isWeek(true).build();
        lineChartDataBeanHeartXT.showData();
        // Line markers take five strings: title, label, an empty unit slot, the count unit, and
        // the date title.
        lineChartDataBeanHeartXT.showMarkerView(mActivity, getResources().getString(R.string.heart_data_mkv_title), getResources().getString(R.string.heartbeat_too_slow_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        //心律不规律数
        lineChartDataBeanHeartXL = new BreakLineChartDataBean.Builder(xtLineChartRegular).tittle("")
                .setyValsList(yValueHeartRuleAbnormaList)
                .xVals(xValsHeartAbnormal1)
                .isWeek(true).build();
        lineChartDataBeanHeartXL.showData();
        lineChartDataBeanHeartXL.showMarkerView(mActivity, getResources().getString(R.string.heart_data_mkv_title), getResources().getString(R.string.heartbeat_irregular_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        //呼吸评分点评
        barChartDataBeanBreathPause = new BarChartDataBean.Builder(breathSysBarChart).tittle("")
                .isWeek(true).yVals(yValsBreathSys)
                .xVals(xValsBreathSys)
                .barColors(gradientColors3)
                .build();
        barChartDataBeanBreathPause.showData();
        barChartDataBeanBreathPause.showMarkerView(mActivity, getResources().getString(R.string.breath_score_title), getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
        //呼吸频率平均点评
        mBarChartBreathFrequencyAvgBean = new BarChartDataBean.Builder(barChartBreathFrequencyAvg).tittle("")
                .isWeek(true).yVals(yValueBreathFrequencyAvg)
                .xVals(xValueBreathFrequencyAvg)
                .barColors(gradientColors9)
                .build();
        mBarChartBreathFrequencyAvgBean.showData();
        mBarChartBreathFrequencyAvgBean.showMarkerView(mActivity, getResources().getString(R.string.breath_level), getResources().getString(R.string.hint_p_colon_count), unitNextScore, "", false);
        //呼吸中度以上暂停低通气次数
        lineChartDataBeanBreath = new BreakLineChartDataBean.Builder(breathPauseLineChart).tittle("")
                .setyValsList(yValueBreathAbnormalList)
                .xVals(xValsBreathAbnormal)
                .isWeek(true).build();
        lineChartDataBeanBreath.showData();
        lineChartDataBeanBreath.showMarkerView(mActivity, getResources().getString(R.string.breath_data_title), getResources().getString(R.string.breath_hypoapnea_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        //呼吸规律性
        mLineChartBreathRuleBean = new BreakLineChartDataBean.Builder(lineChartBreathRule).tittle("")
                .setyValsList(yValueBreathRuleList)
                .xVals(xValueBreathRule)
                .isWeek(true).build();
        mLineChartBreathRuleBean.showData();
        mLineChartBreathRuleBean.showMarkerView(mActivity, getResources().getString(R.string.breath_data_title), getResources().getString(R.string.breath_irregular_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        //打呼评分点评
        barChartDataBeanSnore = new BarChartDataBean.Builder(dhBarChart).tittle("")
                .isWeek(true).yVals(yValsSnore)
                .xVals(xValsSnore)
                .barColors(gradientColors4)
                .build();
        barChartDataBeanSnore.showData();
        // Snore bars use unitNext and the count label rather than the score label.
        barChartDataBeanSnore.showMarkerView(mActivity, getResources().getString(R.string.snore_data_title), getResources().getString(R.string.hint_p_colon_count), unitNext, "", false);
        //睡眠质量评分点评
        barChartDataBeanSleep = new BarChartDataBean.Builder(SleepBarChart).tittle("")
                .isWeek(true).yVals(yValsSleepQuality)
                .xVals(xValsSleepQuality)
                .barColors(gradientColors6)
                .build();
        barChartDataBeanSleep.showData();
        barChartDataBeanSleep.showMarkerView(mActivity, getResources().getString(R.string.sleep_score_title), getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
        //睡眠时长评分
        barChartDataBeanQuality = new BarChartDataBean.Builder(SleepTimeBarChart).tittle("")
                .isWeek(true).yVals(yValsSleep)
                .xVals(xValsSleep)
                .yValType("0")
                .barColors(gradientColors5)
                .build();
        // Only the sleep-length chart sets yValType "0". Its marker passes Content.sleepTimeChart
        // in the fourth slot, where the other bar markers pass an empty string.
        barChartDataBeanQuality.showData();
        barChartDataBeanQuality.showMarkerView(mActivity, getResources().getString(R.string.time_), getResources().getString(R.string.hint_p_colon_time_length), "", Content.sleepTimeChart, false);
        //入睡时间
        mLineChartGoSleepTimeBean = new BreakLineChartDataBean.Builder(lineChartGoSleepTime).tittle("")
                .setyValsList(yValueGoSleepTimeList)
                .xVals(xValueGoSleepTime)
                .isWeek(true)
                .isSleepTime(true)
                .build();
        // isSleepTime is set only on lineChartGoSleepTime, and its marker passes no unit at all.
        mLineChartGoSleepTimeBean.showData();
        mLineChartGoSleepTimeBean.showMarkerView(mActivity, getResources().getString(R.string.go_sleep_date_title), getResources().getString(R.string.hint_p_colon_time), "", "", getResources().getString(R.string.mkv_date_title));
        //入睡时长
        mBarChartGoSleepLengthBean = new BarChartDataBean.Builder(barChartGoSleepLength).tittle("")
                .isWeek(true).yVals(yValueGoSleepLength)
                .xVals(xValueGoSleepLength)
                .barColors(gradientColors10)
                .build();
        mBarChartGoSleepLengthBean.showData();
        mBarChartGoSleepLengthBean.showMarkerView(mActivity, getResources().getString(R.string.go_sleep_time_title), getResources().getString(R.string.hint_p_colon_time_length), unitM, "", false);
        //非杰出评分
        barChartDataBeanPressure = new BarChartDataBean.Builder(pressuerBarChart).tittle("")
                .isWeek(true).yVals(yValsPressure)
                .xVals(xValsPressure)
                .barColors(gradientColors7)
                .build();
        barChartDataBeanPressure.showData();
        // Pressure bars use the percent label and unitPercent.
        barChartDataBeanPressure.showMarkerView(mActivity, getResources().getString(R.string.pressure_high_title), getResources().getString(R.string.hint_p_colon_percent), unitPercent, "", false);
    }

    private void showNoData() {
        // Only helpers built by an earlier draw can switch to no-data; before the first successful
        // load the charts keep only the styling from initChartView. The scatter charts are not
        // touched here.
        if (barChartDataBeanHeart != null) {
            barChartDataBeanHeart.showNoData();
        }
        if (barChartDataBeanSnore != null) {
            barChartDataBeanSnore.showNoData();
        }
        if (barChartDataBeanBreath != null) {
            barChartDataBeanBreath.showNoData();
        }
        if (barChartDataBeanPressure != null) {
            barChartDataBeanPressure.showNoData();
        }
        if (barChartDataBeanSleep != null) {
            barChartDataBeanSleep.showNoData();
        }
        if (barChartDataBeanQuality != null) {
            barChartDataBeanQuality.showNoData();
        }
        if (lineChartDataBeanHeartXT != null) {
            lineChartDataBeanHeartXT.showNoData();
        }
        if (lineChartDataBeanHeartXL != null) {
            lineChartDataBeanHeartXL.showNoData();
        }
        if (barChartDataBeanBreathPause != null) {
            barChartDataBeanBreathPause.showNoData();
        }
        if (lineChartDataBeanBreath != null) {
            lineChartDataBeanBreath.showNoData();
        }

        if (mBarChartHeartFrequencyAvgBean != null) {
            mBarChartHeartFrequencyAvgBean.showNoData();
        }
        if (mBarChartBreathFrequencyAvgBean != null) {
            mBarChartBreathFrequencyAvgBean.showNoData();
        }
        if (mLineChartBreathRuleBean != null) {
            mLineChartBreathRuleBean.showNoData();
        }
        if (mLineChartGoSleepTimeBean != null) {
            mLineChartGoSleepTimeBean.showNoData();
        }
        if (mBarChartGoSleepLengthBean != null) {
            mBarChartGoSleepLengthBean.showNoData();
        }
        // The summary and comment texts are emptied, but views hidden or shown by initNormalData
        // keep that visibility.
        scoreHint.setText("");
        avgHealth.setText("");
        thisWeekXb.setText("");
        thisWeekXt.setText("");
        thisWeekBreathSys.setText("");
        thisWeekbreathPause.setText("");
        dhAvg.setText("");
        dhcdTv.setText("");
        thisWeekSleep.setText("");
        SleepTimeAvg.setText("");
        onBedTimeAvg.setText("");
        sleepHint.setText("");
        pressuerAvg.setText("");
        tvHeartAvgNum.setText("");
        tvHeartContrast.setText("");
        tvWeekXTContrast.setText("");
        tvHeartHint.setText("");
        tvBreathSuAvgNum.setText("");
        tvBreathContrast.setText("");
        tvBreathSuContrast.setText("");
        thisWeekbreathPauseContrast.setText("");
        tvLastSleepTimeAvg.setText("");
        tvBreathHint.setText("");
        tvSleepTimeHint.setText("");
        tvGoSleepTimeHint.setText("");
        tvGoSleepLengthHint.setText("");
        tvSnoreHint.setText("");
        tvSleepContrast.setText("");
        tvSleepBedContrast.setText("");
        tvPressureContrast.setText("");
        tvPressureHint.setText("");
        tvSourceContrast.setText("");
        tvBreathAvgNum.setText("");
    }


    /***
     * 清除chat图数据
     * ***/
    private void clearData() {
        // Empties the x labels, y entries and gradient colour lists. They are fields reused across
        // loads, so each load starts from empty lists.
        yValsBreathSys.clear();
        yValsHealth.clear();
        yValsXB.clear();
        yValsSnore.clear();
        yValsSleepQuality.clear();
        yValsSleep.clear();
        yValueHeartAbnormaList.clear();
        yValsHeartAbnormal1.clear();
        yValueHeartRuleAbnormaList.clear();
        yValsHeartRuleAbnormal1.clear();
        yValueBreathAbnormalList.clear();
        yValsBreathAbnormal.clear();
        yValsPressure.clear();
        yValueHeartFrequencyAvg.clear();
        yValueBreathFrequencyAvg.clear();
        yValueGoSleepLength.clear();
        yValueBreathRuleList.clear();
        yValueGoSleepTimeList.clear();
        yValueGoSleepTime.clear();
        xValsHealth.clear();
        xValsXB.clear();
        xValsBreathSys.clear();
        xValsSnore.clear();
        xValsSleep.clear();
        xValsSleepQuality.clear();
        xValsPressure.clear();
        xValsHeartAbnormal1.clear();
        xValsBreathAbnormal.clear();
        xValueHeartFrequencyAvg.clear();
        xValueBreathFrequencyAvg.clear();
        xValueBreathRule.clear();
        xValueGoSleepTime.clear();
        xValueGoSleepLength.clear();
        gradientColors1.clear();
        gradientColors2.clear();
        gradientColors3.clear();
        gradientColors4.clear();
        gradientColors5.clear();
        gradientColors6.clear();
        gradientColors7.clear();
        gradientColors8.clear();
        gradientColors9.clear();
        gradientColors10.clear();
    }

    /**
     * X-label staging lists filled by CharUtil and read by the chart builders; each is created
     * once and reused on every load.
     */
    ArrayList<String> xValsHealth = new ArrayList<>();
    ArrayList<String> xValsXB = new ArrayList<>();
    ArrayList<String> xValsBreathSys = new ArrayList<>();
    ArrayList<String> xValsSnore = new ArrayList<>();
    ArrayList<String> xValsSleep = new ArrayList<>();
    ArrayList<String> xValsSleepQuality = new ArrayList<>();
    ArrayList<String> xValsPressure = new ArrayList<>();
    ArrayList<String> xValsHeartAbnormal1 = new ArrayList<>();
    ArrayList<String> xValsBreathAbnormal = new ArrayList<>();
    ArrayList<String> xValueHeartFrequencyAvg = new ArrayList<>();
    ArrayList<String> xValueBreathFrequencyAvg = new ArrayList<>();
    ArrayList<String> xValueBreathRule = new ArrayList<>();
    ArrayList<String> xValueGoSleepTime = new ArrayList<>();
    ArrayList<String> xValueGoSleepLength = new ArrayList<>();
    ArrayList<String> xValueSleepLiveStatus = new ArrayList<>();
    ArrayList<String> xValueSleepBeforeStatus = new ArrayList<>();
    ArrayList<String> xValueSleepAfterStatus = new ArrayList<>();

    ArrayList<BarEntry> yValsBreathSys = new ArrayList<>();
    ArrayList<BarEntry> yValsHealth = new ArrayList<>();
    ArrayList<BarEntry> yValsXB = new ArrayList<>();
    ArrayList<BarEntry> yValueHeartFrequencyAvg = new ArrayList<>();
    ArrayList<BarEntry> yValueBreathFrequencyAvg = new ArrayList<>();
    ArrayList<BarEntry> yValsSnore = new ArrayList<>();
    ArrayList<BarEntry> yValsSleepQuality = new ArrayList<>();
    ArrayList<BarEntry> yValsSleep = new ArrayList<>();
    ArrayList<BarEntry> yValueGoSleepLength = new ArrayList<>();
    /**
     * Line charts take a list of series, so one chart can draw several separate Entry lists.
     */
    List<List<Entry>> yValueHeartAbnormaList = new ArrayList<>();//异常心率
    List<List<Entry>> yValueBreathRuleList = new ArrayList<>();//呼吸规律
    ArrayList<Entry> yValsHeartAbnormal1 = new ArrayList<>();
    ArrayList<Entry> yValueBreathRule = new ArrayList<>();
    List<List<Entry>> yValueHeartRuleAbnormaList = new ArrayList<>();
    ArrayList<Entry> yValsHeartRuleAbnormal1 = new ArrayList<>();
    List<List<Entry>> yValueBreathAbnormalList = new ArrayList<>();
    ArrayList<Entry> yValsBreathAbnormal = new ArrayList<>();
    ArrayList<BarEntry> yValsPressure = new ArrayList<>();

    List<List<Entry>> yValueGoSleepTimeList = new ArrayList<>();//睡眠时间
    ArrayList<Entry> yValueGoSleepTime = new ArrayList<>();

    /**
     * Scatter staging lists, emptied by clearSleepStatusData before each redraw.
     */
    List<List<Entry>> yValueSleepLiveStatus = new ArrayList<>();
    List<List<Entry>> yValueSleepBeforeStatus = new ArrayList<>();
    List<List<Entry>> yValueSleepAfterStatus = new ArrayList<>();

    //柱状图statu颜色
    List<GradientColor> gradientColors1 = new ArrayList<>();
    /**
     * Gradient lists hold the bar colours that fillAllChartData produces; each bar chart in
     * drawAllChart reads its own list.
     */
    List<GradientColor> gradientColors2 = new ArrayList<>();
    List<GradientColor> gradientColors3 = new ArrayList<>();
    List<GradientColor> gradientColors4 = new ArrayList<>();
    List<GradientColor> gradientColors5 = new ArrayList<>();
    List<GradientColor> gradientColors6 = new ArrayList<>();
    List<GradientColor> gradientColors7 = new ArrayList<>();
    List<GradientColor> gradientColors8 = new ArrayList<>();
    List<GradientColor> gradientColors9 = new ArrayList<>();
    List<GradientColor> gradientColors10 = new ArrayList<>();


    /**
     * Handles messages 10 and 11. The charts are reset to the small height and their staging lists
     * emptied. Then they are redrawn from sleepStatusScatterBean, or, when it or its data is null,
     * helpers from an earlier draw switch to no-data.
     */
    private void showSleepStatusChart() {
        initSleepStatusChart();
        clearSleepStatusData();
        if (sleepStatusScatterBean != null && sleepStatusScatterBean.getData() != null) {
            drawSleepStatusChart();
        } else {
            if (mSleepLiveStatus != null) {
                mSleepLiveStatus.showNoData();
            }
            if (mSleepAfterStatus != null) {
                mSleepAfterStatus.showNoData();
            }
            if (mSleepBeforeStatus != null) {
                mSleepBeforeStatus.showNoData();
            }
        }
    }

    /**
     * 画睡眠状态散点图
     * 睡眠中状态
     * 睡眠前状态
     * 睡眠后状态
     */
    private void drawSleepStatusChart() {
        // The in-sleep list is converted with sort type DOWN and the before and after lists with
        // UP, and each builder below gets the same type as its conversion. A chart grows from the
        // size150 height to size300 only when its series list is non-empty.
        CharUtil.disposeScatterChartListBySleepLive(sleepStatusScatterBean.getData().getUserMonitorList(),
                yValueSleepLiveStatus, xValueSleepLiveStatus, ScatterChartDataBean.StatusSortType.DOWN);
        CharUtil.disposeScatterChartListBySleepAfterAndBefore(sleepStatusScatterBean.getData().getUserMonitorAfterList(),
                yValueSleepAfterStatus, xValueSleepAfterStatus, ScatterChartDataBean.StatusSortType.UP);
        CharUtil.disposeScatterChartListBySleepAfterAndBefore(sleepStatusScatterBean.getData().getUserMonitorBeforeList(),
                yValueSleepBeforeStatus, xValueSleepBeforeStatus, ScatterChartDataBean.StatusSortType.UP);
        if (yValueSleepLiveStatus.size() > 0) {
            setViewHeight(scatterChartSleepLiveStatus, getResources().getDimensionPixelSize(R.dimen.size300));
        }
        mSleepLiveStatus = new ScatterChartDataBean.Builder(scatterChartSleepLiveStatus).setYValue(yValueSleepLiveStatus)
                .setXValue(xValueSleepLiveStatus)
                .setStatusSortType(ScatterChartDataBean.StatusSortType.DOWN)
                .build();
        mSleepLiveStatus.showData();
        // Only the in-sleep chart's marker view is shown with true; the before and after charts
        // pass false.
        mSleepLiveStatus.showMarkerView(true);

        if (yValueSleepBeforeStatus.size() > 0) {
            setViewHeight(scatterChartSleepBeforeStatus, getResources().getDimensionPixelSize(R.dimen.size300));

        }
        mSleepBeforeStatus = new ScatterChartDataBean.Builder(scatterChartSleepBeforeStatus).setYValue(yValueSleepBeforeStatus)
                .setXValue(xValueSleepBeforeStatus)
                .setStatusSortType(ScatterChartDataBean.StatusSortType.UP)
                .build();
        mSleepBeforeStatus.showData();
        mSleepBeforeStatus.showMarkerView(false);

        if (yValueSleepAfterStatus.size() > 0) {
            setViewHeight(scatterChartSleepAfterStatus, getResources().getDimensionPixelSize(R.dimen.size300));
        }
        mSleepAfterStatus = new ScatterChartDataBean.Builder(scatterChartSleepAfterStatus).setYValue(yValueSleepAfterStatus)
                .setXValue(xValueSleepAfterStatus)
                .setStatusSortType(ScatterChartDataBean.StatusSortType.UP)
                .build();
        mSleepAfterStatus.showData();
        mSleepAfterStatus.showMarkerView(false);
    }

    /**
     * 睡眠状态图 初始化
     */
    private void initSleepStatusChart() {
        // Called from initView and before every scatter redraw, so each redraw starts from cleared
        // values and the size150 height.
        if (scatterChartSleepLiveStatus.getData() != null) {
            scatterChartSleepLiveStatus.clearValues();
        }
        if (scatterChartSleepBeforeStatus.getData() != null) {
            scatterChartSleepBeforeStatus.clearValues();
        }
        if (scatterChartSleepAfterStatus.getData() != null) {
            scatterChartSleepAfterStatus.clearValues();
        }

        ChartCommonUtils.initScatterChart(scatterChartSleepLiveStatus);
        ChartCommonUtils.initScatterChart(scatterChartSleepBeforeStatus);
        ChartCommonUtils.initScatterChart(scatterChartSleepAfterStatus);

        setViewHeight(scatterChartSleepLiveStatus, getResources().getDimensionPixelSize(R.dimen.size150));
        setViewHeight(scatterChartSleepBeforeStatus, getResources().getDimensionPixelSize(R.dimen.size150));
        setViewHeight(scatterChartSleepAfterStatus, getResources().getDimensionPixelSize(R.dimen.size150));
    }

    /**
     * 清除睡眠状态图数据
     */
    private void clearSleepStatusData() {
        // Empties the six scatter staging lists so each draw begins with empty series and labels.
        yValueSleepLiveStatus.clear();
        yValueSleepBeforeStatus.clear();
        yValueSleepAfterStatus.clear();
        xValueSleepAfterStatus.clear();
        xValueSleepBeforeStatus.clear();
        xValueSleepLiveStatus.clear();
    }

    /**
     * 布局动态改变高度
     *
     * @param view
     * @param height
     */
    public void setViewHeight(View view, int height) {
        // Writes the height into the view's existing layout params and requests a new layout; the
        // view must already have layout params, as views from the inflated layout do.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.requestLayout();
    }

    public void changeUserUpdate(PersonInfoBean person) {
        // Acts only when the user id differs, so picking the same user again does not reload;
        // mUserId must already be set. Pulling is re-enabled first because a successful load
        // turned it off. The virtual flag and time are copied so the refresh listener picks the
        // matching report. selectDate stays as it was.
        if (!mUserId.equals(person.getData().getUserId())) {
            refreshLayout.setEnableRefresh(true);
            mUserId = person.getData().getUserId();
            mDeviceId = person.getData().getDeviceId();
            virtual = person.getData().getVirtual();
            virtualTime = person.getData().getVirtualTime();
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.tvTouchHintHeart, R.id.tvTouchHintBreath, R.id.askDoctorLay})
    public void onClick(View view) {
        // The two hint labels open the shared dialog with their own text. The ask-doctor entry
        // opens the interpretation type screen for the current user and device with order type
        // "7Type".
        switch (view.getId()) {
            case R.id.tvTouchHintHeart://点击心率异常提示
                showTouchHint(getResources().getString(R.string.more_report_heart_hint_content));
                break;
            case R.id.tvTouchHintBreath://点击呼吸暂停低通气提示
                showTouchHint(getResources().getString(R.string.more_report_breath_hint_content));
                break;
            case R.id.askDoctorLay:
                Intent typeIntent = new Intent(mActivity, InterpretSelectTypeActivity.class);
                typeIntent.putExtra(Content.userId, mUserId);
                typeIntent.putExtra(Content.deviceId, mDeviceId);
                typeIntent.putExtra(Content.orderType, "7Type");
                startActivity(typeIntent);
            default:
                break;
        }
    }

    /**
     * The dialog is built once with its cancel option hidden and a fixed title; later calls only
     * replace the content before showing it again.
     */
    private void showTouchHint(String hint) {
        if (mCommonAlertDialog == null) {
            mCommonAlertDialog = new CommonAlertDialog(mActivity);
            mCommonAlertDialog.setCancelHide();
            mCommonAlertDialog.setTitle(getResources().getString(R.string.hint_title));
            mCommonAlertDialog.setContent(hint);
            mCommonAlertDialog.show();
        } else {
            mCommonAlertDialog.setContent(hint);
            mCommonAlertDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // destroyTag is set before unbinding so callbacks or queued messages arriving later see -1
        // and skip the unbound view fields; the EventBus unregister matches the register in
        // onCreateView.
        super.onDestroyView();
        destroyTag = -1;
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Grid adapter for the daily scores. Each cell's date colour and background come from the band
     * of its value, and its text is the day's time reformatted by Utils.
     */
    private class SourceStatusAdapter extends BaseQuickAdapter<MoreDayReportBean.DataBean.SevenReportEntity, SourceStatusAdapter.MyAdapter> {

        SourceStatusAdapter(@Nullable List<MoreDayReportBean.DataBean.SevenReportEntity> data) {
            super(R.layout.item_week_source, data);
        }

        @Override
        protected void convert(MyAdapter helper, MoreDayReportBean.DataBean.SevenReportEntity item) {
            // Integer score bands: 100, 90 to 99, 80 to 89, 70 to 79, and all else, including
            // values above 100 or below 70, in the last band. A non-integer value, like the "-" of
            // days without a report, throws and takes the sixth background. So "85" gets the third
            // style and "-" the catch style.
            try {
                int source = Integer.parseInt(item.getVal());
                if (source == 100) {
                    helper.mTvDate.setTextColor(Color.parseColor("#62ae18"));
                    helper.mLlRelyMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_source_01));
                } else if (source <= 99 && source >= 90) {
                    helper.mTvDate.setTextColor(Color.parseColor("#88d23c"));
                    helper.mLlRelyMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_source_02));
                } else if (source <= 89 && source >= 80) {
                    helper.mTvDate.setTextColor(Color.parseColor("#a8c46a"));
                    helper.mLlRelyMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_source_03));
                } else if (source <= 79 && source >= 70) {
                    helper.mTvDate.setTextColor(Color.parseColor("#e09124"));
                    helper.mLlRelyMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_source_04));
                } else {
                    helper.mTvDate.setTextColor(Color.parseColor("#e94637"));
                    helper.mLlRelyMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_source_05));
                }
            } catch (Exception e) {
                helper.mTvDate.setTextColor(Color.parseColor("#979797"));
                helper.mLlRelyMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_source_06));
            }
            helper.mTvDate.setText(Utils.MMddFormatFromYYYYMMdd(item.getTime()));
        }

        /**
         * View holder that looks up the cell's layout and date views once per inflated cell.
         */
        class MyAdapter extends BaseViewHolder {
            private final LinearLayout mLlRelyMain;
            private final TextView mTvDate;

            public MyAdapter(View itemView) {
                super(itemView);
                mLlRelyMain = itemView.findViewById(R.id.llRelyMain);
                mTvDate = itemView.findViewById(R.id.tvDate);
            }
        }
    }
}
