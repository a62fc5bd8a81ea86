/*
 * Shows one day's sleep health report: a date bar, an overall score ring, heart, breathing, sleep
 * and pressure panels, a list of abnormal items, before- and after-sleep status grids with a
 * remark, and actions for interpretation, sharing and payment. Most network callbacks do not
 * redraw views themselves. They store the response in a field and post a numbered message to the
 * handler, whose switch rebuilds the screen: -1 means no report, 1 report loaded, 20 sleep status
 * loaded, 21 generating, 22 generation failed and 11 auto refresh. The day being viewed is kept in
 * calendar, in mYear, mMonth and mDay, and in selectDate; the arrows, the calendar picker and each
 * loaded report keep these in step. Order matters in two places: the sleep status request reads
 * currentDate, which getReport sets, and initListDataAndView must rebuild the grid adapters before
 * message 20 fills them. Once the view is destroyed, destroyTag stops the handler and the refresh
 * layout from being used.
 */
package com.welrevel.znzi.business.reports.view.New;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Follow.New.View.FollowHomeDetailsActivity;
import com.welrevel.znzi.business.Home.bean.ReportMsg;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.comment.bean.CommentBean;
import com.welrevel.znzi.business.comment.view.CommentListActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.pay.bean.OrderBean;
import com.welrevel.znzi.business.pay.bean.PayServiceBean;
import com.welrevel.znzi.business.pay.bean.PayTypeBean;
import com.welrevel.znzi.business.remark.adapter.AfterSleepStatusAdapter;
import com.welrevel.znzi.business.remark.adapter.BeforeSleepStatusAdapter;
import com.welrevel.znzi.business.remark.adapter.StatusHistoryListAdapter;
import com.welrevel.znzi.business.remark.bean.MonitorImgBean;
import com.welrevel.znzi.business.remark.bean.UserMonitorBean;
import com.welrevel.znzi.business.remark.bean.UserStatusBean;
import com.welrevel.znzi.business.remark.view.ReportNoteTodayActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsBreathDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHeartDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsPressureDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsSleepBodyDetailsActivity;
import com.welrevel.znzi.business.reports.adapter.DayUnNormalAdapter;
import com.welrevel.znzi.business.reports.bean.DailyReportBean;
import com.welrevel.znzi.business.reports.bean.OrderStatusByDailyIdBean;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.share.open.constants.OpenConstant;
import com.welrevel.znzi.share.open.dialog.ShareDialog;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.Yuan;
import com.welrevel.znzi.view.itemDecoration.LineItemDecoration;
import com.welrevel.znzi.widget.CommonAlertDialog;
import com.welrevel.znzi.widget.PayTypeSelectDialog;
import com.welrevel.znzi.widget.ShareSelectDialog;
import com.welrevel.znzi.widget.calendar.selector.CalendarDaySelectorActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDayReportsFragment extends BaseFragment implements WbShareCallback {

    /**
     * Request code used by showCalendarSelect. onActivityResult acts only on a result that carries
     * this code together with RESULT_OK, so results from other activities started by this fragment
     * are ignored.
     */
    private static final int REQUEST_CODE_CALENDAR = 0x000a;

    /**
     * Returns the summary date stored by getReport after a response with code 0. Other code splits
     * it as yyyyMMdd. It stays null until such a response arrives, and shareInit then falls back
     * to the current date for the share title.
     */
    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Share link copied from the report's getShareUrlNew on each successful load. When it is null,
     * shareInit passes a fixed fallback link to the share dialog instead.
     */
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Holds the suffix built in getReport: the literal "&isVIP=" followed by whatever getIsVIP
     * returned. share passes it to ShareDialog as a separate value alongside the URL.
     */
    public String getTargetUrlIsVip() {
        return targetUrlIsVip;
    }

    public void setTargetUrlIsVip(String targetUrlIsVip) {
        this.targetUrlIsVip = targetUrlIsVip;
    }

    /**
     * ButterKnife fills these view fields when onCreateView binds the layout and clears them again
     * in onDestroyView. Any code that touches them after the view is destroyed must first check
     * destroyTag.
     */
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.iconSleepImg)
    ImageView iconSleepImg;
    @BindView(R.id.sleep_line01)
    View sleepLine01;
    @BindView(R.id.sleepScore)
    TextView sleepScore;
    @BindView(R.id.sleepScoreDesc)
    TextView sleepScoreDesc;
    @BindView(R.id.sleep_time_name)
    TextView sleepTimeName;
    @BindView(R.id.sleepTimeSumLLay)
    LinearLayout sleepTimeSumLLay;
    @BindView(R.id.leave_bed_name)
    TextView leaveBedName;
    @BindView(R.id.sleepRelay01)
    RelativeLayout sleepRelay01;
    @BindView(R.id.sleepRightImg)
    ImageView sleepRightImg;
    @BindView(R.id.sleepLlay02)
    RelativeLayout sleepLlay02;
    @BindView(R.id.sleep_title)
    TextView sleepTitle;
    @BindView(R.id.sleepRelay)
    RelativeLayout sleepRelay;
    @BindView(R.id.tvSleepSumHour)
    TextView tvSleepSumHour;
    @BindView(R.id.tvSleepSumMinute)
    TextView tvSleepSumMinute;
    @BindView(R.id.tvSleepTime)
    TextView tvSleepTime;
    @BindView(R.id.tvLeaveBedCount)
    TextView tvLeaveBedCount;
    @BindView(R.id.heartScore)
    TextView heartScore;
    @BindView(R.id.heartScoreDesc)
    TextView heartScoreDesc;
    @BindView(R.id.heart_title)
    TextView heartTitle;
    @BindView(R.id.heart_rate_name)
    TextView heartRateName;
    @BindView(R.id.heart_min_name)
    TextView heartMinName;
    @BindView(R.id.heart_max_name)
    TextView heartMaxName;
    @BindView(R.id.heart_slow_name)
    TextView heartSlowName;
    @BindView(R.id.heart_fast_name)
    TextView heartFastName;
    @BindView(R.id.heart_avg_name)
    TextView heartAvgName;
    @BindView(R.id.heartLine5)
    View heartLine5;
    @BindView(R.id.heart_line02)
    View heartLine02;
    @BindView(R.id.heartRelay05)
    RelativeLayout heartRelay05;
    @BindView(R.id.tvHeartAvgNum)
    TextView tvHeartAvgNum;
    @BindView(R.id.heart_line01)
    View heartLine01;
    @BindView(R.id.tvHeartRateLevel)
    TextView tvHeartRateLevel;
    @BindView(R.id.heartLine6)
    View heartLine6;
    @BindView(R.id.heartRelay06)
    RelativeLayout heartRelay06;
    @BindView(R.id.heartRelay07)
    RelativeLayout heartRelay07;
    @BindView(R.id.result_tv_01)
    TextView resultTv01;
    @BindView(R.id.result_tv_02)
    TextView resultTv02;
    @BindView(R.id.tvHeartFastCount)
    TextView tvHeartFastCount;
    @BindView(R.id.tvHeatMax)
    TextView tvHeatMax;
    @BindView(R.id.heartRelay01)
    RelativeLayout heartRelay01;
    @BindView(R.id.tvHeartSlowCount)
    TextView tvHeartSlowCount;
    @BindView(R.id.tvHeatMin)
    TextView tvHeatMin;
    @BindView(R.id.heart_line03)
    View heartLine03;
    @BindView(R.id.heartLlay02)
    RelativeLayout heartLlay02;
    @BindView(R.id.scoreRelay)
    RelativeLayout scoreRelay;
    @BindView(R.id.respScore)
    TextView respScore;
    @BindView(R.id.respScoreDesc)
    TextView respScoreDesc;
    @BindView(R.id.breath_avg_name)
    TextView breathAvgName;
    @BindView(R.id.breathLine5)
    View breathLine5;
    @BindView(R.id.breath_line02)
    View breathLine02;
    @BindView(R.id.breathRelay05)
    RelativeLayout breathRelay05;
    @BindView(R.id.breathRelay06)
    RelativeLayout breathRelay06;
    @BindView(R.id.tvbreathAvgNum)
    TextView tvbreathAvgNum;
    @BindView(R.id.breath_line01)
    View breathLine01;
    @BindView(R.id.tvBreathStatusLevel)
    TextView tvBreathStatusLevel;
    @BindView(R.id.breathLine6)
    View breathLine6;
    @BindView(R.id.breath_rate_name)
    TextView breathRateName;
    @BindView(R.id.apneaMaxDuration)
    TextView apneaMaxDuration;
    @BindView(R.id.breath_slow_name)
    TextView breathSlowName;
    @BindView(R.id.snore_count_name)
    TextView snoreCountName;
    @BindView(R.id.tvSnoreCount)
    TextView tvSnoreCount;
    @BindView(R.id.breathRelay07)
    RelativeLayout breathRelay07;
    @BindView(R.id.breath_fast_name)
    TextView breathFastName;
    @BindView(R.id.breath_title)
    TextView breathTitle;
    @BindView(R.id.tvNoBreathNum)
    TextView tvNoBreathNum;
    @BindView(R.id.breathRelay01)
    RelativeLayout breathRelay01;
    @BindView(R.id.breathLlay02)
    RelativeLayout breathLlay02;
    @BindView(R.id.pressureRelay01)
    RelativeLayout pressureRelay01;
    @BindView(R.id.pressureLlay02)
    RelativeLayout pressureLlay02;
    @BindView(R.id.respRightImg)
    ImageView respRightImg;
    @BindView(R.id.pressureLevelTv)
    TextView pressureLevelTv;
    @BindView(R.id.tvNervousDegree)
    TextView tvNervousDegree;
    @BindView(R.id.iconPressureImg)
    ImageView iconPressureImg;
    @BindView(R.id.heartRightImg)
    ImageView heartRightImg;
    @BindView(R.id.iconHeartImg)
    ImageView iconHeartImg;
    @BindView(R.id.iconbreathImg)
    ImageView iconbreathImg;
    @BindView(R.id.jieduBtn)
    Button jieduBtn;
    @BindView(R.id.analysisImg)
    ImageView analysisImg;
    @BindView(R.id.yuanLay)
    LinearLayout yuanLay;
    @BindView(R.id.reportProgressLay)
    LinearLayout reportProgressLay;
    @BindView(R.id.llDateSelcet)
    LinearLayout llDateSelcet;
    @BindView(R.id.newDayTv)
    TextView newDayTv;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.relayHead)
    RelativeLayout relayHead;
    @BindView(R.id.createReportLay)
    RelativeLayout createReportLay;
    @BindView(R.id.ivNoDevice)
    ImageView ivNoDevice;
    @BindView(R.id.tvBindDev)
    TextView tvBindDev;
    @BindView(R.id.creatingReportLay)
    RelativeLayout creatingReportLay;
    @BindView(R.id.noDeviceImgRlay)
    RelativeLayout noDeviceImgRlay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitlePressure)
    TextView tvTitlePressure;
    @BindView(R.id.iconChangAn)
    ImageView iconChangAn;
    @BindView(R.id.tvChangAn)
    TextView tvChangAn;
    @BindView(R.id.llStatusSel)
    LinearLayout llStatusSel;
    @BindView(R.id.tvBeforeSleep)
    TextView tvBeforeSleep;
    @BindView(R.id.rvBeforeSleepStatus)
    RecyclerView rvBeforeSleepStatus;
    @BindView(R.id.tvAfterSleep)
    TextView tvAfterSleep;
    @BindView(R.id.rvWeakStatus)
    RecyclerView rvWeakStatus;
    @BindView(R.id.qicImg)
    ImageView qicImg;
    @BindView(R.id.rvLivingNote)
    RecyclerView rvLivingNote;
    @BindView(R.id.tvNoteHint)
    TextView tvNoteHint;
    @BindView(R.id.tvRemark)
    EditText tvRemark;
    @BindView(R.id.editAndSave)
    TextView editAndSave;
    @BindView(R.id.contentRelay)
    RelativeLayout contentRelay;
    @BindView(R.id.rlDateLeft)
    RelativeLayout rlDateLeft;
    @BindView(R.id.rlDateRight)
    RelativeLayout rlDateRight;
    @BindView(R.id.tv_close_virtual_data)
    TextView tvCloseVirtualData;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.reportTips)
    TextView reportTips;
    @BindView(R.id.askDoctorLay)
    LinearLayout askDoctorLay;
    @BindView(R.id.rvUnNormalList)
    RecyclerView rvUnNormalList;
    /**
     * WeChat API handle. CreateOrder creates a new one for each payment request, just before it
     * registers the app and sends the PayReq.
     */
    private IWXAPI msgApi;
    /**
     * Mirror the fields of calendar. mMonth is zero-based like Calendar.MONTH, so every place that
     * builds selectDate or passes a month to another screen adds 1.
     */
    int mYear = 0;
    int mMonth = 0;
    int mDay = 0;
    /**
     * Mode of the status grids and remark: "0" means editing and "1" means viewing. initView
     * starts in "1", the editAndSave button switches between the two, and the adapters and the
     * message-20 branch read it to decide between all images and only the selected ones.
     */
    String type;
    private DayUnNormalAdapter dayUnNormalAdapter;
    /**
     * Filled by changeuserUpdate from the person info. When it is "1", virtualTime is used as the
     * report date, the date arrows are hidden, the close button is shown and tapping the date no
     * longer opens the picker.
     */
    private String virtual = "";
    private String virtualTime = "";
    /**
     * Sex code of the person being viewed, taken from changeuserUpdate. When it is set it
     * overrides FollowHomeDetailsActivity.sex in the wording of the interpretation button and the
     * empty-status hints.
     */
    private String friendSex;
    /**
     * Backing list shared with dayUnNormalAdapter. showUnNormalList clears and refills this same
     * instance, and must not replace it, because the adapter keeps a reference to it.
     */
    private List<DailyReportBean.DataBean.ErrorBean> unNormalList = new ArrayList<>();
    private Unbinder unbinder;
    private String mUserId;
    private String mDeviceId;
    private String unitSource;//分
    private String unitNext;//次
    private String unitSourceNext;//次/分
    private String unitSourceHour;//次/时
    private String unitSeconds;//秒
    private String unitHour;//小时
    private String statusNormal;//正常
    private String statusUnNormal;//异常
    /**
     * Last report response. It is replaced on every successful HTTP reply, including replies with
     * a non-zero code, and left as it was on failure. Message -1 may therefore read an earlier
     * response.
     */
    public DailyReportBean dailyReportBean;
    private ShareDialog mAlertDialog;
    /**
     * Requested day as yyyyMMdd text; for example mMonth 2 and mDay 9 give a month-day part of
     * "0309". While it is empty, getReport sends an empty date, and the date label falls back to
     * mYear, mMonth and mDay.
     */
    private String selectDate = "";
    private LinearLayoutManager mHistoryLM;
    private StatusHistoryListAdapter mHistoryAdapter;
    private MyGridLayoutManager lmBeforeSleep;
    private BeforeSleepStatusAdapter mBeforeSleepAdapter;
    private MyGridLayoutManager lmAfterSleep;
    private AfterSleepStatusAdapter mAfterSleepAdapter;
    /**
     * Backing lists of the before- and after-sleep grid adapters. initListDataAndView creates them
     * anew, and message 20 fills them with either every image or only the selected images.
     */
    private ArrayList<MonitorImgBean> mBeforeSleepDatas;
    private ArrayList<MonitorImgBean> mAfterSleepDatas;
    /**
     * Backing list of the status history adapter. It is recreated together with that adapter and
     * refilled from userStatusBean when message 20 arrives.
     */
    private ArrayList<UserMonitorBean> userMonitorList;
    /**
     * Last sleep status response. getSleepStatus stores it, together with its before and after
     * parts, before posting message 20, which reads all three.
     */
    private UserStatusBean userStatusBean;
    private UserMonitorBean userMonitorBefore;
    private UserMonitorBean userMonitorAfter;
    private String orderNum;
    /**
     * First package returned by getTC. CreateAlipayOrder and CreateOrder both check it for null
     * and show a toast instead of sending a request when it is missing.
     */
    private PayServiceBean.DataBean.OrderPackageListBean payServiceBean;
    private String currentDate;
    private String targetUrl;
    private String targetUrlIsVip;
    /**
     * Calendar of the day being viewed. onCreateView sets it to yesterday, and the arrows, the
     * picker result and the summary date of a loaded report then move it.
     */
    private Calendar calendar = null;
    /**
     * Raw result map returned by Alipay payV2. It is written on the payment thread just before
     * message 0 is posted.
     */
    private Map<String, String> resultHashMap = new HashMap<>();
    /**
     * Set by refreshData when a ReportMsg marks a payment. onResume then reloads the report once
     * and clears the flag.
     */
    private boolean isFinish = false;
    /**
     * True only while the handler is showing a loaded report. The detail panels, the analysis
     * image and shareInit show a "no report" toast while it is false.
     */
    private boolean isHaveReport = false;
    /**
     * Set to 0 in onCreateView and to -1 in onDestroyView. The handler and the report callbacks
     * skip work on views when it is -1.
     */
    private int destroyTag = 0;
    private float mCurPosX;
    /**
     * Touch-down coordinates stored by onTouchListener so that a later ACTION_MOVE can work out
     * the direction of the drag.
     */
    private float starty;
    private float startx;
    /**
     * One alert dialog reused for every abnormal item. Its title and text are replaced before each
     * show instead of creating a new dialog each time.
     */
    private CommonAlertDialog mCommonAlertDialog;

    /**
     * Moves the fragment to the given day without loading it. The three fields are read from the
     * calendar and formatted with zero padding; month index 2 and day 9, for example, give
     * "…0309". The caller must then load the report for selectDate.
     */
    @SuppressLint("DefaultLocale")
    public void setData(Calendar c) {
        this.calendar = c;
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectDate = String.format("%04d", mYear) + String.format("%02d", mMonth + 1) + String.format("%02d", mDay);
    }


    /**
     * Packs the user and device ids into the arguments bundle. initView reads them back, so they
     * are available again after the fragment is recreated.
     */
    public static NewDayReportsFragment newInstance(String userId, String deviceId) {

        NewDayReportsFragment fragment = new NewDayReportsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats the off-bed time sent by endSleepAndgeneralReport as year to seconds with no
     * separators.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    /**
     * Decides, for the refresh layout's parent, whether it may take over a drag. An upward drag,
     * or a downward drag while the scroll view is scrolled away from the top, is left to the
     * parent. A downward drag while the scroll view is at its top asks the parent not to
     * intercept.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    mCurPosX = event.getX();
                    float x = Math.abs(event.getX() - startx);
                    float y = Math.abs(event.getY() - starty);
                    if (event.getY() - starty < 0) {//上滑,交给父控件处理事件
                        refreshLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        Log.e("MotionEventTouch", "false");
                    } else if (scrollView.getScrollY() == 0) {//如果滚动条处于顶部，拦截事件,交给自身
                        refreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
                        Log.e("MotionEventTouch", "true");
                    } else {//其他情况交给父控件
                        refreshLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        Log.e("MotionEventTouch", "false");
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    Log.e("MotionEventTouch", "true");
                    startx = event.getX();
                    starty = event.getY();
                    break;
            }
            // Returning false lets the touched view still handle the event itself. The listener
            // only changes whether the parent may intercept.
            return false;
        }
    };

    /**
     * Main-thread dispatcher for all results posted by network callbacks and the payment thread.
     * Each what code selects one redraw of the screen, and it always returns false.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        @SuppressLint("SetTextI18n")
        public boolean handleMessage(Message msg) {
            // Messages that arrive after onDestroyView are dropped here, because the bound views
            // have already been released.
            if (destroyTag == -1) {
                Log.d("isDestroy--->", "DayReportsFragment msg is Destroy");
                return false;
            }
            switch (msg.what) {
                // Codes 10, -10 and -21 are received but change nothing.
                case -10:
                case 10:
                case -21:
                    break;
                //没有报告
                case -1:
                    // No report for the day: the detail panels and sharing are blocked, and the
                    // date label is still updated so the user can see which day is empty.
                    isHaveReport = false;
                    // The date label is filled from selectDate, or from mYear, mMonth and mDay when
                    // no date has been picked yet.
                    String date = StringUtils.isEmpty(selectDate)
                            ? String.format(Locale.getDefault(), "%04d%02d%02d", mYear, mMonth + 1, mDay) : selectDate;
                    tvDate.setText(DateSwitchUtils.getStandardDateByLong(mActivity, date, DateSwitchType.LONG_WEEK));
                    // The create-report layout with the progress ring is offered only when the
                    // last response allows the report button and the viewer is the logged-in user.
                    // Any other case shows the no-device layout.
                    if (dailyReportBean != null && dailyReportBean.getData().getShowReportBtn().equals("1")
                            && GlobalApp.getInstance().isLoginUser(mUserId)) {
                        homeShowHiden(1);
                        YuanProgress yuanProgress = new YuanProgress(mActivity);
                        // When the ring reports its touch state, report generation starts on the
                        // UI thread and message 21 switches the screen to the generating layout
                        // straight away, before the request finishes.
                        yuanProgress.setTouchStateListener(() -> {
                            mActivity.runOnUiThread(() -> endSleepAndgeneralReport());
                            Message message = new Message();
                            message.what = 21;
                            handler.sendMessage(message);
                        });
                        yuanProgress.setUnitJinDu(360);
                        yuanProgress.startShow();
                        reportProgressLay.setVisibility(View.VISIBLE);
                        // Old views are removed first, so repeated -1 messages replace the ring
                        // instead of stacking new ones.
                        reportProgressLay.removeAllViews();
                        reportProgressLay.addView(yuanProgress);
                    } else {
                        homeShowHiden(0);
                    }
                    new JSONObject();
                    break;
                //报告获取成功
                case 1:
                    // Report loaded. The logged-in user can edit the remark and sees "your"
                    // wording. For anyone else the FollowHomeDetailsActivity sex is applied first
                    // and friendSex second, so when both are set friendSex decides the text.
                    Log.d("userSex", "性别" + friendSex);
                    if (GlobalApp.getInstance().isLoginUser(mUserId)) {
                        editAndSave.setVisibility(View.VISIBLE);
                        jieduBtn.setText(R.string.click_show_your_health_detail_title_hint);
                    } else {
                        if (!StringUtils.isEmpty(FollowHomeDetailsActivity.sex)) {
                            switch (FollowHomeDetailsActivity.sex) {
                                case "0":
                                    jieduBtn.setText(R.string.click_show_her_health_detail_title_hint);
                                    break;
                                case "1":
                                    jieduBtn.setText(R.string.click_show_his_health_detail_title_hint);
                                    break;
                                default:
                                    // Unlike the friendSex branch below, an unknown code here
                                    // falls back to the "your" wording.
                                    jieduBtn.setText(R.string.click_show_your_health_detail_title_hint);
                            }
                        }
                        if (!StringUtils.isEmpty(friendSex)) {
                            switch (friendSex) {
                                case "0":
                                    jieduBtn.setText(R.string.click_show_her_health_detail_title_hint);
                                    break;
                                case "1":
                                    jieduBtn.setText(R.string.click_show_his_health_detail_title_hint);
                                    break;
                                default:
                                    jieduBtn.setText(R.string.click_show_ta_health_detail_title_hint);
                            }
                        }
                        // Only the owner of the report may edit the status grids and remark, so
                        // the edit button is hidden for other users.
                        editAndSave.setVisibility(View.GONE);
                    }
                    isHaveReport = true;
                    // Layout 3 hides the no-device, create and generating layouts and shows the
                    // score and content areas.
                    homeShowHiden(3);
                    // The adapters must exist before getSleepStatus posts message 20, which fills
                    // their lists. The status request uses currentDate, which getReport set before
                    // posting this message.
                    initListDataAndView();
                    getSleepStatus();
                    isHaveReport = true;
                    iniInterpretState();
                    initReportScore();
                    // The server's summary date replaces the requested date; a month part of "03"
                    // and a day part of "09" give mMonth 2 and mDay 9. calendar is moved to match,
                    // so the arrows then step from the day actually shown.
                    if (!StringUtils.isEmpty(dailyReportBean.getData().getSummaryDate())) {
                        selectDate = dailyReportBean.getData().getSummaryDate();
                        mYear = Integer.parseInt(selectDate.substring(0, 4));
                        mMonth = Integer.parseInt(selectDate.substring(4, 6)) - 1;
                        mDay = Integer.parseInt(selectDate.substring(6, 8));
                        calendar.set(mYear, mMonth, mDay);
                        tvDate.setText(DateSwitchUtils.getStandardDateByLong(mActivity, dailyReportBean.getData().getSummaryDate(), DateSwitchType.LONG_WEEK));
                    }
                    initHeartData();
                    initBreathData();
                    initSleepData();
                    //压力
                    if (!StringUtils.isEmpty(dailyReportBean.getData().getPressureScoreColor())) {
                        tvNervousDegree.setText(dailyReportBean.getData().getPressureScoreDesc());
                        switch (dailyReportBean.getData().getPressureScoreColor()) {
                            case "0":
                                tvNervousDegree.setTextColor(mActivity.getResources().getColor(R.color.COLOR_ff746c));
                                break;
                            case "1":
                                tvNervousDegree.setTextColor(mActivity.getResources().getColor(R.color.COLOR_dd851a));
                                break;
                            case "2":
                                tvNervousDegree.setTextColor(mActivity.getResources().getColor(R.color.COLOR_92a767));
                                break;
                            case "3":
                                tvNervousDegree.setTextColor(mActivity.getResources().getColor(R.color.COLOR_62b416));
                                break;
                        }
                    } else {
                        tvNervousDegree.setText(R.string.null_text);
                    }
                    break;
                // Posted after a comment is sent successfully, to reload the screen through the
                // refresh layout.
                case 11:
                    refreshLayout.autoRefresh();
                    break;
                //睡眠状态获取成功
                case 20:
                    // Sleep status loaded. The history list is shown only when it has entries;
                    // otherwise the hint text takes its place.
                    if (userStatusBean.getData().getUserMonitorList().size() != 0) {
                        rvLivingNote.setVisibility(View.VISIBLE);
                        tvNoteHint.setVisibility(View.GONE);
                        userMonitorList.clear();
                        userMonitorList.addAll(userStatusBean.getData().getUserMonitorList());
                        mHistoryAdapter.notifyDataSetChanged();
                    } else {
                        rvLivingNote.setVisibility(View.GONE);
                        tvNoteHint.setVisibility(View.VISIBLE);
                    }
                    mBeforeSleepDatas.clear();
                    // In editing mode every image is listed, so the user can tick or untick any of
                    // them.
                    if (type.equals("0")) {//编辑
                        mBeforeSleepDatas.addAll(userMonitorBefore.getMonitorImgList());
                        tvBeforeSleep.setVisibility(View.GONE);
                        rvBeforeSleepStatus.setVisibility(View.VISIBLE);
                    } else {
                        // In viewing mode only images marked "1" are kept. When none are, a hint
                        // worded for the viewer replaces the grid.
                        ArrayList<MonitorImgBean> selectedBefore = new ArrayList<>();
                        for (int index = 0; index < userMonitorBefore.getMonitorImgList().size(); index++) {
                            if (userMonitorBefore.getMonitorImgList().get(index).getSelected().equals("1")) {
                                selectedBefore.add(userMonitorBefore.getMonitorImgList().get(index));
                            }
                        }
                        if (selectedBefore.size() == 0) {
                            tvBeforeSleep.setVisibility(View.VISIBLE);
                            if (GlobalApp.getInstance().isLoginUser(mUserId)) {
                                tvBeforeSleep.setText(R.string.your_none_record_before_status_title_hint);
                            } else {
                                if (!StringUtils.isEmpty(FollowHomeDetailsActivity.sex)) {
                                    switch (FollowHomeDetailsActivity.sex) {
                                        case "0":
                                            tvBeforeSleep.setText(R.string.her_none_record_before_status_title_hint);
                                            break;
                                        case "1":
                                            tvBeforeSleep.setText(R.string.his_none_record_before_status_title_hint);
                                            break;
                                        default:
                                            tvBeforeSleep.setText(R.string.ta_none_record_before_status_title_hint);
                                    }
                                }
                                if (!StringUtils.isEmpty(friendSex)) {
                                    switch (friendSex) {
                                        case "0":
                                            tvBeforeSleep.setText(R.string.her_none_record_before_status_title_hint);
                                            break;
                                        case "1":
                                            tvBeforeSleep.setText(R.string.his_none_record_before_status_title_hint);
                                            break;
                                        default:
                                            tvBeforeSleep.setText(R.string.ta_none_record_before_status_title_hint);
                                    }
                                }
                            }
                            rvBeforeSleepStatus.setVisibility(View.GONE);
                        } else {
                            tvBeforeSleep.setVisibility(View.GONE);
                            rvBeforeSleepStatus.setVisibility(View.VISIBLE);
                        }
                        // Refilled even when nothing is selected, so the adapter drops the
                        // previous day's images.
                        mBeforeSleepDatas.addAll(selectedBefore);
                    }
                    mBeforeSleepAdapter.notifyDataSetChanged();
                    mAfterSleepDatas.clear();
                    if (type.equals("0")) {//编辑
                        mAfterSleepDatas.addAll(userMonitorAfter.getMonitorImgList());
                        tvAfterSleep.setVisibility(View.GONE);
                        rvWeakStatus.setVisibility(View.VISIBLE);
                    } else {
                        ArrayList<MonitorImgBean> selectedAfter = new ArrayList<>();
                        for (int index = 0; index < userMonitorAfter.getMonitorImgList().size(); index++) {
                            if (userMonitorAfter.getMonitorImgList().get(index).getSelected().equals("1")) {
                                selectedAfter.add(userMonitorAfter.getMonitorImgList().get(index));
                            }
                        }
                        if (selectedAfter.size() == 0) {
                            tvAfterSleep.setVisibility(View.VISIBLE);
                            if (GlobalApp.getInstance().isLoginUser(mUserId)) {
                                tvAfterSleep.setText(R.string.your_none_record_after_status_title_hint);
                            } else {
                                if (!StringUtils.isEmpty(FollowHomeDetailsActivity.sex)) {
                                    switch (FollowHomeDetailsActivity.sex) {
                                        case "0":
                                            tvAfterSleep.setText(R.string.her_none_record_after_status_title_hint);
                                            break;
                                        case "1":
                                            tvAfterSleep.setText(R.string.his_none_record_after_status_title_hint);
                                            break;
                                        default:
                                            tvAfterSleep.setText(R.string.ta_none_record_after_status_title_hint);
                                    }
                                }
                                if (!StringUtils.isEmpty(friendSex)) {
                                    switch (friendSex) {
                                        case "0":
                                            tvAfterSleep.setText(R.string.her_none_record_after_status_title_hint);
                                            break;
                                        case "1":
                                            tvAfterSleep.setText(R.string.his_none_record_after_status_title_hint);
                                            break;
                                        default:
                                            tvAfterSleep.setText(R.string.ta_none_record_after_status_title_hint);
                                    }
                                }
                            }
                            rvWeakStatus.setVisibility(View.GONE);
                        } else {
                            tvAfterSleep.setVisibility(View.GONE);
                            rvWeakStatus.setVisibility(View.VISIBLE);
                        }
                        mAfterSleepDatas.addAll(selectedAfter);
                    }
                    mAfterSleepAdapter.notifyDataSetChanged();
                    // The remark text is taken from the before-sleep record only.
                    tvRemark.setText(userMonitorBefore.getMessage());
                    break;
                //报告生成中
                case 21:
                    homeShowHiden(2);
                    break;
                //生成报告失败
                case 22:
                    homeShowHiden(1);
                    break;
                // Reached by message 0 from the Alipay thread and by any code not listed above. It
                // clears isHaveReport and formats the date label from calendar.
                default:
                    isHaveReport = false;
                    DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    tvDate.setText(DateSwitchUtils.getStandardDateByLong(mActivity, format.format(calendar.getTime()), DateSwitchType.LONG_WEEK));
                    break;
            }
            return false;
        }
    });

    /**
     * Inflates and binds the layout and resets destroyTag so that the handler accepts messages
     * again. calendar starts at yesterday, so the date fields point one day before the current
     * date until a report says otherwise.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_reports_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        destroyTag = 0;
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        return view;
    }


    @Override
    protected void initData() {
        super.initData();
        unitSource = getResources().getString(R.string.source_unit);
        unitNext = getResources().getString(R.string.next_unit);//次
        unitSourceNext = getResources().getString(R.string.next_source_unit);//次/分
        unitSourceHour = getResources().getString(R.string.next_hour_unit);//次/时
        unitSeconds = getResources().getString(R.string.seconds_unit);//秒
        unitHour = getResources().getString(R.string.hour_unit);//小时
        statusNormal = getResources().getString(R.string.status_normal);//正常
        statusUnNormal = getResources().getString(R.string.status_un_normal);//异常
    }

    @SuppressLint({"ClickableViewAccessibility", "Range"})
    @Override
    protected void initView() {
        super.initView();
        initUnNormalList();
        refreshLayout.setDragRate(2f);
        llDateSelcet.setOnTouchListener(onTouchListener);
        heartLlay02.setOnTouchListener(onTouchListener);
        refreshLayout.setOnTouchListener(onTouchListener);
        relayHead.setOnTouchListener(onTouchListener);
        noDeviceImgRlay.setOnTouchListener(onTouchListener);
        refreshLayout.setPrimaryColorsId(R.color.COLOR_F5F7FB, R.color.color_3D3D3D);//全局设置主题颜色
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // An empty selectDate makes the first load request the server's default day.
        selectDate = "";
        mUserId = getArguments().getString("userId");
        mDeviceId = getArguments().getString("deviceId");
        editAndSave.setText(R.string.hint_editor);
        // The screen opens in viewing mode, with the remark not focusable, so tapping it does not
        // open the keyboard.
        type = "1";
        tvRemark.setFocusable(false);
        tvRemark.clearFocus();
        // The keyboard is raised only in editing mode. Returning false lets the EditText handle
        // the touch as usual.
        tvRemark.setOnTouchListener((v, event) -> {
            if (type.equals("0")) {
                showKeyboard();
            }
            return false;
        });
        // Registration lets refreshData receive ReportMsg events posted on the event bus.
        EventBus.getDefault().register(this);
    }

    /**
     * A tap on an abnormal item shows its description as the title and its explanation as the body
     * in the shared alert dialog. The list's nested scrolling is turned off so that the outer
     * scroll view scrolls it.
     */
    private void initUnNormalList() {
        dayUnNormalAdapter = new DayUnNormalAdapter(mActivity, unNormalList, bean -> {
            if (mCommonAlertDialog == null){
                mCommonAlertDialog = new CommonAlertDialog(mActivity);
                mCommonAlertDialog.setCancelHide();
                mCommonAlertDialog.setTitle(bean.getDesc());
                mCommonAlertDialog.setLongContent(bean.getExplan());
                mCommonAlertDialog.show();
            }else {
                mCommonAlertDialog.setTitle(bean.getDesc());
                mCommonAlertDialog.setLongContent(bean.getExplan());
                mCommonAlertDialog.show();
            }

        });
        rvUnNormalList.setNestedScrollingEnabled(false);
        rvUnNormalList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvUnNormalList.addItemDecoration(new LineItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvUnNormalList.setAdapter(dayUnNormalAdapter);
    }

    /**
     * Pay events only store the date and set isFinish, leaving the reload to onResume. Other
     * events reload the given date at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void refreshData(ReportMsg msg) {
        if (msg.isPay()) {
            isFinish = true;
            this.selectDate = msg.getDate();
        } else {
            this.selectDate = msg.getDate();
            getReport(mUserId, mDeviceId, selectDate);
        }
    }

    @Override
    public void loadData() {
        getReport(mUserId,mDeviceId,selectDate);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("===OnPause===", "onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("Day--LifeRecycle", "onStop:" + isFinish);
    }


    /**
     * Pass-through used by the arrows, the picker and changeuserUpdate. All of them reach the same
     * getReport.
     */
    void getDailyReportData(String userId, String deviceId, String selectDate) {
        getReport(userId, deviceId, selectDate);
    }

    /**
     * Shows the loading state and the ask-doctor entry, which is visible only to the logged-in
     * user, then requests the report. Failure and non-zero codes both end in message -1, and code
     * 0 ends in message 1.
     */
    void getReport(String userId, String deviceId, String selectDate) {
        mActivity.startLoading(getResources().getString(R.string.state_refreshing));
        if (GlobalApp.getInstance().isLoginUser(userId)) {
            askDoctorLay.setVisibility(View.VISIBLE);
        } else {
            askDoctorLay.setVisibility(View.GONE);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.deviceId, deviceId);
        map.put(Content.date, selectDate);

        MyOkHttp.get().getJson(BaseUrl.getDailyReport, map, "", new MyGsonResponseHandler<DailyReportBean>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // The refresh layout is touched only while the view still exists. stopLoading
                // belongs to the activity and is always called.
                if (destroyTag != -1) {
                    refreshLayout.finishRefresh(false);
                }
                mActivity.stopLoading();
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, DailyReportBean response) {
                if (destroyTag != -1) {
                    refreshLayout.finishRefresh(true);
                }
                mActivity.stopLoading();
                Message message = new Message();
                // The response is stored before the message is sent, because the handler reads
                // dailyReportBean when it redraws.
                dailyReportBean = response;
                if (dailyReportBean.getCode() == 0) {
                    message.what = 1;
                    // Fills the abnormal list and the share fields straight from the callback,
                    // before the handler redraws the rest. getSleepStatus and shareInit later rely
                    // on currentDate set here.
                    showUnNormalList();
                    setCurrentDate(dailyReportBean.getData().getSummaryDate());
                    setTargetUrl(dailyReportBean.getData().getShareUrlNew());
                    setTargetUrlIsVip("&isVIP=" + dailyReportBean.getData().getIsVIP());
                } else {
                    message.what = -1;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Copies the server's abnormal items into the shared list. A null list leaves it empty, so an
     * earlier day's items do not remain.
     */
    private void showUnNormalList() {
        List<DailyReportBean.DataBean.ErrorBean> errors = dailyReportBean.getData().getAbnormalReportInfo();
        unNormalList.clear();
        if (errors != null){
            unNormalList.addAll(errors);
        }
        dayUnNormalAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the day picker at the current day. The month is sent one-based and converted back in
     * onActivityResult.
     */
    public void showCalendarSelect() {
        Intent intent = new Intent(mActivity, CalendarDaySelectorActivity.class);
        intent.putExtra("userId", mUserId);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("year", mYear);
        intent.putExtra("month", mMonth + 1);
        intent.putExtra("day", mDay);

        startActivityForResult(intent, REQUEST_CODE_CALENDAR);

    }

    /**
     * Handles the detail panels, date navigation, the edit and save toggle, closing the trial and
     * asking a doctor. Rapid repeat taps are dropped by AntiDoubleUtils first.
     */
    @OnClick({R.id.heartLlay02, R.id.breathLlay02, R.id.sleepLlay02, R.id.tvDate, R.id.pressureLlay02, R.id.rlDateLeft, R.id.rlDateRight, R.id.editAndSave, R.id.tv_close_virtual_data,R.id.askDoctorLay})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.askDoctorLay:
                checkInterpretStatus();
                break;
            case R.id.heartLlay02:
                // Each detail screen gets the day converted by Utils.formatDateLong, plus the user
                // id, the device id and the from-report flag. Without a loaded report a toast is
                // shown instead.
                if (isHaveReport) {
                    intent = new Intent(mActivity, NewDayReportsHeartDetailsActivity.class);
                    intent.putExtra("time", Utils.formatDateLong(selectDate));
                    intent.putExtra(Content.userId, mUserId);
                    intent.putExtra(Content.deviceId, mDeviceId);
                    intent.putExtra(Content.isFromReport, true);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), R.string.null_report);
                }
                break;
            case R.id.breathLlay02:
                if (isHaveReport) {
                    intent = new Intent(mActivity, NewDayReportsBreathDetailsActivity.class);
                    intent.putExtra("time", Utils.formatDateLong(selectDate));
                    intent.putExtra(Content.userId, mUserId);
                    intent.putExtra(Content.deviceId, mDeviceId);
                    intent.putExtra(Content.isFromReport, true);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), R.string.null_report);
                }
                break;
            case R.id.sleepLlay02:
                if (isHaveReport) {
                    intent = new Intent(mActivity, NewDayReportsSleepBodyDetailsActivity.class);
                    intent.putExtra("time", Utils.formatDateLong(selectDate));
                    intent.putExtra(Content.userId, mUserId);
                    intent.putExtra(Content.deviceId, mDeviceId);
                    intent.putExtra(Content.isFromReport, true);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), R.string.null_report);
                }
                break;
            case R.id.pressureLlay02:
                if (isHaveReport) {
                    intent = new Intent(mActivity, NewDayReportsPressureDetailsActivity.class);
                    intent.putExtra("time", Utils.formatDateLong(selectDate));
                    intent.putExtra(Content.userId, mUserId);
                    intent.putExtra(Content.deviceId, mDeviceId);
                    intent.putExtra(Content.isFromReport, true);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), R.string.null_report);
                }
                break;
            //选择其他日期
            case R.id.tvDate:
                // While in trial mode ("1") the date is fixed to virtualTime, so the picker is not
                // opened.
                if (!virtual.equals("1")) {
                    showCalendarSelect();
                }
                break;
            //切换历史报告
            case R.id.rlDateLeft:
                changeDateLeft();
                break;
            case R.id.rlDateRight:
                changeDateRight();
                break;
            //编辑和保存
            case R.id.editAndSave:
                // Saving: the grids return to viewing mode before the upload, so the rebuilt
                // adapters after the save are read-only. Editing: the adapters are rebuilt with
                // type "0" so that their tap listeners are attached, and the status is fetched
                // again to show every image.
                if ("0".equals(type)) {
                    editAndSave.setText(R.string.hint_editor);
                    tvRemark.setFocusable(false);
                    tvRemark.clearFocus();
                    type = "1";
                    saveSleepStatus();
                } else {
                    editAndSave.setText(R.string.hint_save);
                    type = "0";
                    initListDataAndView();
                    getSleepStatus();
                }
                break;
            //结束体验
            case R.id.tv_close_virtual_data:
                // Ends the trial by writing two cache flags and posting an empty ReportMsg.
                // Whatever listens for that event handles the switch.
                ACache acache = ACache.get(GlobalApp.getInstance().getApplicationContext());
                acache.put("switchVirtual", "1");
                acache.put("isNeedRefreshPersonList", "0");
                ReportMsg msg = new ReportMsg();
                EventBus.getDefault().post(msg);
                break;
        }
    }

    /**
     * Asks the server whether the current day may be interpreted. Code 2 opens type selection with
     * "dayType" on the UI thread. Codes 1 and 0 show the server message, and any other code is
     * only logged.
     */
    private void checkInterpretStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, mUserId);
        map.put(Content.date, selectDate);
        MyOkHttp.get().getJson(BaseUrl.getOrderStatusByDailyId, map, "", new MyGsonResponseHandler<OrderStatusByDailyIdBean>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                Log.e("DayInterpret", errorMsg);
                ToastUtils.showShort(GlobalApp.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(int statusCode, OrderStatusByDailyIdBean responseObj) {
                if (responseObj.getCode() == 2) {
                    mActivity.runOnUiThread(() -> {
                        Intent intent = new Intent(mActivity, InterpretSelectTypeActivity.class);
                        intent.putExtra(Content.userId, mUserId);
                        intent.putExtra(Content.deviceId, mDeviceId);
                        intent.putExtra(Content.date, selectDate);
                        intent.putExtra(Content.reportId, dailyReportBean.getData().getReportId());
                        intent.putExtra(Content.orderType, "dayType");
                        startActivity(intent);
                    });
                } else if (responseObj.getCode() == 1) {
                    ToastUtils.showShort(GlobalApp.getContext(), responseObj.getMsg());
                } else if (responseObj.getCode() == 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), responseObj.getMsg());
                } else {
                    Log.e("getOrderStatusByDailyId", String.valueOf(responseObj.getCode()));
                }
            }
        });
    }

    /**
     * Turns pull-down refresh off after a 500 ms delay posted on the refresh layout.
     */
    public void setRefreshLayoutUnAble() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setEnableRefresh(false);
            }
        }, 500);
    }

    /**
     * Steps one day back with no lower limit. Calendar.add rolls across month and year ends; day 1
     * of month index 2, for example, becomes the last day of month index 1. The date label is set
     * here at once, before the response arrives.
     */
    private void changeDateLeft() {
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectDate = String.format("%04d", mYear) + String.format("%02d", mMonth + 1) + String.format("%02d", mDay);
        getDailyReportData(mUserId, mDeviceId, selectDate);
        tvDate.setText(DateSwitchUtils.getStandardDateByLong(mActivity, selectDate, DateSwitchType.LONG_WEEK));
    }

    /**
     * Steps one day forward, but when DateUtils.compare_dateTIme accepts the new day against the
     * value from getBeforeDate, the step is undone and a toast is shown. calendar is changed first
     * and restored, so it never stays on a rejected day.
     */
    private void changeDateRight() {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat4.format(DateUtils.getBeforeDate(new Date()));
        if (DateUtils.compare_dateTIme(simpleDateFormat4.format(calendar.getTime()), today)) {
            ToastUtils.showShort(mActivity, R.string.current_date_is_new_title_hint);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            return;
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectDate = String.format("%04d", mYear) + String.format("%02d", mMonth + 1) + String.format("%02d", mDay);
        getDailyReportData(mUserId, mDeviceId, selectDate);
        tvDate.setText(DateSwitchUtils.getStandardDateByLong(mActivity, selectDate, DateSwitchType.LONG_WEEK));
    }

    /*解读按钮状态处理*/
    private void iniInterpretState() {
        // Styles the interpretation button and makes it open the health detail screen for the
        // loaded report id and summary date. The analysis image is then set up from the report's
        // two interpretation flags.
        jieduBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        jieduBtn.setBackground(getResources().getDrawable(R.drawable.button_shape_blue));
        jieduBtn.setOnClickListener(v -> {
            if (AntiDoubleUtils.isInvalidClick(v)) {
                return;
            }
            Intent intent = new Intent(mActivity, NewDayReportsHealthDetailActivity.class);
            intent.putExtra("userId", mUserId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("reportId", dailyReportBean.getData().getReportId());
            intent.putExtra("dateStr", dailyReportBean.getData().getSummaryDate());
            startActivity(intent);
        });
        //interpretPayFlag 值为1  隐藏了小老板
        if (!StringUtils.isEmpty(dailyReportBean.getData().getInterpretPayFlag()) && !dailyReportBean.getData().getInterpretPayFlag().equals("1")) {
            //interpretFlag  为1时 表示报告生成中
            if (!StringUtils.isEmpty(dailyReportBean.getData().getInterpretFlag()) && !dailyReportBean.getData().getInterpretFlag().equals("1")) {
                // Reached when the pay flag is non-empty and not "1". A non-empty interpret flag
                // other than "1" gives a clickable finished image; an empty flag or "1" gives an
                // unclickable in-progress image. A pay flag that is empty or "1" hides the image.
                analysisImg.setClickable(true);
                analysisImg.setVisibility(View.VISIBLE);
                analysisImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.analysis_end));
                analysisImg.setOnClickListener(v -> {
                    // The report may be reloaded between setup and the tap, so its presence is
                    // checked again when the image is tapped.
                    if (dailyReportBean == null || dailyReportBean.getData() == null) {
                        return;
                    }
                    if (isHaveReport) {
                        // An isNewReport of "0" opens the order detail; any other value opens the
                        // comment list for the report.
                        if ("0".equals(dailyReportBean.getData().getIsNewReport())) {
                            Intent intent = new Intent(mActivity, InterpretDailyOrderDetailActivity.class);
                            intent.putExtra(Content.userId, mUserId);
                            intent.putExtra(Content.dailyId, dailyReportBean.getData().getReportId());
                            intent.putExtra(Content.date, dailyReportBean.getData().getSummaryDate());
                            intent.putExtra(Content.deviceId, mDeviceId);
                            // The cached login id is compared with the viewed user, and the order
                            // screen is told when they differ.
                            String userId = ACache.get(mActivity).getAsString(Content.userId);
                            if (!mUserId.equals(userId)) {
                                intent.putExtra(Content.isLoginUser, false);
                            }
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, CommentListActivity.class);
                            intent.putExtra(Content.reportId, dailyReportBean.getData().getReportId());
                            intent.putExtra(Content.userId, mUserId);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showShort(getContext(), R.string.null_report);
                    }
                });
            } else {
                analysisImg.setClickable(false);
                analysisImg.setVisibility(View.VISIBLE);
                analysisImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.analysis_ing));
            }
        } else {
            analysisImg.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the score ring and its text for 0–100 style scores. Bands run 95–100, 86–94, 80–85 and
     * 70–79, and anything else, including values above 100 or negative, gets the last colour and
     * background. A score of 90, for example, takes the second colour and health_value_bg2.
     */
    private void initReportScore() {
        if (!StringUtils.isEmpty(dailyReportBean.getData().getReportScore())) {
            // The score must be an integer string. An empty score skips the whole block, so the
            // ring and its texts keep what they showed before.
            int reportScore = Integer.parseInt(dailyReportBean.getData().getReportScore());

            String describe = dailyReportBean.getData().getReportScoreDesc();
            int color;
            Drawable drawable;
            if (reportScore <= 100 && reportScore >= 95) {
                color = mActivity.getResources().getColor(R.color.COLOR_62b416);
                drawable = mActivity.getResources().getDrawable(R.mipmap.health_value_bg1);
            } else if (reportScore <= 94 && reportScore >= 86) {
                color = mActivity.getResources().getColor(R.color.COLOR_71d82b);
                drawable = mActivity.getResources().getDrawable(R.mipmap.health_value_bg2);
            } else if (reportScore <= 85 && reportScore >= 80) {
                color = mActivity.getResources().getColor(R.color.COLOR_92a767);
                drawable = mActivity.getResources().getDrawable(R.mipmap.health_value_bg3);
            } else if (reportScore <= 79 && reportScore >= 70) {
                color = mActivity.getResources().getColor(R.color.COLOR_dd851a);
                drawable = mActivity.getResources().getDrawable(R.mipmap.health_value_bg4);
            } else {
                color = mActivity.getResources().getColor(R.color.COLOR_d22f1c);
                drawable = mActivity.getResources().getDrawable(R.mipmap.health_value_bg5);
            }
            // The old ring is removed so that each load shows exactly one.
            yuanLay.removeAllViews();
            Yuan yuan = new Yuan(mActivity, null, reportScore, 5, describe, color);
            yuanLay.addView(yuan);
            yuanLay.setBackground(drawable);
            if (!StringUtils.isEmpty(dailyReportBean.getData().getReportDiffDesc2())) {
                resultTv02.setText(dailyReportBean.getData().getReportDiffDesc2());
            } else {
                resultTv02.setText("");
            }
            if (!StringUtils.isEmpty(dailyReportBean.getData().getReportDesc())) {
                // The tips icon is inserted before the description. The image getter compares the
                // source with the same quoted token used in the markup, returns the drawable with
                // its own size as bounds, and returns null for any other source.
                Spanned span = Html.fromHtml("<img src=‘tips’><font> " + dailyReportBean.getData().getReportDesc() + "</font>", source -> {
                    Log.d("source", source);
                    if (source.equals("‘tips’")) {
                        Drawable tips = getResources().getDrawable(R.mipmap.tips);
                        tips.setBounds(0, 0, tips.getIntrinsicWidth(), tips.getIntrinsicHeight());
                        return tips;
                    } else {
                        return null;
                    }
                }, null);
                reportTips.setText(span);
            }
            if (!StringUtils.isEmpty(dailyReportBean.getData().getReportDiffDesc())) {
                resultTv01.setText(dailyReportBean.getData().getReportDiffDesc());
            } else {
                resultTv01.setText("");
            }
        }
    }


    /**
     * Builds coloured HTML for each heart figure. Score colour codes 3, 2, 1 and 0 map to four
     * colours and any other code to a fifth; an empty code leaves the plain number without a unit.
     * A contrast of "1" adds an up arrow and "2" a down arrow.
     */
    private void initHeartData() {
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartScoreDesc())) {
            heartScoreDesc.setText(dailyReportBean.getData().getHeartScoreDesc());
        }
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartScore())) {
            // Example: score "80" with colour code "2" becomes a font tag with that code's colour
            // wrapping "80" plus unitSource; a contrast of "1" then appends a separate up arrow.
            String heartScoreCon = dailyReportBean.getData().getHeartScore();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartScoreColor())) {
                switch (dailyReportBean.getData().getHeartScoreColor()) {
                    case "3":
                        heartScoreCon = "<font color='#62b416'>" + heartScoreCon + unitSource + "</font>";
                        break;
                    case "2":
                        heartScoreCon = "<font color='#92a767'>" + heartScoreCon + unitSource + "</font>";
                        break;
                    case "1":
                        heartScoreCon = "<font color='#dd851a'>" + heartScoreCon + unitSource + "</font>";
                        break;
                    case "0":
                        heartScoreCon = "<font color='#ff746c'>" + heartScoreCon + unitSource + "</font>";
                        break;
                    default:
                        heartScoreCon = "<font color='#1ec31f'>" + heartScoreCon + unitSource + "</font>";
                }
            }

            if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartScoreContrast())) {
                if (dailyReportBean.getData().getHeartScoreContrast().equals("1")) {
                    heartScoreCon = heartScoreCon + "<font color='#1ec31f'>" + "↑" + "</font>";
                } else if (dailyReportBean.getData().getHeartScoreContrast().equals("2")) {
                    heartScoreCon = heartScoreCon + "<font color='#ff746c'>" + "↓" + "</font>";
                }
            }
            heartScore.setText(Html.fromHtml(heartScoreCon));
        }
