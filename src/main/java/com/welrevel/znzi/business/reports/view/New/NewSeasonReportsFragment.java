/*
 * Shows a 90-day health report for one user and device: score summaries, trend charts, a score
 * calendar and three pie charts. A pull-to-refresh, started by loadData or changeuserUpdate, sends
 * one report request for a real user or another for a virtual one; the real-user path also sends a
 * separate pie-chart request. The report callback stores the parsed response in moreDayReportBean
 * and posts a Message to handler. For what 1 the handler fills the text summaries through
 * initNormalData and then the charts through initChartData; for what -1 it runs only
 * initChartData, which with no report shows empty states. Each chart render first resets the
 * charts and the list fields holding chart points, and destroyTag plus null checks on bound views
 * keep late callbacks away from views unbound in onDestroyView.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.bean.MoreDayReportBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.chartUtils.BarChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineChartDataBean;
import com.welrevel.znzi.utils.chartUtils.BreakLineDoubleChartDataBean;
import com.welrevel.znzi.utils.chartUtils.CharUtil;
import com.welrevel.znzi.utils.chartUtils.ChartColorType;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;
import com.welrevel.znzi.utils.chartUtils.CombinedChartDataBean;
import com.welrevel.znzi.utils.chartUtils.PieChartUtil;
import com.welrevel.znzi.utils.chartUtils.view.MyRoundBarChart;
import com.welrevel.znzi.view.CalenderLayout.CalenderData;
import com.welrevel.znzi.view.CalenderLayout.CalenderLayout;
import com.welrevel.znzi.view.CircleFractionView;
import com.welrevel.znzi.view.ExpandFoldedButton;
import com.welrevel.znzi.view.FormatTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 90日报告
 */

