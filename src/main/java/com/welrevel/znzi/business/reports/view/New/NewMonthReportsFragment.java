/*
 * Shows a 30-day health report for one user and device, built from server data as coloured HTML
 * text, a day calendar, combined bar-and-line charts, line charts and three pie charts. The
 * pull-to-refresh listener calls either the normal or the virtual report endpoint. Their callbacks
 * store the parsed response in moreDayReportBean and post a message to handler, which fills the
 * text and then rebuilds every chart. The x, y and colour lists are shared buffers, emptied by
 * initChartData before CharUtil refills them. destroyTag turns late callbacks into no-ops once the
 * view is gone, and an EventBus string event reloads only the pie charts.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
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
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.bean.MoreDayReportBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.CharUtil;
import com.welrevel.znzi.utils.chartUtils.ChartColorType;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.CombinedChartDataBean;
import com.welrevel.znzi.utils.chartUtils.PieChartUtil;
import com.welrevel.znzi.view.CalenderLayout.CalenderData;
import com.welrevel.znzi.view.CalenderLayout.CalenderLayout;
import com.welrevel.znzi.view.ExpandFoldedButton;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initData, initView, loadData and setListener override BaseFragment hooks, so BaseFragment
 * decides when each runs. onCreateView binds the views and registers with EventBus, and
 * onDestroyView undoes both.
 */
public class NewMonthReportsFragment extends BaseFragment {

    private static final String TAG = "NewMonthReportsFragment";
    private Unbinder unbinder;
    /**
     * Pull-to-refresh container whose listener, installed in initView, sends the report request. A
     * successful load switches refreshing off; failures and changeUserUpdate switch it back on.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;//健康评分

    @BindView(R.id.lineChartBreathRule)
    LineChart lineChartBreathRule;//五段呼吸规律
    @BindView(R.id.lineChartGoSleepTime)
    LineChart lineChartGoSleepTime;//入睡分布
    @BindView(R.id.barChartGoSleepLength)
    CombinedChart barChartGoSleepLength;//入睡时长

    @BindView(R.id.avgHealth)
    TextView avgHealth;//整个报告的平均评分
    @BindView(R.id.tvSourceContrast)
    TextView tvSourceContrast;//健康评分环比
    @BindView(R.id.scoreHint)
    TextView scoreHint;//健康总结
    @BindView(R.id.tvHeartHint)
    TextView tvHeartHint;//心跳心率提示语
    @BindView(R.id.tvBreathHint)
    TextView tvBreathHint;//呼吸质量提示语
    @BindView(R.id.tvSnoreHint)
    TextView tvSnoreHint;//鼾声提示语
    @BindView(R.id.sleepHint)
    TextView sleepHint;//睡眠质量提示语
    @BindView(R.id.tvSleepTimeHint)
    TextView tvSleepTimeHint;//推荐睡眠时长提示语 睡眠时长
    @BindView(R.id.tvGoSleepTimeHint)
    TextView tvGoSleepTimeHint;//推荐睡眠时长提示语 入睡分布
    @BindView(R.id.tvGoSleepLengthHint)
    TextView tvGoSleepLengthHint;//推荐睡眠时长提示语 入睡时长
    @BindView(R.id.tvPressureHint)
    TextView tvPressureHint;//高压提示语
    @BindView(R.id.tvPressureContrast)
    TextView tvPressureContrast;//高压环比
    @BindView(R.id.thisWeekXb)
    TextView thisWeekXb;//心跳
    @BindView(R.id.thisWeekbreathPauseContrast)
    TextView thisWeekbreathPauseContrast;//呼吸暂停环比
    @BindView(R.id.thisWeekbreathPause)
    TextView thisWeekbreathPause;//呼吸暂停总次数
    @BindView(R.id.thisWeekBreathSys)
    TextView thisWeekBreathSys;//呼吸质量综合平均分
    @BindView(R.id.thisWeekXt)
    TextView thisWeekXt;//心跳心率总次数
    @BindView(R.id.dhAvg)
    TextView dhAvg;//鼾声时长
    @BindView(R.id.thisWeekSleep)
    TextView thisWeekSleep;//睡眠质量综合平均分
    @BindView(R.id.onBedTimeAvg)
    TextView onBedTimeAvg;//睡眠质量中的在床平均 分钟
    @BindView(R.id.SleepTimeAvg)
    TextView SleepTimeAvg;//睡眠时长平均时间
    @BindView(R.id.pressuerAvg)
    TextView pressuerAvg;//高压时长
    @BindView(R.id.tvHeartAvgNum)
    TextView tvHeartAvgNum;//心率总平均数
    @BindView(R.id.tvHeartContrast)
    TextView tvHeartContrast;//心率总平均环比
    @BindView(R.id.tvWeekXTContrast)
    TextView tvWeekXTContrast;//心跳心率环比
    @BindView(R.id.tvBreathSuContrast)
    TextView tvBreathSuContrast;//呼吸暂停总次数包利
    @BindView(R.id.tvBreathContrast)
    TextView tvBreathContrast;//呼吸质量平均包利
    @BindView(R.id.tvBreathSuAvgNum)
    TextView tvBreathSuAvgNum;//呼吸律动总次数
    @BindView(R.id.tvBreathAvgNum)
    TextView tvBreathAvgNum;//平均呼吸
    @BindView(R.id.dhcdTv)
    TextView dhcdTv;//鼾声程度
    @BindView(R.id.tvLastSleepTimeAvg)
    TextView tvLastSleepTimeAvg;//睡眠时长环比
    @BindView(R.id.tvSleepContrast)
    TextView tvSleepContrast;//睡眠质量综合平均
    @BindView(R.id.tvSleepBedContrast)
    TextView tvSleepBedContrast;//在床平均环比
    @BindView(R.id.pcSleepStatus)
    PieChart pcSleepStatus;//清醒-浅睡-深睡各阶段时长占比图
    @BindView(R.id.pcSleepProcessStatus)
    PieChart pcSleepProcessStatus;//入睡过程各阶段时长占比图
    @BindView(R.id.pcWakeStatus)
    PieChart pcWakeStatus;//起床过程各阶段时长占比图
    @BindView(R.id.tvTouchHintHeart)
    TextView tvTouchHintHeart;//心跳提示按钮
    @BindView(R.id.tvTouchHintBreath)
    TextView tvTouchHintBreath;//呼吸提示按钮
    @BindView(R.id.xtLineChart)
    LineChart xtLineChart;//低于下限线心跳数折线
    @BindView(R.id.xtLineChartRegular)
    LineChart xtLineChartRegular;//不规则心跳数低于折线图

    @BindView(R.id.breathPauseLineChart)
    LineChart breathPauseLineChart;//呼吸暂停折线图

    @BindView(R.id.xbBarChart)
    CombinedChart xbBarChart;//心跳柱状图
    @BindView(R.id.dhBarChart)
    CombinedChart dhBarChart;//鼾声
    @BindView(R.id.breathSysBarChart)
    CombinedChart breathSysBarChart;//呼吸质量
    @BindView(R.id.SleepBarChart)
    CombinedChart SleepBarChart;//睡眠质量
    @BindView(R.id.SleepTimeBarChart)
    CombinedChart SleepTimeBarChart;//睡眠时长
    @BindView(R.id.pressuerBarChart)
    CombinedChart pressureBarChart;//高压折线
    @BindView(R.id.barChartHeartFrequencyAvg)
    CombinedChart barChartHeartFrequencyAvg;//每日平均心率
    @BindView(R.id.barChartBreathFrequencyAvg)
    CombinedChart barChartBreathFrequencyAvg;//每日平均呼吸


    /**
     * Its change listener, set in setListener, switches the calendar card between full content
     * height and a fixed folded height.
     */
    @BindView(R.id.btnChangeView)
    ExpandFoldedButton btnChangeView;//显示收起按钮

    @BindView(R.id.btnAskDoctor)
    LinearLayout btnAskDoctor;//求咨询
    @BindView(R.id.calendarCardView)
    CardView calendarCardView;
    @BindView(R.id.calendarLayout)
    CalenderLayout calendarLayout;//日历布局
    /**
     * These three cards are hidden together for a virtual user and shown otherwise, through
     * setSleepStateLayoutVisible.
     */
    @BindView(R.id.card_month_10)
    CardView cardMonth10;//十 十一月和十二月的任务层
    @BindView(R.id.card_month_11)
    CardView cardMonth11;//十 十一月和十二月的任务层
    @BindView(R.id.card_month_12)
    CardView cardMonth12;//十 十一月和十二月的任务层