//        心率平均值
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRateAvg())) {
            // An average sign of "0" appends the normal label, any other sign the abnormal label
            // in the alert colour, and an empty sign shows the value with no label.
            String heartAvg = dailyReportBean.getData().getHeartRateAvg();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRateAvgSign())) {
                if (dailyReportBean.getData().getHeartRateAvgSign().equals("0")) {
                    heartAvg = "<font color='#62b416'><big>" + heartAvg + "</big><small>" + unitSourceNext + "</small></font>" + "<font color='#62b416'>" + " " + statusNormal + "</font>";
                } else {
                    heartAvg = "<font color='#ff746c'><big>" + heartAvg + "</big><small>" + unitSourceNext + "</small></font>" + "<font color='#ff746c'>" + " " + statusUnNormal + "</font>";
                }
            } else {
                heartAvg = "<font color='#62b416'><big>" + heartAvg + "</big><small>" + unitSourceNext + "</small></font>";
            }

            tvHeartAvgNum.setText(Html.fromHtml(heartAvg));
        } else {
            tvHeartAvgNum.setText(R.string.null_text);
        }

        //心率规则状态
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRuleStatus())) {
            // The text comes from the status field and its colour from a separate colour field.
            // "1" selects the alert colour and anything else the normal colour; an empty colour
            // field keeps the previous colour.
            String heartRuleStatus = dailyReportBean.getData().getHeartRuleStatusColor();
            if (!StringUtils.isEmpty(heartRuleStatus)) {
                switch (heartRuleStatus) {
                    case "0"://正常
                        tvHeartRateLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                        break;
                    case "1"://异常
                        tvHeartRateLevel.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                        break;
                    default://正常
                        tvHeartRateLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                }
            }
            tvHeartRateLevel.setText(dailyReportBean.getData().getHeartRuleStatus());
        } else {
            tvHeartRateLevel.setText(R.string.null_text);
        }