public class NewSeasonReportsFragment extends BaseFragment {
    /**
     * Log tag for the pie-chart request callbacks; at 23 characters it fits the length limit older
     * Android releases place on log tags.
     */
    private static final String TAG = "NewSeasonReportsFragmen";
    @BindView(R.id.cfAverageHeath)
    CircleFractionView cfAverageHeath;
    @BindView(R.id.cfAverageSleep)
    CircleFractionView cfAverageSleep;
    @BindView(R.id.cfAverageHeart)
    CircleFractionView cfAverageHeart;
    @BindView(R.id.cfAverageBreath)
    CircleFractionView cfAverageBreath;
    /**
     * Hint lines under the heart-rate and abnormal-heartbeat charts; generalHintText fills each
     * with a day, a peak value and a doctor link, or empties it when the peak stays within its
     * threshold.
     */
    @BindView(R.id.tvAverageReat)
    TextView tvAverageReat;
    @BindView(R.id.tvAverageReat1)
    TextView tvAverageReat1;
    @BindView(R.id.tvAverageReat2)
    TextView tvAverageReat2;
    /**
     * Hint lines under two breathing charts, filled the same way by generalHintText with
     * thresholds of 5 and 3.
     */
    @BindView(R.id.tvBreanthZanTingHint)
    TextView tvBreanthZanTingHint;
    @BindView(R.id.tvBreanthBuQiHint)
    TextView tvBreanthBuQiHint;
    @BindView(R.id.ftvSleepShiChang)
    TextView ftvSleepShiChang;
    /**
     * FormatTextView fields take a value through setmMaxText and a unit through setmMinText and
     * need requestLayout after a change; showNoData blanks both parts.
     */
    @BindView(R.id.ftvDaHanCount)
    FormatTextView ftvDaHanCount;
    @BindView(R.id.ftvDaHanDegree)
    FormatTextView ftvDaHanDegree;
    @BindView(R.id.ftvSleepPingfen)
    FormatTextView ftvSleepPingfen;
    @BindView(R.id.ftvRuShuiShiChang)
    FormatTextView ftvRuShuiShiChang;
    @BindView(R.id.tvBreathDescribe)
    TextView tvBreathDescribe;
    @BindView(R.id.tvDahanDescribe)
    TextView tvDahanDescribe;
    @BindView(R.id.tvShuiMianDescribe)
    TextView tvShuiMianDescribe;
    @BindView(R.id.tvSleepShichangDescribe)
    TextView tvSleepShichangDescribe;
    @BindView(R.id.tvRuShuiTimeDescribe)
    TextView tvRuShuiTimeDescribe;
    @BindView(R.id.tvRuShuiLengthDescribe)
    TextView tvRuShuiLengthDescribe;
    @BindView(R.id.tvPressureHint)
    TextView tvPressureHint;
    @BindView(R.id.tvHeartDescribe)
    TextView tvHeartDescribe;
    /**
     * Both ask-doctor views open the interpretation screen through onClick. llAskDoctor is hidden
     * in initView and shown again only when the viewed user is the logged-in user, and the hint
     * links trigger it through performClick.
     */
    @BindView(R.id.llAskDoctor)
    LinearLayout llAskDoctor;
    @BindView(R.id.askDoctorLay)
    LinearLayout askDoctorLay;
    /**
     * Line charts drawn from the segmented point lists built in initChartData; initChartView
     * clears and restyles each one before every render.
     */
    @BindView(R.id.healthBarChart)
    LineChart healthBarChart;
    @BindView(R.id.xbBarChart)
    LineChart xbBarChart;
    @BindView(R.id.xtLineChart)
    LineChart xtLineChart;
    @BindView(R.id.breathSysBarChart)
    LineChart breathSysBarChart;
    @BindView(R.id.breathPauseLineChart)
    LineChart breathPauseLineChart;
    @BindView(R.id.SleepBarChart)
    LineChart SleepBarChart;
    /**
     * Bar charts for daily sleep-time and snore values, fed from yValsSleep and yValsSnore with
     * one colour per bar.
     */
    @BindView(R.id.SleepTimeBarChart)
    MyRoundBarChart SleepTimeBarChart;
    @BindView(R.id.pressuerBarChart)
    LineChart pressuerBarChart;
    @BindView(R.id.dhBarChart)
    MyRoundBarChart dhBarChart;
    @BindView(R.id.hint01)
    TextView hint01;
    @BindView(R.id.hintbreathPause)
    TextView hintbreathPause;
    @BindView(R.id.hintSleep)
    TextView hintSleep;
    @BindView(R.id.hintpressuer)
    TextView hintpressuer;
    @BindView(R.id.hintdh)
    TextView hintdh;
    @BindView(R.id.dhhint02)
    TextView dhhint02;
    @BindView(R.id.hintSleepTime)
    TextView hintSleepTime;
    /**
     * Shows the startDate~endDate range computed in initData.
     */
    @BindView(R.id.tvRepotRange)
    TextView tvRepotRange;
    @BindView(R.id.wholeRelay)
    LinearLayout wholeRelay;
    @BindView(R.id.hint02)
    TextView hint02;
    @BindView(R.id.hintXt)
    TextView hintXt;
    @BindView(R.id.tvTemp1)
    TextView tvTemp1;
    @BindView(R.id.tvTemp2)
    TextView tvTemp2;
    @BindView(R.id.tvTemp3)
    TextView tvTemp3;
    @BindView(R.id.tvTemp4)
    TextView tvTemp4;
    @BindView(R.id.tvTemp5)
    TextView tvTemp5;
    @BindView(R.id.tvTemp6)
    TextView tvTemp6;
    @BindView(R.id.tvTemp7)
    TextView tvTemp7;
    @BindView(R.id.tvTemp8)
    TextView tvTemp8;
    @BindView(R.id.thisWeekSleep)
    TextView thisWeekSleep;
    @BindView(R.id.thisWeekBreathSys)
    TextView thisWeekBreathSys;
    @BindView(R.id.thisWeekbreathPause)
    TextView thisWeekbreathPause;
    @BindView(R.id.thisWeekXb)
    TextView thisWeekXb;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.view021)
    View view021;
    @BindView(R.id.view0211)
    View view0211;
    @BindView(R.id.view0111)
    View view0111;
    @BindView(R.id.view011)
    View view011;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.tagTv021)
    TextView tagTv021;
    @BindView(R.id.tagTv0211)
    TextView tagTv0211;
    @BindView(R.id.tagTv0111)
    TextView tagTv0111;
    @BindView(R.id.tagTv011)
    TextView tagTv011;
    @BindView(R.id.tagTv01)
    TextView tagTv01;
    @BindView(R.id.thisWeekXl)
    TextView thisWeekXl;
    @BindView(R.id.thisWeekXt)
    TextView thisWeekXt;
    @BindView(R.id.tagRelay)
    RelativeLayout tagRelay;
    @BindView(R.id.tagRelay02)
    RelativeLayout tagRelay02;
    @BindView(R.id.ll_01)
    RelativeLayout ll01;
    @BindView(R.id.tv01)
    TextView tv01;
    /**
     * Summary texts written as HTML by initNormalData and blanked by showNoData.
     */
    @BindView(R.id.scoreHint)
    TextView scoreHint;
    @BindView(R.id.avgHealth)
    TextView avgHealth;
    @BindView(R.id.xbAvg)
    TextView xbAvg;
    @BindView(R.id.lineXt1)
    View lineXt1;
    @BindView(R.id.lineXl2)
    View lineXl2;
    @BindView(R.id.tagTv02)
    TextView tagTv02;
    @BindView(R.id.lineSleep2)
    View lineSleep2;
    @BindView(R.id.view0411)
    View view0411;
    @BindView(R.id.view04)
    View view04;
    @BindView(R.id.lastWeekXl)
    TextView lastWeekXl;
    @BindView(R.id.lastWeekXb)
    TextView lastWeekXb;
    @BindView(R.id.lineXt2)
    View lineXt2;
    @BindView(R.id.xtRelay01)
    RelativeLayout xtRelay01;
    @BindView(R.id.view03)
    View view03;
    @BindView(R.id.txTagTv02)
    TextView txTagTv02;
    @BindView(R.id.xtView01)
    View xtView01;
    @BindView(R.id.xtView02)
    View xtView02;
    @BindView(R.id.tagTv03)
    TextView tagTv03;
    @BindView(R.id.lastWeekXt)
    TextView lastWeekXt;
    @BindView(R.id.xtTagTv01)
    TextView xtTagTv01;
    @BindView(R.id.breathSysAvg)
    TextView breathSysAvg;
    @BindView(R.id.breathSysRelay)
    RelativeLayout breathSysRelay;
    @BindView(R.id.hintBreathSys)
    TextView hintBreathSys;
    @BindView(R.id.tagTv04)
    TextView tagTv04;
    @BindView(R.id.tagTv041)
    TextView tagTv041;
    @BindView(R.id.tagTv0411)
    TextView tagTv0411;
    @BindView(R.id.tagTv05)
    TextView tagTv05;
    @BindView(R.id.tagTv051)
    TextView tagTv051;
    @BindView(R.id.tagTv0511)
    TextView tagTv0511;
    @BindView(R.id.view041)
    View view041;
    @BindView(R.id.view05)
    View view05;
    @BindView(R.id.view051)
    View view051;
    @BindView(R.id.view0511)
    View view0511;
    @BindView(R.id.lastWeekBreathSys)
    TextView lastWeekBreathSys;
    @BindView(R.id.breathPauseAvg)
    TextView breathPauseAvg;
    @BindView(R.id.SleepAvg)
    TextView SleepAvg;
    @BindView(R.id.lastWeekSleep)
    TextView lastWeekSleep;
    @BindView(R.id.xbgnRelay)
    LinearLayout xbgnRelay;
    @BindView(R.id.sleepRelay)
    RelativeLayout sleepRelay;
    @BindView(R.id.breathPauseRelay)
    RelativeLayout breathPauseRelay;
    @BindView(R.id.pressuerRelay)
    RelativeLayout pressuerRelay;
    @BindView(R.id.lastWeekbreathPause)
    TextView lastWeekbreathPause;
    @BindView(R.id.linebreathPause1)
    View linebreathPause1;
    @BindView(R.id.linebreathPause2)
    View linebreathPause2;
    @BindView(R.id.dhRelay)
    RelativeLayout dhRelay;
    @BindView(R.id.dhAvg)
    TextView dhAvg;
    @BindView(R.id.SleepTimeAvg)
    TextView SleepTimeAvg;
    @BindView(R.id.lineSleep1)
    View lineSleep1;
    @BindView(R.id.onBedTimeAvg)
    TextView onBedTimeAvg;
    @BindView(R.id.linebreathSys1)
    View linebreathSys1;
    @BindView(R.id.linebreathSys2)
    View linebreathSys2;
    @BindView(R.id.sleepTimeRelay)
    RelativeLayout sleepTimeRelay;
    @BindView(R.id.pressuerAvg)
    TextView pressuerAvg;
    @BindView(R.id.tvbreathPause1)
    TextView tvbreathPause1;
    @BindView(R.id.tvXl1)
    TextView tvXl1;
    @BindView(R.id.tvXt1)
    TextView tvXt1;
    @BindView(R.id.tvBreathSys1)
    TextView tvBreathSys1;
    @BindView(R.id.dhcdTv)
    TextView dhcdTv;
    @BindView(R.id.xtRelay)
    RelativeLayout xtRelay;
    @BindView(R.id.xtAvg)
    TextView xtAvg;
    @BindView(R.id.tvSleep1)
    TextView tvSleep1;
    @BindView(R.id.sleepHint)
    TextView sleepHint;
    /**
     * Count values set through getHtmlText at the end of initNormalData.
     */
    @BindView(R.id.tvHeartCount)
    FormatTextView tvHeartCount;
    @BindView(R.id.tvHeartAvgCount)
    FormatTextView tvHeartAvgCount;
    @BindView(R.id.tvBreathAvgNum)
    FormatTextView tvBreathAvgNum;
    @BindView(R.id.tvBreathCount)
    FormatTextView tvBreathCount;
    @BindView(R.id.tvBreathDaHan)
    FormatTextView tvBreathDaHan;
    @BindView(R.id.tvSleepTimeOutCount)
    FormatTextView tvSleepTimeOutCount;
    @BindView(R.id.tvNoSleepCount)
    FormatTextView tvNoSleepCount;
    /**
     * Pull-to-refresh container. Its refresh listener, set in initView, is where report requests
     * start, and autoRefresh from loadData or changeuserUpdate triggers that listener.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    /**
     * Combined bar-and-line charts, built with CharUtil.disposeCombinedChartList in
     * initChartDataNew.
     */
    @BindView(R.id.cbSleepLength)
    CombinedChart cbSleepLength;
    /**
     * Toggle that switches calendarCardView between its full height and a fixed folded height, see
     * setListener; it is hidden together with the calendar when there is no report.
     */
    @BindView(R.id.btnChangeView)
    ExpandFoldedButton btnChangeView;
    /**
     * Calendar of daily scores, filled by showCalenderData and emptied by initChartView on each
     * render.
     */
    @BindView(R.id.calendarLayout)
    CalenderLayout calendarLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.cbPressureChart)
    CombinedChart cbPressureChart;
    /**
     * Pie charts filled only by getPieChartData through PieChartUtil, independent of the main
     * report request.
     */
    @BindView(R.id.pcSleepStatus)
    PieChart pcSleepStatus;
    @BindView(R.id.pcSleepProcessStatus)
    PieChart pcSleepProcessStatus;
    @BindView(R.id.pcWakeStatus)
    PieChart pcWakeStatus;
    /**
     * Detail line charts built in initChartDataNew from segments produced by computeChartValues.
     */
    @BindView(R.id.lcXinlvAverage)
    LineChart lcXinlvAverage;
    @BindView(R.id.lcHeartError1Average)
    LineChart lcHeartError1Average;
    @BindView(R.id.lcHeartError2Average)
    LineChart lcHeartError2Average;
    @BindView(R.id.lcBreathPingFen)
    LineChart lcBreathPingFen;
    @BindView(R.id.lcBreathPinLv)
    LineChart lcBreathPinLv;
    @BindView(R.id.lcBreathZanTing)
    LineChart lcBreathZanTing;
    @BindView(R.id.lcBreathBuQi)
    LineChart lcBreathBuQi;
    @BindView(R.id.lcDaHanChart)
    LineChart lcDaHanChart;
    @BindView(R.id.lcShuiMianChart)
    LineChart lcShuiMianChart;
    @BindView(R.id.cbSleepTime)
    CombinedChart cbSleepTime;
    @BindView(R.id.lcRuShuiTimeChart)
    LineChart lcRuShuiTimeChart;
    /**
     * Report cards; setSleepStateLayoutVisible shows or hides cards 10 to 12 depending on whether
     * the viewed user is virtual.
     */
    @BindView(R.id.card_season_01)
    CardView cardSeason01;
    @BindView(R.id.card_season_02)
    CardView cardSeason02;
    @BindView(R.id.card_season_03)
    CardView cardSeason03;
    @BindView(R.id.card_season_04)
    CardView cardSeason04;
    @BindView(R.id.card_season_05)
    CardView cardSeason05;
    @BindView(R.id.card_season_06)
    CardView cardSeason06;
    @BindView(R.id.card_season_07)
    CardView cardSeason07;
    @BindView(R.id.card_season_08)
    CardView cardSeason08;
    @BindView(R.id.card_season_09)
    CardView cardSeason09;
    @BindView(R.id.card_season_10)
    CardView cardSeason10;
    @BindView(R.id.card_season_11)
    CardView cardSeason11;
    @BindView(R.id.card_season_12)
    CardView cardSeason12;
    @BindView(R.id.calendarCardView)
    CardView calendarCardView;
    /**
     * Last report parsed from the server; null after a failed request or after a response whose
     * code is not "0". initChartData tests it before drawing, initNormalData runs only for a code
     * "0" response, and the chart helpers run only inside initChartData's test.
     */
    private MoreDayReportBean moreDayReportBean;
    /**
     * Viewed user and device, read from the arguments in initView and replaced by
     * changeuserUpdate; both are sent with every report and pie request.
     */
    private String mUserId;
    private String mDeviceId;
    private Unbinder unbinder;
    /**
     * Date parts of the report range: initData stores yesterday's parts here, uses them for
     * selectDate, then overwrites them with the start date's parts.
     */
    private int mYear, mMonth, mDay;
    /**
     * Calendar that initData steps back from the current time; after initData it holds the start
     * date of the range.
     */
    private Calendar ca;
    /**
     * End date as yyyyMMdd with a 1-based month, sent as the date parameter for real-user reports
     * and for every pie request.
     */
    private String selectDate;
    /**
     * Set from the selected person by changeuserUpdate; only the exact string "1" sends refreshes
     * to the virtual endpoint, so the initial empty string means a real user.
     */
    private String virtual = "";
    /**
     * Date sent in place of selectDate when requesting a virtual user's report.
     */
    private String virtualTime = "";
    /**
     * Unit strings loaded from resources in initData and appended to chart markers, hints and
     * formatted values; they are null until initData runs.
     */
    private String unitScore;
    private String unitNext;
    private String unitNextScore;
    private String unitM;
    private String unitPercent;
    private String unitDay;
    /**
     * 0 while the view exists and -1 after onDestroyView; the handler ignores messages while it is
     * -1, and onCreateView sets it back to 0 when a new view is made.
     */
    private int destroyTag = 0;
    /**
     * X-axis label lists with one label per day, built with Utils.MMddFormatFromYYYYMMdd in
     * initChartData and emptied by clearData before each render.
     */
    ArrayList<String> xValsHealth = new ArrayList<String>();
    ArrayList<String> xValsXB = new ArrayList<String>();
    ArrayList<String> xValsBreathSys = new ArrayList<String>();
    ArrayList<String> xValsSnore = new ArrayList<String>();
    ArrayList<String> xValsSleep = new ArrayList<String>();
    ArrayList<String> xValsSleepQuality = new ArrayList<String>();
    ArrayList<String> xValsPressure = new ArrayList<String>();
    ArrayList<String> xValsHeartAbnormal1 = new ArrayList<String>();
    ArrayList<String> xValsBreathAbnormal = new ArrayList<String>();

    /**
     * Per-bar colours for the snore and sleep-time bar charts, index-matched to yValsSnore and
     * yValsSleep.
     */
    List<GradientColor> gradientColors4 = new ArrayList<GradientColor>();
    List<GradientColor> gradientColors5 = new ArrayList<GradientColor>();
    /**
     * Bar entries for those two charts; a missing day still gets a zero bar, so every x position
     * keeps its bar.
     */
    ArrayList<BarEntry> yValsSnore = new ArrayList<>();
    ArrayList<BarEntry> yValsSleep = new ArrayList<>();

    //心跳过速/过缓次数
    List<List<Entry>> yValueHeartAbnormaList = new ArrayList<List<Entry>>();
    /**
     * Current segment of heartbeat-abnormality points. When a day has no value it is moved into
     * yValueHeartAbnormaList and replaced by a new list, so each inner list of that field is one
     * unbroken stretch of the line.
     */
    ArrayList<Entry> yValsHeartAbnormal1 = new ArrayList<>();

    //心律不齐次数
    List<List<Entry>> yValueHeartRuleAbnormaList = new ArrayList<List<Entry>>();
    /**
     * Current segment of the second heart series, read from each heart item's heart count and
     * split at missing days the same way.
     */
    ArrayList<Entry> yValsHeartRuleAbnormal1 = new ArrayList<>();

    //呼吸暂停/不足次数
    List<List<Entry>> yValueBreathAbnormalList = new ArrayList<List<Entry>>();
    /**
     * Current segment of breathing-abnormality points, split into yValueBreathAbnormalList at
     * missing days.
     */
    ArrayList<Entry> yValsBreathAbnormal = new ArrayList<>();

    /**
     * Finished-segment lists paired with their current-segment lists for the health, heart score,
     * breathing score, sleep score and pressure charts; every pair follows the same split-at-gap
     * rule.
     */
    List<List<Entry>> yValueHealthList = new ArrayList<List<Entry>>();
    ArrayList<Entry> yValsHealth = new ArrayList<>();
    List<List<Entry>> yValueXBList = new ArrayList<List<Entry>>();
    ArrayList<Entry> yValsXB = new ArrayList<>();
    List<List<Entry>> yValsBreathSysList = new ArrayList<List<Entry>>();
    ArrayList<Entry> yValsBreathSys = new ArrayList<>();
    List<List<Entry>> yValsSleepQualityList = new ArrayList<List<Entry>>();
    ArrayList<Entry> yValsSleepQuality = new ArrayList<>();
    List<List<Entry>> yValsPressureList = new ArrayList<List<Entry>>();
    ArrayList<Entry> yValsPressure = new ArrayList<>();

    private boolean isExpand = false;

    /**
     * Range ends as yyyy-MM-dd, used only for the range label.
     */
    private String startDate;
    private String endDate;
    /**
     * Chart wrappers are kept in fields so showNoData can reset whichever charts have been drawn
     * at least once. Each is null until its first successful render, which is why showNoData
     * checks every one before use.
     */
    private BarChartDataBean barChartDataBeanQuality;
    private BarChartDataBean barChartDataBeanSnore;
    private BreakLineChartDataBean lineChartDataBeanXB;
    private BreakLineChartDataBean lineChartDataBeanHealth;
    private BreakLineDoubleChartDataBean lineChartDataBeanHeart;
    private BreakLineChartDataBean lineChartDataBreath;
    private BreakLineChartDataBean lineChartDataBeanBreath;
    private BreakLineChartDataBean lineChartDataSleepQuality;
    private BreakLineChartDataBean lineChartDataPressure;
    private BreakLineChartDataBean xinlvDataBean;
    private BreakLineChartDataBean heart1DataBean;
    private BreakLineChartDataBean heart2DataBean;
    private BreakLineChartDataBean breathDataBean1;
    private BreakLineChartDataBean breathDataBean2;
    private BreakLineChartDataBean breathDataBean3;
    private BreakLineChartDataBean breathDataBean4;
    private BreakLineChartDataBean snoreDataBean;
    private BreakLineChartDataBean sleepDataBean1;
    private CombinedChartDataBean sleepTimeChart;
    private BreakLineChartDataBean mLineChartGoSleepTimeBean;
    private CombinedChartDataBean mCombinedChartGoSleepLengthBean;
    private CombinedChartDataBean mCombinedDataBeanPressure;

    /**
     * Stores the user and device ids in the argument Bundle under the keys initView reads back, so
     * they are still there when the system re-creates the fragment.
     */
    public static NewSeasonReportsFragment newInstance(String userId, String deviceId) {
        NewSeasonReportsFragment fragment = new NewSeasonReportsFragment();
        Bundle bundles = new Bundle();
        bundles.putString("userId", userId);
        bundles.putString("deviceId", deviceId);
        fragment.setArguments(bundles);
        return fragment;
    }

    /**
     * Inflates the layout and binds the views, then resets destroyTag so the handler accepts
     * messages for this new view. The EventBus registration is paired with unregister in
     * onDestroyView; registering the same subscriber twice without that pairing would make
     * EventBus throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_season_reports_new_o, container, false);
        unbinder = ButterKnife.bind(this, view);
        destroyTag = 0;
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Turns each day of the sum list into a calendar cell: the integer score picks a colour type,
     * and the day's time and report id go with it so a tap can open that day. Example: "100" gives
     * type 1, "95" type 2, "85" type 3, "72" type 4, and both "40" and "120" type 5.
     */
    private void showCalenderData() {
        List<MoreDayReportBean.DataBean.SevenReportEntity> reportList = moreDayReportBean.getData().getSumList();
        List<GradientColor> calColorList = new ArrayList<>();
        List<CalenderData> calenderData = new ArrayList<>();

        List<BarEntry> barEntryList = new ArrayList<>();

        int index = 0;
        for (MoreDayReportBean.DataBean.SevenReportEntity reportBean : reportList) {
            CalenderData data = new CalenderData();
            try {
                // Integer.parseInt throws for "-", an empty string, null or a decimal such as
                // "85.5", so all of those land in the catch block as type 6 with a zero value.
                int val = Integer.parseInt(reportBean.getVal());
                if (val == 100) {
                    data.setCalenderDataType(1);
                } else if (val <= 99 && val >= 90) {
                    data.setCalenderDataType(2);
                } else if (val <= 89 && val >= 80) {
                    data.setCalenderDataType(3);
                } else if (val <= 79 && val >= 70) {
                    data.setCalenderDataType(4);
                } else {
                    data.setCalenderDataType(5);
                }

                GradientColor color = ChartCommonUtils.getColorNormal(reportList.get(index).getVal());
                calColorList.add(color);
                BarEntry barEntry = new BarEntry(index, (float) val);
                barEntryList.add(barEntry);
            } catch (Exception e) {
                data.setCalenderDataType(6);
                GradientColor color = ChartCommonUtils.getColorNormal("0");
                calColorList.add(color);
                BarEntry barEntry = new BarEntry(index, (float) 0);
                barEntryList.add(barEntry);
            }
            // Incremented after either branch, so index always equals the item's position in
            // reportList.
            index += 1;
            // Date and report id are set outside the try, so days without a numeric score still
            // carry them to the calendar and its click callback.
            data.setDate(reportBean.getTime());
            data.setReportId(reportBean.getReportId());
            calenderData.add(data);
        }
        // The calendar calls back with a cell's date and report id. An empty or null id means that
        // day has no report, so only a toast is shown; otherwise the day detail screen opens with
        // the current user, device, date and id.
        calendarLayout.setData(mActivity, calenderData, (date, id) -> {
            if (TextUtils.isEmpty(id)) {
                ToastUtils.showShort(mActivity, R.string.this_day_null_data_title_hint);
            } else {
                Intent rIntent = new Intent(mActivity, NewDayReportsHealthDetailActivity.class);
                rIntent.putExtra("userId", mUserId);
                rIntent.putExtra("deviceId", mDeviceId);
                rIntent.putExtra("dateStr", date);
                rIntent.putExtra("reportId", id);
                rIntent.putExtra("isShowTitleDate", true);
                startActivity(rIntent);
            }

        });
    }

    /**
     * Builds the 90-day range ending yesterday. If today is day D, the end is D−1 and the start is
     * D−90; both ends count, so the range holds 90 days.
     */
    @Override
    protected void initData() {
        super.initData();
        ca = Calendar.getInstance();//当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls across month and year boundaries, so no manual date arithmetic is
        // needed here or below.
        ca.add(Calendar.DATE, -1);
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so 1 is added; each part is zero-padded, giving an 8-digit
        // yyyyMMdd string, for example month index 2 becomes "03".
        selectDate = String.format("%04d", mYear) + String.format("%02d", (mMonth + 1)) + String.format("%02d", mDay);
        // Formatted before the next add, because add moves ca in place.
        endDate = sdf.format(ca.getTime());
        // 89 more days back from the end date reaches the first day of the 90-day range.
        ca.add(Calendar.DATE, -89);
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        startDate = sdf.format(ca.getTime());
        tvRepotRange.setText(startDate + "~" + endDate);
        // Units are read once here; the chart and hint code below uses these fields instead of
        // reading resources each time.
        unitScore = getResources().getString(R.string.source_unit);
        unitNext = getResources().getString(R.string.next_unit);
        unitNextScore = getResources().getString(R.string.next_source_unit);
        unitM = getResources().getString(R.string.seconds_e_s_unit);
        unitPercent = getResources().getString(R.string.percent_unit);
        unitDay = getResources().getString(R.string.day_unit);

    }

    /**
     * autoRefresh runs the refresh listener set in initView, which makes the report request, so
     * initView must have run before this.
     */
    @Override
    public void loadData() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        llAskDoctor.setVisibility(View.GONE);
        refreshLayout.setPrimaryColorsId(R.color.COLOR_F5F7FB, R.color.color_3D3D3D);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The listener reads virtual, the ids and the dates at refresh time, so changes made
            // by changeuserUpdate take effect on the next pull. Virtual users use their own
            // endpoint and date and get cards 10 to 12 hidden; real users get those cards shown
            // and also the pie request inside httpGetNormalData.
            if (virtual.equals("1")) {
                httpGetVNormalData(mUserId, mDeviceId, virtualTime);
                setSleepStateLayoutVisible(View.GONE);
            } else {
                httpGetNormalData(mUserId, mDeviceId, selectDate);
                setSleepStateLayoutVisible(View.VISIBLE);
            }
        });
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新
        // Only pull-down refresh is used; there is no paged loading.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载


        // getArguments is null for a fragment built without newInstance, so newInstance is the way
        // to create this fragment.
        mUserId = getArguments().getString("userId");
        mDeviceId = getArguments().getString("deviceId");

        // Gives every chart its base style before any data arrives.
        initChartView();
    }

    /**
     * Shows or hides the last three report cards together.
     */
    private void setSleepStateLayoutVisible(int visible) {
        cardSeason10.setVisibility(visible);
        cardSeason11.setVisibility(visible);
        cardSeason12.setVisibility(visible);
    }

    /**
     * Resets every chart: values are cleared only where a chart already holds data, then each
     * chart is restyled with a preset from Content and the calendar is emptied. initChartData
     * calls it first on each render so no chart keeps points from the previous report.
     */
    void initChartView() {
        // getData is null until a chart has been given data, so clearValues runs only on charts
        // that already hold some, as on the first call from initView none do.
        if (xtLineChart.getData() != null) {
            xtLineChart.clearValues();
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

        if (xbBarChart.getData() != null)
            xbBarChart.clearValues();

        if (healthBarChart.getData() != null)
            healthBarChart.clearValues();

        if (lcXinlvAverage.getData() != null) {
            lcXinlvAverage.clearValues();
        }
        if (lcHeartError1Average.getData() != null) {
            lcHeartError1Average.clearValues();
        }
        if (lcHeartError2Average.getData() != null) {
            lcHeartError2Average.clearValues();
        }
        if (lcBreathPingFen.getData() != null) {
            lcBreathPingFen.clearValues();
        }
        if (lcBreathPinLv.getData() != null) {
            lcBreathPinLv.clearValues();
        }
        if (lcBreathZanTing.getData() != null) {
            lcBreathZanTing.clearValues();
        }
        if (lcBreathBuQi.getData() != null) {
            lcBreathBuQi.clearValues();
        }
        if (lcDaHanChart.getData() != null) {
            lcDaHanChart.clearValues();
        }
        if (lcShuiMianChart.getData() != null) {
            lcShuiMianChart.clearValues();
        }
        if (cbSleepTime.getData() != null) {
            cbSleepTime.clearValues();
        }
        if (lcRuShuiTimeChart.getData() != null) {
            lcRuShuiTimeChart.clearValues();
        }
        if (cbSleepLength.getData() != null) {
            cbSleepLength.clearValues();
        }
        if (cbPressureChart.getData() != null) {
            cbPressureChart.clearValues();
        }
        calendarLayout.clearData(mActivity);

        // Most line charts share the heartChatAbnormal preset; the bedtime, sleep-time,
        // sleep-length and pressure charts each get their own preset from Content.
        ChartCommonUtils.initLineChart(healthBarChart, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(xbBarChart, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcXinlvAverage, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcHeartError1Average, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcHeartError2Average, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcBreathPingFen, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcBreathPinLv, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcBreathZanTing, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcRuShuiTimeChart, Content.lineChartGoSleepTime);
        ChartCommonUtils.initLineChart(lcBreathBuQi, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcDaHanChart, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(lcShuiMianChart, Content.heartChatAbnormal);
        ChartCommonUtils.initCombinedChart(cbSleepTime, Content.sleepTimeChart);
        ChartCommonUtils.initCombinedChart(cbSleepLength, Content.barChartGoSleepLength);
        ChartCommonUtils.initCombinedChart(cbPressureChart, Content.highPressuerChat);

        ChartCommonUtils.initLineChart(breathSysBarChart, Content.heartChatAbnormal);
        ChartCommonUtils.initBarChart(dhBarChart, Content.homeHeartChat);
        ChartCommonUtils.initLineChart(SleepBarChart, Content.heartChatAbnormal);
        ChartCommonUtils.initBarChart(SleepTimeBarChart, Content.sleepTimeChart);
        ChartCommonUtils.initLineChart(pressuerBarChart, Content.highPressuerChat);
        ChartCommonUtils.initLineChart(breathPauseLineChart, Content.heartChatAbnormal);
        ChartCommonUtils.initLineChart(xtLineChart, Content.heartChatAbnormal);
    }

    /**
     * Requests a real user's 90-day report and, separately, the pie data. The ask-doctor row is
     * shown only when the viewed user id equals the logged-in one. Both callbacks finish the
     * refresh animation and post a Message instead of drawing directly.
     */
    private void httpGetNormalData(String userId, String deviceId, String date) {
        if (GlobalApp.getInstance().getUserid().equals(userId)) {
            llAskDoctor.setVisibility(View.VISIBLE);
        } else {
            llAskDoctor.setVisibility(View.GONE);
        }
        // The type parameter "day90" asks the shared report endpoint for the 90-day report.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        maps.put("deviceId", deviceId);
        maps.put("date", date);
        maps.put("type", "day90");
        MyOkHttp.get().getJson(BaseUrl.getSevenReport, maps, "", new MyGsonResponseHandler<MoreDayReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // refreshLayout is null once the view has been unbound, so a late response is
                // dropped here.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh(false);
                // After a failure the touch listener is installed so a pull at the top of the
                // scroll view reaches the refresh layout for another try; success removes it
                // again.
                refreshLayout.setOnTouchListener(onTouchListener);
                Message message = new Message();
                message.what = -1;
                // moreDayReportBean is set to null before the message is sent, so the handler's
                // initChartData takes its no-data path.
                moreDayReportBean = null;
                handler.sendMessage(message);
                Log.i("===Http===", statusCode + " " + error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MoreDayReportBean response) {
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh(true);
                refreshLayout.setOnTouchListener(null);
                moreDayReportBean = response;
                Log.i("===Http===", statusCode + " " + response);
                Message message = new Message();
                // Only a code of "0" counts as success; any other code clears the report and sends
                // -1 just as a network failure does. response.getCode() must be non-null for this
                // equals call.
                if (response.getCode().equals("0")) {
                    message.what = 1;
                } else {
                    message.what = -1;
                    moreDayReportBean = null;
                }
                handler.sendMessage(message);
            }

        });

        //饼状图
        getPieChartData(userId, deviceId, date);
    }

    //虚拟用户报告
    private void httpGetVNormalData(String userId, String deviceId, String date) {
        if (GlobalApp.getInstance().getUserid().equals(userId)) {
            llAskDoctor.setVisibility(View.VISIBLE);
        } else {
            llAskDoctor.setVisibility(View.GONE);
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        maps.put("deviceId", deviceId);
        maps.put("date", date);
        maps.put("type", "day90");
        MyOkHttp.get().getJson(BaseUrl.getVirtualMultiReport, maps, "", new MyGsonResponseHandler<MoreDayReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh(false);
                refreshLayout.setOnTouchListener(onTouchListener);
                Message message = new Message();
                message.what = -1;
                moreDayReportBean = null;
                handler.sendMessage(message);
                Log.i("===Http===", statusCode + " " + error_msg);
            }

            @Override
            public void onSuccess(int statusCode, MoreDayReportBean response) {
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh(true);
                refreshLayout.setOnTouchListener(null);
                moreDayReportBean = response;
                Log.i("===Http===", statusCode + " " + response);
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
     * Fetches the pie data as a raw string and hands it unparsed to PieChartUtil, which fills all
     * three pie charts. The null check on pcSleepStatus drops responses that arrive after the view
     * is unbound. Failures and network errors are only logged, so the pies keep their previous
     * contents.
     */
    private void getPieChartData(String userId, String deviceId, String date) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        maps.put("deviceId", deviceId);
        maps.put("date", date);
        maps.put("type", "day90");
        MyOkHttp.get().get(BaseUrl.reportOf30Or90Pie, maps, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                if (pcSleepStatus == null) return;
                PieChartUtil.init(pcSleepStatus, pcSleepProcessStatus, pcWakeStatus, s,
                        false);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "onFailure: " + s);
            }

            @Override
            public void netError() {
                Log.e(TAG, "netError: ");
            }

            @Override
            public void onGoLogin(int i, String s) {
            }
        });
    }

    /**
     * Receives String events on the main thread; only the 90-day refresh event acts, reloading the
     * pies with the current user, device and selectDate. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String event) {
        if ("refreshSleepStatusEventBy90Day".equals(event)) {
            Log.d("refreshSleepStatusEvent", "90 day refresh!!");
            getPieChartData(mUserId, mDeviceId, selectDate);
        }
    }

    /**
     * Fills the text summaries from moreDayReportBean, which must be non-null here. Each value is
     * wrapped in HTML font, big and small tags whose colour comes from a colour code sent with it,
     * and Html.fromHtml turns the string into styled text. An empty value leaves its string empty,
     * which clears the view. Where a value is present its colour code must be non-null, since
     * switching on or calling equals on a null String throws NullPointerException.
     */
    private void initNormalData() {
        String avgText = "";
        // The total score is shown only when both the total and the breathing score are present.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSumAvgScore()) && !StringUtils.isEmpty(moreDayReportBean.getData().getBreatAvgScore())) {
            String sumAvgScore = moreDayReportBean.getData().getSumAvgScore();
            String sumAvgScoreColur = moreDayReportBean.getData().getSumAvgScoreColour();
            int scoreColor = -1;
            // Five-level mapping used throughout this method: code "0" or "1" gives green #1ec31f,
            // "2" gives #92a767, "3" gives #dd851a, "4" gives #ff746c, and an unknown code falls
            // to the default branch, also green. Example: score "82" with code "3" becomes a large
            // orange "82" followed by the small score unit.
            switch (sumAvgScoreColur) {
                case "0":
                    scoreColor = 4;
                    break;
                case "1":
                    scoreColor = 3;
                    break;
                case "2":
                    scoreColor = 2;
                    break;
                case "3":
                    scoreColor = 1;
                    break;
                case "4":
                    scoreColor = 0;
                    break;
            }
            switch (scoreColor) {
                case 0:
                    avgText += "<font color='#ff746c'><big>" + sumAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 1:
                    avgText += "<font color='#dd851a'><big>" + sumAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    avgText += "<font color='#92a767'><big>" + sumAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    avgText += "<font color='#1ec31f'><big>" + sumAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    avgText += "<font color='#1ec31f'><big>" + sumAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    avgText += "<font color='#1ec31f'><big>" + sumAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        // Only colour codes "0" and "1" append text: "0" appends the verbal summary in green and
        // "1" appends the judgement text in red; other codes leave the score alone.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSumJudgeSeven())) {
            if (moreDayReportBean.getData().getSumJudgeSevenColour().equals("0")) {
                avgText += "<font color='#1ec31f'>" + moreDayReportBean.getData().getSumAvgVerbal() + "</font>";
            } else if (moreDayReportBean.getData().getSumJudgeSevenColour().equals("1")) {
                avgText += "<font color='#ff746c'>" + moreDayReportBean.getData().getSumJudgeSeven() + "</font>";
            }
        }

        avgHealth.setText(Html.fromHtml(avgText));
        // scoreHint always shows the verbal summary, even when avgText is empty.
        scoreHint.setText(moreDayReportBean.getData().getSumAvgVerbal());
        String xbAvgScore = "";
        // Heart score with the five-level colours; the same styled text goes to both xbAvg and
        // thisWeekXb.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHeartAvgScore())) {
            String heartAvgScore = moreDayReportBean.getData().getHeartAvgScore();
            String heartAvgScoreColur = moreDayReportBean.getData().getHeartAvgScoreColour();
            int scoreColor = -1;
            switch (heartAvgScoreColur) {
                case "0":
                    scoreColor = 4;
                    break;
                case "1":
                    scoreColor = 3;
                    break;
                case "2":
                    scoreColor = 2;
                    break;
                case "3":
                    scoreColor = 1;
                    break;
                case "4":
                    scoreColor = 0;
                    break;
            }
            switch (scoreColor) {
                case 0:
                    xbAvgScore += "<font color='#ff746c'><big>" + heartAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 1:
                    xbAvgScore += "<font color='#dd851a'><big>" + heartAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    xbAvgScore += "<font color='#92a767'><big>" + heartAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    xbAvgScore += "<font color='#1ec31f'><big>" + heartAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    xbAvgScore += "<font color='#1ec31f'><big>" + heartAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    xbAvgScore += "<font color='#1ec31f'><big>" + heartAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        xbAvg.setText(Html.fromHtml(xbAvgScore));
        thisWeekXb.setText(Html.fromHtml(xbAvgScore));

        String lastWeekXbAvgScore = "";
        // The Seven-suffixed heart score goes to lastWeekXb with the same five-level colours.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHeartAvgSevenScore())) {
            String heartAvgSevenScore = moreDayReportBean.getData().getHeartAvgSevenScore();
            String heartAvgSevenScoreColour = moreDayReportBean.getData().getHeartAvgSevenScoreColour();
            int scoreColor = -1;
            switch (heartAvgSevenScoreColour) {
                case "0":
                    scoreColor = 4;
                    break;
                case "1":
                    scoreColor = 3;
                    break;
                case "2":
                    scoreColor = 2;
                    break;
                case "3":
                    scoreColor = 1;
                    break;
                case "4":
                    scoreColor = 0;
                    break;
            }

            switch (scoreColor) {
                case 0:
                    lastWeekXbAvgScore += "<font color='#ff746c'><big>" + heartAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 1:
                    lastWeekXbAvgScore += "<font color='#dd851a'><big>" + heartAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    lastWeekXbAvgScore += "<font color='#92a767'><big>" + heartAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    lastWeekXbAvgScore += "<font color='#1ec31f'><big>" + heartAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    lastWeekXbAvgScore += "<font color='#1ec31f'><big>" + heartAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    lastWeekXbAvgScore += "<font color='#1ec31f'><big>" + heartAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        lastWeekXb.setText(Html.fromHtml(lastWeekXbAvgScore));

        String xtAvgScore = "";
        // Three-level mapping for counts: code "0" or "1" gives green, "2" gives #92a767, and any
        // other code the green default. Example: count "4" with code "2" shows "4" in #92a767
        // followed by the count unit.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHeartCount())) {
            String heartCount = moreDayReportBean.getData().getHeartCount();
            String heartCountColour = moreDayReportBean.getData().getHeartCountColour();
            int heartCountScore = -1;
            switch (heartCountColour) {
                case "0":
                    heartCountScore = 2;
                    break;
                case "1":
                    heartCountScore = 1;
                    break;
                case "2":
                    heartCountScore = 0;
                    break;
            }
            switch (heartCountScore) {
                case 0:
                    xtAvgScore += "<font color='#92a767'><big>" + heartCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                case 1:
                    xtAvgScore += "<font color='#1ec31f'><big>" + heartCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                case 2:
                    xtAvgScore += "<font color='#1ec31f'><big>" + heartCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                default:
                    xtAvgScore += "<font color='#1ec31f'><big>" + heartCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
            }
        }
        xtAvg.setText(Html.fromHtml(xtAvgScore));
        thisWeekXt.setText(Html.fromHtml(xtAvgScore));
        String xtLastAvg = "";
        // Same three-level count colouring for the Seven-suffixed heart count, shown in
        // lastWeekXt.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHeartSevenCount())) {
            String heartSevenCount = moreDayReportBean.getData().getHeartSevenCount();
            String heartSevenCountColour = moreDayReportBean.getData().getHeartSevenCountColour();
            int heartSevenCountScore = -1;
            switch (heartSevenCountColour) {
                case "0":
                    heartSevenCountScore = 2;
                    break;
                case "1":
                    heartSevenCountScore = 1;
                    break;
                case "2":
                    heartSevenCountScore = 0;
                    break;
            }
            switch (heartSevenCountScore) {
                case 0:
                    xtLastAvg += "<font color='#92a767'><big>" + heartSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                case 1:
                    xtLastAvg += "<font color='#1ec31f'><big>" + heartSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                case 2:
                    xtLastAvg += "<font color='#1ec31f'><big>" + heartSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                default:
                    xtLastAvg += "<font color='#1ec31f'><big>" + heartSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
            }
        }
        lastWeekXt.setText(Html.fromHtml(xtLastAvg));

        String xlAvgScore = "";
        // Heart rule counts come with no colour code and are always green.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHesrtRuleCount())) {
            String hesrtRuleCount = moreDayReportBean.getData().getHesrtRuleCount();
            xlAvgScore += "<font color='#1ec31f'><big>" + hesrtRuleCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
        }
        thisWeekXl.setText(Html.fromHtml(xlAvgScore));
        String lastWeekXl = "";
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getHesrtRuleSevenCount())) {
            String hesrtRuleSevenCount = moreDayReportBean.getData().getHesrtRuleSevenCount();
            lastWeekXl += "<font color='#1ec31f'><big>" + hesrtRuleSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
        }
        // this is needed because the local String lastWeekXl hides the field of the same name.
        this.lastWeekXl.setText(Html.fromHtml(lastWeekXl));
        String breathSys = "";
        // Breathing score with the five-level colours, shown in breathSysAvg and
        // thisWeekBreathSys.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getBreatAvgScore())) {
            String breatAvgScore = moreDayReportBean.getData().getBreatAvgScore();
            String breatAvgScoreColour = moreDayReportBean.getData().getBreatAvgScoreColour();
            int breatAvgScoreColourScore = -1;
            switch (breatAvgScoreColour) {
                case "0":
                    breatAvgScoreColourScore = 4;
                    break;
                case "1":
                    breatAvgScoreColourScore = 3;
                    break;
                case "2":
                    breatAvgScoreColourScore = 2;
                    break;
                case "3":
                    breatAvgScoreColourScore = 1;
                    break;
                case "4":
                    breatAvgScoreColourScore = 0;
                    break;
            }
            switch (breatAvgScoreColourScore) {
                case 0:
                    breathSys += "<font color='#ff746c'><big>" + breatAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 1:
                    breathSys += "<font color='#dd851a'><big>" + breatAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    breathSys += "<font color='#92a767'><big>" + breatAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    breathSys += "<font color='#1ec31f'><big>" + breatAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    breathSys += "<font color='#1ec31f'><big>" + breatAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    breathSys += "<font color='#1ec31f'><big>" + breatAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        breathSysAvg.setText(Html.fromHtml(breathSys));
        thisWeekBreathSys.setText(Html.fromHtml(breathSys));
        String breathSysLast = "";
        // Seven-suffixed breathing score to lastWeekBreathSys with the same colours.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getBreatAvgSevenScore())) {
            String breatAvgSevenScore = moreDayReportBean.getData().getBreatAvgSevenScore();
            String breatAvgSevenScoreColour = moreDayReportBean.getData().getBreatAvgSevenScoreColour();
            int breatAvgSevenScoreColourScore = -1;
            switch (breatAvgSevenScoreColour) {
                case "0":
                    breatAvgSevenScoreColourScore = 4;
                    break;
                case "1":
                    breatAvgSevenScoreColourScore = 3;
                    break;
                case "2":
                    breatAvgSevenScoreColourScore = 2;
                    break;
                case "3":
                    breatAvgSevenScoreColourScore = 1;
                    break;
                case "4":
                    breatAvgSevenScoreColourScore = 0;
                    break;
            }
            switch (breatAvgSevenScoreColourScore) {
                case 0:
                    breathSysLast += "<font color='#ff746c'><big>" + breatAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 1:
                    breathSysLast += "<font color='#dd851a'><big>" + breatAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    breathSysLast += "<font color='#92a767'><big>" + breatAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    breathSysLast += "<font color='#1ec31f'><big>" + breatAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    breathSysLast += "<font color='#1ec31f'><big>" + breatAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    breathSysLast += "<font color='#1ec31f'><big>" + breatAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        lastWeekBreathSys.setText(Html.fromHtml(breathSysLast));
        String breathCount = "";
        // Breathing count with the three-level colours; unlike the other counts its unit is
        // next_hour_unit.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getBreatCount())) {
            String breatCount1 = moreDayReportBean.getData().getBreatCount();
            String breatCountColur = moreDayReportBean.getData().getBreatCountColour();
            int breatCountColurScore = -1;
            switch (breatCountColur) {
                case "0":
                    breatCountColurScore = 2;
                    break;
                case "1":
                    breatCountColurScore = 1;
                    break;
                case "2":
                    breatCountColurScore = 0;
                    break;
            }
            switch (breatCountColurScore) {
                case 0:
                    breathCount += "<font color='#92a767'><big>" + breatCount1 + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
                case 1:
                    breathCount += "<font color='#1ec31f'><big>" + breatCount1 + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
                case 2:
                    breathCount += "<font color='#1ec31f'><big>" + breatCount1 + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
                default:
                    breathCount += "<font color='#1ec31f'><big>" + breatCount1 + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
            }
        }
        breathPauseAvg.setText(Html.fromHtml(breathCount));
        thisWeekbreathPause.setText(Html.fromHtml(breathCount));
        String breathCountLast = "";
        // Seven-suffixed breathing count with the same colours and unit.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getBreatSevenCount())) {
            String breatSevenCount = moreDayReportBean.getData().getBreatSevenCount();
            String breatSevenCountColur = moreDayReportBean.getData().getBreatSevenCountColour();
            int breatSevenCountColurScore = -1;
            switch (breatSevenCountColur) {
                case "0":
                    breatSevenCountColurScore = 2;
                    break;
                case "1":
                    breatSevenCountColurScore = 1;
                    break;
                case "2":
                    breatSevenCountColurScore = 0;
                    break;
            }
            switch (breatSevenCountColurScore) {
                case 0:
                    breathCountLast += "<font color='#92a767'><big>" + breatSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
                case 1:
                    breathCountLast += "<font color='#1ec31f'><big>" + breatSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
                case 2:
                    breathCountLast += "<font color='#1ec31f'><big>" + breatSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
                default:
                    breathCountLast += "<font color='#1ec31f'><big>" + breatSevenCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_hour_unit) + "</small></font>";
                    break;
            }
        }
        lastWeekbreathPause.setText(Html.fromHtml(breathCountLast));

        String dh = "";
        // Snore count with the three-level colours and the count unit.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSnoreCount())) {
            String snoreCount = moreDayReportBean.getData().getSnoreCount();
            String snoreCountColor = moreDayReportBean.getData().getSnoreCountColour();
            int snoreCountColorScore = -1;
            switch (snoreCountColor) {
                case "0":
                    snoreCountColorScore = 2;
                    break;
                case "1":
                    snoreCountColorScore = 1;
                    break;
                case "2":
                    snoreCountColorScore = 0;
                    break;
            }
            switch (snoreCountColorScore) {
                case 0:
                    dh += "<font color='#92a767'><big>" + snoreCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                case 1:
                    dh += "<font color='#1ec31f'><big>" + snoreCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                case 2:
                    dh += "<font color='#1ec31f'><big>" + snoreCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
                default:
                    dh += "<font color='#1ec31f'><big>" + snoreCount + "</big><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                    break;
            }
        }
        dhAvg.setText(Html.fromHtml(dh));
        String dhcd = "";
        // Snore degree uses the five-level colours but has no unit.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSnoreDegree())) {
            String snoreDegree = moreDayReportBean.getData().getSnoreDegree();
            String getSnoreDegreeColour = moreDayReportBean.getData().getSnoreDegreeColour();
            int getSnoreDegreeColourScore = -1;
            switch (getSnoreDegreeColour) {
                case "0":
                    getSnoreDegreeColourScore = 4;
                    break;
                case "1":
                    getSnoreDegreeColourScore = 3;
                    break;
                case "2":
                    getSnoreDegreeColourScore = 2;
                    break;
                case "3":
                    getSnoreDegreeColourScore = 1;
                    break;
                case "4":
                    getSnoreDegreeColourScore = 0;
                    break;
            }
            switch (getSnoreDegreeColourScore) {
                case 0:
                    dhcd += "<font color='#ff746c'><big>" + snoreDegree + "</big></font>";
                    break;
                case 1:
                    dhcd += "<font color='#dd851a'><big>" + snoreDegree + "</big></font>";
                    break;
                case 2:
                    dhcd += "<font color='#92a767'><big>" + snoreDegree + "</big></font>";
                    break;
                case 3:
                    dhcd += "<font color='#1ec31f'><big>" + snoreDegree + "</big></font>";
                    break;
                case 4:
                    dhcd += "<font color='#1ec31f'><big>" + snoreDegree + "</big></font>";
                    break;
                default:
                    dhcd += "<font color='#1ec31f'><big>" + snoreDegree + "</big></font>";
                    break;
            }
        }
        dhcdTv.setText(Html.fromHtml(dhcd));

        String sleepScore = "";
        // Sleep score with the five-level colours, shown in SleepAvg and thisWeekSleep.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgScore())) {
            String sleepAvgScore = moreDayReportBean.getData().getSleepAvgScore();
            String sleepAvgScoreColour = moreDayReportBean.getData().getSleepAvgScoreColour();
            int sleepAvgScoreColourScore = -1;
            switch (sleepAvgScoreColour) {
                case "0":
                    sleepAvgScoreColourScore = 4;
                    break;
                case "1":
                    sleepAvgScoreColourScore = 3;
                    break;
                case "2":
                    sleepAvgScoreColourScore = 2;
                    break;
                case "3":
                    sleepAvgScoreColourScore = 1;
                    break;
                case "4":
                    sleepAvgScoreColourScore = 0;
                    break;
            }
            switch (sleepAvgScoreColourScore) {
                case 0:
                    sleepScore += "<font color='#ff746c'><big>" + sleepAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;

                case 1:
                    sleepScore += "<font color='#dd851a'><big>" + sleepAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    sleepScore += "<font color='#92a767'><big>" + sleepAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    sleepScore += "<font color='#1ec31f'><big>" + sleepAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    sleepScore += "<font color='#1ec31f'><big>" + sleepAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    sleepScore += "<font color='#1ec31f'><big>" + sleepAvgScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        SleepAvg.setText(Html.fromHtml(sleepScore));
        thisWeekSleep.setText(Html.fromHtml(sleepScore));

        String sleepScoreLast = "";
        // Seven-suffixed sleep score to lastWeekSleep.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgSevenScore())) {
            String sleepAvgSevenScore = moreDayReportBean.getData().getSleepAvgSevenScore();
            String sleepAvgSevenScoreColour = moreDayReportBean.getData().getSleepAvgSevenScoreColour();
            int sleepAvgSevenScoreColourScore = -1;
            switch (sleepAvgSevenScoreColour) {
                case "0":
                    sleepAvgSevenScoreColourScore = 4;
                    break;
                case "1":
                    sleepAvgSevenScoreColourScore = 3;
                    break;
                case "2":
                    sleepAvgSevenScoreColourScore = 2;
                    break;
                case "3":
                    sleepAvgSevenScoreColourScore = 1;
                    break;
                case "4":
                    sleepAvgSevenScoreColourScore = 0;
                    break;
            }
            switch (sleepAvgSevenScoreColourScore) {
                case 0:
                    sleepScoreLast += "<font color='#ff746c'><big>" + sleepAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;

                case 1:
                    sleepScoreLast += "<font color='#dd851a'><big>" + sleepAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 2:
                    sleepScoreLast += "<font color='#92a767'><big>" + sleepAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 3:
                    sleepScoreLast += "<font color='#1ec31f'><big>" + sleepAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                case 4:
                    sleepScoreLast += "<font color='#1ec31f'><big>" + sleepAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
                default:
                    sleepScoreLast += "<font color='#1ec31f'><big>" + sleepAvgSevenScore + "</big><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                    break;
            }
        }
        lastWeekSleep.setText(Html.fromHtml(sleepScoreLast));

        String sleepDateAvg = "";
        // Average sleep time is built from separate hour and minute parts that share one colour
        // code: "0" red, "2" orange, anything else green. Example: hours "7" and minutes "30" with
        // code "2" give an orange "7h30m" with small unit letters. Either part may be missing and
        // the other still shows.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateH())) {
            String sleepAvgDateH = moreDayReportBean.getData().getSleepAvgDateH();
            if (moreDayReportBean.getData().getSleepAvgDateColour().equals("0")) {
                sleepDateAvg += "<font color='#ff746c'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            } else if (moreDayReportBean.getData().getSleepAvgDateColour().equals("2")) {
                sleepDateAvg += "<font color='#dd851a'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            } else {
                sleepDateAvg += "<font color='#1ec31f'><big>" + sleepAvgDateH + "</big><small>h</small></font>";
            }
        }
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateM())) {
            if (moreDayReportBean.getData().getSleepAvgDateColour().equals("0")) {
                sleepDateAvg += "<font color='#ff746c'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            } else if (moreDayReportBean.getData().getSleepAvgDateColour().equals("2")) {
                sleepDateAvg += "<font color='#dd851a'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            } else {
                sleepDateAvg += "<font color='#1ec31f'><big>" + moreDayReportBean.getData().getSleepAvgDateM() + "</big><small>m</small></font>";
            }
        }
        // The verbal note is red only for code "1" and green otherwise, appended after the time.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepAvgDateVerbal())) {
            if (moreDayReportBean.getData().getSleepAvgDateVerbalColour().equals("1")) {
                sleepDateAvg += "<font color='#ff746c'>" + moreDayReportBean.getData().getSleepAvgDateVerbal() + "</font>";
            } else {
                sleepDateAvg += "<font color='#1ec31f'>" + moreDayReportBean.getData().getSleepAvgDateVerbal() + "</font>";
            }
        }
        SleepTimeAvg.setText(Html.fromHtml(sleepDateAvg));

        String sleepInt = "";
        // Sleep-in value is red for code "0" and green otherwise.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getSleepDateIn())) {
            if (moreDayReportBean.getData().getSleepDateInColour().equals("0")) {
                sleepInt += "<font color='#ff746c'>" + moreDayReportBean.getData().getSleepDateIn() + "</font>";
            } else {
                sleepInt += "<font color='#1ec31f'>" + moreDayReportBean.getData().getSleepDateIn() + "</font>";
            }
        }
        onBedTimeAvg.setText(Html.fromHtml(sleepInt));
        sleepHint.setText(moreDayReportBean.getData().getSleepDateVerbal());
        // Pressure shows a description instead of a number. Its four-level code sets the text
        // colour: "0" gives #ff746c, "1" #dd851a, "2" #92a767, "3" #62b416; an unknown code leaves
        // whatever colour the view had. With no code the view shows the null placeholder string.
        if (!StringUtils.isEmpty(moreDayReportBean.getData().getPressureScoreColor())) {
            pressuerAvg.setText(moreDayReportBean.getData().getPressureScoreDesc());
            String pressureDegreeColor = moreDayReportBean.getData().getPressureScoreColor();
            int pressureDegreeColorScore = -1;
            switch (pressureDegreeColor) {
                case "0":
                    pressureDegreeColorScore = 3;
                    break;
                case "1":
                    pressureDegreeColorScore = 2;
                    break;
                case "2":
                    pressureDegreeColorScore = 1;
                    break;
                case "3":
                    pressureDegreeColorScore = 0;
                    break;
            }
            switch (pressureDegreeColorScore) {
                case 0:
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_62b416));
                    break;

                case 1:
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_92a767));
                    break;
                case 2:
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_dd851a));
                    break;
                case 3:
                    pressuerAvg.setTextColor(mActivity.getResources().getColor(R.color.COLOR_ff746c));
                    break;
            }
        } else {
            pressuerAvg.setText(R.string.null_text);
        }
        // The circle views take the raw score strings; an empty string is also what showNoData
        // passes to clear them.
        cfAverageHeath.setFraction(moreDayReportBean.getData().getSumAvgScore());
        cfAverageSleep.setFraction(moreDayReportBean.getData().getSleepAvgScore());
        cfAverageHeart.setFraction(moreDayReportBean.getData().getHeartAvgScore());
        cfAverageBreath.setFraction(moreDayReportBean.getData().getBreatAvgScore());
        // getHtmlText draws in one fixed colour, so neither the colour codes passed here nor the
        // "1" literals change the result. The last three rows count days and use the day unit.
        getHtmlText(moreDayReportBean.getData().getHeartRuleAbnormalCount(), moreDayReportBean.getData().getHeartRuleColour(), tvHeartCount, unitNext);
        getHtmlText(moreDayReportBean.getData().getHeartRateAbnormalCount(), moreDayReportBean.getData().getHeartRuleColour(), tvHeartAvgCount, unitNext);
        getHtmlText(moreDayReportBean.getData().getBreatCount(), moreDayReportBean.getData().getBreatCountColour(), tvBreathAvgNum, unitNext);
        getHtmlText(moreDayReportBean.getData().getBreatheCount(), moreDayReportBean.getData().getBreatheColour(), tvBreathCount, unitNext);
        getHtmlText(moreDayReportBean.getData().getSnoreDayCount(), "1", tvBreathDaHan, unitDay);
        getHtmlText(moreDayReportBean.getData().getSleepDayCount(), "1", tvSleepTimeOutCount, unitDay);
        getHtmlText(moreDayReportBean.getData().getSleepAypniaDayCount(), "1", tvNoSleepCount, unitDay);
        tvHeartDescribe.setText(moreDayReportBean.getData().getHeartDescribe());
    }

    /**
     * Sets a FormatTextView to a value and a unit, both drawn in #ff746c; the colour parameter is
     * not read. An empty or null value returns early and leaves whatever the view showed before,
     * since only showNoData blanks these views. requestLayout makes the view measure again for its
     * new text.
     */
    private void getHtmlText(String data, String colour, FormatTextView formatTextView, String unit) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        int colorInt = Color.parseColor("#ff746c");

        formatTextView.setmMaxTextColor(colorInt);
        formatTextView.setmMinTextColor(colorInt);
        formatTextView.setmMaxText(data);
        formatTextView.setmMinText(unit);
        formatTextView.requestLayout();
    }

    /**
     * Redraws everything chart-based. initChartView and clearData run first on both paths, so
     * stale points never mix with new ones. With a report it shows the calendar, the detail charts
     * of initChartDataNew and then the bar and segmented line charts; without one it hides the
     * calendar and shows empty states.
     */
    private void initChartData() {
        initChartView();
        clearData();
        if (moreDayReportBean != null && moreDayReportBean.getData() != null) {
            dateViewStatus(true);

            showCalenderData();
            initChartDataNew();
            // Snore bars: a "-" or empty value becomes a zero bar coloured as "0", any other value
            // is parsed as a float and coloured from its snore colour code. A label is added for
            // every day, so labels and bars stay index-aligned. Any other non-numeric value makes
            // parseFloat throw NumberFormatException.
            for (int i = 0; i < moreDayReportBean.getData().getSnoreList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getSnoreList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getSnoreList().get(i).getVal())) {
                    yValsSnore.add(new BarEntry((float) i, (float) 0));
                    gradientColors4.add(ChartCommonUtils.getColorNormal("0"));
                } else {
                    yValsSnore.add(new BarEntry((float) i, Float.parseFloat(moreDayReportBean.getData().getSnoreList().get(i).getVal())));
                    gradientColors4.add(ChartCommonUtils.getColorNormal(moreDayReportBean.getData().getSnoreList().get(i).getSnoreColor()));
                }
                xValsSnore.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getSnoreList().get(i).getTime()));
            }

            // Sleep-time bars follow the same rule, except the colour is derived from the value
            // itself by getColorSleepTime.
            for (int i = 0; i < moreDayReportBean.getData().getSleepTimeList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getSleepTimeList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getSleepTimeList().get(i).getVal())) {
                    yValsSleep.add(new BarEntry((float) i, (float) 0));
                    gradientColors5.add(ChartCommonUtils.getColorSleepTime("0"));
                } else {
                    yValsSleep.add(new BarEntry((float) i, Float.parseFloat(moreDayReportBean.getData().getSleepTimeList().get(i).getVal())));
                    gradientColors5.add(ChartCommonUtils.getColorSleepTime(moreDayReportBean.getData().getSleepTimeList().get(i).getVal()));
                }
                xValsSleep.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getSleepTimeList().get(i).getTime()));
            }
            // The builder receives the filled lists; showData draws them and showMarkerView sets
            // the tap marker's title, value label and unit.
            barChartDataBeanSnore = new BarChartDataBean.Builder(dhBarChart)
                    .tittle("")
                    .isWeek(false)
                    .yVals(yValsSnore)
                    .xVals(xValsSnore)
                    .barColors(gradientColors4)
                    .build();
            barChartDataBeanSnore.showData();
            barChartDataBeanSnore.showMarkerView(mActivity, mActivity.getString(R.string.snore_status_title), mActivity.getString(R.string.hint_p_colon_count), mActivity.getString(R.string.next_unit), "", false);

            barChartDataBeanQuality = new BarChartDataBean.Builder(SleepTimeBarChart)
                    .tittle("")
                    .isWeek(false)
                    .yVals(yValsSleep)
                    .xVals(xValsSleep)
                    .yValType("0")
                    .barColors(gradientColors5)
                    .build();
            barChartDataBeanQuality.showData();
            // Sleep-time bars use the sleepTimeChart marker preset in place of a unit string.
            barChartDataBeanQuality.showMarkerView(mActivity, mActivity.getString(R.string.sleep_length_title), mActivity.getString(R.string.hint_p_colon_time_length), "", Content.sleepTimeChart, false);


            // Splits the heart list into unbroken segments so the line breaks at days without
            // data; each entry's x is its day index i, gaps included. Example: values "3", "-",
            // "5", "6" give entry (0,3); the "-" closes segment [(0,3)] and starts a new one;
            // (2,5) and (3,6) follow, and since index 3 is last that segment is closed too, giving
            // two segments with a gap at x=1. A trailing "-" closes the last segment itself, so
            // nothing is added twice.
            for (int i = 0; i < moreDayReportBean.getData().getHeartList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getHeartList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getHeartList().get(i).getVal())) {
                    if (yValsHeartAbnormal1.size() > 0) {
                        yValueHeartAbnormaList.add(yValsHeartAbnormal1);
                        yValsHeartAbnormal1 = new ArrayList<>();
                    }
                } else {
                    yValsHeartAbnormal1.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getHeartList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getHeartList().size() - 1) {
                        yValueHeartAbnormaList.add(yValsHeartAbnormal1);
                    }
                }
                xValsHeartAbnormal1.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getHeartList().get(i).getTime()));
            }
            // If every value was missing no segment was closed, so the empty current list is added
            // to give the chart one empty series instead of none.
            if (yValueHeartAbnormaList.size() == 0) {
                yValueHeartAbnormaList.add(yValsHeartAbnormal1);
            }


            // Second heart series from each item's heart count, split the same way. It adds no
            // labels because it shares xValsHeartAbnormal1 with the first series, which the
            // previous loop already filled.
            for (int i = 0; i < moreDayReportBean.getData().getHeartList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getHeartList().get(i).getHeartCount()) || StringUtils.isEmpty(moreDayReportBean.getData().getHeartList().get(i).getHeartCount())) {
                    if (yValsHeartRuleAbnormal1.size() > 0) {
                        yValueHeartRuleAbnormaList.add(yValsHeartRuleAbnormal1);
                        yValsHeartRuleAbnormal1 = new ArrayList<>();
                    }
                } else {
                    yValsHeartRuleAbnormal1.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getHeartList().get(i).getHeartCount())));
                    if (i == moreDayReportBean.getData().getHeartList().size() - 1) {
                        yValueHeartRuleAbnormaList.add(yValsHeartRuleAbnormal1);
                    }
                }
            }
            if (yValueHeartRuleAbnormaList.size() == 0) {
                yValueHeartRuleAbnormaList.add(yValsHeartRuleAbnormal1);
            }

            // Breathing abnormality values, same segmentation, with their own label list.
            for (int i = 0; i < moreDayReportBean.getData().getBreatList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getBreatList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getBreatList().get(i).getVal())) {
                    if (yValsBreathAbnormal.size() > 0) {
                        yValueBreathAbnormalList.add(yValsBreathAbnormal);
                        yValsBreathAbnormal = new ArrayList<>();
                    }
                } else {
                    yValsBreathAbnormal.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getBreatList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getBreatList().size() - 1) {
                        yValueBreathAbnormalList.add(yValsBreathAbnormal);
                    }
                }
                xValsBreathAbnormal.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getBreatList().get(i).getTime()));
            }
            if (yValueBreathAbnormalList.size() == 0) {
                yValueBreathAbnormalList.add(yValsBreathAbnormal);
            }

            // Health scores from the sum list, the same list the calendar is built from.
            for (int i = 0; i < moreDayReportBean.getData().getSumList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getSumList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getSumList().get(i).getVal())) {
                    if (yValsHealth.size() > 0) {
                        yValueHealthList.add(yValsHealth);
                        yValsHealth = new ArrayList<>();
                    }
                } else {
                    yValsHealth.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getSumList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getSumList().size() - 1) {
                        yValueHealthList.add(yValsHealth);
                    }
                }
                xValsHealth.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getSumList().get(i).getTime()));
            }
            if (yValueHealthList.size() == 0) {
                yValueHealthList.add(yValsHealth);
            }

            // Heart scores from the heart average list.
            for (int i = 0; i < moreDayReportBean.getData().getHeartAvgList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getHeartAvgList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getHeartAvgList().get(i).getVal())) {
                    if (yValsXB.size() > 0) {
                        yValueXBList.add(yValsXB);
                        yValsXB = new ArrayList<>();
                    }
                } else {
                    yValsXB.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getHeartAvgList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getHeartAvgList().size() - 1) {
                        yValueXBList.add(yValsXB);
                    }
                }
                xValsXB.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getHeartAvgList().get(i).getTime()));
            }
            if (yValueXBList.size() == 0) {
                yValueXBList.add(yValsXB);
            }

            // Breathing scores from the breathing average list.
            for (int i = 0; i < moreDayReportBean.getData().getBreatAvgList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getBreatAvgList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getBreatAvgList().get(i).getVal())) {
                    if (yValsBreathSys.size() > 0) {
                        yValsBreathSysList.add(yValsBreathSys);
                        yValsBreathSys = new ArrayList<>();
                    }
                } else {
                    yValsBreathSys.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getBreatAvgList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getBreatAvgList().size() - 1) {
                        yValsBreathSysList.add(yValsBreathSys);
                    }
                }
                xValsBreathSys.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getBreatAvgList().get(i).getTime()));
            }
            if (yValsBreathSysList.size() == 0) {
                yValsBreathSysList.add(yValsBreathSys);
            }

            // Sleep scores, same segmentation.
            for (int i = 0; i < moreDayReportBean.getData().getSleepList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getSleepList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getSleepList().get(i).getVal())) {
                    if (yValsSleepQuality.size() > 0) {
                        yValsSleepQualityList.add(yValsSleepQuality);
                        yValsSleepQuality = new ArrayList<>();
                    }
                } else {
                    yValsSleepQuality.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getSleepList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getSleepList().size() - 1) {
                        yValsSleepQualityList.add(yValsSleepQuality);
                    }
                }
                xValsSleepQuality.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getSleepList().get(i).getTime()));
            }
            if (yValsSleepQualityList.size() == 0) {
                yValsSleepQualityList.add(yValsSleepQuality);
            }

            // Pressure values; the line chart built from them is the one marked as a pressure
            // chart.
            for (int i = 0; i < moreDayReportBean.getData().getPressureList().size(); i++) {
                if ("-".equals(moreDayReportBean.getData().getPressureList().get(i).getVal()) || StringUtils.isEmpty(moreDayReportBean.getData().getPressureList().get(i).getVal())) {
                    if (yValsPressure.size() > 0) {
                        yValsPressureList.add(yValsPressure);
                        yValsPressure = new ArrayList<>();
                    }
                } else {
                    yValsPressure.add(new Entry((float) i, Float.parseFloat(moreDayReportBean.getData().getPressureList().get(i).getVal())));
                    if (i == moreDayReportBean.getData().getPressureList().size() - 1) {
                        yValsPressureList.add(yValsPressure);
                    }
                }
                xValsPressure.add(Utils.MMddFormatFromYYYYMMdd(moreDayReportBean.getData().getPressureList().get(i).getTime()));
            }
            if (yValsPressureList.size() == 0) {
                yValsPressureList.add(yValsPressure);
            }


            // Each segmented line chart is built from its segment list and labels, drawn, then
            // given a marker with its title, value label and unit.
            lineChartDataBeanHealth = new BreakLineChartDataBean.Builder(healthBarChart)//LineChart
                    .tittle("")
                    .setyValsList(yValueHealthList)
                    .xVals(xValsHealth)
                    .isWeek(false)
                    .build();
            lineChartDataBeanHealth.showData();
            lineChartDataBeanHealth.showMarkerView(mActivity, getString(R.string.health_score_title), getString(R.string.hint_p_colon_score), "", getString(R.string.source_unit), getString(R.string.mkv_date_title));

            // Two series on one chart: setyValsList takes the fast/slow counts and setyValsList2
            // the irregular counts, named by the two legend titles. Both use the label list built
            // by the first heart loop.
            lineChartDataBeanHeart = new BreakLineDoubleChartDataBean.Builder(xtLineChart)//LineChart
                    .tittle("")
                    .setLegendTitle1(mActivity.getString(R.string.heart_fast_slow_count))
                    .setLegendTitle2(mActivity.getString(R.string.heart_irregular_count))
                    .setyValsList2(yValueHeartRuleAbnormaList)
                    .setyValsList(yValueHeartAbnormaList)
                    .xVals(xValsHeartAbnormal1)
                    .isWeek(false)
                    .build();
            lineChartDataBeanHeart.showData();
            lineChartDataBeanHeart.showMarkerView(mActivity, mActivity.getString(R.string.heartbeat_data_title), mActivity.getString(R.string.heart_fast_slow_count_colon), mActivity.getString(R.string.heart_irregular_count_colon), mActivity.getString(R.string.next_unit), "");

            // The only chart in this method built with isWeek(true).
            lineChartDataBeanBreath = new BreakLineChartDataBean.Builder(breathPauseLineChart)//LineChart
                    .tittle("")
                    .setyValsList(yValueBreathAbnormalList)
                    .xVals(xValsBreathAbnormal)
                    .isWeek(true)
                    .build();
            lineChartDataBeanBreath.showData();
            lineChartDataBeanBreath.showMarkerView(mActivity, mActivity.getString(R.string.breath_data_title), mActivity.getString(R.string.apnea_hypopnea_count_colon), "", mActivity.getString(R.string.next_unit), mActivity.getString(R.string.mkv_date_title));

            lineChartDataBeanXB = new BreakLineChartDataBean.Builder(xbBarChart)//LineChart
                    .tittle("")
                    .setyValsList(yValueXBList)
                    .xVals(xValsXB)
                    .isWeek(false)
                    .build();
            lineChartDataBeanXB.showData();
            lineChartDataBeanXB.showMarkerView(mActivity, getString(R.string.heart_score_title), getString(R.string.hint_p_colon_score), "", getString(R.string.source_unit), getString(R.string.mkv_date_title));


            lineChartDataBreath = new BreakLineChartDataBean.Builder(breathSysBarChart)//LineChart
                    .tittle("")
                    .setyValsList(yValsBreathSysList)
                    .xVals(xValsBreathSys)
                    .isWeek(false)
                    .build();
            lineChartDataBreath.showData();
            lineChartDataBreath.showMarkerView(mActivity, mActivity.getString(R.string.respiratory_score_title), mActivity.getString(R.string.hint_p_colon_score), "", mActivity.getString(R.string.source_unit), mActivity.getString(R.string.mkv_date_title));

            lineChartDataSleepQuality = new BreakLineChartDataBean.Builder(SleepBarChart)//LineChart
                    .tittle("")
                    .setyValsList(yValsSleepQualityList)
                    .xVals(xValsSleepQuality)
                    .isWeek(false)
                    .build();
            lineChartDataSleepQuality.showData();
            lineChartDataSleepQuality.showMarkerView(mActivity, mActivity.getString(R.string.sleep_score_title), mActivity.getString(R.string.hint_p_colon_score), "", mActivity.getString(R.string.source_unit), mActivity.getString(R.string.mkv_date_title));

            // isPressure(true) is set only on this chart, and its marker uses a percent sign as
            // the unit.
            lineChartDataPressure = new BreakLineChartDataBean.Builder(pressuerBarChart)//LineChart
                    .tittle("")
                    .isPressure(true)
                    .setyValsList(yValsPressureList)
                    .xVals(xValsPressure)
                    .isWeek(false)
                    .build();
            lineChartDataPressure.showData();
            lineChartDataPressure.showMarkerView(mActivity, mActivity.getString(R.string.high_stress_share_title), mActivity.getString(R.string.hint_p_colon_percent), "", "%", mActivity.getString(R.string.mkv_date_title));
        } else {
            dateViewStatus(false);
            showNoData();

        }
    }

    /**
     * Draws the detail section charts. The shared temp lists are cleared before each use because
     * computeChartValues and the CharUtil helpers append to them; the same list objects serve
     * every chart, so each chart's build, showData and hint run before the next clear.
     */
    private void initChartDataNew() {
        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getHeartAvgReatList(), mTempYValues, mTempXValues);
        xinlvDataBean = new BreakLineChartDataBean.Builder(lcXinlvAverage)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        xinlvDataBean.showData();
        xinlvDataBean.showMarkerView(mActivity, getResources().getString(R.string.heart_average),
                getResources().getString(R.string.hint_p_colon_count), "", unitNext,
                getResources().getString(R.string.mkv_date_title));
        // Heart-rate hint uses a threshold of 100: a peak of 100 gives no hint, while a peak of
        // 104 on day index 12 gives a hint with that day's label and "104".
        generalHintText(tvAverageReat, mTempXValues, mTempYValues,
                getResources().getString(R.string.heart_fastest_title), unitNextScore, 100);


        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getHeartList(), mTempYValues, mTempXValues);
        heart1DataBean = new BreakLineChartDataBean.Builder(lcHeartError1Average)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        heart1DataBean.showData();
        heart1DataBean.showMarkerView(mActivity, getResources().getString(R.string.heart_data_mkv_title),
                getResources().getString(R.string.heartbeat_too_slow_colon_title), "", unitNext,
                getResources().getString(R.string.mkv_date_title));
        // Count charts use a threshold of 1, so the hint appears only once some day's count rises
        // above 1, for example to 2.
        generalHintText(tvAverageReat1, mTempXValues, mTempYValues,
                getResources().getString(R.string.count_most_title), unitNext, 1);

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getArrhythmiaList(), mTempYValues, mTempXValues);
        heart2DataBean = new BreakLineChartDataBean.Builder(lcHeartError2Average)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        heart2DataBean.showData();
        heart2DataBean.showMarkerView(mActivity, getResources().getString(R.string.heart_data_mkv_title),
                getResources().getString(R.string.heartbeat_irregular_colon_title), "", unitNext,
                getResources().getString(R.string.mkv_date_title));

        generalHintText(tvAverageReat2, mTempXValues, mTempYValues,
                getResources().getString(R.string.count_most_title),
                unitNext, 1);

        // Breathing section text comes straight from the report.
        tvBreathDescribe.setText(moreDayReportBean.getData().getBreatDescribe());

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getBreatAvgList(), mTempYValues, mTempXValues);
        breathDataBean1 = new BreakLineChartDataBean.Builder(lcBreathPingFen)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        breathDataBean1.showData();
        breathDataBean1.showMarkerView(mActivity, getResources().getString(R.string.breath_score_title),
                getResources().getString(R.string.hint_p_colon_score), "", unitScore,
                getResources().getString(R.string.mkv_date_title));

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getBreatAvgFList(), mTempYValues, mTempXValues);
        breathDataBean2 = new BreakLineChartDataBean.Builder(lcBreathPinLv)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        breathDataBean2.showData();
        breathDataBean2.showMarkerView(mActivity, getResources().getString(R.string.breath_level),
                getResources().getString(R.string.hint_p_colon_count),
                "", unitNext,
                getResources().getString(R.string.mkv_date_title));

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getBreatList(), mTempYValues, mTempXValues);
        breathDataBean3 = new BreakLineChartDataBean.Builder(lcBreathZanTing)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        breathDataBean3.showData();
        breathDataBean3.showMarkerView(mActivity, getResources().getString(R.string.breath_data_title),
                getResources().getString(R.string.breath_hypoapnea_colon_title),
                "", unitNext,
                getResources().getString(R.string.mkv_date_title));
        // Threshold 5 for this breathing series: a peak of exactly 5 stays silent, while 5.5 shows
        // the hint with "5.5".
        generalHintText(tvBreanthZanTingHint, mTempXValues, mTempYValues,
                getResources().getString(R.string.e_ahi_highest_title),
                unitNext, 5);

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getBreatRhythmList(), mTempYValues, mTempXValues);
        breathDataBean4 = new BreakLineChartDataBean.Builder(lcBreathBuQi)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        breathDataBean4.showData();
        breathDataBean4.showMarkerView(mActivity, getResources().getString(R.string.breath_data_title),
                getResources().getString(R.string.breath_irregular_colon_title),
                "", unitNext,
                getResources().getString(R.string.mkv_date_title));

        // Threshold 3 for the irregular-breathing series.
        generalHintText(tvBreanthBuQiHint, mTempXValues, mTempYValues,
                getResources().getString(R.string.count_most_title),
                unitNext, 3);

        // Snore count colour comes from CharUtil's four-degree mapping and the snore degree's from
        // its six-degree mapping.
        ftvDaHanCount.setmMaxText(moreDayReportBean.getData().getSnoreCount());
        ftvDaHanCount.setmMinText(unitNext);
        ftvDaHanCount.setTextColor(CharUtil.getColorByFourDegree(moreDayReportBean.getData().getSnoreCountColour()));
        ftvDaHanCount.requestLayout();

        ftvDaHanDegree.setmMaxText(moreDayReportBean.getData().getSnoreDegree());
        ftvDaHanDegree.setmMaxTextColor(CharUtil.getColorBySixDegree(moreDayReportBean.getData().getSnoreDegreeColour()));
        ftvDaHanDegree.requestLayout();
        tvDahanDescribe.setText(moreDayReportBean.getData().getSnoreDescribe());

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getSnoreList(), mTempYValues, mTempXValues);
        snoreDataBean = new BreakLineChartDataBean.Builder(lcDaHanChart)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        snoreDataBean.showData();
        snoreDataBean.showMarkerView(mActivity, getResources().getString(R.string.snore_data_title),
                getResources().getString(R.string.hint_p_colon_count), "", unitNext,
                getResources().getString(R.string.mkv_date_title));

        ftvSleepPingfen.setmMaxText(moreDayReportBean.getData().getSleepAvgScore());
        ftvSleepPingfen.setTextColor(CharUtil.getColorBySixDegree(moreDayReportBean.getData().getSleepAvgScoreColour()));
        ftvSleepPingfen.setmMinText(unitScore);
        ftvSleepPingfen.requestLayout();

        // Sleep time arrives as one string with unit letters, and the first "h" and first "m" are
        // shrunk to 55% size. Example: "7h30m" shrinks index 1 and index 4. A second "h" or "m"
        // would stay full size.
        ftvSleepShiChang.setTextColor(CharUtil.getColorByFourDegree(moreDayReportBean.getData().getSleepAvgDateColour()));
        String sleepAvgDate = moreDayReportBean.getData().getSleepAvgDate();
        SpannableString sp = new SpannableString(sleepAvgDate);
        if (sleepAvgDate.contains("h")) {
            sp.setSpan(new RelativeSizeSpan(0.55f), sleepAvgDate.indexOf("h"), sleepAvgDate.indexOf("h") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (sleepAvgDate.contains("m")) {
            sp.setSpan(new RelativeSizeSpan(0.55f), sleepAvgDate.indexOf("m"), sleepAvgDate.indexOf("m") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ftvSleepShiChang.setText(sp);

        // Sleep-in time uses the two-degree colour mapping and a fixed "m" unit.
        ftvRuShuiShiChang.setTextColor(CharUtil.getColorByTwoDegree(moreDayReportBean.getData().getSleepDateInColour()));
        ftvRuShuiShiChang.setmMaxText(moreDayReportBean.getData().getSleepDateIn());
        ftvRuShuiShiChang.setmMinText("m");
        ftvRuShuiShiChang.requestLayout();
        tvShuiMianDescribe.setText(moreDayReportBean.getData().getSleepDescribe());

        mTempXValues.clear();
        mTempYValues.clear();
        computeChartValues(moreDayReportBean.getData().getSleepList(), mTempYValues, mTempXValues);
        sleepDataBean1 = new BreakLineChartDataBean.Builder(lcShuiMianChart)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isWeek(false)
                .build();
        sleepDataBean1.showData();
        sleepDataBean1.showMarkerView(mActivity, getResources().getString(R.string.sleep_score_title),
                getResources().getString(R.string.hint_p_colon_score), "", unitScore,
                getResources().getString(R.string.mkv_date_title));

        tvSleepShichangDescribe.setText(moreDayReportBean.getData().getSleepTimeDescribe());

        // disposeCombinedChartList fills bars, a line series, labels and bar colours from one
        // list, so all four temp lists are cleared first; the colour type picks the colour scheme
        // for sleep time.
        mTempGradientColors.clear();
        mTempBarEntrys.clear();
        mTempXValues.clear();
        mTempYValues.clear();
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getSleepTimeList(), mTempBarEntrys,
                mTempYValues, mTempXValues, mTempGradientColors, ChartColorType.SLEEP_TIME);
        // yValType("0") is set on this chart and on the sleep-time bar chart, the two charts that
        // use the sleepTimeChart marker preset.
        sleepTimeChart = new CombinedChartDataBean.Builder(cbSleepTime)
                .tittle("")
                .yVals(mTempBarEntrys)
                .xVals(mTempXValues)
                .lineData(mTempYValues)
                .yValType("0")
                .barColors(mTempGradientColors)
                .build();
        sleepTimeChart.showData();
        sleepTimeChart.showMarkerView(mActivity, getResources().getString(R.string.time_),
                getResources().getString(R.string.hint_p_colon_time_length),
                "", Content.sleepTimeChart, false);

        tvRuShuiTimeDescribe.setText(moreDayReportBean.getData().getInSleepDateDescribe());
        mTempGradientColors.clear();
        mTempBarEntrys.clear();
        mTempXValues.clear();
        mTempYValues.clear();
        // Bedtime points come from disposeLineChartList, which also receives true and the user id;
        // the chart is built with isSleepTime(true) and no isWeek call.
        CharUtil.disposeLineChartList(moreDayReportBean.getData().getSleepDateList(), mTempYValues, mTempXValues,
                true, mUserId);
        mLineChartGoSleepTimeBean = new BreakLineChartDataBean.Builder(lcRuShuiTimeChart)
                .tittle("")
                .setyValsList(mTempYValues)
                .xVals(mTempXValues)
                .isSleepTime(true)
                .build();
        mLineChartGoSleepTimeBean.showData();
        mLineChartGoSleepTimeBean.showMarkerView(mActivity, getResources().getString(R.string.go_sleep_date_title),
                getResources().getString(R.string.hint_p_colon_time), "", "",
                getResources().getString(R.string.mkv_date_title));

        tvRuShuiLengthDescribe.setText(moreDayReportBean.getData().getInSleepTimeDescribe());
        mTempGradientColors.clear();
        mTempBarEntrys.clear();
        mTempXValues.clear();
        mTempYValues.clear();
        // Sleep-in lengths use the same combined chart helper with the go-sleep-length colour
        // type.
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getSleepInList(), mTempBarEntrys,
                mTempYValues, mTempXValues, mTempGradientColors, ChartColorType.GO_SLEEP_LENGTH);
        mCombinedChartGoSleepLengthBean = new CombinedChartDataBean.Builder(cbSleepLength)
                .tittle("")
                .yVals(mTempBarEntrys)
                .xVals(mTempXValues)
                .lineData(mTempYValues)
                .barColors(mTempGradientColors)
                .build();
        mCombinedChartGoSleepLengthBean.showData();
        mCombinedChartGoSleepLengthBean.showMarkerView(mActivity,
                getResources().getString(R.string.go_sleep_time_title),
                getResources().getString(R.string.hint_p_colon_time_length),
                unitM, "", false);

        tvPressureHint.setText(moreDayReportBean.getData().getPressureDescribe());
        mTempGradientColors.clear();
        mTempBarEntrys.clear();
        mTempXValues.clear();
        mTempYValues.clear();
        // Pressure again, here as a combined bar and line chart with the pressure colour type; the
        // segmented pressure line chart in initChartData draws the same list separately.
        CharUtil.disposeCombinedChartList(moreDayReportBean.getData().getPressureList(), mTempBarEntrys, mTempYValues,
                mTempXValues, mTempGradientColors, ChartColorType.PRESSURE);
        mCombinedDataBeanPressure = new CombinedChartDataBean.Builder(cbPressureChart)
                .tittle("")
                .yVals(mTempBarEntrys)
                .xVals(mTempXValues)
                .lineData(mTempYValues)
                .barColors(mTempGradientColors)
                .build();
        mCombinedDataBeanPressure.showData();
        mCombinedDataBeanPressure.showMarkerView(mActivity, getResources().getString(R.string.pressure_high_title),
                getResources().getString(R.string.hint_p_colon_percent),
                unitPercent, "", false);
    }

    /**
     * Finds the single highest point across all segments. Only if it is above the threshold does
     * it show a hint made of that day's label, the title, the value with its unit, and a tappable
     * "consult a doctor" link. At or below the threshold it clears the text view's text and
     * returns.
     */
    private void generalHintText(TextView tv, List<String> xValues, List<List<Entry>> yValueList, String title1,
                                 String unit, int threshold) {

        // The x stored in each entry is its position in the source list, the same position at
        // which computeChartValues added that day's label, so currIndex can index xValues directly
        // even across gaps.
        int currIndex = 0;
        float currCount = 0;
        for (List<Entry> entryList : yValueList) {
            for (Entry entry : entryList) {
                // The float y is compared with the running maximum as a float, so only a strictly
                // larger value moves the index. Exact ties keep the earliest day. The maximum starts at
                // 0, so an all-zero or all-negative series never produces a hint.
                if (entry.getY() > currCount) {
                    currCount = entry.getY();
                    currIndex = (int) entry.getX();
                }
            }
        }

        if (currCount <= threshold) {
            tv.setText("");
            return;
        }

        // Whole numbers print without a decimal: 12.0 becomes "12" while 12.5 stays "12.5". The
        // text reads label, title, the to-achieve phrase, value, unit with the please-note phrase,
        // then the doctor link.
        tv.setText(getSpannableText(xValues.get(currIndex), title1, getResources()
                        .getString(R.string.to_achieve_comma_title), (currCount == (int) currCount ? String.valueOf((int) currCount) : String.valueOf(currCount)),
                unit + getResources().getString(R.string.please_note_health_comma_or_title),
                getResources().getString(R.string.consulting_doctor_title)));
        // LinkMovementMethod routes taps to the ClickableSpan; without it the link text would not
        // respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Made visible here; the early return only empties the text and leaves visibility as it
        // was.
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Segment being filled inside computeChartValues; a new list replaces it at each gap and it is
     * set to null afterwards.
     */
    private List<Entry> mTempEntryList;

    /**
     * Same gap splitting as the loops in initChartData, but appending into the lists passed in:
     * each numeric value becomes an Entry at its index, each missing day closes the current
     * segment, and every item adds one label. An empty dataList adds no labels and one empty
     * segment.
     */
    private void computeChartValues(List<MoreDayReportBean.DataBean.SevenReportEntity> dataList,
                                    List<List<Entry>> yValueList, List<String> xValueList) {
        mTempEntryList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (StringUtils.isEmpty(dataList.get(i).getVal()) || "-".equals(dataList.get(i).getVal())) {
                if (mTempEntryList.size() > 0) {
                    yValueList.add(mTempEntryList);
                    mTempEntryList = new ArrayList<>();
                }
            } else {
                mTempEntryList.add(new Entry((float) i, Float.parseFloat(dataList.get(i).getVal())));
                if (i == dataList.size() - 1) {
                    yValueList.add(mTempEntryList);
                }
            }
            xValueList.add(Utils.MMddFormatFromYYYYMMdd(dataList.get(i).getTime()));
        }
        // Guarantees at least one segment, possibly empty, so builders never receive an empty
        // outer list.
        if (yValueList.size() == 0) {
            yValueList.add(mTempEntryList);
        }
        // Cleared so the last segment is reachable only through yValueList.
        mTempEntryList = null;
    }

    /**
     * Scratch lists shared by every chart in initChartDataNew; their contents are valid only
     * between one clear and the next.
     */
    private List<String> mTempXValues = new ArrayList<>();
    private List<List<Entry>> mTempYValues = new ArrayList<>();
    private List<BarEntry> mTempBarEntrys = new ArrayList<>();
    private List<GradientColor> mTempGradientColors = new ArrayList<>();

    /**
     * Joins six strings into one styled line: the 1st, 3rd and 5th in dark grey #333333, the 2nd
     * and 4th in red #f75d5d, and the 6th in blue #0491ec, underlined and clickable. Each span
     * covers its piece from start to end.
     */
    private SpannableStringBuilder getSpannableText(String s1, String s2, String s3, String s4, String s5, String s6) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString sp = new SpannableString(s1);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp);

        SpannableString sp1 = new SpannableString(s2);
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#f75d5d")), 0, sp1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp1);

        SpannableString sp2 = new SpannableString(s3);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp2);

        SpannableString sp3 = new SpannableString(s4);
        sp3.setSpan(new ForegroundColorSpan(Color.parseColor("#f75d5d")), 0, sp3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp3);

        SpannableString sp4 = new SpannableString(s5);
        sp4.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp4);

        SpannableString sp5 = new SpannableString(s6);
        sp5.setSpan(new ForegroundColorSpan(Color.parseColor("#0491ec")), 0, sp5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp5.setSpan(new UnderlineSpan(), 0, sp5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A tap on the link calls performClick on llAskDoctor, so it goes through the same onClick
        // handler as tapping the ask-doctor row.
        sp5.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                llAskDoctor.performClick();
            }
        }, 0, sp5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp5);

        return builder;
    }

    /**
     * Puts everything into its empty state: each chart wrapper that exists shows its no-data view,
     * the pie data is cleared through PieChartUtil, and every text, formatted value and circle
     * view is blanked.
     */
    private void showNoData() {
        if (lineChartDataPressure != null)
            lineChartDataPressure.showNoData();
        if (barChartDataBeanQuality != null)
            barChartDataBeanQuality.showNoData();
        if (barChartDataBeanSnore != null)
            barChartDataBeanSnore.showNoData();
        if (lineChartDataSleepQuality != null)
            lineChartDataSleepQuality.showNoData();
        if (lineChartDataBeanHealth != null)
            lineChartDataBeanHealth.showNoData();
        if (lineChartDataBreath != null)
            lineChartDataBreath.showNoData();
        if (lineChartDataBeanHeart != null)
            lineChartDataBeanHeart.showNoData();
        if (lineChartDataBeanXB != null)
            lineChartDataBeanXB.showNoData();
        if (lineChartDataBeanBreath != null)
            lineChartDataBeanBreath.showNoData();
        if (xinlvDataBean != null)
            xinlvDataBean.showNoData();
        if (heart1DataBean != null)
            heart1DataBean.showNoData();
        if (heart2DataBean != null)
            heart2DataBean.showNoData();
        if (breathDataBean1 != null)
            breathDataBean1.showNoData();
        if (breathDataBean2 != null)
            breathDataBean2.showNoData();
        if (breathDataBean3 != null)
            breathDataBean3.showNoData();
        if (breathDataBean4 != null)
            breathDataBean4.showNoData();
        if (snoreDataBean != null)
            snoreDataBean.showNoData();
        if (sleepDataBean1 != null)
            sleepDataBean1.showNoData();
        if (sleepTimeChart != null)
            sleepTimeChart.showNoData();
        if (mLineChartGoSleepTimeBean != null)
            mLineChartGoSleepTimeBean.showNoData();
        if (mCombinedChartGoSleepLengthBean != null)
            mCombinedChartGoSleepLengthBean.showNoData();
        if (mCombinedDataBeanPressure != null)
            mCombinedDataBeanPressure.showNoData();
        // Pie charts are cleared through the static helper, not through the pie views.
        PieChartUtil.clearData();
        scoreHint.setText("");
        avgHealth.setText("");
        xbAvg.setText("");
        thisWeekXb.setText("");
        lastWeekXb.setText("");
        xtAvg.setText("");
        thisWeekXt.setText("");
        lastWeekXt.setText("");
        thisWeekXl.setText("");
        lastWeekXl.setText("");
        breathSysAvg.setText("");
        thisWeekBreathSys.setText("");
        lastWeekBreathSys.setText("");
        breathPauseAvg.setText("");
        thisWeekbreathPause.setText("");
        lastWeekbreathPause.setText("");
        dhAvg.setText("");
        dhcdTv.setText("");
        SleepAvg.setText("");
        thisWeekSleep.setText("");
        lastWeekSleep.setText("");
        SleepTimeAvg.setText("");
        onBedTimeAvg.setText("");
        sleepHint.setText("");
        pressuerAvg.setText("");
        tvAverageReat.setText("");
        tvAverageReat1.setText("");
        tvAverageReat2.setText("");
        tvBreanthZanTingHint.setText("");
        tvBreanthBuQiHint.setText("");
        ftvSleepShiChang.setText("");
        tvHeartDescribe.setText("");
        tvBreathDescribe.setText("");
        tvDahanDescribe.setText("");
        tvShuiMianDescribe.setText("");
        tvSleepShichangDescribe.setText("");
        tvRuShuiTimeDescribe.setText("");
        tvRuShuiLengthDescribe.setText("");
        tvPressureHint.setText("");
        // FormatTextViews need both parts blanked and a requestLayout to drop the old text.
        ftvRuShuiShiChang.setmMaxText("");
        ftvRuShuiShiChang.setmMinText("");
        ftvRuShuiShiChang.requestLayout();
        ftvSleepPingfen.setmMaxText("");
        ftvSleepPingfen.setmMinText("");
        ftvRuShuiShiChang.requestLayout();
        tvHeartAvgCount.setmMaxText("");
        tvHeartAvgCount.setmMinText("");
        tvHeartAvgCount.requestLayout();
        tvHeartCount.setmMaxText("");
        tvHeartCount.setmMinText("");
        tvHeartCount.requestLayout();
        tvBreathAvgNum.setmMaxText("");
        tvBreathAvgNum.setmMinText("");
        tvBreathAvgNum.requestLayout();
        tvBreathCount.setmMaxText("");
        tvBreathCount.setmMinText("");
        tvBreathCount.requestLayout();
        tvBreathDaHan.setmMaxText("");
        tvBreathDaHan.setmMinText("");
        tvBreathDaHan.requestLayout();
        tvSleepTimeOutCount.setmMaxText("");
        tvSleepTimeOutCount.setmMinText("");
        tvSleepTimeOutCount.requestLayout();
        tvNoSleepCount.setmMaxText("");
        tvNoSleepCount.setmMinText("");
        tvNoSleepCount.requestLayout();


        ftvDaHanCount.setmMaxText("");
        ftvDaHanCount.setmMinText("");
        ftvDaHanCount.requestLayout();

        ftvDaHanDegree.setmMaxText("");
        ftvDaHanDegree.setmMinText("");
        ftvDaHanDegree.requestLayout();

        ftvSleepPingfen.setmMaxText("");
        ftvSleepPingfen.setmMinText("");
        ftvSleepPingfen.requestLayout();

        // Empty strings clear the circle score views.
        cfAverageHeath.setFraction("");
        cfAverageHeart.setFraction("");
        cfAverageBreath.setFraction("");
        cfAverageSleep.setFraction("");

    }

    /**
     * Empties the point, label and colour lists used by initChartData so a new render starts from
     * nothing; the charts themselves were cleared by initChartView, which runs just before this.
     */
    private void clearData() {
        yValsBreathSys.clear();
        yValsHealth.clear();
        yValsXB.clear();
        yValsSnore.clear();
        yValsSleepQuality.clear();
        yValsSleep.clear();
        // Current-segment fields may have been replaced by new lists during the last render;
        // clearing the field empties the list it now points to, which is the one the next render
        // appends to.
        yValueHeartAbnormaList.clear();
        yValsHeartAbnormal1.clear();
        yValueHeartRuleAbnormaList.clear();
        yValsHeartRuleAbnormal1.clear();
        yValueBreathAbnormalList.clear();
        yValsBreathAbnormal.clear();
        yValsPressure.clear();
        xValsHealth.clear();
        xValsXB.clear();
        xValsBreathSys.clear();
        xValsSnore.clear();
        xValsSleep.clear();
        xValsSleepQuality.clear();
        xValsPressure.clear();
        xValsHeartAbnormal1.clear();
        xValsBreathAbnormal.clear();
        gradientColors4.clear();
        gradientColors5.clear();
        yValueHealthList.clear();
        yValueXBList.clear();
        yValsBreathSysList.clear();
        yValsSleepQualityList.clear();
        yValsPressureList.clear();


    }

    /**
     * Receives the messages posted by the report callbacks. what 1 fills texts then charts; what
     * -1 runs initChartData, which finds moreDayReportBean null and shows empty states. Messages
     * arriving while destroyTag is -1 are ignored, so unbound views are never touched. Returning
     * false lets Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(msg -> {
        if (destroyTag != -1) {
            switch (msg.what) {
                case 1:
                    initNormalData();
                    initChartData();
                    break;
                case -1:
                    initChartData();
                    break;
            }
        }

        return false;
    });

    /**
     * Touch positions recorded by onTouchListener; startx and starty are set on ACTION_DOWN and
     * read on ACTION_MOVE.
     */
    private float mCurPosX;
    private float startx;
    private float starty;
    /**
     * Installed on refreshLayout only after a failed load. On a move it decides who gets the
     * gesture: an upward move lets the parent intercept, a downward move at the top of scrollView
     * stops the parent from intercepting so the pull reaches the refresh layout, and a downward
     * move further down lets the parent intercept again. It returns false so the view still
     * handles every event.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e("MotionEventTouch", "true");
                    startx = event.getX();
                    starty = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    mCurPosX = event.getX();
                    float deltaX, deltaY;
                    deltaX = Math.abs(event.getX() - startx);
                    deltaY = Math.abs(event.getY() - starty);

                    // Uses the signed vertical distance from the touch-down point: negative means
                    // the finger moved up.
                    if (event.getY() - starty < 0) {
                        refreshLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        Log.e("MotionEventTouch", "false");
                    } else {
                        if (scrollView.getScrollY() == 0) {
                            refreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
                            Log.e("MotionEventTouch", "true");
                        } else {
                            refreshLayout.getParent().requestDisallowInterceptTouchEvent(false);
                            Log.e("MotionEventTouch", "false");
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    break;
            }
            return false;
        }
    };

    /**
     * Switches to another person only when the user id differs, copying id, device, virtual flag
     * and virtual date, then starting a refresh that reloads with them. mUserId must already be
     * set, which initView does, or equals throws NullPointerException.
     */
    public void changeuserUpdate(PersonInfoBean personInfoBean) {
        if (!(mUserId.equals(personInfoBean.getData().getUserId()))) {
            mUserId = personInfoBean.getData().getUserId();
            mDeviceId = personInfoBean.getData().getDeviceId();
            virtual = personInfoBean.getData().getVirtual();
            virtualTime = personInfoBean.getData().getVirtualTime();
            refreshLayout.autoRefresh();

        }

    }

    /**
     * Records that another user's report was viewed; nothing is sent when the viewed id equals the
     * logged-in id. The response is only parsed, and failures are ignored.
     */
    private void logBrowse(String userId) {
        String currerUserId = GlobalApp.getInstance().getUserid();
        if (currerUserId.equals(userId)) {
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put(Content.userId, userId);
        maps.put(Content.AppId, Content.APPID);
        maps.put(Content.currentUserId, currerUserId);
        Log.d("logBrowse", "currerUserId: " + currerUserId + " userId: " + userId);
        MyOkHttp.get().getJson(BaseUrl.logBrowse, maps, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    if (code == 0) {//成功
                        code = response.getInt("code");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * Both ask-doctor views, and the hint links through performClick, open the interpretation
     * selection screen for the viewed user and device with order type "90Type".
     */
    @OnClick({R.id.llAskDoctor, R.id.askDoctorLay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAskDoctor:
            case R.id.askDoctorLay:
                Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
                intent.putExtra(Content.userId, mUserId);
                intent.putExtra(Content.deviceId, mDeviceId);
                intent.putExtra(Content.orderType, "90Type");
                startActivity(intent);
                break;
        }
    }

    /**
     * Expanding makes the calendar card wrap its content; folding sets it to the size280 dimension
     * in pixels.
     */
    @Override
    protected void setListener() {
        super.setListener();
        btnChangeView.setChangeListener(isExpand -> {
            if (isExpand) {
                //展开
                setViewHeight(calendarCardView, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                //折叠
                setViewHeight(calendarCardView, getResources().getDimensionPixelSize(R.dimen.size280));
            }
        });
    }

    /**
     * Shows or hides the calendar card and its expand toggle together.
     */
    private void dateViewStatus(boolean isShow) {
        if (isShow) {
            btnChangeView.setVisibility(View.VISIBLE);
            calendarCardView.setVisibility(View.VISIBLE);
        } else {
            btnChangeView.setVisibility(View.GONE);
            calendarCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the height in the view's existing layout params and asks for a new layout;
     * getLayoutParams returns null for a view that has none, so the view must already have them.
     */
    public static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Order matters: destroyTag is set first so queued handler messages are skipped, EventBus then
     * stops delivering events, and unbind last nulls the bound fields that the network callbacks
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyTag = -1;
        EventBus.getDefault().unregister(this);
        Log.d("===LifeRecycle===", "onDestroy:WeekReportsNewFragment");
        unbinder.unbind();
    }

}
