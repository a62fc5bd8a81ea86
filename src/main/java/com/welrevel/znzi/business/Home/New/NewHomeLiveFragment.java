/*
 * Shows the live monitoring summary for one user and device: connection state, heart and breath
 * rates, sleep, body movement, pressure and four embedded chart pages. A pull-to-refresh, or an
 * autoRefresh call, runs getData, which requests the summary from the server. The response is
 * stored in homePageDataBean and then handed to a Handler as a message code. The Handler picks
 * showLiveData, showNoData, showOnLine or showNoDevice, and each of these redraws the views from
 * that shared bean. The fragment also posts EventBus events (the device id, a weather refresh, a
 * day-page jump) and subscribes to message counts. Clicks on the tiles open detail screens or
 * chart dialogs, but only when the last response allows it.
 */
package com.welrevel.znzi.business.Home.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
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
import com.welrevel.znzi.business.HealthData.bean.HomePageDataBean;
import com.welrevel.znzi.business.Mine.New.NewDeviceSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;
import com.welrevel.znzi.business.remark.view.LivingNoteActivity;
import com.welrevel.znzi.business.remark.view.ReportNoteTodayActivity;
import com.welrevel.znzi.business.reports.New.view.NewLiveReportsBodyDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewLiveReportsBreathDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewLiveReportsHeartDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewLiveReportsPressureDetailsActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.widget.ChartAlertDialog;
import com.welrevel.znzi.widget.ChartAlertTwoDialog;
import com.welrevel.znzi.widget.CommonAlertDialog;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页 -- 实时
 */

public class NewHomeLiveFragment extends BaseFragment {