//        心跳过快
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartFastCount())) {
            // Fast and slow beat counts always use the alert colour, whatever their value.
            String heartRatefastCount = dailyReportBean.getData().getHeartFastCount();
            heartRatefastCount = "<font color='#ff746c'><big>" + heartRatefastCount + "</big><small>" + unitNext + "</small></font>";
            tvHeartFastCount.setText(Html.fromHtml(heartRatefastCount));
        } else {
            tvHeartFastCount.setText(R.string.null_text);
        }
//        心率过慢
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartSlowCount())) {
            String heartRateSlowCount = dailyReportBean.getData().getHeartSlowCount();
            heartRateSlowCount = "<font color='#ff746c'><big>" + heartRateSlowCount + "</big><small>" + unitNext + "</small></font>";
            tvHeartSlowCount.setText(Html.fromHtml(heartRateSlowCount));
        } else {
            tvHeartSlowCount.setText(R.string.null_text);
        }
//        心率最大值
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartMax())) {
            String heartMax = dailyReportBean.getData().getHeartMax();
            // A sign of "0" gives the normal colour and any other sign the alert colour. With no
            // sign the value uses the default text colour.
            if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRateMaxSign())) {
                if (dailyReportBean.getData().getHeartRateMaxSign().equals("0")) {
                    heartMax = "<font color='#62b416'><big>" + heartMax + "</big><small>" + unitSourceNext + "</small></font>";

                } else {
                    heartMax = "<font color='#ff746c'><big>" + heartMax + "</big><small>" + unitSourceNext + "</small></font>";
                }
            } else {
                heartMax = "<font><big>" + heartMax + "</big><small>" + getString(R.string.next_source_unit) + "</small></font>";
            }
            tvHeatMax.setText(Html.fromHtml(heartMax));
        } else {
            tvHeatMax.setText(R.string.null_text);
        }