    /**
     * When this equals "1" the refresh listener calls the virtual report endpoint. Only
     * changeUserUpdate assigns it, so until then the normal endpoint is used.
     */
    private String virtual = "";
    /**
     * Date parameter for the virtual report request, taken from the person info passed to
     * changeUserUpdate.
     */
    private String virtualTime = "";
    //标记销毁页面
    private int destroyTag = 0;
    /**
     * Latest report response. It is null after a failed request or a response whose code is not
     * "0", and initChartData uses that null to choose the empty-state path.
     */
    private MoreDayReportBean moreDayReportBean;
    private String mUserId;
    private String mDeviceId;
    /**
     * Yesterday's date as eight digits (year, month, day). It is sent as the date parameter of the
     * normal report request and of every pie chart request.
     */
    private String selectDate;//用于请求日统计饼图的指定日期
    private String unitScore;//分
    private String unitNext;//次
    private String unitNextScore;//次/分
    private String unitM;//分钟
    private String unitPercent;//%
    /**
     * endDate is yesterday and startDate is 29 days before it, both in yyyy-MM-dd form, so
     * together they bound a 30-day window that counts both ends.
     */
    private String endDate;
    private String startDate;
    private Calendar ca;
    /**
     * After initData these three hold the year, zero-based month and day of the window's first
     * day, because the second set of reads overwrites yesterday's values.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Handler built with a Callback on the looper of the thread that constructs the fragment. The
     * network callbacks post here, so the view updates run on that looper whatever thread
     * delivered the response.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            // Code 1 means a usable response: the summary text is filled first, then the charts
            // and calendar are rebuilt from the same moreDayReportBean.
            case 1:
                if (destroyTag != -1) {
                    initNormalData();
                    initChartData();
                }
                break;
            // Code -1 is sent after a failure or a non-"0" code with moreDayReportBean set to
            // null. initChartData therefore takes its empty-state branch, and the summary text is
            // cleared there rather than filled.
            case -1:
                if (destroyTag != -1) {
                    initChartData();
                }
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well, which for a plain
        // Handler does nothing.
        return false;
    });
    //上部分点状
    ArrayList<String> xValsHealth = new ArrayList<>();
    /**
     * Health-score series for the top combined chart and calendar. CharUtil.disposeLineChartList
     * fills the line data and x labels from the report's sumList.
     */
    List<List<Entry>> yValueHealthList = new ArrayList<>();

    //心跳
    ArrayList<String> xValsXB = new ArrayList<>();
    /**
     * X-axis label lists, one per chart. Each is emptied in clearData and refilled by the matching
     * CharUtil call in fillAllChartData.
     */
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

    /**
     * Chart buffers come in triples: BarEntry values for the bars, a single Entry list, and a list
     * of Entry lists used as line data. The single Entry lists are only cleared here and are not
     * passed to any chart builder.
     */
    ArrayList<BarEntry> yValsXB = new ArrayList<>();
    ArrayList<Entry> yValsXBLine = new ArrayList<>();
    List<List<Entry>> yValsXBList = new ArrayList<>();
    ArrayList<BarEntry> yValsBreathSys = new ArrayList<>();
    ArrayList<Entry> yValsBreathSysLine = new ArrayList<>();
    List<List<Entry>> yValsBreathSysList = new ArrayList<>();
    ArrayList<BarEntry> yValueHeartFrequencyAvg = new ArrayList<>();
    ArrayList<Entry> yValueHeartFrequencyAvgLine = new ArrayList<>();
    List<List<Entry>> yValueHeartFrequencyAvgList = new ArrayList<>();
    ArrayList<BarEntry> yValueBreathFrequencyAvg = new ArrayList<>();
    ArrayList<Entry> yValueBreathFrequencyAvgLine = new ArrayList<>();
    List<List<Entry>> yValueBreathFrequencyAvgList = new ArrayList<>();
    ArrayList<BarEntry> yValsSnore = new ArrayList<>();
    ArrayList<Entry> yValsSnoreLine = new ArrayList<>();
    List<List<Entry>> yValsSnoreList = new ArrayList<>();
    ArrayList<BarEntry> yValsSleepQuality = new ArrayList<>();
    ArrayList<Entry> yValsSleepQualityLine = new ArrayList<>();
    List<List<Entry>> yValsSleepQualityList = new ArrayList<>();
    ArrayList<BarEntry> yValsSleep = new ArrayList<>();
    ArrayList<Entry> yValsSleepLine = new ArrayList<>();
    List<List<Entry>> yValsSleepList = new ArrayList<>();
    ArrayList<BarEntry> yValueGoSleepLength = new ArrayList<>();
    ArrayList<Entry> yValueGoSleepLengthLine = new ArrayList<>();
    List<List<Entry>> yValueGoSleepLengthList = new ArrayList<>();
    ArrayList<BarEntry> yValsPressure = new ArrayList<>();
    ArrayList<Entry> yValsPressureLine = new ArrayList<>();

    List<List<Entry>> yValsPressureList = new ArrayList<>();


    ArrayList<Entry> yValsHealth = new ArrayList<>();
    /**
     * Line-chart series held as lists of Entry lists. The chart beans receive them through
     * setyValsList, so each inner list presumably becomes one line segment.
     */
    List<List<Entry>> yValueHeartAbnormaList = new ArrayList<>();
    List<List<Entry>> yValueBreathRuleList = new ArrayList<>();
    ArrayList<Entry> yValsHeartAbnormal1 = new ArrayList<>();
    ArrayList<Entry> yValueBreathRule = new ArrayList<>();
    List<List<Entry>> yValueHeartRuleAbnormaList = new ArrayList<>();
    ArrayList<Entry> yValsHeartRuleAbnormal1 = new ArrayList<>();


    List<List<Entry>> yValueBreathAbnormalList = new ArrayList<>();
    ArrayList<Entry> yValsBreathAbnormal = new ArrayList<>();
    List<List<Entry>> yValueGoSleepTimeList = new ArrayList<>();
    ArrayList<Entry> yValueGoSleepTime = new ArrayList<>();

    //各种柱状图的颜色表
    List<GradientColor> gradientColors2 = new ArrayList<>();
    /**
     * Per-bar gradient colours for each combined chart. CharUtil fills them next to the bar values
     * using the ChartColorType given in fillAllChartData.
     */
    List<GradientColor> gradientColors3 = new ArrayList<>();
    List<GradientColor> gradientColors4 = new ArrayList<>();
    List<GradientColor> gradientColors5 = new ArrayList<>();
    List<GradientColor> gradientColors6 = new ArrayList<>();
    List<GradientColor> gradientColors7 = new ArrayList<>();
    List<GradientColor> gradientColors8 = new ArrayList<>();
    List<GradientColor> gradientColors9 = new ArrayList<>();
    List<GradientColor> gradientColors10 = new ArrayList<>();

    //数据对象
    private CombinedChartDataBean combindChartDataHealthy;
    /**
     * Chart wrappers kept after drawAllChart so that showNoData can blank the same charts later.
     * Each stays null until the first successful draw.
     */
    private CombinedChartDataBean mCombinedChartHeart;
    private CombinedChartDataBean mCombinedChartBreath;
    private CombinedChartDataBean mCombinedChartSnoreBean;
    private CombinedChartDataBean mCombinedChartSleepBean;
    private CombinedChartDataBean mCombinedChartBreathFrequencyAvgBean;
    private CombinedChartDataBean mCombinedChartHeartFrequencyBean;
    private BreakLineChartDataBean lineChartDataBeanHeartXT;
    private BreakLineChartDataBean lineChartDataBeanHeartXL;
    private BreakLineChartDataBean lineChartDataBeanBreath;
    private BreakLineChartDataBean mLineChartBreathRuleBean;
    private BreakLineChartDataBean mLineChartGoSleepTimeBean;
    private CombinedChartDataBean mCombinedChartBeanQuality;
    private CombinedChartDataBean mCombinedChartGoSleepLengthBean;
    private CombinedChartDataBean mCombinedDataBeanPressure;
    private CommonAlertDialog mCommonAlertDialog;

    private boolean isExpand = false;