    /**
     * The views below are injected by ButterKnife in onCreateView and released by unbind in
     * onDestroyView, which sets them back to null; any callback that can arrive after that must
     * check a view before using it, as getHomeData does with refreshLayout.
     */
    @BindView(R.id.note_icon)
    ImageView noteIcon;
    private Unbinder unbinder;
    /**
     * Request code for the device-settings screen opened from the bind link; onActivityResult
     * checks only REQUEST_PRESSURE_IV, so this result passes through with no handling of its own.
     */
    private static final int REQUEST_BIND_DEV = 1;
    @BindView(R.id.relayHead)
    RelativeLayout relayHead;
    @BindView(R.id.title_left_01)
    TextView titleLeft01;
    @BindView(R.id.title_left_02)
    TextView titleLeft02;
    @BindView(R.id.noDeviceImgRlay)
    RelativeLayout noDeviceImg;
    @BindView(R.id.btnBuyDevice)
    Button btnBuyDevice;
    @BindView(R.id.tvBindDev)
    TextView tvBindDev;
    @BindView(R.id.friendNoDeviceImgRlay)
    RelativeLayout friendNoDeviceImg;
    @BindView(R.id.iv_buy_device_to_friend)
    ImageView ivBuyDeviceToFriend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.liveDataLay)
    RelativeLayout liveDataLay;
    @BindView(R.id.yuan_kuang)
    ImageView yuanKuang;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.lay_01)
    RelativeLayout lay01;
    @BindView(R.id.time_llay)
    LinearLayout timeLlay;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.iconHeartImg)
    ImageView iconHeartImg;
    @BindView(R.id.iconBreathImg)
    ImageView iconBreathImg;
    @BindView(R.id.iconBodyImg)
    ImageView iconBodyImg;
    @BindView(R.id.iconSleepImg)
    ImageView iconSleepImg;
    @BindView(R.id.iconPressureImg)
    ImageView iconPressureImg;
    @BindView(R.id.heartLlay02)
    RelativeLayout heartLlay02;
    @BindView(R.id.heartChatLlay)
    LinearLayout heartChatLlay;
    @BindView(R.id.home_heart_chat)
    MyWebView homeHeartChat;
    @BindView(R.id.heart_num_tv)
    TextView heartNumTv;
    @BindView(R.id.heart_unit_tv)
    TextView heartUnitTv;
    @BindView(R.id.heart_num_statue_tv)
    TextView heartNumStatueTv;
    @BindView(R.id.breathLlay02)
    RelativeLayout breathLlay02;
    @BindView(R.id.breathChatLlay)
    LinearLayout breathChatLlay;
    @BindView(R.id.home_breath_chat)
    MyWebView homeBreathChat;
    @BindView(R.id.breath_num_tv)
    TextView breathNumTv;
    @BindView(R.id.breath_unit_tv)
    TextView breathUnitTv;
    @BindView(R.id.snoreDegree)
    TextView snoreDegree;
    @BindView(R.id.snoreDegreeUnitTv)
    TextView snoreDegreeUnitTv;
    @BindView(R.id.bodyLlay02)
    RelativeLayout bodyLlay02;
    @BindView(R.id.bodyChatLlay02)
    LinearLayout bodyChatLlay02;
    @BindView(R.id.home_body_pos_chat)
    MyWebView homeBodyPosChat;
    @BindView(R.id.bodyChatLlay03)
    LinearLayout bodyChatLlay03;
    @BindView(R.id.home_body_pos_chat02)
    MyWebView homeBodyPosChat02;
    @BindView(R.id.pressureLlay02)
    RelativeLayout pressureLlay02;
    @BindView(R.id.pressureLevelTv)
    TextView pressureLevelTv;
    @BindView(R.id.sleepLlay02)
    RelativeLayout sleepLlay02;
    @BindView(R.id.sleep_status_tv)
    TextView sleepStatusTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bodyLine)
    View bodyLine;
    @BindView(R.id.bodyLine02)
    View bodyLine02;
    @BindView(R.id.breathRelay01)
    RelativeLayout breathRelay01;
    @BindView(R.id.breathRelay02)
    LinearLayout breathRelay02;
    @BindView(R.id.breath_num_statue_tv)
    TextView breathNumStatueTv;
    @BindView(R.id.breathRelay05)
    RelativeLayout breathRelay05;
    @BindView(R.id.breath_line1)
    View breathLine1;
    /**
     * Latest server response; it is null until the first successful request, is replaced on every
     * success before the Handler message is sent, and is read by the show methods, the chart click
     * listeners, the note button and onActivityResult.
     */
    HomePageDataBean homePageDataBean;
    @BindView(R.id.relaxLevelTv)
    TextView relaxLevelTv;
    @BindView(R.id.breath_rule_statue_tv)
    TextView breathRuleStatueTv;
    @BindView(R.id.heart_rule_statue_tv)
    TextView heartRuleStatueTv;
    @BindView(R.id.bodyRelay01)
    RelativeLayout bodyRelay01;
    @BindView(R.id.body_moveing_tv)
    TextView bodyMoveingTv;
    @BindView(R.id.data_update_time_tv)
    TextView dataUpdateTimeTv;
    @BindView(R.id.hxjl_name)
    TextView hxjlName;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.tv_msg_01)
    TextView tvMsg01;
    @BindView(R.id.ivNoDevice_01)
    ImageView ivNoDevice01;
    @BindView(R.id.tv_msg_02)
    TextView tvMsg02;
    @BindView(R.id.ivNoDevice_02)
    ImageView ivNoDevice02;
    @BindView(R.id.tvTitlePressure)
    TextView tvTitlePressure;
    @BindView(R.id.dhcdlay)
    RelativeLayout dhcdlay;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.hintLay)
    LinearLayout hintLay;
    @BindView(R.id.ll_heart_hint)
    LinearLayout llHeartHint;
    @BindView(R.id.ll_breath_hint)
    LinearLayout llBreathHint;
    @BindView(R.id.heartRelay01)
    RelativeLayout heartRelay01;
    @BindView(R.id.heartRelay05)
    LinearLayout heartRelay05;

    /**
     * Start as empty strings; initView replaces both with the fragment arguments, changeuserUpdate
     * replaces both for a new user, and each non-history response overwrites deviceId with the id
     * the server returns.
     */
    private String deviceId = "";
    private String userId = "";
    /**
     * Set from the response's inSleepTime value ("1" gives true, "0" gives false, any other value
     * leaves it unchanged); the tile clicks open detail screens only while it is true.
     */
    private boolean isInSleepTime = false;
    /**
     * Set to true by showLiveData when the in-bed state is "true" or "false", and to false by the
     * offline paths; no shown method reads it.
     */
    private boolean isOnLine = false;
    /**
     * Set when the note button finds the data older than seven minutes, so that the refresh it
     * triggers can open the note screen; showLiveData clears it after opening the screen once.
     */
    private boolean isLiveNote = false;
    /**
     * Shared by the refresh layout, the heart tile, both no-device placeholders and the header, so
     * a downward drag that starts on any of them can reach the pull-to-refresh instead of being
     * taken by an ancestor.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e("MotionEventTouch", "true");
                    // The press position is stored in fields so that later MOVE events can measure
                    // the drag from it.
                    startx = event.getX();
                    starty = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //当手指的坐标大于控件初始坐标说明是下拉,反之上拉
                    offsetx = Math.abs(event.getX() - startx);
                    offsety = Math.abs(event.getY() - starty);
                    // Screen y grows downward, so a negative difference means the finger moved up.
                    // An upward drag lets ancestors intercept again, for example to page between
                    // tabs.
                    if (event.getY() - starty < 0) {
                        refreshLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        Log.e("MotionEventTouch", "false");
                    } else {
                        // A downward drag claims the gesture for the refresh layout only when the
                        // ScrollView is already at its top. If content is scrolled, the ancestor
                        // may intercept and the pull does not start a refresh.
                        if (scrollView.getScrollY() == 0) {
                            refreshLayout.getParent().requestDisallowInterceptTouchEvent(true);
                            Log.e("MotionEventTouch", "true");
                        } else {
                            refreshLayout.getParent().requestDisallowInterceptTouchEvent(false);
                            Log.e("MotionEventTouch", "false");
                        }
                    }
                    break;
            }
            // Returning false never consumes the event, so each view's own handling (scrolling,
            // clicks) still runs after the intercept flag is set.
            return false;
        }
    };
    private float startx;
    private float starty;
    private float offsetx;
    private float offsety;

    /**
     * The ids travel in the arguments Bundle so that they survive re-creation of the fragment;
     * initView reads them back under the same keys.
     */
    public static NewHomeLiveFragment newInstance(String userId, String deviceId) {
        NewHomeLiveFragment fragment = new NewHomeLiveFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on every new view so that setIsJumpDayFragment can post its event once per created
        // view; onDestroyView clears it again.
        isFirst = true;
        mRootView = inflater.inflate(R.layout.fragment_home_live, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings; the injected views are
        // null before this call and after unbind.
        unbinder = ButterKnife.bind(this, mRootView);
        // Registered once, with the first created view, and unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {

        // Drag behaviour and the shared touch listener are set before the refresh listener, so the
        // first autoRefresh below already runs with this setup.
        refreshLayout.setDragRate(1f);
        refreshLayout.setOnTouchListener(onTouchListener);
        heartLlay02.setOnTouchListener(onTouchListener);
        friendNoDeviceImg.setOnTouchListener(onTouchListener);
        noDeviceImg.setOnTouchListener(onTouchListener);
        relayHead.setOnTouchListener(onTouchListener);
        refreshLayout.setPrimaryColorsId(R.color.COLOR_F5F7FB, R.color.color_3D3D3D);
        // Every refresh, manual or through autoRefresh, goes through this listener. It first asks
        // for a weather refresh (only for the signed-in user's own page) and then loads data
        // stamped with the current time.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            postRefreshWeatherEvent();
            getData(new Date());
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Each chart gets a colour and then the no-data drawable through setBackGround before any
        // chart URL is loaded; setWebViewData later loads the real pages.
        homeBreathChat.setBackGround(R.color.COLOR_98E5E0);
        homeHeartChat.setBackGround(R.color.COLOR_98E5E0);
        homeBodyPosChat.setBackGround(R.color.COLOR_98E5E0);
        homeBodyPosChat02.setBackGround(R.color.COLOR_98E5E0);
        homeHeartChat.setBackGround(R.drawable.not_data_small);
        homeBreathChat.setBackGround(R.drawable.not_data_small);
        homeBodyPosChat.setBackGround(R.drawable.not_data_small);
        homeBodyPosChat02.setBackGround(R.drawable.not_data_small);
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance or get an equivalent Bundle.
        userId = getArguments().getString("userId");
        deviceId = getArguments().getString("deviceId");
        // With no device there is nothing to request, so the no-device placeholder is shown at
        // once. Otherwise autoRefresh starts the refresh animation and fires the listener above,
        // which performs the load.
        if (StringUtils.isEmpty(deviceId)) {
            postRefreshWeatherEvent();
            showNoDevice();
        } else {
            refreshLayout.autoRefresh();
        }
        Log.v("adfa", Math.toDegrees(Math.acos(0.3305)) + "");
    }

    /**
     * The weather refresh is posted as a plain String event only when the shown user is the
     * signed-in user; for a friend's page nothing is posted.
     */
    private void postRefreshWeatherEvent() {
        if (!StringUtils.isEmpty(userId) && userId.equals(GlobalApp.getInstance().getUserid())) {
            EventBus.getDefault().post("refreshWeather");
        }
    }

    /**
     * Switches the fragment to another user's profile. bean.getData() must be non-null. With a
     * device, the live layout is shown before the refresh finishes, and the placeholders are
     * hidden so that the old state does not remain on screen.
     */
    public void changeuserUpdate(PersonInfoBean bean) {

        userId = bean.getData().getUserId();
        deviceId = bean.getData().getDeviceId();
        if (StringUtils.isEmpty(deviceId)) {
            showNoDevice();
        } else {
            refreshLayout.autoRefresh();
            noDeviceImg.setVisibility(View.GONE);
            friendNoDeviceImg.setVisibility(View.GONE);
            liveDataLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports to the server that the current user viewed targetUserId's data. Viewing one's own
     * data sends nothing. A response code of 0 is only logged, and failures are ignored, so the
     * screen never waits on or reacts to this call.
     */
    private void logBrowse(String targetUserId) {
        String currerUserId = GlobalApp.getInstance().getUserid();
        // GlobalApp.getUserid() must be non-null here, because equals is called on it.
        if (currerUserId.equals(targetUserId)) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, targetUserId);
        map.put(Content.AppId, Content.APPID);
        map.put(Content.currentUserId, currerUserId);
        Log.d("logBrowse", "currerUserId: " + currerUserId + " userId: " + targetUserId);
        MyOkHttp.get().getJson(BaseUrl.logBrowse, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    if (response.getInt("code") == 0) {
                        Log.d("logBrowse", String.valueOf(response.getInt("code")));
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
     * The own-versus-friend choice compares against the user id cached in ACache, not the
     * GlobalApp id used elsewhere. Own pages get the buy or bind placeholder and other users get
     * the friend placeholder. userId must be non-null.
     */
    public void showNoDevice() {
        liveDataLay.setVisibility(View.GONE);
        if (userId.equals(ACache.get(mActivity).getAsString(Content.userId))) {// 自己
            noDeviceImg.setVisibility(View.VISIBLE);
            friendNoDeviceImg.setVisibility(View.GONE);
        } else {
            friendNoDeviceImg.setVisibility(View.VISIBLE);
            noDeviceImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only the ids listed here route to this method; each click is first filtered by
     * AntiDoubleUtils so that a rapid second tap is dropped.
     */
    @OnClick({R.id.heartLlay02, R.id.breathLlay02, R.id.bodyLlay02, R.id.pressureLlay02, R.id.sleepLlay02, R.id.hintLay, R.id.note_icon})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        Intent intent;
        Date date;
        // Empty ids fall back to the signed-in user and that user's device, so detail screens
        // never receive blank extras. The fallback is written back into the fields and stays for
        // later requests.
        if (userId.isEmpty()) {
            userId = GlobalApp.getInstance().getUserid();
        }
        if (deviceId.isEmpty()) {
            deviceId = GlobalApp.getInstance().getDeviceId_2();
        }
        switch (view.getId()) {
            case R.id.hintLay:
                CommonAlertDialog dialog = new CommonAlertDialog(mActivity);
                dialog.setCancelHide();
                dialog.setOk(getResources().getString(R.string.hint_sure));
                dialog.setTitleHide();
                dialog.setLongContent(getResources().getString(R.string.live_dialog_hint_content));
                dialog.show();
                break;
            case R.id.heartChatLlay:
                if (!homePageDataBean.getData().getInBedState().equals("false")) {
                    chartAlertDialog1 = null;
                    chartAlertDialog1 = new ChartAlertDialog(GlobalApp.getInstance().getApplicationContext());
                    chartAlertDialog1.setData("", userId, deviceId, "0");
                    chartAlertDialog1.setWx();
                    chartAlertDialog1.setTitle(getResources().getString(R.string.heart_chat_five));
                    chartAlertDialog1.setCancelable(true);
                    chartAlertDialog1.show();
                }
                break;

            // The detail screens open only during sleep time. They get the current moment in
            // milliseconds under "time", both ids, and isFromReport=false to mark that they come
            // from the live page and not from a report.
            case R.id.heartLlay02:
                if (isInSleepTime) {
                    intent = new Intent(mActivity, NewLiveReportsHeartDetailsActivity.class);
                    date = new Date();
                    intent.putExtra("time", date.getTime());
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra(Content.isFromReport, false);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mActivity, R.string.no_data_toast);
                }
                break;
            case R.id.breathLlay02:
                if (isInSleepTime) {
                    intent = new Intent(mActivity, NewLiveReportsBreathDetailsActivity.class);
                    date = new Date();
                    intent.putExtra("time", date.getTime());
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra(Content.isFromReport, false);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mActivity, R.string.no_data_toast);
                }
                break;
            case R.id.bodyLlay02:
                if (isInSleepTime) {
                    intent = new Intent(mActivity, NewLiveReportsBodyDetailsActivity.class);
                    date = new Date();
                    // Here "time" is put as a Date object instead of milliseconds, so the body
                    // detail screen reads this extra with a different getter than the heart,
                    // breath and pressure screens use.
                    intent.putExtra("time", date);
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra(Content.isFromReport, false);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mActivity, R.string.no_data_toast);
                }
                break;
            case R.id.pressureLlay02:
                if (isInSleepTime) {
                    intent = new Intent(mActivity, NewLiveReportsPressureDetailsActivity.class);
                    date = new Date();
                    intent.putExtra("time", date.getTime());
                    intent.putExtra(Content.userId, userId);
                    intent.putExtra(Content.deviceId, deviceId);
                    intent.putExtra(Content.isFromReport, false);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mActivity, R.string.no_data_toast);
                }
                break;
            // The sleep tile opens no screen; it only chooses between two toasts depending on
            // sleep time.
            case R.id.sleepLlay02:
                if (isInSleepTime) {
                    ToastUtils.showShort(mActivity, R.string.hint10);
                } else {
                    ToastUtils.showShort(mActivity, R.string.no_data_toast);
                }
                break;
            case R.id.note_icon:
                date = new Date();
                // Both timestamps pass through the same yyyyMMddHHmmss pattern. Formatting and
                // then parsing the current time drops its milliseconds, so the difference below is
                // counted in whole seconds like the server value.
                DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                Date mDataTimepoint = null;
                try {
                    mDataTimepoint = format.parse(homePageDataBean.getData().getDataTimepoint());
                    date = format.parse(format.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    mDataTimepoint = new Date();
                }
                // Example: data stamped 10 minutes ago gives 600000 ms, which is more than 420000
                // (7 × 60 × 1000), so the refresh path is taken. Data stamped 3 minutes ago gives
                // 180000 ms, so the note screen opens with the current timepoint.
                long time = date.getTime() - mDataTimepoint.getTime();

                if (time > 7 * 60 * 1000) {// 数据超过7分钟，先刷新再打开注释页
                    // The note screen is not opened here; showLiveData opens it after the refresh,
                    // but only if the new response is in bed, in sleep time and for the user's own
                    // page. Otherwise the flag stays set for a later refresh.
                    isLiveNote = true;
                    refreshLayout.autoRefresh();
                } else {
                    isLiveNote = false;
                    intent = new Intent(mActivity, LivingNoteActivity.class);
                    intent.putExtra("timePoint", homePageDataBean.getData().getDataTimepoint());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Both buy buttons behave the same way. When GlobalApp.hasApplication() is true, a fixed deep
     * link is opened; otherwise the BaseUrl.weikang page is opened with ACTION_VIEW, which a
     * browser handles.
     */
    @OnClick({R.id.btnBuyDevice, R.id.tvBindDev, R.id.iv_buy_device_to_friend})
    public void onNoDeviceClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnBuyDevice:
                if (GlobalApp.getInstance().hasApplication()) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The deep link is started from the application context, not the activity, and
                    // Android requires FLAG_ACTIVITY_NEW_TASK for activity starts from a
                    // non-activity context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse("shopapp://schema.partner.example?action=buygood&goodid=30378"));
                    GlobalApp.getContext().startActivity(i);
                } else {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String url = BaseUrl.weikang;
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                break;

            case R.id.tvBindDev:
                intent = new Intent(mActivity, NewDeviceSettingActivity.class);
                // The screen is started for a result with REQUEST_BIND_DEV, so the result comes
                // back to this fragment's onActivityResult.
                startActivityForResult(intent, REQUEST_BIND_DEV);
                break;
            case R.id.iv_buy_device_to_friend:
                if (GlobalApp.getInstance().hasApplication()) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse("shopapp://schema.partner.example?action=buygood&goodid=30378"));
                    GlobalApp.getContext().startActivity(i);
                } else {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String url = BaseUrl.weikang;
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Runs on the main thread for every MessageListBean posted on the default EventBus. Each count
     * stays 0 when its string is empty; a non-empty value that is not a number makes
     * Integer.parseInt throw NumberFormatException inside the subscriber. bean.getData() must be
     * non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getNoticeNum(MessageListBean bean) {
        int alarmNum = 0, adviserNum = 0, browseNum = 0, reportNum = 0, noticeNum = 0;
        if (!StringUtils.isEmpty(bean.getData().getAlarmNum())) {
            alarmNum = Integer.parseInt(bean.getData().getAlarmNum());
        }
        if (!StringUtils.isEmpty(bean.getData().getAdviserNum())) {
            adviserNum = Integer.parseInt(bean.getData().getAdviserNum());
        }
        if (!StringUtils.isEmpty(bean.getData().getBrowseNum())) {
            browseNum = Integer.parseInt(bean.getData().getBrowseNum());
        }
        if (!StringUtils.isEmpty(bean.getData().getReportNum())) {
            reportNum = Integer.parseInt(bean.getData().getReportNum());
        }
        if (!StringUtils.isEmpty(bean.getData().getNoticeNum())) {
            noticeNum = Integer.parseInt(bean.getData().getNoticeNum());
        }
    }


    /**
     * Turns the Date into the request's date string through Utils.getUsedTime. The same string
     * later becomes the date parameter of the chart URLs, because getHomeData passes it through
     * the Handler message.
     */
    private void getData(Date date) {
        String time = Utils.getUsedTime(mActivity, date, false);
        getHomeData(time);//加载数据
    }

    /**
     * Sets the same web settings on all four chart views and loads each chart page with userId,
     * deviceId and date joined into the query string as given. The parameters hide the fields, so
     * each chart's click listener uses the ids from the time of this load.
     */
    private void setWebViewData(String userId, String deviceId, String date) {
        //加载数据
        homeBreathChat.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeBreathChat.setBuiltInZoomControls(true);
        //自适应
        homeBreathChat.setUseWideViewPort(true);
        //不显示缩放按钮
        homeBreathChat.setDisplayZoomControls(false);
        homeBreathChat.setLayoutAlgorithm();
        //设置支持缩放
        homeBreathChat.setSupportZoom(true);
        homeBreathChat.loadUrl(BaseUrl.respArray1JSP + "?" + "userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);//加载数据
        // A tap opens the breath chart dialog (type "1") only if a response exists, its code is 0
        // and the in-bed state is not "false". This is the same gate the other three charts use.
        homeBreathChat.setWebViewOnClickListener(() -> {
            if (homePageDataBean == null) {
                return;
            }
            if (homePageDataBean.getCode() == 0) {
                if (!homePageDataBean.getData().getInBedState().equals("false")) {
                    // Built with the activity context, because a dialog needs a window token; each
                    // tap replaces the previous dialog reference.
                    chartAlertDialog1 = new ChartAlertDialog(mActivity);
                    chartAlertDialog1.setData("", userId, deviceId, "1");
                    chartAlertDialog1.setWx();
                    chartAlertDialog1.setTitle(getResources().getString(R.string.breath_chat_five));
                    chartAlertDialog1.setCancelable(true);
                    chartAlertDialog1.show();
                }
            }
        });

        homeHeartChat.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeHeartChat.setBuiltInZoomControls(true);
        //自适应
        homeHeartChat.setUseWideViewPort(true);
        //不显示缩放按钮
        homeHeartChat.setDisplayZoomControls(false);
        homeHeartChat.setLayoutAlgorithm();
        //设置支持缩放
        homeHeartChat.setSupportZoom(true);
        homeHeartChat.loadUrl(BaseUrl.heartArray3JSP + "?" + "userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);//加载数据
        homeHeartChat.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
            @Override
            public void OnClick() {
                if (homePageDataBean == null) {
                    return;
                }
                if (homePageDataBean.getCode() == 0) {
                    if (!homePageDataBean.getData().getInBedState().equals("false")) {
                        chartAlertDialog1 = new ChartAlertDialog(mActivity);
                        // The heart chart uses type "0" with the single-chart dialog; both
                        // body-position charts below use type "3" with ChartAlertTwoDialog.
                        chartAlertDialog1.setData("", userId, deviceId, "0");
                        chartAlertDialog1.setWx();
                        chartAlertDialog1.setTitle(getResources().getString(R.string.heart_chat_five));
                        chartAlertDialog1.setCancelable(true);
                        chartAlertDialog1.show();
                    }
                }
            }
        });

        homeBodyPosChat.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeBodyPosChat.setBuiltInZoomControls(true);
        //自适应
        homeBodyPosChat.setUseWideViewPort(true);
        //不显示缩放按钮
        homeBodyPosChat.setDisplayZoomControls(false);
        homeBodyPosChat.setLayoutAlgorithm();
        //设置支持缩放
        homeBodyPosChat.setSupportZoom(true);
        homeBodyPosChat.loadUrl(BaseUrl.bodyArray2JSP + "?" + "userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);//加载数据
        homeBodyPosChat.setWebViewOnClickListener(new MyWebView.WebViewOnClickListener() {
            @Override
            public void OnClick() {
                if (homePageDataBean == null) {
                    return;
                }
                if (homePageDataBean.getCode() == 0) {
                    if (!homePageDataBean.getData().getInBedState().equals("false")) {
                        chartAlertDialog2 = new ChartAlertTwoDialog(mActivity);
                        chartAlertDialog2.setData("", userId, deviceId, "3");
                        chartAlertDialog2.setWx();
                        chartAlertDialog2.setTitle(getResources().getString(R.string.body_pos_chat_five03));
                        chartAlertDialog2.setCancelable(true);
                        chartAlertDialog2.show();
                    }
                }
            }
        });


        homeBodyPosChat02.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeBodyPosChat02.setBuiltInZoomControls(true);
        //自适应
        homeBodyPosChat02.setUseWideViewPort(true);
        //不显示缩放按钮
        homeBodyPosChat02.setDisplayZoomControls(false);
        homeBodyPosChat02.setLayoutAlgorithm();
        //设置支持缩放
        homeBodyPosChat02.setSupportZoom(true);
        homeBodyPosChat02.loadUrl(BaseUrl.bodyArray11JSP + "?" + "userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);//加载数据
        homeBodyPosChat02.setWebViewOnClickListener(() -> {
            if (homePageDataBean == null) {
                return;
            }
            if (homePageDataBean.getCode() == 0) {
                if (!homePageDataBean.getData().getInBedState().equals("false")) {
                    chartAlertDialog2 = new ChartAlertTwoDialog(mActivity);
                    chartAlertDialog2.setData("", userId, deviceId, "3");
                    chartAlertDialog2.setWx();
                    chartAlertDialog2.setTitle(getResources().getString(R.string.body_pos_chat_five03));
                    chartAlertDialog2.setCancelable(true);
                    chartAlertDialog2.show();
                }
            }
        });
    }

    /**
     * 获取头部数据
     *
     * @param date 日期
     */
    private void getHomeData(String date) {
        // Without a network, the user gets a toast and the refresh ends. With an empty user id,
        // the load is skipped silently.
        if (!Utils.checkNetWork(mActivity)) {
            ToastUtils.showShort(mActivity, R.string.network_error_hint);
            refreshLayout.finishRefresh();
            return;
        }
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // Request parameters: the shown user, the app id, the date string, the device, and the
        // viewing user read from ACache. Passing both ids lets the server serve a friend's page.
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        map.put(Content.date, date);
        map.put(Content.deviceId, deviceId);
        map.put(Content.currentUserId, ACache.get(mActivity).getAsString(Content.currentUserId));
        MyOkHttp.get().getJson(BaseUrl.getSummaryIndex, map, "", new MyGsonResponseHandler<HomePageDataBean>() {
            @Override
            public void onSuccess(int statusCode, HomePageDataBean homePageDataBean) {
                // The response can arrive after onDestroyView has unbound the views; refreshLayout
                // is then null and the whole response is dropped.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                // stopLoading is called only on success here; the failure path calls it later,
                // inside the Handler's case 5.
                mActivity.stopLoading();
                Message message = new Message();
                // The bean is stored before the message is sent, so every Handler case that reads
                // homePageDataBean sees this response and not the previous one.
                NewHomeLiveFragment.this.homePageDataBean = homePageDataBean;
                // Codes sent to the Handler: 0 for live data (with the date string attached), 1
                // for historical data, 4 for server code -2, 2 for any other server code, and 5
                // for a failed request.
                if (homePageDataBean.getCode() == 0) {
                    if (homePageDataBean.getData().isIsHistory()) {
                        message.what = 1;
                    } else {
                        message.what = 0;
                        message.obj = date;
                    }
                } else if (homePageDataBean.getCode() == -2) {
                    message.what = 4;
                } else {
                    message.what = 2;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                Message message = new Message();
                // No bean is stored on failure, so the Handler's case 5 redraws from whatever
                // response was stored before, or from null.
                message.what = 5;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Used for server code -2. It shows the live layout with the animated ring and the online
     * hint, then clears all values and charts through setNUllData. If a response with data is
     * present, it shows the data time, may open today's report note, and updates isInSleepTime;
     * otherwise it shows the current clock time.
     */
    private void showOnLine() {
        liveDataLay.setVisibility(View.VISIBLE);
        noDeviceImg.setVisibility(View.GONE);
        friendNoDeviceImg.setVisibility(View.GONE);
        noteIcon.setVisibility(View.INVISIBLE);
        Glide.with(mActivity).load(R.drawable.icon_circle_gif_bg_on_line).into(yuanKuang);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_offline);
        tv01.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv01.setText(R.string.online_line_hint);
        tv02.setVisibility(View.GONE);
        tv01.setCompoundDrawablePadding(4);
        setNUllData();
        isOnLine = false;
        if (homePageDataBean != null && homePageDataBean.getData() != null) {
            showTimeDate();
            // getHaveDailyReport and getInSleepTime must be non-null here, because isEmpty is
            // called on them directly. The report screen opens only for "0" and only on the user's
            // own page.
            if (!homePageDataBean.getData().getHaveDailyReport().isEmpty()) {
                switch (homePageDataBean.getData().getHaveDailyReport()) {
                    case "0":
                        if (userId.equals(GlobalApp.getInstance().getUserid())) {
                            Intent intent = new Intent(mActivity, ReportNoteTodayActivity.class);
                            intent.putExtra("date", homePageDataBean.getData().getDailyReportDate());
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                        break;
                }
            }
            if (!homePageDataBean.getData().getInSleepTime().isEmpty()) {
                switch (homePageDataBean.getData().getInSleepTime()) {
                    case "0":
                        isInSleepTime = false;
                        break;
                    case "1":
                        isInSleepTime = true;
                        break;
                }
            }

        } else {
            showNullTimeDate();
        }
    }

    /**
     * Same layout as showOnLine but with the static offline ring and the offline hint. It also
     * handles haveDailyReport "1" by requesting the day-page jump. It runs both for error
     * responses and for request failures, so homePageDataBean may come from an earlier request.
     */
    private void showNoData() {
        liveDataLay.setVisibility(View.VISIBLE);
        noDeviceImg.setVisibility(View.GONE);
        friendNoDeviceImg.setVisibility(View.GONE);
        noteIcon.setVisibility(View.INVISIBLE);
        yuanKuang.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_circle_bg_off_line));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_offline);
        tv01.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv01.setText(R.string.offline_line_hint);
        tv02.setVisibility(View.GONE);
        tv01.setCompoundDrawablePadding(4);
        setNUllData();
        isOnLine = false;
        if (homePageDataBean != null && homePageDataBean.getData() != null) {
            showTimeDate();
            if (!homePageDataBean.getData().getHaveDailyReport().isEmpty()) {
                switch (homePageDataBean.getData().getHaveDailyReport()) {
                    case "0":
                        if (userId.equals(GlobalApp.getInstance().getUserid())) {
                            Intent intent = new Intent(mActivity, ReportNoteTodayActivity.class);
                            intent.putExtra("date", homePageDataBean.getData().getDailyReportDate());
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                        break;
                    case "1":
                        setIsJumpDayFragment();
                        break;
                }
            }
            if (!homePageDataBean.getData().getInSleepTime().isEmpty()) {
                switch (homePageDataBean.getData().getInSleepTime()) {
                    case "0":
                        isInSleepTime = false;
                        break;
                    case "1":
                        isInSleepTime = true;
                        break;
                }
            }
        } else {
            showNullTimeDate();
        }
    }

    /**
     * Draws a live response. Sleep time and an empty in-bed state decide the status text; the
     * in-bed value then picks between full values and charts ("true"), the leave-bed ring
     * ("false"), or the offline ring (anything else). All of this depends on inSleepTime being
     * non-empty; when it is empty, only the visibility and the daily-report check run.
     */
    private void showLiveData(String date) {
        liveDataLay.setVisibility(View.VISIBLE);
        noDeviceImg.setVisibility(View.GONE);
        friendNoDeviceImg.setVisibility(View.GONE);
        llHeartHint.setVisibility(View.GONE);
        llBreathHint.setVisibility(View.GONE);
        // Initial note-button visibility for own versus friend pages; the in-bed branch below sets
        // it again with the sleep-time condition.
        noteIcon.setVisibility(userId.equals(GlobalApp.getInstance().getUserid()) ? View.VISIBLE : View.INVISIBLE);
        if (!homePageDataBean.getData().getHaveDailyReport().isEmpty()) {
            switch (homePageDataBean.getData().getHaveDailyReport()) {
                case "0":
                    if (userId.equals(GlobalApp.getInstance().getUserid())) {
                        Intent intent = new Intent(mActivity, ReportNoteTodayActivity.class);
                        intent.putExtra("date", homePageDataBean.getData().getDailyReportDate());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                    break;
            }
        }
        if (!homePageDataBean.getData().getInSleepTime().isEmpty()) {
            switch (homePageDataBean.getData().getInSleepTime()) {
                case "0":
                    isInSleepTime = false;
                    break;
                case "1":
                    isInSleepTime = true;
                    break;
            }
            // During sleep time, tv02 stays hidden even when data exists. Outside sleep time it is
            // shown whenever the in-bed state is non-empty.
            if (isInSleepTime) {
                tv02.setVisibility(View.GONE);
                if (homePageDataBean.getData().getInBedState().isEmpty()) {
                    // 都没数据  -- 离线
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_offline);
                    tv01.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv01.setText(R.string.offline_line_hint);
                    tv01.setCompoundDrawablePadding(4);
                    tv02.setVisibility(View.GONE);
                } else {
                    tv01.setText(R.string.now_data_hint);
                    tv01.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                // 非睡眠时间
                // 是否在床
                if (homePageDataBean.getData().getInBedState().isEmpty()) {
                    // 离线
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_offline);
                    tv01.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv01.setText(R.string.offline_line_hint);
                    tv01.setCompoundDrawablePadding(4);
                    tv02.setVisibility(View.GONE);
                } else {
                    tv01.setText(R.string.now_data_hint);
                    tv01.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv02.setVisibility(View.VISIBLE);
                }
            }

            // 显示时间
            if (homePageDataBean.getData().getDataTimepoint() != null && !homePageDataBean.getData().getDataTimepoint().isEmpty()) {
                showTimeDate();
                timeLlay.setVisibility(View.VISIBLE);
            } else {
                timeLlay.setVisibility(View.GONE);
            }
            // 在床状态
            if (homePageDataBean.getData().getInBedState().equals("true")) {
                Glide.with(mActivity).load(R.drawable.icon_circle__gif_bg).into(yuanKuang);
                isOnLine = true;
                // Chart pages load only in the in-bed case; every other path ends in setNUllData,
                // which blanks the web views.
                setWebViewData(userId, deviceId, date);
                // 心跳率----------------------------------------------------------------------------------------------------
                selectIcon(true);
                breathNumTv.setVisibility(View.VISIBLE);
                breathUnitTv.setVisibility(View.VISIBLE);
                heartUnitTv.setVisibility(View.VISIBLE);
                // An empty heart rate shows the placeholder text and hides the unit, so no bare
                // "bpm"-style label is left without a number.
                if (homePageDataBean.getData().getHeartRate().isEmpty()) {
                    heartNumTv.setText(R.string.null_text);
                    heartUnitTv.setVisibility(View.INVISIBLE);
                } else {
                    heartNumTv.setText(homePageDataBean.getData().getHeartRate());
                    heartNumTv.setVisibility(View.VISIBLE);
                    heartUnitTv.setVisibility(View.VISIBLE);
                }
                // Level codes map to fixed strings: "0", "1" and "2" for heart rate. An
                // unrecognised non-empty code makes the view visible but keeps whatever text it
                // showed before.
                if (!homePageDataBean.getData().getHeartRateLevel().isEmpty()) {
                    heartNumStatueTv.setVisibility(View.VISIBLE);
                    switch (homePageDataBean.getData().getHeartRateLevel()) {
                        case "0":
                            heartNumStatueTv.setText(R.string.heart_num_normal);
                            break;
                        case "1":
                            heartNumStatueTv.setText(R.string.heart_num_little);
                            break;
                        case "2":
                            heartNumStatueTv.setText(R.string.heart_num_more);
                            break;
                    }
                } else {
                    heartNumStatueTv.setText(R.string.null_text);
                }

                if (!homePageDataBean.getData().getHeartRuleLevel().isEmpty()) {
                    heartRuleStatueTv.setVisibility(View.VISIBLE);
                    switch (homePageDataBean.getData().getHeartRuleLevel()) {
                        case "0":
                            heartRuleStatueTv.setText(R.string.heart_rate_normal);
                            break;
                        case "1":
                            heartRuleStatueTv.setText(R.string.heart_rate_unnormal);
                            break;
                    }
                } else {
                    heartRuleStatueTv.setText(R.string.null_text);
                }

                // 呼吸率----------------------------------------------------------------------------------------------------
                if (homePageDataBean.getData().getBreatheRate().isEmpty()) {
                    breathNumTv.setVisibility(View.GONE);
                    breathUnitTv.setVisibility(View.GONE);
                    breathNumTv.setText(R.string.null_text);
                } else {
                    breathNumTv.setText(homePageDataBean.getData().getBreatheRate());
                    breathNumTv.setVisibility(View.VISIBLE);
                    breathUnitTv.setVisibility(View.VISIBLE);
                }

                if (!homePageDataBean.getData().getBreatheRateLevel().isEmpty()) {
                    breathRuleStatueTv.setVisibility(View.VISIBLE);
                    switch (homePageDataBean.getData().getBreatheRateLevel()) {
                        case "0":
                            breathRuleStatueTv.setText(R.string.breath_num_normal);
                            break;
                        case "1":
                            breathRuleStatueTv.setText(R.string.breath_num_slow);
                            break;
                        case "2":
                            breathRuleStatueTv.setText(R.string.breath_num_fast);
                            break;
                    }
                } else {
                    breathRuleStatueTv.setText(R.string.null_text);
                }

                if (!homePageDataBean.getData().getRespVal().isEmpty()) {
                    breathNumStatueTv.setVisibility(View.VISIBLE);
                    switch (homePageDataBean.getData().getRespVal()) {
                        case "0":
                            breathNumStatueTv.setText(R.string.breath_status_normal_);
                            break;
                        case "1":
                            breathNumStatueTv.setText(R.string.breath_status_unnormal_);
                            break;
                    }
                } else {
                    breathNumStatueTv.setText(R.string.null_text);
                }
                if (!homePageDataBean.getData().getSnoringNum().isEmpty()) {
                    snoreDegree.setText(homePageDataBean.getData().getSnoringNum());
                } else {
                    snoreDegree.setText(R.string.null_text);
                }

                // 睡眠情况----------------------------------------------------------------------------------------------------
                if (!StringUtils.isEmpty(homePageDataBean.getData().getSleepAbnormal())) {
                    if ("1".equals(homePageDataBean.getData().getSleepAbnormal())) {
                        iconSleepImg.setSelected(true);
                    } else {
                        iconSleepImg.setSelected(false);
                    }
                } else {
                    iconSleepImg.setSelected(false);
                }


                if (!homePageDataBean.getData().getSleepState().isEmpty()) {
                    sleepStatusTv.setVisibility(View.VISIBLE);
                    switch (homePageDataBean.getData().getSleepState()) {
                        case "0":
                            sleepStatusTv.setText(R.string.sleep_deep_level_0);
                            break;
                        case "1":
                            sleepStatusTv.setText(R.string.sleep_deep_level_1);
                            break;
                        case "2":
                            sleepStatusTv.setText(R.string.sleep_deep_level_2);
                            break;
                        case "3":
                            sleepStatusTv.setText(R.string.sleep_deep_level_3);
                            break;
                    }
                } else {
                    sleepStatusTv.setText(R.string.null_text);
                }

                // 体动情况----------------------------------------------------------------------------------------------------
                if (!StringUtils.isEmpty(homePageDataBean.getData().getBodyAbnormal())) {
                    if ("1".equals(homePageDataBean.getData().getBodyAbnormal())) {
                        iconBodyImg.setSelected(true);
                    } else {
                        iconBodyImg.setSelected(false);
                    }
                } else {
                    iconBodyImg.setSelected(false);
                }


                if (!homePageDataBean.getData().getPhysicalShockState().isEmpty()) {
                    bodyMoveingTv.setVisibility(View.VISIBLE);
                    switch (homePageDataBean.getData().getPhysicalShockState()) {
                        case "0":
                            bodyMoveingTv.setText(R.string.body_level_normal);
                            break;
                        case "1":
                            bodyMoveingTv.setText(R.string.body_level_more);
                            break;
                        // Heavy body movement ("2") overrides the heart and breath values set
                        // above: it hides their numbers and units, blanks their four status texts
                        // and shows the two hint rows. This block must stay after the heart and
                        // breath blocks, or they would overwrite it.
                        case "2":
                            bodyMoveingTv.setText(R.string.body_level_too_more);
                            llHeartHint.setVisibility(View.VISIBLE);
                            llBreathHint.setVisibility(View.VISIBLE);
                            heartUnitTv.setVisibility(View.GONE);
                            heartNumTv.setVisibility(View.GONE);
                            breathUnitTv.setVisibility(View.GONE);
                            breathNumTv.setVisibility(View.GONE);
                            heartNumStatueTv.setText(R.string.null_text);
                            heartRuleStatueTv.setText(R.string.null_text);
                            breathRuleStatueTv.setText(R.string.null_text);
                            breathNumStatueTv.setText(R.string.null_text);
                            break;
                    }
                } else {
                    bodyMoveingTv.setText(R.string.null_text);
                }


                // 压力状态----------------------------------------------------------------------------------------------------
                if (!StringUtils.isEmpty(homePageDataBean.getData().getPressureAbnormal())) {
                    if ("1".equals(homePageDataBean.getData().getPressureAbnormal())) {
                        iconPressureImg.setSelected(true);
                    } else {
                        iconPressureImg.setSelected(false);
                    }
                } else {
                    iconPressureImg.setSelected(false);
                }


                // The server's pressure level drives the relax text: "0" and "1" pick the two
                // strings, and any other non-empty code leaves the old text.
                if (!homePageDataBean.getData().getPressureLevel().isEmpty()) {
                    switch (homePageDataBean.getData().getPressureLevel()) {
                        case "0":
                            relaxLevelTv.setText(R.string.relax_level_low);
                            break;
                        case "1":
                            relaxLevelTv.setText(R.string.relax_level_high);
                            break;
                    }
                } else {
                    relaxLevelTv.setText(R.string.null_text);
                }

                // 注释按钮显示或隐藏
                if (userId.equals(GlobalApp.getInstance().getUserid()) && isInSleepTime) {
                    noteIcon.setVisibility(View.VISIBLE);
                    if (isLiveNote) {
                        isLiveNote = false;
                        Intent intent = new Intent(mActivity, LivingNoteActivity.class);
                        intent.putExtra("timePoint", homePageDataBean.getData().getDataTimepoint());
                        startActivity(intent);
                    }
                } else {
                    noteIcon.setVisibility(View.GONE);
                }
            } else {
                // Out of bed still counts as connected; the method clears the values and returns
                // early, which skips the day-page jump below.
                if (homePageDataBean.getData().getInBedState().equals("false")) {//离床
                    isOnLine = true;
                    yuanKuang.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_circle_bg_leave_bed));
                    setNUllData();
                    selectIcon(false);
                    return;
                }
                isOnLine = false;
                selectIcon(false);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                yuanKuang.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_circle_bg_off_line));
                setNUllData();
                // For any other in-bed value, the day-page jump is requested unless
                // haveDailyReport is "0"; "0" has already opened the report note screen above.
                if (homePageDataBean.getData().getHaveDailyReport().isEmpty() || !homePageDataBean.getData().getHaveDailyReport().equals("0")) {
                    setIsJumpDayFragment();
                }
            }
        }
    }

    /**
     * Posts a fixed String event at most once per created view: onCreateView sets isFirst, the
     * first call here clears it, and onDestroyView clears it so that nothing is posted between
     * views.
     */
    void setIsJumpDayFragment() {
        if (isFirst) {
            isFirst = false;
            EventBus.getDefault().post("00001101");
        }
    }

    /**
     * Returns every value view to its empty state. It makes the heart and breath numbers visible
     * again because heavy movement may have hidden them, hides the hint rows and units, and blanks
     * the charts.
     */
    private void setNUllData() {
        heartNumTv.setText(R.string.null_text);
        heartRuleStatueTv.setText(R.string.null_text);
        heartNumStatueTv.setText(R.string.null_text);
        breathUnitTv.setVisibility(View.INVISIBLE);
        heartUnitTv.setVisibility(View.INVISIBLE);
        breathNumTv.setText(R.string.null_text);
        snoreDegreeUnitTv.setVisibility(View.INVISIBLE);
        breathRuleStatueTv.setText(R.string.null_text);
        breathNumStatueTv.setText(R.string.null_text);
        iconSleepImg.setSelected(false);
        sleepStatusTv.setText(R.string.null_text);
        iconBodyImg.setSelected(false);
        bodyMoveingTv.setText(R.string.null_text);
        relaxLevelTv.setText(R.string.null_text);
        snoreDegree.setText(R.string.null_text);
        iconPressureImg.setSelected(false);
        llHeartHint.setVisibility(View.GONE);
        llBreathHint.setVisibility(View.GONE);
        heartNumTv.setVisibility(View.VISIBLE);
        breathNumTv.setVisibility(View.VISIBLE);
        setNullWebView();
    }

    /**
     * Reapplies the chart settings and loads an empty URL into each web view, so no old chart
     * stays visible.
     */
    private void setNullWebView() {
        homeBreathChat.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeBreathChat.setBuiltInZoomControls(true);
        //自适应
        homeBreathChat.setUseWideViewPort(true);
        //不显示缩放按钮
        homeBreathChat.setDisplayZoomControls(false);
        homeBreathChat.setLayoutAlgorithm();
        //设置支持缩放
        homeBreathChat.setSupportZoom(true);
        homeBreathChat.loadUrl("");

        homeHeartChat.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeHeartChat.setBuiltInZoomControls(true);
        //自适应
        homeHeartChat.setUseWideViewPort(true);
        //不显示缩放按钮
        homeHeartChat.setDisplayZoomControls(false);
        homeHeartChat.setLayoutAlgorithm();
        //设置支持缩放
        homeHeartChat.setSupportZoom(true);
        homeHeartChat.loadUrl("");

        homeBodyPosChat.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeBodyPosChat.setBuiltInZoomControls(true);
        //自适应
        homeBodyPosChat.setUseWideViewPort(true);
        //不显示缩放按钮
        homeBodyPosChat.setDisplayZoomControls(false);
        homeBodyPosChat.setLayoutAlgorithm();
        //设置支持缩放
        homeBodyPosChat.setSupportZoom(true);
        homeBodyPosChat.loadUrl("");

        homeBodyPosChat02.setJavaScriptEnabled(true);// 允许执行js脚本
        //设置支持缩放
        homeBodyPosChat02.setBuiltInZoomControls(true);
        //自适应
        homeBodyPosChat02.setUseWideViewPort(true);
        //不显示缩放按钮
        homeBodyPosChat02.setDisplayZoomControls(false);
        homeBodyPosChat02.setLayoutAlgorithm();
        //设置支持缩放
        homeBodyPosChat02.setSupportZoom(true);
        homeBodyPosChat02.loadUrl("");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the injected views are null; getHomeData's callbacks check refreshLayout
        // for this reason.
        unbinder.unbind();
        // Cleared so that a late response cannot post the day-page jump while no view exists.
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static helper that shows window below anchor, shifted by xoff and yoff pixels; on API 24 and
     * above it first reads the anchor's visible rectangle.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            window.showAsDropDown(anchor, xoff, yoff);
        } else {
            window.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Hold the most recent chart dialog of each kind; every chart tap replaces the reference with
     * a new dialog.
     */
    private ChartAlertDialog chartAlertDialog1;
    private ChartAlertTwoDialog chartAlertDialog2;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; unregistering here and not in onDestroyView
        // keeps the subscription across view re-creation while the fragment lives.
        EventBus.getDefault().unregister(this);
    }

    private final static int REQUEST_PRESSURE_IV = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "content" is written into the current response's monitor message.
        // homePageDataBean and its data must be non-null when this result arrives; a null Intent
        // is ignored.
        if (requestCode == REQUEST_PRESSURE_IV) {
            if (data != null) {
                homePageDataBean.getData().setMonitorMessage(data.getStringExtra("content"));
            }
        }
    }

    /**
     * Constructed with the looper of the thread that creates the fragment, so the view updates run
     * there and not inside the network callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Live data: the server's device id replaces the field and is posted as a String
                // event, the same event type used for the weather refresh, so String subscribers
                // tell them apart by value.
                case 0:
                    deviceId = homePageDataBean.getData().getDeviceId();
                    EventBus.getDefault().post(deviceId);
                    showLiveData((String) msg.obj);
                    break;

                // Historical responses are stored in homePageDataBean but change nothing on
                // screen.
                case 1:
                    break;
                case 2:
                    deviceId = homePageDataBean.getData().getDeviceId();
                    EventBus.getDefault().post(deviceId);
                    // After an error response, an empty device id from the server means no device
                    // is bound, so the placeholder is shown instead of the offline layout.
                    if (deviceId.equals("")) {
                        showNoDevice();
                    } else {
                        showNoData();
                    }
                    selectIcon(false);
                    break;
                case 4:
                    deviceId = homePageDataBean.getData().getDeviceId();
                    EventBus.getDefault().post(deviceId);
                    // Code -2 uses the online layout with cleared values; the icons are then
                    // switched to their no-data versions.
                    showOnLine();
                    selectIcon(false);
                    break;
                case 5:
                    // Failure clears the loading indicator that the success path clears in the
                    // callback, then shows the offline layout.
                    mActivity.stopLoading();
                    showNoData();
                    break;
            }
            // Returning false tells Handler that the message was not consumed by the callback;
            // Handler's own handleMessage then runs and does nothing.
            return false;
        }
    });
    /**
     * Starts true and is reset in onCreateView; see setIsJumpDayFragment for how it limits the
     * jump event.
     */
    private boolean isFirst = true;

    /**
     * Switches all five tile icons together between their data and no-data images; only
     * showLiveData's in-bed branch passes true.
     */
    private void selectIcon(boolean isHaveData) {
        if (!isHaveData) {
            iconHeartImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_home_heart_no_data));
            iconBreathImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_home_breath_no_data));

            iconBodyImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.tidong1));
            iconSleepImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.shuimian1));
            iconPressureImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.jingshenyali1));
        } else {
            iconHeartImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_home_heart));
            iconBreathImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_home_breath));
            iconBodyImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.tidong));
            iconSleepImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.shuimian));
            iconPressureImg.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.jingshenyali));
        }
    }

    /**
     * With a timepoint, the date line shows that parsed moment (or now if parsing fails) and the
     * update line shows its time, with the zone name added when needed. Without one, both lines
     * show the current moment, with the time formatted in the response's time zone;
     * TimeZone.getTimeZone returns GMT for an id it does not recognise.
     */
    private void showTimeDate() {
        if (!StringUtils.isEmpty(homePageDataBean.getData().getDataTimepoint())) {
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = null;
            try {
                date = format.parse(homePageDataBean.getData().getDataTimepoint());
            } catch (ParseException e) {
                e.printStackTrace();
                date = new Date();
            }
            dateTv.setText(DateSwitchUtils.getStandardDateByLong(mActivity, date, DateSwitchType.LONG_WEEK));
            dataUpdateTimeTv.setText(getShowDate(homePageDataBean.getData().getTimeZoneName()));
        } else {
            dateTv.setText(DateSwitchUtils.getStandardDateByLong(mActivity, new Date(), DateSwitchType.LONG_WEEK));
            DateFormat format = new SimpleDateFormat("HH:mm");
            format.setTimeZone(TimeZone.getTimeZone(homePageDataBean.getData().getTimeZone()));
            String formate = format.format(new Date());
            dataUpdateTimeTv.setText(formate);
        }
    }

    /**
     * Used when no response data exists; formats the current time in the device's default time
     * zone, since there is no response zone to apply.
     */
    private void showNullTimeDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time0 = sdf.format(new Date());
        dataUpdateTimeTv.setText(time0);
    }

    /**
     * The time text from Utils.formatDateHHmm is returned unchanged when the device zone from
     * DateUtils equals the response's zone. Otherwise the zone name is appended: a text X with
     * zone name Z becomes "X(Z)".
     */
    private String getShowDate(String timezoneName) {
        String str = Utils.formatDateHHmm(homePageDataBean.getData().getDataTimepoint());
        if (DateUtils.getTimeZone().equals(homePageDataBean.getData().getTimeZone())) {
            return str;
        } else {
            return str + "(" + timezoneName + ")";
        }
    }
}