//        心率最小值
        if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartMin())) {
            String heartMin = dailyReportBean.getData().getHeartMin();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getHeartRateMinSign())) {
                if (dailyReportBean.getData().getHeartRateMinSign().equals("0")) {
                    heartMin = "<font color='#62b416'><big>" + heartMin + "</big><small>" + unitSourceNext + "</small></font>";

                } else {
                    heartMin = "<font color='#ff746c'><big>" + heartMin + "</big><small>" + unitSourceNext + "</small></font>";
                }
            } else {
                heartMin = "<font><big>" + heartMin + "</big><small>" + unitSourceNext + "</small></font>";
            }
            tvHeatMin.setText(Html.fromHtml(heartMin));
        } else {
            tvHeatMin.setText(R.string.null_text);
        }
    }

    /**
     * Fills the breathing panel the same way as the heart panel. Here the score colour has only
     * four cases, so "0" and any unknown code share the alert colour.
     */
    private void initBreathData() {
        if (!StringUtils.isEmpty(dailyReportBean.getData().getRespScoreDesc())) {
            respScoreDesc.setText(dailyReportBean.getData().getRespScoreDesc());
        }
        if (!StringUtils.isEmpty(dailyReportBean.getData().getRespScore())) {
            String respScoreCon = dailyReportBean.getData().getRespScore();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getRespScoreColor())) {
                if (dailyReportBean.getData().getRespScoreColor().equals("3")) {
                    respScoreCon = "<font color='#62b416'>" + respScoreCon + unitSource + "</font>";
                } else if (dailyReportBean.getData().getRespScoreColor().equals("2")) {
                    respScoreCon = "<font color='#92a767'>" + respScoreCon + unitSource + "</font>";
                } else if (dailyReportBean.getData().getRespScoreColor().equals("1")) {
                    respScoreCon = "<font color='#dd851a'>" + respScoreCon + unitSource + "</font>";
                } else {
                    respScoreCon = "<font color='#ff746c'>" + respScoreCon + unitSource + "</font>";
                }
            }

            if (!StringUtils.isEmpty(dailyReportBean.getData().getRespScoreContrast())) {
                if (dailyReportBean.getData().getRespScoreContrast().equals("1")) {
                    respScoreCon = respScoreCon + "<font color='#62b416'>" + "↑" + "</font>";
                } else if (dailyReportBean.getData().getRespScoreContrast().equals("2")) {
                    respScoreCon = respScoreCon + "<font color='#ff746c'>" + "↓" + "</font>";
                }

            }
            respScore.setText(Html.fromHtml(respScoreCon));
        }