    //初始化Fragment对象的方法
    public static NewMonthReportsFragment newInstance(String userId, String deviceId) {
        // The ids travel in the arguments Bundle so they survive fragment recreation; initView
        // reads them back under the same keys.
        NewMonthReportsFragment fragmentTab = new NewMonthReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("deviceId", deviceId);
        fragmentTab.setArguments(bundle);
        return fragmentTab;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the month layout; every @BindView field is resolved against this view by the
        // bind call below.
        View view = inflater.inflate(R.layout.fragment_month_reports_new_o, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Resetting to 0 matters when the view is created again after onDestroyView set -1,
        // otherwise every callback would keep returning early.
        destroyTag = 0;
        // Registration pairs with the unregister in onDestroyView, so getEvent only receives
        // events while this view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    protected void initData() {
        super.initData();
        // ca ends this method on the window's first day, not on today, because the two add calls
        // move it back 1 and then 29 days.
        ca = Calendar.getInstance();//得到一个Calendar的实例

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Moving back one day makes yesterday the last day of the report window, so the window
        // covers only completed days.
        ca.add(Calendar.DATE, -1);
        mYear = ca.get(Calendar.YEAR);
        //年份
        mMonth = ca.get(Calendar.MONTH);
        //月份
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. The %02d padding keeps the string at eight
        // digits, so month index 8 and day 5 become "09" and "05".
        selectDate = String.format("%04d", mYear)
                + String.format("%02d", mMonth + 1)
                + String.format("%02d", mDay);
        endDate = format.format(ca.getTime());
        // Calendar.add crosses month and year boundaries, so going back 29 more days from
        // yesterday gives a correct first day even early in a month.
        ca.add(Calendar.DATE, -29);
        mYear = ca.get(Calendar.YEAR);
        //年份
        mMonth = ca.get(Calendar.MONTH);
        //月份
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        startDate = format.format(ca.getTime());
        // Unit strings are read once here and then appended by the CharUtil formatters and chart
        // marker views.
        unitScore = getResources().getString(R.string.source_unit);
        unitNext = getResources().getString(R.string.next_unit);
        unitNextScore = getResources().getString(R.string.next_source_unit);
        unitM = getResources().getString(R.string.seconds_e_s_unit);
        unitPercent = getResources().getString(R.string.percent_unit);
    }

    /**
     * autoRefresh starts the refresh animation and runs the OnRefreshListener installed in
     * initView, which sends the request for the current mode.
     */
    @Override
    public void loadData() {
        //触发刷新
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        // The ask-doctor button stays hidden until a request finds out whether the report belongs
        // to the logged-in user.
        btnAskDoctor.setVisibility(View.GONE);
        refreshLayout.setPrimaryColorsId(R.color.COLOR_F5F7FB, R.color.color_3D3D3D);//全局设置主题颜色
        // The endpoint is chosen on every refresh, so after changeUserUpdate switches virtual, the
        // next autoRefresh uses the new mode. Virtual reports hide the three month cards, and
        // normal reports show them again.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (virtual.equals("1")) {
                this.httpGetVNormalData(mUserId, mDeviceId, virtualTime);
                setSleepStateLayoutVisible(View.GONE);
            } else {
                this.httpGetNormalData(mUserId, mDeviceId, selectDate);
                setSleepStateLayoutVisible(View.VISIBLE);
            }
        });
        // Load-more is off because the report is a single 30-day page; only pull-down refresh is
        // used.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // getArguments is read without a null check, so this fragment must be created through
        // newInstance or given the same argument keys.
        mUserId = getArguments().getString("userId");
        mDeviceId = getArguments().getString("deviceId");
        // Sets up all charts once before any data arrives; initChartData repeats this before every
        // redraw.
        initChartView();
    }

    /**
     * Applies one visibility value to the three month cards together.
     */
    private void setSleepStateLayoutVisible(int visible) {
        cardMonth10.setVisibility(visible);
        cardMonth11.setVisibility(visible);
        cardMonth12.setVisibility(visible);
    }

    //初始化ChartView
    void initChartView() {
        // Each chart's values are cleared only when it already holds data. This removes entries
        // from an earlier load before the chart is set up again.
        if (xtLineChart.getData() != null) {
            xtLineChart.clearValues();//清除所有值
        }

        if (xtLineChartRegular.getData() != null) {
            xtLineChartRegular.clearValues();//清除所有值
        }

        if (breathPauseLineChart.getData() != null) {
            breathPauseLineChart.clearValues();//清除所有值
        }
        if (pressureBarChart.getData() != null) {
            pressureBarChart.clearValues();//清除所有值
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
        if (barChartHeartFrequencyAvg.getData() != null) {
            barChartHeartFrequencyAvg.clearValues();
        }
        if (barChartBreathFrequencyAvg.getData() != null) {
            barChartBreathFrequencyAvg.clearValues();
        }
        if (lineChartBreathRule.getData() != null) {
            lineChartBreathRule.clearValues();//清除所有值
        }
        if (lineChartGoSleepTime.getData() != null) {
            lineChartGoSleepTime.clearValues();//清除所有值
        }
        if (barChartGoSleepLength.getData() != null) {
            barChartGoSleepLength.clearValues();//清除所有值
        }
        if (combinedChart.getData() != null) {
            combinedChart.clearValues();
        }
        // The calendar is emptied here as well, so a failed load leaves no days from the previous
        // report.
        calendarLayout.clearData(mActivity);

        // Each chart is set up with a Content key that selects its axis and style settings in
        // ChartCommonUtils. Several charts share the homeHeartChat key.
        ChartCommonUtils.initCombinedChart(combinedChart, Content.homeHeartChat);
        ChartCommonUtils.initCombinedChart(xbBarChart, Content.homeHeartChat);
        ChartCommonUtils.initCombinedChart(barChartHeartFrequencyAvg, Content.barChartHeartFrequencyAvg);
        ChartCommonUtils.initCombinedChart(breathSysBarChart, Content.homeHeartChat);
        ChartCommonUtils.initCombinedChart(barChartBreathFrequencyAvg, Content.barChartBreathFrequencyAvg);
        ChartCommonUtils.initCombinedChart(dhBarChart, Content.homeHeartChat);
        ChartCommonUtils.initCombinedChart(SleepBarChart, Content.homeHeartChat);
        ChartCommonUtils.initCombinedChart(SleepTimeBarChart, Content.sleepTimeChart);
        ChartCommonUtils.initCombinedChart(barChartGoSleepLength, Content.barChartGoSleepLength);
        ChartCommonUtils.initCombinedChart(pressureBarChart, Content.highPressuerChat);
        ChartCommonUtils.initLineChart(lineChartGoSleepTime, Content.lineChartGoSleepTime);
        ChartCommonUtils.initLineChart(lineChartBreathRule, Content.lineChartBreathRule);
        ChartCommonUtils.initLineChart(breathPauseLineChart, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(xtLineChart, Content.AbnormalHeartCount);
        ChartCommonUtils.initLineChart(xtLineChartRegular, Content.AbnormalHeartCount);
    }

    //获取数据
    private void httpGetNormalData(String mUserId, String mDeviceId, String date) {
        // The ask-doctor button appears only when the report belongs to the logged-in user.
        if (GlobalApp.getInstance().getUserid().equals(mUserId)) {
            btnAskDoctor.setVisibility(View.VISIBLE);
        } else {
            btnAskDoctor.setVisibility(View.GONE);
        }
        // The report request and both pie requests send the same four parameters; type "month"
        // selects the 30-day report.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("deviceId", mDeviceId);
        params.put("date", date);
        params.put("type", "month");
        // The response is parsed into MoreDayReportBean. Both callbacks below hand control to
        // handler instead of drawing directly.
        MyOkHttp.get().getJson(BaseUrl.getSevenReport, params, "", new MyGsonResponseHandler<MoreDayReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (destroyTag == -1) {
                    return;
                }
                // On failure, refresh stays enabled so the user can pull again. The stored report
                // is dropped so that initChartData shows the empty state.
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableRefresh(true);
                Message msg = new Message();
                msg.what = -1;
                moreDayReportBean = null;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, MoreDayReportBean response) {
                // Returns early once onDestroyView has run, because the bound views are no longer
                // valid.
                if (destroyTag == -1) {
                    return;
                }
                refreshLayout.finishRefresh(true);
                // After a successful reply, pull-to-refresh is switched off, even when the code is
                // not "0". Only a failure or changeUserUpdate turns it back on.
                refreshLayout.setEnableRefresh(false);
                moreDayReportBean = response;
                Message message = new Message();
                // Only code "0" counts as data. Any other code is handled like a failure, with a
                // null report and message -1.
                if (response.getCode().equals("0")) {
                    message.what = 1;
                } else {
                    message.what = -1;
                    moreDayReportBean = null;
                }
                handler.sendMessage(message);
            }

        });
        // Pie data is requested separately and passed as a raw string to PieChartUtil, which fills
        // the three sleep-stage pie charts.
        MyOkHttp.get().get(BaseUrl.reportOf30Or90Pie, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (destroyTag == -1) {
                    return;
                }
                PieChartUtil.init(pcSleepStatus, pcSleepProcessStatus, pcWakeStatus, response, true);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Pie errors are only logged, so the pie charts keep whatever they showed before.
                Log.e(TAG, "onFailure: " + error_msg);
            }


            @Override
            public void netError() {
                Log.e(TAG, "netError: ");
            }

            // Left empty, so a login-required response to the pie request has no visible effect
            // here.
            @Override
            public void onGoLogin(int code, String error_msg) {

            }
        });
        // getPieChartData sends a pie request with the same parameters through the same handler
        // code that the EventBus refresh uses.
        getPieChartData(mUserId, mDeviceId, date);


    }

    //获取数据
    private void httpGetVNormalData(String mUserId, String mDeviceId, String date) {
        // Same flow as httpGetNormalData, but against the virtual report endpoint and without any
        // pie chart requests; the refresh listener also hides the month cards in this mode.
        if (GlobalApp.getInstance().getUserid().equals(mUserId)) {
            btnAskDoctor.setVisibility(View.VISIBLE);
        } else {
            btnAskDoctor.setVisibility(View.GONE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("deviceId", mDeviceId);
        params.put("date", date);
        params.put("type", "month");
        // The callbacks match the normal request: code "0" posts message 1, and anything else
        // posts -1 with the report cleared.
        MyOkHttp.get().getJson(BaseUrl.getVirtualMultiReport, params, "", new MyGsonResponseHandler<MoreDayReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (destroyTag == -1) {
                    return;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableRefresh(true);
                Message msg = new Message();
                msg.what = -1;
                moreDayReportBean = null;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, MoreDayReportBean response) {
                if (destroyTag == -1) {
                    return;
                }
                refreshLayout.finishRefresh(true);
                refreshLayout.setEnableRefresh(false);
                moreDayReportBean = response;
                Message message = new Message();
                if (response.getCode().equals("0")) {
                    message.what = 1;
                } else {
                    message.what = -1;
                    moreDayReportBean = null;
                }
                handler.sendMessage(message);
            }

        });
    }

    /**
     * Fetches only the pie chart data. It is called both after the normal report request and from
     * the EventBus event, with the date the caller passes in.
     */
    private void getPieChartData(String mUserId, String mDeviceId, String selectDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("deviceId", mDeviceId);
        params.put("date", selectDate);
        params.put("type", "month");
        MyOkHttp.get().get(BaseUrl.reportOf30Or90Pie, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (destroyTag == -1) {
                    return;
                }
                // Skipped after onDestroyView, because PieChartUtil would write into unbound pie
                // charts.
                PieChartUtil.init(pcSleepStatus, pcSleepProcessStatus, pcWakeStatus, response, true);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e(TAG, "onFailure: " + error_msg);
            }

            @Override
            public void netError() {
                Log.e(TAG, "netError: ");
            }

            @Override
            public void onGoLogin(int code, String error_msg) {

            }
        });
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and receives every String event posted
     * while registered. Only the exact refresh string below triggers work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String event) {
        if ("refreshSleepStatusEventBy30Day".equals(event)) {
            Log.d("refreshSleepStatusEvent", "30 day refresh!!");
            // Reloads only the pie charts, always for selectDate, whichever report mode is active;
            // the other charts and the text are not touched.
            getPieChartData(mUserId, mDeviceId, selectDate);
        }
    }


    private void showCalenderData() {
        // Fills yValueHealthList and xValsHealth from sumList; the combined health chart built
        // below uses them as line data and x labels.
        CharUtil.disposeLineChartList(
                moreDayReportBean.getData().getSumList(), yValueHealthList, xValsHealth);

        List<MoreDayReportBean.DataBean.SevenReportEntity> snoreList = moreDayReportBean.getData().getSumList();
        List<GradientColor> sumVals = new ArrayList<>();
        List<CalenderData> calenderDataList = new ArrayList<>();
        List<BarEntry> sum = new ArrayList<>();
        // i is the bar's x position and is increased once per entry, including unparseable ones,
        // so bar positions follow list order.
        int i = 0;
        for (MoreDayReportBean.DataBean.SevenReportEntity sevenReportEntity : snoreList) {
            CalenderData calenderData = new CalenderData();
            try {
                // Integer.parseInt throws NumberFormatException for null, empty or non-integer
                // text, and the catch block turns those entries into type 6.
                int scoreType = Integer.parseInt(sevenReportEntity.getVal());
                // Calendar types by score: 100 is type 1, 90–99 type 2, 80–89 type 3 and 70–79
                // type 4. Anything else, below 70 or above 100, is type 5. For example "85" gives
                // type 3 and a bar of height 85.
                if (scoreType == 100) {
                    calenderData.setCalenderDataType(1);
                } else if (scoreType <= 99 && scoreType >= 90) {
                    calenderData.setCalenderDataType(2);
                } else if (scoreType <= 89 && scoreType >= 80) {
                    calenderData.setCalenderDataType(3);
                } else if (scoreType <= 79 && scoreType >= 70) {
                    calenderData.setCalenderDataType(4);
                } else {
                    calenderData.setCalenderDataType(5);
                }
                // The bar colour comes from the same value string, because snoreList.get(i) is the
                // entry currently being looped over.
                sumVals.add(ChartCommonUtils.getColorWhole(snoreList.get(i).getVal()));
                sum.add(new BarEntry(i, scoreType));
            } catch (Exception e) {
                sumVals.add(ChartCommonUtils.getColorWhole("0"));
                calenderData.setCalenderDataType(6);
                sum.add(new BarEntry(i, 0));
            }
            i++;
            calenderData.setDate(sevenReportEntity.getTime());
            calenderData.setReportId(sevenReportEntity.getReportId());
            calenderDataList.add(calenderData);
        }
        // The click callback's second value is forwarded as the reportId extra of the day detail
        // screen.
        calendarLayout.setData(mActivity, calenderDataList, (dateStr, type) -> {
            // An empty value means that day has no report, so a toast appears instead of opening
            // the detail screen.
            if (TextUtils.isEmpty(type)) {
                ToastUtils.showShort(mActivity, R.string.this_day_null_data_title_hint);
                return;
            }
            Intent intent = new Intent(mActivity, NewDayReportsHealthDetailActivity.class);
            intent.putExtra("userId", mUserId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("dateStr", dateStr);
            intent.putExtra("reportId", type);
            intent.putExtra("isShowTitleDate", true);
            startActivity(intent);
        });
        // The health combined chart gets the zero-padded bar values from the loop together with
        // the line series built by CharUtil above.
        combindChartDataHealthy = new CombinedChartDataBean.Builder(combinedChart)
                .tittle("")
                .barColors(sumVals)
                .lineData(yValueHealthList)
                .yVals(sum)
                .xVals(xValsHealth)
                .build();
        combindChartDataHealthy.showData();
        // The marker view shows the score title, the score label and the score unit when a value
        // on the chart is selected.
        combindChartDataHealthy.showMarkerView(mActivity, getResources().getString(R.string.health_score_title),
                getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
    }

    private void initNormalData() {
        // Each value is turned into coloured HTML by CharUtil using its colour code and unit, and
        // only when it is non-empty. Empty values pass to Html.fromHtml as they are.
        String sumAvgScore = moreDayReportBean.getData().getSumAvgScore();
        if (!StringUtils.isEmpty(sumAvgScore)) {
            sumAvgScore = CharUtil.formatUnitSixColor(sumAvgScore,
                    moreDayReportBean.getData().getSumAvgScoreColour(), unitScore);
        }
        String sumAvgVerbalPlus = moreDayReportBean.getData().getSumAvgVerbalPlus();
        if (!StringUtils.isEmpty(sumAvgVerbalPlus)) {
            sumAvgVerbalPlus = CharUtil.formatUnitTwoColor(sumAvgVerbalPlus,
                    moreDayReportBean.getData().getSumAvgVerbalColour(), unitScore);
        }
        // Html.fromHtml is needed because the CharUtil formatters return markup such as font tags
        // rather than plain text.
        avgHealth.setText(Html.fromHtml(sumAvgScore));
        tvSourceContrast.setText(Html.fromHtml(sumAvgVerbalPlus));
        String sumVerbal = moreDayReportBean.getData().getSumVerbal();
        // Summary text is plain, so it is set directly, and set to an empty string when absent so
        // an earlier report's text does not remain.
        if (!StringUtils.isEmpty(sumVerbal)) {
            scoreHint.setText(sumVerbal);
        } else {
            scoreHint.setText("");
        }
        //心跳
        String heartAvgScore = moreDayReportBean.getData().getHeartAvgScore();
        // The score uses the six-colour formatter, while the rate and count lines below use the
        // two-colour one.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHeartAvgScore())) {
            heartAvgScore = CharUtil.formatUnitSixColor(heartAvgScore,
                    moreDayReportBean.getData().getHeartAvgScoreColour(), unitScore);
        }
        thisWeekXb.setText(Html.fromHtml(heartAvgScore));

        String heartRateAvg = moreDayReportBean.getData().getHeartRateAvg();
        if (!StringUtils.isEmpty(heartRateAvg)) {
            heartRateAvg = CharUtil.formatUnitTwoColor(heartRateAvg,
                    moreDayReportBean.getData().getHeartRateAvgColour(), unitNextScore);
        }
        tvHeartAvgNum.setText(Html.fromHtml(heartRateAvg));
        String heartRuleCount = moreDayReportBean.getData().getHeartRuleCount();
        if (!StringUtils.isEmpty(heartRuleCount)) {
            heartRuleCount = CharUtil.formatUnitTwoColor(heartRuleCount,
                    moreDayReportBean.getData().getHeartRuleColour(), "");
        }
        thisWeekXt.setText(Html.fromHtml(heartRuleCount));
        String heartLastAvgScore = moreDayReportBean.getData().getHeartLastAvgScore();
        if (!StringUtils.isEmpty(heartLastAvgScore)) {
            heartLastAvgScore = CharUtil.formatUnitTwoColor(heartLastAvgScore,
                    moreDayReportBean.getData().getHeartLastAvgColour(), unitScore);
        }
        tvHeartContrast.setText(Html.fromHtml(heartLastAvgScore));
        String heartRuleSevenCount = moreDayReportBean.getData().getHeartRuleSevenCount();
        if (!StringUtils.isEmpty(heartRuleSevenCount)) {
            heartRuleSevenCount = CharUtil.formatUnitTwoColor(heartRuleSevenCount,
                    moreDayReportBean.getData().getHeartRuleSevenColour(), "");
        }
        tvWeekXTContrast.setText(Html.fromHtml(heartRuleSevenCount));
        // Hint views are hidden when the server sends no description, so no empty gap is left in
        // the layout; the same pattern repeats for every hint below.
        String heartDescribe = moreDayReportBean.getData().getHeartDescribe();
        if (!StringUtils.isEmpty(heartDescribe)) {
            tvHeartHint.setVisibility(View.VISIBLE);
            tvHeartHint.setText(heartDescribe);
        } else {
            tvHeartHint.setVisibility(View.GONE);
        }

        //呼吸
        //呼吸质量评分
        String breatAvgScore = moreDayReportBean.getData().getBreatAvgScore();
        if (!StringUtils.isEmpty(breatAvgScore)) {
            breatAvgScore = CharUtil.formatUnitSixColor(breatAvgScore,
                    moreDayReportBean.getData().getBreatAvgScoreColour(), unitScore);
        }
        thisWeekBreathSys.setText(Html.fromHtml(breatAvgScore));
        //平均呼吸
        String breatheAvgCount = moreDayReportBean.getData().getBreatheAvgCount();
        if (!StringUtils.isEmpty(breatheAvgCount)) {
            breatheAvgCount = CharUtil.formatUnitTwoColor(breatheAvgCount,
                    moreDayReportBean.getData().getBreatheAvgColour(), unitNextScore);
        }
        tvBreathAvgNum.setText(Html.fromHtml(breatheAvgCount));
        //呼吸律动总次数
        String breatCount = moreDayReportBean.getData().getBreatCount();
        if (!StringUtils.isEmpty(breatCount)) {
            breatCount = CharUtil.formatUnitFourColor(breatCount,
                    moreDayReportBean.getData().getBreatCountColour(), "");
        }
        tvBreathSuAvgNum.setText(Html.fromHtml(breatCount));
        //呼吸暂停
        String breatheCount = moreDayReportBean.getData().getBreatheCount();
        if (!StringUtils.isEmpty(breatheCount)) {
            breatheCount = CharUtil.formatUnitTwoColor(breatheCount,
                    moreDayReportBean.getData().getBreatheColour(), "");
        }
        thisWeekbreathPause.setText(Html.fromHtml(breatheCount));
        //环比呼吸质量评分
        String breatSevenScore = moreDayReportBean.getData().getBreatSevenScore();
        if (!StringUtils.isEmpty(breatSevenScore)) {
            breatSevenScore = CharUtil.formatUnitTwoColor(breatSevenScore,
                    moreDayReportBean.getData().getBreatSevenColour(), unitScore);
        }
        tvBreathContrast.setText(Html.fromHtml(breatSevenScore));
        //环比呼吸暂停总数
        String breatPauseCount = moreDayReportBean.getData().getBreatPauseCount();
        if (!StringUtils.isEmpty(breatPauseCount)) {
            breatPauseCount = CharUtil.formatUnitTwoColor(breatPauseCount,
                    moreDayReportBean.getData().getBreatPauseColour(), "");
        }
        tvBreathSuContrast.setText(Html.fromHtml(breatPauseCount));
        //呼吸暂停环比
        String breatheSevenCount = moreDayReportBean.getData().getBreatheSevenCount();
        if (!StringUtils.isEmpty(breatheSevenCount)) {
            breatheSevenCount = CharUtil.formatUnitTwoColor(breatheSevenCount,
                    moreDayReportBean.getData().getBreatheSevenColour(), "");
        }
        thisWeekbreathPauseContrast.setText(Html.fromHtml(breatheSevenCount));
        String breatDescribe = moreDayReportBean.getData().getBreatDescribe();
        if (!StringUtils.isEmpty(breatDescribe)) {
            tvBreathHint.setVisibility(View.VISIBLE);
            tvBreathHint.setText(breatDescribe);
        } else {
            tvBreathHint.setVisibility(View.GONE);
        }
        //鼾声
        String snoreCount = moreDayReportBean.getData().getSnoreCount();
        if (!StringUtils.isEmpty(snoreCount)) {
            snoreCount = CharUtil.formatUnitSixColor(snoreCount,
                    moreDayReportBean.getData().getSnoreCountColour(), "");
        }
        dhAvg.setText(Html.fromHtml(snoreCount));
        String snoreDegree = moreDayReportBean.getData().getSnoreDegree();
        if (!StringUtils.isEmpty(snoreDegree)) {
            snoreDegree = CharUtil.formatUnitSixColor(snoreDegree,
                    moreDayReportBean.getData().getSnoreDegreeColour(), "");
        }
        dhcdTv.setText(Html.fromHtml(snoreDegree));
        String snoreDescribe = moreDayReportBean.getData().getSnoreDescribe();
        if (!StringUtils.isEmpty(snoreDescribe)) {
            tvSnoreHint.setVisibility(View.VISIBLE);
            tvSnoreHint.setText(snoreDescribe);
        } else {
            tvSnoreHint.setVisibility(View.GONE);
        }

        //睡眠质量
        String sleepAvgScore = moreDayReportBean.getData().getSleepAvgScore();
        if (!StringUtils.isEmpty(sleepAvgScore)) {
            sleepAvgScore = CharUtil.formatUnitSixColor(sleepAvgScore,
                    moreDayReportBean.getData().getSleepAvgScoreColour(), unitScore);
        }
        thisWeekSleep.setText(Html.fromHtml(sleepAvgScore));
        //睡眠时长
        String sleepAvgDateH = "";
        // Sleep length is built by hand from hours and minutes that share one colour code. Code
        // "0" and code "2" each pick their own colour, and every other code a third.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateH())) {
            sleepAvgDateH = moreDayReportBean.getData().getSleepAvgDateH();
            // For hours "7", minutes "20" and code "0", the text becomes two font spans in the
            // same colour showing 7 with a small h and 20 with a small m.
            if (moreDayReportBean.getData().getSleepAvgDateColour().equals("0")) {
                sleepAvgDateH = "<font color='#1ec31f'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            } else if (moreDayReportBean.getData().getSleepAvgDateColour().equals("2")) {
                sleepAvgDateH = "<font color='#92a767'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            } else {
                sleepAvgDateH = "<font color='#ff746c'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            }
        }
        // Minutes are appended even when hours are empty, in which case only the minutes span is
        // shown.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateM())) {
            if (moreDayReportBean.getData().getSleepAvgDateColour().equals("0")) {
                sleepAvgDateH += "<font color='#1ec31f'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            } else if (moreDayReportBean.getData().getSleepAvgDateColour().equals("2")) {
                sleepAvgDateH += "<font color='#92a767'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            } else {
                sleepAvgDateH += "<font color='#ff746c'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            }
        }
        // If both parts are empty, the empty string is set and the field appears blank.
        SleepTimeAvg.setText(Html.fromHtml(sleepAvgDateH));
        //在床时间
        String sleepDateIn = moreDayReportBean.getData().getSleepDateIn();
        if (!StringUtils.isEmpty(sleepDateIn)) {
            sleepDateIn = CharUtil.formatUnitTwoColor(sleepDateIn,
                    moreDayReportBean.getData().getSleepDateInColour(), unitM);
        }
        onBedTimeAvg.setText(Html.fromHtml(sleepDateIn));
        //环比睡眠质量
        String sleepSevenScore = moreDayReportBean.getData().getSleepSevenScore();
        if (!StringUtils.isEmpty(sleepSevenScore)) {
            sleepSevenScore = CharUtil.formatUnitTwoColor(sleepSevenScore,
                    moreDayReportBean.getData().getSleepSevenColour(), unitScore);
        }
        tvSleepContrast.setText(Html.fromHtml(sleepSevenScore));
        //环比睡眠时间
        String sleepAvgDateVerbalPlus = moreDayReportBean.getData().getSleepAvgDateVerbalPlus();
        if (!StringUtils.isEmpty(sleepAvgDateVerbalPlus)) {
            sleepAvgDateVerbalPlus = CharUtil.formatUnitTwoColor(sleepAvgDateVerbalPlus,
                    moreDayReportBean.getData().getSleepAvgDateVerbalColour(), unitM);
        }
        tvLastSleepTimeAvg.setText(Html.fromHtml(sleepAvgDateVerbalPlus));
        //环比在床时间
        String sleepTimeIn = moreDayReportBean.getData().getSleepTimeIn();
        if (!StringUtils.isEmpty(sleepTimeIn)) {
            sleepTimeIn = CharUtil.formatUnitTwoColor(sleepTimeIn,
                    moreDayReportBean.getData().getSleepTimeInColour(), unitM);
        }
        tvSleepBedContrast.setText(Html.fromHtml(sleepTimeIn));
        String sleepDescribe = moreDayReportBean.getData().getSleepDescribe();
        if (!StringUtils.isEmpty(sleepDescribe)) {
            sleepHint.setVisibility(View.VISIBLE);
            sleepHint.setText(sleepDescribe);
        } else {
            sleepHint.setVisibility(View.GONE);
        }
        String sleepTimeDescribe = moreDayReportBean.getData().getSleepTimeDescribe();
        if (!StringUtils.isEmpty(sleepTimeDescribe)) {
            tvSleepTimeHint.setVisibility(View.VISIBLE);
            tvSleepTimeHint.setText(sleepTimeDescribe);
        } else {
            tvSleepTimeHint.setVisibility(View.GONE);
        }
        String inSleepDateDescribe = moreDayReportBean.getData().getInSleepDateDescribe();
        if (!StringUtils.isEmpty(inSleepDateDescribe)) {
            tvGoSleepTimeHint.setVisibility(View.VISIBLE);
            tvGoSleepTimeHint.setText(inSleepDateDescribe);
        } else {
            tvGoSleepTimeHint.setVisibility(View.GONE);
        }
        String inSleepTimeDescribe = moreDayReportBean.getData().getInSleepTimeDescribe();
        if (!StringUtils.isEmpty(inSleepTimeDescribe)) {
            tvGoSleepLengthHint.setVisibility(View.VISIBLE);
            tvGoSleepLengthHint.setText(inSleepTimeDescribe);
        } else {
            tvGoSleepLengthHint.setVisibility(View.GONE);
        }

        //平均等级
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getPressureScoreColor())) {
            // The pressure text is the server's description, not a number. Colour codes 0–3 each
            // map to a colour resource, and any other code keeps the view's current text colour.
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
            }
        }
        //环比百分比
        String comparisonPressure = moreDayReportBean.getData().getComparisonPressure();
        // The month-over-month pressure change is shown with a percent unit.
        if (!StringUtils.isEmpty(comparisonPressure)) {
            comparisonPressure = CharUtil.formatUnitTwoColor(comparisonPressure,
                    moreDayReportBean.getData().getComparisonPressureColour(), unitPercent);
        }
        tvPressureContrast.setText(Html.fromHtml(comparisonPressure));
        String pressureDescribe = moreDayReportBean.getData().getPressureDescribe();
        if (!StringUtils.isEmpty(pressureDescribe)) {
            tvPressureHint.setVisibility(View.VISIBLE);
            tvPressureHint.setText(pressureDescribe);
        } else {
            tvPressureHint.setVisibility(View.GONE);
        }

    }

    private void initChartData() {
        // Charts are reset and the data lists emptied before any drawing, so CharUtil starts from
        // empty lists each time and the charts show no entries from the previous load.
        initChartView();
        clearData();
        // Both the report and its data object must exist. Otherwise the calendar area is hidden
        // and every chart and text field is blanked.
        if (moreDayReportBean != null && moreDayReportBean.getData() != null) {
            dateViewStatus(true);
            // The calendar and health chart are built before the other charts; they read sumList
            // while fillAllChartData reads the remaining lists.
            showCalenderData();
            fillAllChartData();
            drawAllChart();
        } else {
            // On the empty path, the calendar card and its expand button are hidden.
            dateViewStatus(false);
            this.showNoData();
        }
    }

    /**
     * 设置图表数据
     */
    private void fillAllChartData() {
        //心标间距
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getHeartAvgList(),
                yValsXB, yValsXBList, xValsXB, gradientColors2, ChartColorType.NORMAL);
        // Each call passes bar values, line data, x labels and a colour list for one chart. The
        // ChartColorType argument chooses how CharUtil colours each bar.
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getHeartAvgReatList(),
                yValueHeartFrequencyAvg, yValueHeartFrequencyAvgList, xValueHeartFrequencyAvg,
                gradientColors8, ChartColorType.HEART_RATE);
        // The below-limit heartbeat series and the irregular heartbeat series both receive
        // xValsHeartAbnormal1, and drawAllChart uses that one label list for both line charts.
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getHeartList(),
                yValueHeartAbnormaList, xValsHeartAbnormal1);
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getArrhythmiaList(),
                yValueHeartRuleAbnormaList, xValsHeartAbnormal1);


        //呼吸
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getBreatAvgList(),
                yValsBreathSys, yValsBreathSysList, xValsBreathSys, gradientColors3,
                ChartColorType.NORMAL);
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getBreatAvgFList(),
                yValueBreathFrequencyAvg, yValueBreathFrequencyAvgList, xValueBreathFrequencyAvg,
                gradientColors9, ChartColorType.BREATH_RATE);
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getBreatList(),
                yValueBreathAbnormalList, xValsBreathAbnormal);
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getBreatRhythmList(),
                yValueBreathRuleList, xValueBreathRule);
        //鼾声
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getSnoreList(),
                yValsSnore, yValsSnoreList, xValsSnore, gradientColors4,
                ChartColorType.SNORE);

        //睡眠质量
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getSleepList(),
                yValsSleepQuality, yValsSleepQualityList, xValsSleepQuality, gradientColors6,
                ChartColorType.NORMAL);
        //睡眠时长
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getSleepTimeList(),
                yValsSleep, yValsSleepList, xValsSleep, gradientColors5,
                ChartColorType.SLEEP_TIME);
        // This overload gets an extra true flag and the user id, matching the isSleepTime(true)
        // setting on the falling-asleep-time chart.
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getSleepDateList(),
                yValueGoSleepTimeList, xValueGoSleepTime, true, mUserId);
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getSleepInList(),
                yValueGoSleepLength, yValueGoSleepLengthList, xValueGoSleepLength, gradientColors10,
                ChartColorType.GO_SLEEP_LENGTH);
        // Pressure bars use the PRESSURE colour type, and their marker view shows a percent unit.
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getPressureList(),
                yValsPressure, yValsPressureList, xValsPressure, gradientColors7,
                ChartColorType.PRESSURE);

    }

    private void drawAllChart() {
        // Each chart follows the same steps: build the wrapper from the filled lists, showData to
        // draw it, then showMarkerView to set the titles and units shown for a selected point.
        mCombinedChartHeart = new CombinedChartDataBean.Builder(xbBarChart)
                .tittle("")
                .barColors(gradientColors2)
                .lineData(yValsXBList)
                .yVals(yValsXB)
                .xVals(xValsXB)
                .build();
        mCombinedChartHeart.showData();
        // Marker arguments: context, title, label before the value, unit after the value, a
        // further string, and a flag. Line-chart markers instead end with a date title.
        mCombinedChartHeart.showMarkerView(mActivity, getResources().getString(R.string.heart_score_title),
                getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
        mCombinedChartHeartFrequencyBean = new CombinedChartDataBean.Builder(barChartHeartFrequencyAvg)
                .tittle("")
                .yVals(yValueHeartFrequencyAvg)
                .xVals(xValueHeartFrequencyAvg)
                .lineData(yValueHeartFrequencyAvgList)
                .barColors(gradientColors8)
                .build();
        mCombinedChartHeartFrequencyBean.showData();
        mCombinedChartHeartFrequencyBean.showMarkerView(mActivity, getResources().getString(R.string.heart_average),
                getResources().getString(R.string.hint_p_colon_count), unitNextScore, "", false);
        // The line-chart wrappers take a list of Entry lists via setyValsList rather than bar
        // values and colours.
        lineChartDataBeanHeartXT = new BreakLineChartDataBean.Builder(xtLineChart)
                .tittle("")
                .setyValsList(yValueHeartAbnormaList)
                .xVals(xValsHeartAbnormal1)
                .build();
        lineChartDataBeanHeartXT.showData();
        lineChartDataBeanHeartXT.showMarkerView(mActivity, getResources().getString(R.string.heart_data_mkv_title),
                getResources().getString(R.string.heartbeat_too_slow_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        // This chart reuses the x labels filled for the below-limit heartbeat chart.
        lineChartDataBeanHeartXL = new BreakLineChartDataBean.Builder(xtLineChartRegular)
                .tittle("")
                .setyValsList(yValueHeartRuleAbnormaList)
                .xVals(xValsHeartAbnormal1)
                .build();
        lineChartDataBeanHeartXL.showData();
        lineChartDataBeanHeartXL.showMarkerView(mActivity, getResources().getString(R.string.heart_data_mkv_title),
                getResources().getString(R.string.heartbeat_irregular_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        mCombinedChartBreath = new CombinedChartDataBean.Builder(breathSysBarChart)
                .tittle("")
                .barColors(gradientColors3)
                .lineData(yValsBreathSysList)
                .yVals(yValsBreathSys)
                .xVals(xValsBreathSys)
                .build();
        mCombinedChartBreath.showData();
        mCombinedChartBreath.showMarkerView(mActivity, getResources().getString(R.string.breath_score_title),
                getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);

        mCombinedChartBreathFrequencyAvgBean = new CombinedChartDataBean.Builder(barChartBreathFrequencyAvg)
                .tittle("")
                .yVals(yValueBreathFrequencyAvg)
                .xVals(xValueBreathFrequencyAvg)
                .lineData(yValueBreathFrequencyAvgList)
                .barColors(gradientColors9)
                .build();
        mCombinedChartBreathFrequencyAvgBean.showData();
        mCombinedChartBreathFrequencyAvgBean.showMarkerView(mActivity, getResources().getString(R.string.breath_level),
                getResources().getString(R.string.hint_p_colon_count), unitNextScore, "", false);
        lineChartDataBeanBreath = new BreakLineChartDataBean.Builder(breathPauseLineChart)
                .tittle("")
                .setyValsList(yValueBreathAbnormalList)
                .xVals(xValsBreathAbnormal)
                .build();
        lineChartDataBeanBreath.showData();
        lineChartDataBeanBreath.showMarkerView(mActivity, getResources().getString(R.string.breath_data_title),
                getResources().getString(R.string.breath_hypoapnea_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));
        mLineChartBreathRuleBean = new BreakLineChartDataBean.Builder(lineChartBreathRule)
                .tittle("")
                .setyValsList(yValueBreathRuleList)
                .xVals(xValueBreathRule)
                .build();
        mLineChartBreathRuleBean.showData();
        mLineChartBreathRuleBean.showMarkerView(mActivity, getResources().getString(R.string.breath_data_title),
                getResources().getString(R.string.breath_irregular_colon_title), "", unitNext, getResources().getString(R.string.mkv_date_title));

        mCombinedChartSnoreBean = new CombinedChartDataBean.Builder(dhBarChart)
                .tittle("")
                .yVals(yValsSnore)
                .xVals(xValsSnore)
                .lineData(yValsSnoreList)
                .barColors(gradientColors4)
                .build();
        mCombinedChartSnoreBean.showData();
        mCombinedChartSnoreBean.showMarkerView(mActivity, getResources().getString(R.string.snore_data_title),
                getResources().getString(R.string.hint_p_colon_count), unitNext, "", false);
        //睡眠质量
        mCombinedChartSleepBean = new CombinedChartDataBean
                .Builder(SleepBarChart)
                .tittle("")
                .yVals(yValsSleepQuality)
                .xVals(xValsSleepQuality)
                .lineData(yValsSleepQualityList)
                .barColors(gradientColors6)
                .build();
        mCombinedChartSleepBean.showData();
        mCombinedChartSleepBean.showMarkerView(mActivity, getResources().getString(R.string.sleep_score_title),
                getResources().getString(R.string.hint_p_colon_score), unitScore, "", false);
        // The sleep-length chart is the only one given yValType "0", and its marker passes
        // Content.sleepTimeChart in the fourth marker argument instead of a unit string.
        mCombinedChartBeanQuality = new CombinedChartDataBean
                .Builder(SleepTimeBarChart)
                .tittle("")
                .yVals(yValsSleep)
                .xVals(xValsSleep)
                .lineData(yValsSleepList)
                .yValType("0")
                .barColors(gradientColors5)
                .build();
        mCombinedChartBeanQuality.showData();
        // Unlike the other combined charts, the unit argument here is empty.
        mCombinedChartBeanQuality.showMarkerView(mActivity, getResources().getString(R.string.time_),
                getResources().getString(R.string.hint_p_colon_time_length), "", Content.sleepTimeChart, false);
        // isSleepTime(true) is set only for the falling-asleep-time line chart.
        mLineChartGoSleepTimeBean = new BreakLineChartDataBean.Builder(lineChartGoSleepTime)
                .tittle("")
                .setyValsList(yValueGoSleepTimeList)
                .xVals(xValueGoSleepTime)
                .isSleepTime(true)
                .build();
        mLineChartGoSleepTimeBean.showData();
        mLineChartGoSleepTimeBean.showMarkerView(mActivity, getResources().getString(R.string.go_sleep_date_title),
                getResources().getString(R.string.hint_p_colon_time), "", "", getResources().getString(R.string.mkv_date_title));
        mCombinedChartGoSleepLengthBean = new CombinedChartDataBean.Builder(barChartGoSleepLength)
                .tittle("")
                .yVals(yValueGoSleepLength)
                .xVals(xValueGoSleepLength)
                .lineData(yValueGoSleepLengthList)
                .barColors(gradientColors10)
                .build();
        mCombinedChartGoSleepLengthBean.showData();
        mCombinedChartGoSleepLengthBean.showMarkerView(mActivity, getResources().getString(R.string.go_sleep_time_title),
                getResources().getString(R.string.hint_p_colon_time_length), unitM, "", false);

        // Pressure is drawn on the chart set up with the highPressuerChat key in initChartView.
        mCombinedDataBeanPressure = new CombinedChartDataBean.Builder(pressureBarChart)
                .tittle("")
                .yVals(yValsPressure)
                .xVals(xValsPressure)
                .lineData(yValsPressureList)
                .barColors(gradientColors7)
                .build();
        mCombinedDataBeanPressure.showData();
        mCombinedDataBeanPressure.showMarkerView(mActivity, getResources().getString(R.string.pressure_high_title),
                getResources().getString(R.string.hint_p_colon_percent), unitPercent, "", false);
    }

    private void showNoData() {
        // Each wrapper is null until a successful draw, so on a first-load failure only the pie
        // reset and text clearing below take effect.
        if (combindChartDataHealthy != null) {
            combindChartDataHealthy.showNoData();
        }
        if (mCombinedChartHeart != null) {
            mCombinedChartHeart.showNoData();
        }

        if (mCombinedChartBreath != null) {
            mCombinedChartBreath.showNoData();
        }
        if (mCombinedChartHeartFrequencyBean != null) {
            mCombinedChartHeartFrequencyBean.showNoData();
        }
        if (mCombinedChartBreathFrequencyAvgBean != null) {
            mCombinedChartBreathFrequencyAvgBean.showNoData();
        }
        if (mCombinedChartSnoreBean != null) {
            mCombinedChartSnoreBean.showNoData();
        }
        if (mCombinedChartSleepBean != null) {
            mCombinedChartSleepBean.showNoData();
        }


        if (lineChartDataBeanHeartXT != null) {
            lineChartDataBeanHeartXT.showNoData();
        }
        if (lineChartDataBeanHeartXL != null) {
            lineChartDataBeanHeartXL.showNoData();
        }
        if (lineChartDataBeanBreath != null) {
            lineChartDataBeanBreath.showNoData();
        }
        if (mLineChartBreathRuleBean != null) {
            mLineChartBreathRuleBean.showNoData();
        }
        if (mLineChartGoSleepTimeBean != null) {
            mLineChartGoSleepTimeBean.showNoData();
        }

        // mCombinedChartSleepBean also appears earlier in this method, so showNoData is called on
        // it twice.
        if (mCombinedChartSleepBean != null) {
            mCombinedChartSleepBean.showNoData();
        }
        if (mCombinedChartGoSleepLengthBean != null) {
            mCombinedChartGoSleepLengthBean.showNoData();
        }
        if (mCombinedDataBeanPressure != null) {
            mCombinedDataBeanPressure.showNoData();
        }
        if (mCombinedChartBeanQuality != null) {
            mCombinedChartBeanQuality.showNoData();
        }
        // PieChartUtil.clearData is a static call with no chart arguments, so it resets whatever
        // pie state that utility holds.
        PieChartUtil.clearData();
        // Text is cleared but hint visibility is left unchanged, so a hint shown by the previous
        // report stays visible with empty text.
        scoreHint.setText("");
        avgHealth.setText("");
        //心跳
        thisWeekXb.setText("");
        thisWeekXt.setText("");
        //呼吸
        thisWeekBreathSys.setText("");
        thisWeekbreathPause.setText("");
        dhAvg.setText("");
        //鼾声程度
        dhcdTv.setText("");
        //睡眠质量
        thisWeekSleep.setText("");
        //睡眠时长
        SleepTimeAvg.setText("");
        //在床平均
        onBedTimeAvg.setText("");
        sleepHint.setText("");
        //高压
        pressuerAvg.setText("");
        //心率总平均
        tvHeartAvgNum.setText("");
        //心率总平均环比
        tvHeartContrast.setText("");
        tvWeekXTContrast.setText("");
        tvHeartHint.setText("");
        //呼吸律动总次数
        tvBreathSuAvgNum.setText("");
        //呼吸质量包利
        tvBreathContrast.setText("");
        //呼吸暂停总次数
        tvBreathSuContrast.setText("");
        //呼吸暂停包利
        thisWeekbreathPauseContrast.setText("");
        tvLastSleepTimeAvg.setText("");
        tvBreathHint.setText("");
        //睡眠时长
        tvSleepTimeHint.setText("");
        //入睡分布
        tvGoSleepTimeHint.setText("");
        //入睡时长
        tvGoSleepLengthHint.setText("");
        tvSnoreHint.setText("");
        tvSleepContrast.setText("");
        tvSleepBedContrast.setText("");
        tvPressureContrast.setText("");
        tvPressureHint.setText("");
        tvSourceContrast.setText("");
        //平均呼吸
        tvBreathAvgNum.setText("");


    }
    //清除数据

    private void clearData() {
        // Empties every buffer that fillAllChartData and showCalenderData fill, including the
        // single Entry lists that no chart reads.
        xValsHealth.clear();
        yValueHealthList.clear();
        yValsBreathSys.clear();
        yValsBreathSysList.clear();
        yValsHealth.clear();
        yValsXB.clear();
        yValsXBList.clear();
        yValsXBLine.clear();
        yValsSnore.clear();
        yValsSnoreLine.clear();
        yValsSnoreList.clear();
        yValsSleepQuality.clear();
        yValsSleepQualityLine.clear();
        yValsSleepQualityList.clear();
        yValsSleep.clear();
        yValsSleepLine.clear();
        yValsSleepList.clear();
        yValueHeartAbnormaList.clear();
        yValsHeartAbnormal1.clear();
        yValueHeartRuleAbnormaList.clear();
        yValsHeartRuleAbnormal1.clear();
        yValueBreathAbnormalList.clear();
        yValsBreathAbnormal.clear();
        yValsPressure.clear();
        yValsPressureList.clear();
        yValueHeartFrequencyAvg.clear();
        yValueHeartFrequencyAvgLine.clear();
        yValueHeartFrequencyAvgList.clear();
        yValueBreathFrequencyAvg.clear();
        yValueBreathFrequencyAvgLine.clear();
        yValueBreathFrequencyAvgList.clear();
        yValueGoSleepLength.clear();
        yValueGoSleepLengthLine.clear();
        yValueGoSleepLengthList.clear();
        yValueBreathRuleList.clear();
        yValueGoSleepTimeList.clear();
        yValueGoSleepTime.clear();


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

    public void changeUserUpdate(PersonInfoBean bean) {
        // Work is done only when the user id changes. Selecting the same user again does nothing,
        // even if the virtual flag differs.
        if (!mUserId.equals(bean.getData().getUserId())) {
            // Refresh must be re-enabled first, because a successful load switches it off and
            // autoRefresh would otherwise not run the listener.
            refreshLayout.setEnableRefresh(true);
            mUserId = bean.getData().getUserId();
            mDeviceId = bean.getData().getDeviceId();
            virtual = bean.getData().getVirtual();
            virtualTime = bean.getData().getVirtualTime();
            // Runs the refresh listener, which sends the request with the new ids and mode.
            refreshLayout.autoRefresh();
        }

    }


    @OnClick({R.id.btnAskDoctor, R.id.tvTouchHintBreath, R.id.tvTouchHintHeart})
    public void onClick(View view) {
        // One handler for the three ButterKnife click targets, telling them apart by view id.
        switch (view.getId()) {
            case R.id.btnAskDoctor:
                //求咨询
                Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
                // The consultation screen gets the current user and device plus order type
                // "30Type" for this 30-day report.
                intent.putExtra(Content.userId, mUserId);
                intent.putExtra(Content.deviceId, mDeviceId);
                intent.putExtra(Content.orderType, "30Type");
                startActivity(intent);
                break;
            case R.id.tvTouchHintBreath:
                // Both hint buttons open the same dialog, each with its own explanatory text.
                String hintContentBreath = getResources().getString(R.string.more_report_breath_hint_content);
                showTouchHint(hintContentBreath);
                break;
            case R.id.tvTouchHintHeart:
                String hintContentHeart = getResources().getString(R.string.more_report_heart_hint_content);
                showTouchHint(hintContentHeart);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The lambda parameter hides the isExpand field; only the value passed by the button
        // decides the height.
        btnChangeView.setChangeListener(isExpand -> {
            if (isExpand) {
                // When expanded, the card grows to fit the whole calendar; when folded, it goes
                // back to the size280 dimension in pixels.
                setViewHeight(calendarCardView, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                setViewHeight(calendarCardView, getResources().getDimensionPixelSize(R.dimen.size280));
            }
        });
    }

    private void dateViewStatus(boolean status) {
        // The calendar card and its expand button are shown or hidden together.
        if (status) {
            btnChangeView.setVisibility(View.VISIBLE);
            calendarCardView.setVisibility(View.VISIBLE);
        } else {
            btnChangeView.setVisibility(View.GONE);
            calendarCardView.setVisibility(View.GONE);
        }
    }

    public static void setViewHeight(View view, int height) {
        // The view's current LayoutParams are changed in place, so the view must already have
        // them, as views inflated inside a parent do; getLayoutParams returns null otherwise.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        // requestLayout is required because changing lp.height alone does not trigger a new
        // measure and layout.
        view.requestLayout();
    }

    /*弹框提示*/
    private void showTouchHint(String hint) {
        // The dialog is created once, with its title, and reused; later calls only replace its
        // content before showing it again.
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
        // Marking the view destroyed here makes pending network callbacks and queued handler
        // messages return early instead of touching unbound views.
        super.onDestroyView();
        destroyTag = -1;
        // Matches the register in onCreateView. Unbinding last releases the ButterKnife view
        // references after the flags and subscriptions are cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