//呼吸均值
        if (!StringUtils.isEmpty(dailyReportBean.getData().getBreatheAvg())) {
            String breathAvg = dailyReportBean.getData().getBreatheAvg();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getRespRateAvgSign())) {
                if (dailyReportBean.getData().getRespRateAvgSign().equals("0")) {
                    breathAvg = "<font color='#62b416'><big>" + breathAvg + "</big><small>" + unitSourceNext + "</small></font>" + "<font color='#62b416'>" + " " + statusNormal + "</font>";
                } else {
                    breathAvg = "<font color='#ff746c'><big>" + breathAvg + "</big><small>" + unitSourceNext + "</small></font>" + "<font color='#ff746c'>" + " " + statusUnNormal + "</font>";
                }
            } else {
                breathAvg = "<font color='#62b416'><big>" + breathAvg + "</big><small>" + unitSourceNext + "</small></font>";
            }
            tvbreathAvgNum.setText(Html.fromHtml(breathAvg));
        } else {
            tvbreathAvgNum.setText(R.string.null_text);
        }
        //呼吸规则状态
        if (!StringUtils.isEmpty(dailyReportBean.getData().getBreatheRuleStatus())) {
            String breatheRuleStatus = dailyReportBean.getData().getBreatheRuleStatusColor();
            if (!StringUtils.isEmpty(breatheRuleStatus)) {
                switch (breatheRuleStatus) {
                    case "0"://正常
                        tvBreathStatusLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                        break;
                    case "1"://异常
                        tvBreathStatusLevel.setTextColor(getResources().getColor(R.color.COLOR_ff746c));
                        break;
                    default://正常
                        tvBreathStatusLevel.setTextColor(getResources().getColor(R.color.COLOR_62b416));
                }
            }
            tvBreathStatusLevel.setText(dailyReportBean.getData().getBreatheRuleStatus());
        } else {
            tvBreathStatusLevel.setText(R.string.null_text);
        }

//        呼吸暂停
        if (!StringUtils.isEmpty(dailyReportBean.getData().getApneaNum())) {
            // An apnea count of exactly "0" shows the "none" hint in green instead of "0" per
            // hour. Any other value is shown in the alert colour with the per-hour unit.
            if (dailyReportBean.getData().getApneaNum().equals("0")) {
                tvNoBreathNum.setText(R.string.hint_none);
                tvNoBreathNum.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else {
                String apneaNum = dailyReportBean.getData().getApneaNum();
                apneaNum = "<font color='#ff746c'><big>" + apneaNum + "</big><small>" + unitSourceHour + "</small></font>";
                tvNoBreathNum.setText(Html.fromHtml(apneaNum));
            }
        } else {
            tvNoBreathNum.setText(R.string.null_text);
        }
//        呼吸暂停最长时间
        if (!StringUtils.isEmpty(dailyReportBean.getData().getApneaMaxDuration())) {
            // An apnea duration of "0" likewise shows "none". Other values get the seconds unit.
            if ("0".equals(dailyReportBean.getData().getApneaMaxDuration())) {
                apneaMaxDuration.setText(R.string.hint_none);
                apneaMaxDuration.setTextColor(getResources().getColor(R.color.COLOR_1ec31f));
            } else {
                String apneaMaxDuration = dailyReportBean.getData().getApneaMaxDuration();
                apneaMaxDuration = "<font color='#ff746c'><big>" + apneaMaxDuration + "</big><small>" + unitSeconds + "</small></font>";
                this.apneaMaxDuration.setText(Html.fromHtml(apneaMaxDuration));
            }

        } else {
            apneaMaxDuration.setText(R.string.null_text);
        }
//          打鼾
        String respScoreCon = "";

        // Snore colour codes 4 and 3 share the same colour; 2, 1 and all others each have their
        // own. The count is coloured only when a colour code exists.
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreCount())) {
            respScoreCon = dailyReportBean.getData().getSnoreCount();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreScoreColor())) {
                if (dailyReportBean.getData().getSnoreScoreColor().equals("4")) {
                    respScoreCon = "<font color='#62b416'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                } else if (dailyReportBean.getData().getSnoreScoreColor().equals("3")) {
                    respScoreCon = "<font color='#62b416'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                } else if (dailyReportBean.getData().getSnoreScoreColor().equals("2")) {
                    respScoreCon = "<font color='#92a767'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                } else if (dailyReportBean.getData().getSnoreScoreColor().equals("1")) {
                    respScoreCon = "<font color='#dd851a'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                } else {
                    respScoreCon = "<font color='#ff746c'>" + dailyReportBean.getData().getSnoreCount() + unitNext + "</font>";
                }
            }
        }

        // The contrast arrow and the level suffix below are added even when the count is empty, so
        // the label can show only an arrow and a level.
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreCountContrast())) {
            if (dailyReportBean.getData().getSnoreCountContrast().equals("1")) {
                respScoreCon = respScoreCon + "<font color='#62b416'>" + "↑" + "</font>";
            } else if (dailyReportBean.getData().getSnoreCountContrast().equals("2")) {
                respScoreCon = respScoreCon + "<font color='#ff746c'>" + "↓" + "</font>";
            }

        }
        // The level text follows a slash; code 4 uses the "none" hint, for example. Together with
        // the count, count "3", code "2" and contrast "1" render as 3 plus unitNext, an up arrow,
        // then "/" and snore_status_level_02.
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSnoreScoreColor())) {
            if (dailyReportBean.getData().getSnoreScoreColor().equals("4")) {
                respScoreCon = respScoreCon + "<font color='#62b416'>/" + getResources().getString(R.string.hint_none) + "</font>";
            } else if (dailyReportBean.getData().getSnoreScoreColor().equals("3")) {
                respScoreCon = respScoreCon + "<font color='#62b416'>/" + getResources().getString(R.string.snore_status_level_01) + "</font>";
            } else if (dailyReportBean.getData().getSnoreScoreColor().equals("2")) {
                respScoreCon = respScoreCon + "<font color='#92a767'>/" + getResources().getString(R.string.snore_status_level_02) + "</font>";
            } else if (dailyReportBean.getData().getSnoreScoreColor().equals("1")) {
                respScoreCon = respScoreCon + "<font color='#dd851a'>/" + getResources().getString(R.string.snore_status_level_03) + "</font>";
            } else {
                respScoreCon = respScoreCon + "<font color='#ff746c'>/" + getResources().getString(R.string.snore_status_level_04) + "</font>";
            }
        }
        tvSnoreCount.setText(Html.fromHtml(respScoreCon));
    }

    /**
     * Fills the sleep panel. The score follows the same colour and arrow rules as the breathing
     * score, and total time is split by Utils.getHourOfSum and Utils.getMinuteOfSum into hour and
     * minute parts from getSleepTimeOper.
     */
    private void initSleepData() {
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepScoreDesc())) {
            sleepScoreDesc.setText(dailyReportBean.getData().getSleepScoreDesc());
        }
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepScore())) {
            String sleepScoreTxt = dailyReportBean.getData().getSleepScore();
            if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepScoreColor())) {
                if (dailyReportBean.getData().getSleepScoreColor().equals("3")) {
                    sleepScoreTxt = "<font color='#62b416'>" + sleepScoreTxt + unitSource + "</font>";
                } else if (dailyReportBean.getData().getSleepScoreColor().equals("2")) {
                    sleepScoreTxt = "<font color='#92a767'>" + sleepScoreTxt + unitSource + "</font>";
                } else if (dailyReportBean.getData().getSleepScoreColor().equals("1")) {
                    sleepScoreTxt = "<font color='#dd851a'>" + sleepScoreTxt + unitSource + "</font>";
                } else {
                    sleepScoreTxt = "<font color='#ff746c'>" + sleepScoreTxt + unitSource + "</font>";
                }
            }

            if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepScoreContrast())) {
                if (dailyReportBean.getData().getSleepScoreContrast().equals("1")) {
                    sleepScoreTxt = sleepScoreTxt + "<font color='#62b416'>" + "↑" + "</font>";
                } else if (dailyReportBean.getData().getSleepScoreContrast().equals("2")) {
                    sleepScoreTxt = sleepScoreTxt + "<font color='#ff746c'>" + "↓" + "</font>";
                }
            }
            sleepScore.setText(Html.fromHtml(sleepScoreTxt));
        }

//        睡眠总时长
        String minute = getResources().getString(R.string.minute_unit);
        if (!StringUtils.isEmpty(dailyReportBean.getData().getSleepTimeOper())) {
            String sleepTime = "<font color='#666666'><big>" + Utils.getHourOfSum(dailyReportBean.getData().getSleepTimeOper()) + "</big>" + "<small>" + unitHour + "</small>" + "<big>" + Utils.getMinuteOfSum(dailyReportBean.getData().getSleepTimeOper()) + "</big><small>" + minute + "</small></font>";
            tvSleepTime.setText(Html.fromHtml(sleepTime));
        } else {
            tvSleepTime.setText(R.string.null_text);
        }

        //起床 离床次数
        if (!StringUtils.isEmpty(dailyReportBean.getData().getLeaveBedCount())) {
            // Leave-bed counts always use the normal colour, whatever their value.
            String bedCount = dailyReportBean.getData().getLeaveBedCount();
            bedCount = "<font color='#62b416'><big>" + bedCount + "</big><small>" + unitNext + "</small></font>";
            tvLeaveBedCount.setText(Html.fromHtml(bedCount));
        } else {
            tvLeaveBedCount.setText(R.string.null_text);
        }
    }

    /**
     * Switches between four screen states. 0 shows the no-device image and text, 1 the
     * create-report layout, 2 the generating layout, and 3 the score and content areas with every
     * placeholder hidden. Other values change nothing.
     */
    private void homeShowHiden(int status) {
        switch (status) {
            case 0:
                noDeviceImgRlay.setVisibility(View.VISIBLE);
                scoreRelay.setVisibility(View.GONE);
                contentRelay.setVisibility(View.GONE);
                ivNoDevice.setVisibility(View.VISIBLE);
                tvBindDev.setVisibility(View.VISIBLE);
                createReportLay.setVisibility(View.GONE);
                creatingReportLay.setVisibility(View.GONE);
                break;
            case 1:
                noDeviceImgRlay.setVisibility(View.VISIBLE);
                scoreRelay.setVisibility(View.GONE);
                contentRelay.setVisibility(View.GONE);
                ivNoDevice.setVisibility(View.GONE);
                tvBindDev.setVisibility(View.GONE);
                creatingReportLay.setVisibility(View.GONE);
                createReportLay.setVisibility(View.VISIBLE);
                break;
            case 2:
                noDeviceImgRlay.setVisibility(View.VISIBLE);
                scoreRelay.setVisibility(View.GONE);
                contentRelay.setVisibility(View.GONE);
                ivNoDevice.setVisibility(View.GONE);
                tvBindDev.setVisibility(View.GONE);
                creatingReportLay.setVisibility(View.VISIBLE);
                createReportLay.setVisibility(View.GONE);
                break;
            case 3:
                noDeviceImgRlay.setVisibility(View.GONE);
                createReportLay.setVisibility(View.GONE);
                ivNoDevice.setVisibility(View.GONE);
                tvBindDev.setVisibility(View.GONE);
                creatingReportLay.setVisibility(View.GONE);
                scoreRelay.setVisibility(View.VISIBLE);
                contentRelay.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Asks the server to build the report for the loaded summary date, sending the current time as
     * the off-bed time. A new report opens the note screen for its summary date; every failure
     * path posts 22, which brings back the create layout.
     */
    private void endSleepAndgeneralReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("deviceId", mDeviceId);
        map.put("reportDate", dailyReportBean.getData().getSummaryDate());
        // Formatted with the shared year-to-seconds pattern and no separators.
        map.put("offBedTime", simpleDateFormat.format(new Date()));

        MyOkHttp.get().get(BaseUrl.calculateReport, map, new JsonResponseHandler() {
            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(mActivity, s);
                Message message = new Message();
                message.what = 22;
                handler.sendMessage(message);
            }

            @Override
            public void onGoLogin(int i, String s) {
                mActivity.stopLoading();
            }

            @Override
            public void netError() {
                ToastUtils.showShort(mActivity, R.string.network_error_hint);
                Message message = new Message();
                message.what = 22;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                try {
                    Log.e("======", "onSuccess: " + jsonObject.toString());
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    // Code 0 must carry a report object with a summaryDate. If that parse fails,
                    // the error text is shown in a dialog and the create layout is restored.
                    if (code == 0) {
                        try {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("report");
                            String summaryDate = jsonObject1.getString("summaryDate");
                            Intent intent = new Intent(mActivity, ReportNoteTodayActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("date", summaryDate);
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
                            commonAlertDialog.setTitle(R.string.hint_title);
                            commonAlertDialog.setContent(e.getMessage());
                            commonAlertDialog.setCancelHide();
                            commonAlertDialog.show();
                            Message message = new Message();
                            message.what = 22;
                            handler.sendMessage(message);
                        }
                    } else {
                        // A non-zero code shows the server message in a dialog that has no cancel
                        // button.
                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
                        commonAlertDialog.setTitle(R.string.hint_title);
                        commonAlertDialog.setContent(msg);
                        commonAlertDialog.setCancelHide();
                        commonAlertDialog.show();
                        Message message = new Message();
                        message.what = 22;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 22;
                    handler.sendMessage(message);

                }
            }
        });
    }


    /**
     * Takes the picked day from the calendar screen. The month arrives one-based and is stored
     * zero-based. The report is then requested, and the date label is left for the handler to
     * update once the response arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CALENDAR && resultCode == Activity.RESULT_OK) {
            int year = data.getIntExtra("year", 2018);
            int month = data.getIntExtra("month", 1);
            int day = data.getIntExtra("day", 1);
            mYear = year;
            mMonth = month - 1;
            mDay = day;
            selectDate = String.format("%04d", mYear) + String.format("%02d", mMonth + 1) + String.format("%02d", mDay);
            // calendar is moved as well, so the arrows step from the picked day.
            calendar.set(mYear, mMonth, mDay);
            getDailyReportData(mUserId, mDeviceId, selectDate);
            ToastUtils.showShort(mActivity, DateSwitchUtils.getStandardDateByLong(mActivity, selectDate, DateSwitchType.LONG_WEEK));
        }

    }


    /**
     * Weibo share callbacks: success only prints a line to standard output, and cancel and failure
     * do nothing.
     */
    @Override
    public void onWbShareSuccess() {
        System.out.println("onWebShareSuccess");
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * destroyTag is set before pending messages are removed, so a callback that runs later drops
     * its message in the handler instead of touching released views. Unbinding comes last, after
     * nothing is left queued that could use the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("isDestroy--->", "DayReportsFragment onDestroy");
        destroyTag = -1;
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();

    }

    /**
     * Option 0 shares the current day's report. Option 1 shares the app itself with an empty VIP
     * suffix and without the expert entry.
     */
    public void shareLinClick() {
        ShareSelectDialog shareSelectDialog = new ShareSelectDialog(mActivity);
        shareSelectDialog.setCancelable(true);
        shareSelectDialog.setCanceledOnTouchOutside(true);
        shareSelectDialog.setSelectListener(selectId -> {
            shareSelectDialog.dismiss();
            if (selectId == 0) {
                shareInit();
            } else if (1 == selectId) {
                //安装体验
                share(OpenConstant.APP_STORE_TITLE, OpenConstant.APP_DES, BaseUrl.weikang, "", false);
            }
        });
        shareSelectDialog.show();
    }


    /**
     * Shares only while a report is shown. The title date is currentDate converted from yyyyMMdd
     * to yyyy-MM-dd, or today's date when currentDate is empty.
     */
    private void shareInit() {
        if (isHaveReport) {
            String targetUrl = "";
            String curr = getCurrentDate();
            System.out.println("curr = " + curr);
            targetUrl = getTargetUrl();
            String formData = "";
            if (!TextUtils.isEmpty(getCurrentDate())) {
                try {
                    // A parse error leaves formData empty, so the title becomes APP_TITLE alone.
                    formData = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyyMMdd").parse(getCurrentDate().trim()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                formData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            }
            share(OpenConstant.APP_TITLE + formData, OpenConstant.APP_DES, targetUrl != null ? targetUrl : "http://www.vendor.example", getTargetUrlIsVip(), true);
        } else {
            ToastUtils.showShort(getContext(), R.string.null_report);
        }
    }

    /**
     * Builds the share dialog with the report and device ids from the last response and keeps it
     * in mAlertDialog, so onResume can hide its progress indicator. share therefore needs a loaded
     * dailyReportBean even for the app-install option.
     */
    private void share(String title, String content, String url, String isVip, boolean isShowExpert) {
        mAlertDialog = new ShareDialog(getActivity(), isShowExpert)
                .title(title)
                .content(content)
                .reportId(dailyReportBean.getData().getReportId())
                .diviceID(dailyReportBean.getData().getDeviceId())
                .imageUrl("http://static.vendor.example:18778/appService/static/launchImg/app_icon.png")
                .url(url)
                .isVip(isVip)
                .with();
        mAlertDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onShareTweet() {
                mAlertDialog.dismiss();
            }

            // Buying the expert option closes the share dialog and opens the payment type
            // selector.
            @Override
            public void onBuyExpert() {
                mAlertDialog.dismiss();
                PayTypeSelectDialog payTypeSelectDialog = new PayTypeSelectDialog(mActivity);
                payTypeSelectDialog.setPaySelectClickListener(new PayTypeSelectDialog.PaySelectClickListener() {
                    @Override
                    public void cancle() {
                        payTypeSelectDialog.dismiss();
                    }

                    @Override
                    public void payClick(PayTypeBean payTypeBean) {
                    }
                });
                payTypeSelectDialog.show();
            }
        });
        mAlertDialog.show();
    }


    /**
     * Finishes a reload that refreshData deferred for a payment event, then clears the flag so the
     * reload happens once. It also hides the share dialog's progress indicator when one exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("Day--LifeRecycle", "onResume:" + isFinish);
        if (isFinish) {
            getReport(mUserId, mDeviceId, selectDate);
        }
        isFinish = false;
        if (mAlertDialog == null) {
            return;
        }
        mAlertDialog.hideProgressDialog();
    }

    /**
     * Applies the person info selected elsewhere. mUserId must already be set by initView. A
     * different user triggers a reload with their ids. The same user triggers one only when no
     * report has been loaded yet.
     */
    public void changeuserUpdate(PersonInfoBean response) {
        virtual = response.getData().getVirtual();
        virtualTime = response.getData().getVirtualTime();
        if (!mUserId.equals(response.getData().getUserId())) {
            mUserId = response.getData().getUserId();
            mDeviceId = response.getData().getDeviceId();
            friendSex = response.getData().getSex();
            // A trial ("1") uses virtualTime instead of selectDate, hides both arrows and shows
            // the close button; otherwise the arrows come back.
            String date = virtual.equals("1") ? virtualTime : selectDate;//判断是否体验中
            if (virtual.equals("1")) {
                rlDateLeft.setVisibility(View.GONE);
                rlDateRight.setVisibility(View.GONE);
                tvCloseVirtualData.setVisibility(View.VISIBLE);
            } else {
                rlDateLeft.setVisibility(View.VISIBLE);
                rlDateRight.setVisibility(View.VISIBLE);
                tvCloseVirtualData.setVisibility(View.GONE);
            }
            getDailyReportData(mUserId, mDeviceId, date);
        } else {
            // For the same user with a report already loaded, only virtual and virtualTime are
            // updated. The date controls and report stay as they are.
            if (dailyReportBean == null) {
                String date = virtual.equals("1") ? virtualTime : selectDate;//判断是否体验中
                if (virtual.equals("1")) {
                    rlDateLeft.setVisibility(View.GONE);
                    rlDateRight.setVisibility(View.GONE);
                    tvCloseVirtualData.setVisibility(View.VISIBLE);
                } else {
                    rlDateLeft.setVisibility(View.VISIBLE);
                    rlDateRight.setVisibility(View.VISIBLE);
                    tvCloseVirtualData.setVisibility(View.GONE);
                }
                getDailyReportData(mUserId, mDeviceId, date);
            }
        }

    }

    /**
     * Recreates the history, before-sleep and after-sleep lists with new adapters, so no items
     * remain from the previous mode or day. Tap listeners are attached only in editing mode.
     */
    void initListDataAndView() {
        userMonitorList = new ArrayList<>();
        mHistoryLM = new LinearLayoutManager(mActivity);
        mHistoryLM.setOrientation(LinearLayoutManager.VERTICAL);
        mHistoryAdapter = new StatusHistoryListAdapter(mActivity, userMonitorList);
        rvLivingNote.setLayoutManager(mHistoryLM);
        rvLivingNote.setAdapter(mHistoryAdapter);

        mBeforeSleepDatas = new ArrayList<>();
        // The before-sleep grid has 8 columns and the after-sleep grid 7, and neither scrolls on
        // its own.
        lmBeforeSleep = new MyGridLayoutManager(mActivity, 8);
        lmBeforeSleep.setScrollEnabled(false);
        mBeforeSleepAdapter = new BeforeSleepStatusAdapter(mActivity, mBeforeSleepDatas, true, type);
        // A tap switches the image's selected flag between "1" and "0" and redraws the grid.
        // saveSleepStatus later reads these flags.
        if ("0".equals(type)) {//编辑
            mBeforeSleepAdapter.setmListener(new BeforeSleepStatusAdapter.BeforSleepStatusSelectListener() {
                @Override
                public void selectStatus(int po) {
                    if ("1".equals(mBeforeSleepDatas.get(po).getSelected())) {
                        mBeforeSleepDatas.get(po).setSelected("0");
                    } else {
                        mBeforeSleepDatas.get(po).setSelected("1");
                    }
                    mBeforeSleepAdapter.notifyDataSetChanged();
                }
            });
        }
        rvBeforeSleepStatus.setLayoutManager(lmBeforeSleep);
        rvBeforeSleepStatus.setAdapter(mBeforeSleepAdapter);

        mAfterSleepDatas = new ArrayList<>();
        lmAfterSleep = new MyGridLayoutManager(mActivity, 7);
        lmAfterSleep.setScrollEnabled(false);
        mAfterSleepAdapter = new AfterSleepStatusAdapter(mActivity, mAfterSleepDatas, true, type);
        if ("0".equals(type)) {//编辑
            mAfterSleepAdapter.setmListener(position -> {
                if ("1".equals(mAfterSleepDatas.get(position).getSelected())) {
                    mAfterSleepDatas.get(position).setSelected("0");
                } else {
                    mAfterSleepDatas.get(position).setSelected("1");
                }
                mAfterSleepAdapter.notifyDataSetChanged();
            });
        }
        rvWeakStatus.setLayoutManager(lmAfterSleep);
        rvWeakStatus.setAdapter(mAfterSleepAdapter);

    }

    /**
     * Joins the ids of the selected images with a trailing comma; ids 3 and 5 give "3,5,", and no
     * selection gives "". It then saves them with the remark for currentDate. Success rebuilds the
     * grids in viewing mode, reloads the status and tells the trend screens to refresh.
     */
    void saveSleepStatus() {
        String beforeList = "";
        for (MonitorImgBean info : mBeforeSleepDatas) {
            if ("1".equals(info.getSelected())) {
                beforeList += info.getImgId() + ",";
            }
        }

        String afterlist = "";
        for (MonitorImgBean info : mAfterSleepDatas) {
            if ("1".equals(info.getSelected())) {
                afterlist += info.getImgId() + ",";
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, mUserId);
        map.put(Content.date, currentDate);
        map.put(Content.monitorMessage, tvRemark.getText().toString());
        map.put(Content.monitorImgBeforeList, beforeList);
        map.put(Content.monitorImgAfterList, afterlist);

        MyOkHttp.get().getJson(BaseUrl.saveUserMonitor, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    // A non-zero code only shows the server message, and the grids keep the local
                    // edits.
                    if (code == 0) {
                        initListDataAndView();
                        getSleepStatus();
                        postEvent(currentDate);
                    } else {
                        ToastUtils.showShort(mActivity, response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mActivity, error_msg);
            }
        });
    }

    /**
     * Utils.getTimeInRange sorts the saved date into a range. 1 refreshes the 90-day view, 2 the
     * 30- and 90-day views, and 3 the 7-, 30- and 90-day views. Any other value posts nothing.
     */
    private void postEvent(String date) {
        int flag = Utils.getTimeInRange(date);
        switch (flag) {
            case 1:
                EventBus.getDefault().post("refreshSleepStatusEventBy90Day");
                break;
            case 2:
                EventBus.getDefault().post("refreshSleepStatusEventBy30Day");
                EventBus.getDefault().post("refreshSleepStatusEventBy90Day");
                break;
            case 3:
                EventBus.getDefault().post("refreshSleepStatusEventBy7Day");
                EventBus.getDefault().post("refreshSleepStatusEventBy30Day");
                EventBus.getDefault().post("refreshSleepStatusEventBy90Day");
                break;
        }
    }

    /**
     * Loads the statuses for currentDate. With code 0 the before and after records are stored and
     * message 20 redraws the grids. Failures and other codes post -21, which the handler ignores,
     * so the grids keep their earlier contents.
     */
    void getSleepStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, mUserId);
        map.put(Content.date, currentDate);
        MyOkHttp.get().getJson(BaseUrl.getUserMonitor, map, "", new MyGsonResponseHandler<UserStatusBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.i("===getUserMonitor===", "fail:" + error_msg);
                Message message = new Message();
                message.what = -21;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(int statusCode, UserStatusBean response) {
                Log.i("===getUserMonitor===", "success:" + response.getCode());
                Message message = new Message();
                userStatusBean = response;
                if (userStatusBean.getCode() == 0) {
                    userMonitorBefore = userStatusBean.getData().getUserMonitorBefore();
                    userMonitorAfter = userStatusBean.getData().getUserMonitorAfter();
                    message.what = 20;
                } else {
                    message.what = -21;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Hides the soft keyboard for whatever view has focus in the activity. Nothing is done when no
     * view has focus or its window token is null.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The remark is made focusable again here, because viewing mode turns focus off. The keyboard
     * is then requested with SHOW_FORCED.
     */
    public void showKeyboard() {
        if (tvRemark != null) {
            //设置可获得焦点
            tvRemark.setFocusable(true);
            tvRemark.setFocusableInTouchMode(true);
            //请求获得焦点
            tvRemark.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) tvRemark.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tvRemark, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Sends a comment request for the loaded report using the global login user and device ids,
     * not the viewed ones. Success posts 11, which starts an automatic refresh.
     */
    void sendReportComment() {
        mActivity.showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, GlobalApp.getInstance().getUserid());
        map.put(Content.deviceId, GlobalApp.getInstance().getDeviceId_2());
        map.put("reportId", dailyReportBean.getData().getReportId());
        MyOkHttp.get().getJson(BaseUrl.sendReportComment, map, "", new MyGsonResponseHandler<CommentBean>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                mActivity.dismissLoding();
                ToastUtils.showShort(mActivity, errorMsg);
            }

            @Override
            public void onSuccess(int statusCode, CommentBean responseObj) {
                mActivity.dismissLoding();
                Message message = new Message();
                message.what = 11;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Loads the order packages and keeps the first one in payServiceBean before showing the
     * payment choice. The loading indicator is dismissed on every path.
     */
    private void getTC() {
        mActivity.showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        MyOkHttp.get().getJson(BaseUrl.getOrderPackageList, map, "", new MyGsonResponseHandler<PayServiceBean>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                mActivity.dismissLoding();
            }

            @Override
            public void onSuccess(int statusCode, PayServiceBean payServiceBean) {
                if (payServiceBean.getCode() == 0) {
                    NewDayReportsFragment.this.payServiceBean = payServiceBean.getData().getOrderPackageList().get(0);
                    mActivity.dismissLoding();
                    showPaySelected(payServiceBean);
                } else {
                    mActivity.dismissLoding();
                }
            }
        });
    }

    /**
     * The label shows the first package's name followed by its formatted preferential price.
     */
    private void showPaySelected(PayServiceBean payServiceBean) {
        PayTypeSelectDialog payTypeSelectDialog = new PayTypeSelectDialog(mActivity);
        payTypeSelectDialog.setPackageNameTv(payServiceBean.getData().getOrderPackageList().get(0).getName() + " " + mActivity.getString(R.string.order_price_format, payServiceBean.getData().getOrderPackageList().get(0).getPreferentialPrice()));
        payTypeSelectDialog.setPaySelectClickListener(new PayTypeSelectDialog.PaySelectClickListener() {
            @Override
            public void payClick(PayTypeBean payTypeBean) {
                // Pay type 0 creates a WeChat order and every other type an Alipay order.
                if (payTypeBean.getPayType() == 0) {
                    CreateOrder();
                } else {
                    CreateAlipayOrder();
                }
            }

            @Override
            public void cancle() {
                payTypeSelectDialog.dismiss();
            }
        });
        payTypeSelectDialog.show();
    }

    /**
     * Creates an Alipay order for the first package and the loaded report. On success it keeps the
     * order number and runs the payment on a new thread. The result map and message 0 are handed
     * back through the handler.
     */
    private void CreateAlipayOrder() {
        if (payServiceBean != null) {
            mActivity.showLoding();
            HashMap<String, String> map = new HashMap<>();
            map.put("deviceId", GlobalApp.getInstance().getDeviceId_2());
            map.put("userId", GlobalApp.getInstance().getUserid());
            map.put("packageId", payServiceBean.getId());
            map.put("type", "2");
            map.put("reportId", dailyReportBean.getData().getReportId());
            MyOkHttp.get().getJson(BaseUrl.alipayUnifiedOrder, map, "", new MyGsonResponseHandler<OrderBean>() {
                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    mActivity.dismissLoding();
                    ToastUtils.showShort(mActivity, errorMsg);
                }

                @Override
                public void onSuccess(int statusCode, OrderBean orderBean) {
                    mActivity.dismissLoding();
                    orderNum = orderBean.getData().getOrder().getOrderNum();
                    final String orderInfo = orderBean.getData().getaLiPayStr();
                    // payV2 runs on a separate thread so the main thread is free while the payment
                    // flow runs. Its result is stored before the message is posted.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mActivity);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            resultHashMap = result;
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            });
        } else {
            ToastUtils.showShort(mActivity, R.string.not_find_data_check_network_hint);
        }
    }

    /**
     * Creates a WeChat order. On success it fills a PayReq from the order's prepay id, nonce,
     * timestamp and sign, stores the order number in GlobalApp, registers the app id and sends the
     * request through the WeChat SDK.
     */
    private void CreateOrder() {
        if (payServiceBean != null) {
            mActivity.showLoding();
            HashMap<String, String> map = new HashMap<>();
            map.put("deviceId", GlobalApp.getInstance().getDeviceId_2());
            map.put("userId", GlobalApp.getInstance().getUserid());
            map.put("packageId", payServiceBean.getId());
            map.put("type", "2");
            map.put("reportId", dailyReportBean.getData().getReportId());
            MyOkHttp.get().getJson(BaseUrl.weChatUnifiedOrder, map, "", new MyGsonResponseHandler<OrderBean>() {
                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    mActivity.dismissLoding();
                    ToastUtils.showShort(mActivity, errorMsg);
                }

                @Override
                public void onSuccess(int statusCode, OrderBean orderBean) {
                    mActivity.dismissLoding();
                    msgApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
                    // The order number is kept in GlobalApp rather than here.
                    GlobalApp.getInstance().setOrderNum(orderBean.getData().getOrder().getOrderNum());
                    PayReq payReq = new PayReq();
                    payReq.appId = "YOUR_WECHAT_APP_ID";
                    payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    payReq.prepayId = orderBean.getData().getOrder().getWeChatPrepayId();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = orderBean.getData().getWeChatnonceStr();
                    payReq.timeStamp = orderBean.getData().getTimeStamp();
                    payReq.sign = orderBean.getData().getWeChatSign();
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    msgApi.sendReq(payReq);
                }
            });
        } else {
            ToastUtils.showShort(mActivity, R.string.pay_find_error_hint);
        }
    }
}
