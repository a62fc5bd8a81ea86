package com.welrevel.znzi.business.Home.New;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Home.bean.PushMsgBean;
import com.welrevel.znzi.business.Home.bean.ReportMsg;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretMonthAndSeasonOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWeekOrderDetailActivity;
import com.welrevel.znzi.business.message.bean.AttentionMsgBean;
import com.welrevel.znzi.business.message.bean.MessageListBean;
import com.welrevel.znzi.business.message.view.NotifyMsgActivity;
import com.welrevel.znzi.utils.AutoUpdate;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Main screen: four tabs backed by fragments, unread badges, permission requests and launches from
 * push messages.
 */
public class HomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.homeOutFrameLayout)
    FrameLayout homeOutFrameLayout;
    @BindView(R.id.homeRadioButton)
    RadioButton homeRadioButton;
    @BindView(R.id.attentionRadioButton)
    RadioButton attentionRadioButton;
    @BindView(R.id.reportRadioButton)
    RadioButton reportRadioButton;
    @BindView(R.id.mineRadioButton)
    RadioButton mineRadioButton;
    @BindView(R.id.homeRadioButton_1)
    RadioButton homeRadioButton1;
    @BindView(R.id.attentionRadioButton_1)
    RadioButton attentionRadioButton1;
    @BindView(R.id.reportRadioButton_1)
    RadioButton reportRadioButton1;
    @BindView(R.id.mineRadioButton_1)
    RadioButton mineRadioButton1;
    @BindView(R.id.radio)
    RadioGroup radio;

    private NewHomeMainFragment newHomeMainFragment;//首页fragment
    private NewHomeWebFragment newHomeWebFragment1;
    private NewHomeWebFragment newHomeWebFragment2;
    private NewMineFragment mineFragment;//我的fragment
    private HomeBehaviorFragment homeBehaviorFragment;//行为采集Fragment
    private FragmentManager supportFragmentManager;
    private long mExitTime;
    private Badge homeBadge;
    private Badge attentionBadge;
    private Badge reportBadge;
    private Badge mineBadge;
    private int currentPage;
    /**
     * Set in baseSetting to the most recent instance and never cleared here.
     */
    public static HomeActivity instance;
    Fragment lastFragment; //用于记录上个选择的Fragment
    String userID;
    private ACache aCache;


    /**
     * Request code 0 is used for this set; onPermissionsGranted checks for it.
     */
    String[] needShootPermissionPerms = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding on to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved state before super.onCreate stops the fragment manager from
        // recreating old fragments, so baseSetting builds the tabs from scratch.
        if (savedInstanceState != null) {
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_home);
        GlobalApp.getInstance().setFirstRequest(true);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (savedInstanceState != null) {
            /*恢复保存的数据*/
            currentPage = savedInstanceState.getInt("currentPage");
        }

        setInit();
       /* 这边进行一些权限的设置*/
        if (!EasyPermissions.hasPermissions(this, needShootPermissionPerms)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_hint), 0, needShootPermissionPerms);
        }
       /*判断版本更新*/
        AutoUpdate.checkUpdateSilence(this);
        /*初始化缓存中的默认值*/
        aCache = ACache.get(this);
        // Defaults are written only when a key is empty, so values stored earlier survive a
        // restart.
        if (StringUtils.isEmpty(aCache.getAsString("switchVirtual"))) {
            aCache.put("switchVirtual", "0");//0为初始值
        }
        if (StringUtils.isEmpty(aCache.getAsString("isNeedRefreshPersonList"))) {
            aCache.put("isNeedRefreshPersonList", "1");//1为初始值
        }


        /*直接从存储中取出userId和deviceToken*/
        userID = aCache.getAsString(Content.userId);
        // The logged-in user becomes the current user each time this screen starts.
        aCache.put(Content.currentUserId, userID);
        String deviceToken = aCache.getAsString(Content.deviceToken);
        // The token update runs on every start, and its result is only logged.
        updateDeviceToken(userID, deviceToken);
        Log.v("updateToken", "deviceToken update requested");
    /*    通过推送的点击跳转*/
        Intent intent = getIntent();
        if (intent != null) {
            String dataBundle = intent.getStringExtra("dataBundle");
            if (dataBundle != null) {
                // A malformed push payload or a missing field is swallowed here so it cannot stop
                // start-up.
                try {
                    pushEvent(dataBundle);
                } catch (Exception e) {
                }
            }
        } else {
            // Plan messages are fetched with an empty id only on this branch; the "plan" push
            // passes its own record id.
            GlobalApp.getInstance().getPlanMsg("");
        }
    }

    private void updateDeviceToken(String userID, String deviceToken) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Content.AppId, Content.APPID);
        paramsMap.put(Content.userId, userID);
        paramsMap.put(Content.deviceToken, deviceToken);
        MyOkHttp.get().getJson(BaseUrl.updateUmTokens, paramsMap, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.v("updateUmTokens", "updateUmTokensSuccess");
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.v("updateUmTokens", "updateUmTokensFailed");
            }
        });
    }


    /**
     * Turns a push payload into an event or a screen. A null type throws, which the caller
     * catches; unknown types are ignored.
     */
    private void pushEvent(String dataBundle) {
        PushMsgBean pushMsgBean = new Gson().fromJson(dataBundle, PushMsgBean.class);
        String type = pushMsgBean.getExtra().getType();
        Log.v("homeactivityPush", type);
        switch (type) {
            case "reportMsg":
                String date = pushMsgBean.getExtra().getDate();//报告日期
                ReportMsg reportMsg = new ReportMsg();
                reportMsg.setDate(date);
                // Posted rather than shown directly, so whichever screen subscribes handles the
                // report date.
                EventBus.getDefault().post(reportMsg);
                break;
            case "addMsg":
                AttentionMsgBean attentionMsgBean = new AttentionMsgBean();
                attentionMsgBean.setStep("0");
                EventBus.getDefault().post(attentionMsgBean);
                break;
            case "sysMsg":
                startActivity(new Intent(mContext, NotifyMsgActivity.class));
                break;
            case "interpretReportMsg":
                String interpretType = pushMsgBean.getExtra().getInterpretType();//解读的类型
                Intent intent;
                // Interpret types "1" to "5" pick the detail screen; any other value opens
                // nothing.
                switch (interpretType) {
                    case "1":
                        //打开每日解读
                        intent = new Intent(mContext, InterpretDailyOrderDetailActivity.class);
                        intent.putExtra(Content.userId, pushMsgBean.getExtra().getUserId());
                        intent.putExtra(Content.dailyId, pushMsgBean.getExtra().getDailyId());
                        intent.putExtra(Content.date, pushMsgBean.getExtra().getDate());
                        intent.putExtra(Content.deviceId, pushMsgBean.getExtra().getDeviceId());
                        startActivity(intent);
                        break;
                    case "2":
                        //打开体检报告解读
                        intent = new Intent(mContext, InterpretCheckReportOrderDetailActivity.class);
                        intent.putExtra(Content.userId, pushMsgBean.getExtra().getUserId());
                        intent.putExtra(Content.applyId, pushMsgBean.getExtra().getApplyId());
                        intent.putExtra(Content.orderNum, pushMsgBean.getExtra().getOrderNum());
                        startActivity(intent);
                        break;
                    // Weekly orders are opened by analysis apply id and order number, without a
                    // user id.
                    case "3":
                        intent = new Intent(mContext, InterpretWeekOrderDetailActivity.class);
                        intent.putExtra(Content.anlyzeApplyId, pushMsgBean.getExtra().getAnlyzeApplyId());
                        intent.putExtra(Content.orderNum, pushMsgBean.getExtra().getOrderNum());
                        startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(mContext, InterpretMonthAndSeasonOrderDetailActivity.class);
                        intent.putExtra(Content.userId, pushMsgBean.getExtra().getUserId());
                        intent.putExtra(Content.anlyzeApplyId, pushMsgBean.getExtra().getAnlyzeApplyId());
                        intent.putExtra(Content.orderNum, pushMsgBean.getExtra().getOrderNum());
                        // Types "4" and "5" open the same screen and differ only in this value:
                        // "30Type" versus "90Type".
                        intent.putExtra(Content.interpretOrderType, "30Type");

                        startActivity(intent);
                        break;
                    case "5":
                        intent = new Intent(mContext, InterpretMonthAndSeasonOrderDetailActivity.class);
                        intent.putExtra(Content.userId, pushMsgBean.getExtra().getUserId());
                        intent.putExtra(Content.anlyzeApplyId, pushMsgBean.getExtra().getAnlyzeApplyId());
                        intent.putExtra(Content.orderNum, pushMsgBean.getExtra().getOrderNum());
                        intent.putExtra(Content.interpretOrderType, "90Type");
                        startActivity(intent);
                        break;
                }
                break;

            case "plan":
                GlobalApp.getInstance().getPlanMsg(pushMsgBean.getExtra().getPlanUserRecordId());
                break;
        }


    }


    //获取用户权限后的回调
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 0) {
            AutoUpdate.checkUpdateSilence(HomeActivity.this);
        }
    }

    @Override
    protected void initData() {
        baseSetting();
    }

    @Override
    protected void initView() {
        super.initView();
        // Badges are attached to the "_1" buttons, not the ones the tab group listens to.
        homeBadge = new QBadgeView(mContext).bindTarget(homeRadioButton1);
        attentionBadge = new QBadgeView(mContext).bindTarget(attentionRadioButton1);
        reportBadge = new QBadgeView(mContext).bindTarget(reportRadioButton1);
        mineBadge = new QBadgeView(mContext).bindTarget(mineRadioButton1);
        homeBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        homeBadge.setBadgeText("");
        homeBadge.setShowShadow(false);
        homeBadge.setGravityOffset(25, 3, true);
        // Badges start hidden until an unread count arrives.
        homeBadge.hide(true);
        attentionBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        attentionBadge.setBadgeText("");
        attentionBadge.setShowShadow(false);
        attentionBadge.setGravityOffset(25, 3, true);
        attentionBadge.hide(true);
        reportBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        reportBadge.setBadgeText("");
        reportBadge.setShowShadow(false);
        reportBadge.setGravityOffset(25, 3, true);
        reportBadge.hide(true);
    }

    /**
     * Shows the starting tab, then wires tab changes. Fragments are created on first use and
     * reused after that.
     */
    private void baseSetting() {

        instance = this;

        supportFragmentManager = getSupportFragmentManager();
        /*按currentPage显示对应页面，默认显示首页*/
        switch (currentPage) {
            case 0:
                newHomeMainFragment = NewHomeMainFragment.newInstance();
                changeFragment(newHomeMainFragment, supportFragmentManager);
                break;
            case 1:
                newHomeWebFragment1 = NewHomeWebFragment.newInstance("0");
                changeFragment(newHomeWebFragment1, supportFragmentManager);
                break;
            case 2:
                newHomeWebFragment2 = NewHomeWebFragment.newInstance("1");
                changeFragment(newHomeWebFragment2, supportFragmentManager);
                break;
            case 3:
                mineFragment = NewMineFragment.newInstance();
                changeFragment(mineFragment, supportFragmentManager);
                break;
            default:
                // An unknown page shows a new home fragment that is not stored in
                // newHomeMainFragment.
                changeFragment(NewHomeMainFragment.newInstance(), supportFragmentManager);
                break;
        }
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.homeRadioButton:
                    currentPage = 0;
                    // Every tab change refreshes the unread count and the plan message.
                    getAttentionNotice();
                    GlobalApp.getInstance().getPlanMsg("");
                    if (newHomeMainFragment == null) {
                        newHomeMainFragment = NewHomeMainFragment.newInstance();
                    }
                    // The cache may be missing if this runs before onCreate sets it, so it is
                    // fetched again from the application context.
                    if (aCache == null) {
                        aCache = ACache.get(GlobalApp.getContext());
                    }
                    String isNeedRefreshPersonList = aCache.getAsString("isNeedRefreshPersonList");
                    changeFragment(newHomeMainFragment, supportFragmentManager);
                    newHomeMainFragment.getTimeZone("0");
                    // The person list is reloaded only when the flag is exactly "0"; an empty flag
                    // or "1" skips it.
                    if (!StringUtils.isEmpty(isNeedRefreshPersonList) && isNeedRefreshPersonList.equals("0")) {
                        newHomeMainFragment.getUserInfo("1");
                    }
                    break;
                case R.id.attentionRadioButton:
                    currentPage = 1;
                    if (newHomeWebFragment1 == null) {
                        newHomeWebFragment1 = NewHomeWebFragment.newInstance("0");
                    }
                    getAttentionNotice();
                    GlobalApp.getInstance().getPlanMsg("");
                    changeFragment(newHomeWebFragment1, supportFragmentManager);
                    break;
                case R.id.reportRadioButton:
                    currentPage = 2;
                    if (newHomeWebFragment2 == null) {
                        newHomeWebFragment2 = NewHomeWebFragment.newInstance("1");
                    }
                    getAttentionNotice();
                    GlobalApp.getInstance().getPlanMsg("");
                    changeFragment(newHomeWebFragment2, supportFragmentManager);
                    break;
                case R.id.behaviorRadioButton:
                    currentPage = 4;
                    getAttentionNotice();
                    GlobalApp.getInstance().getPlanMsg("");
                    if (homeBehaviorFragment == null) {
                        homeBehaviorFragment = HomeBehaviorFragment.newInstance();
                    }
                    changeFragment(homeBehaviorFragment, supportFragmentManager);
                    break;
                case R.id.mineRadioButton:
                    currentPage = 3;
                    getAttentionNotice();
                    GlobalApp.getInstance().getPlanMsg("");
                    if (mineFragment == null) {
                        mineFragment = NewMineFragment.newInstance();
                    }
                    changeFragment(mineFragment, supportFragmentManager);
                    // Runs after the switch so the mine fragment shows the current virtual-switch
                    // value each time it is opened.
                    mineFragment.initSwitchVirtual();
                    break;
            }
        });
    }


    /**
     * Only the four tab fragment types are switched; any other BaseFragment is ignored.
     */
    public void changeFragment(BaseFragment targetFragment, FragmentManager fragmentManager) {
        if (targetFragment instanceof NewHomeMainFragment) {
            goChangFragment(targetFragment, fragmentManager);
        } else if (targetFragment instanceof NewHomeWebFragment) {
            goChangFragment(targetFragment, fragmentManager);
        } else if (targetFragment instanceof NewMineFragment) {
            goChangFragment(targetFragment, fragmentManager);
        } else if (targetFragment instanceof HomeBehaviorFragment) {
            goChangFragment(targetFragment, fragmentManager);
        }
    }

    /**
     * Shows one fragment in homeOutFrameLayout and hides the previous one. Selecting the shown
     * fragment again does nothing, leaving the transaction uncommitted.
     */
    void goChangFragment(BaseFragment targetFragment, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (lastFragment != targetFragment) {
            if (lastFragment != null) {
                if (targetFragment.isAdded()) {
                    // A fragment that was added before is only shown again, so its state and views
                    // are kept.
                    transaction.hide(lastFragment).show(targetFragment).commit();
                } else {
                    // First-time adds go through even after state has been saved, where a plain
                    // commit would throw.
                    transaction.hide(lastFragment).add(R.id.homeOutFrameLayout, targetFragment).commitAllowingStateLoss();
                }
            } else {
                // The first fragment has nothing to hide, so it is only added.
                transaction.add(R.id.homeOutFrameLayout, targetFragment).commit();
            }
            // Updated only when the target changes, so lastFragment always matches the fragment on
            // screen.
            lastFragment = targetFragment;
        }
    }

    //对物理返回按键进行监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isBack = false;
            // Only the report web fragment gets the back key, and only while visible, so it can go
            // back in its own history.
            if (newHomeWebFragment2 != null && !newHomeWebFragment2.isHidden()) {
                isBack = newHomeWebFragment2.onBackPressed();
            }
            //网页未处理返回时回到桌面
            if (!isBack) {
                // Back goes to the home screen instead of finishing, so this activity and its tabs
                // stay alive.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                this.startActivity(home);
            }
            // Returns false whether or not the web page handled back.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Fetches the unread message count for userID. A non-zero code or a failure changes nothing.
     */
    void getAttentionNotice() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Content.userId, userID);
        MyOkHttp.get().getJson(BaseUrl.getMessageNotReadNum, paramsMap, "",
                new MyGsonResponseHandler<MessageListBean>() {
                    @Override
                    public void onSuccess(int statusCode, MessageListBean response) {
                        if (response.getCode() == 0) {
                            // Sticky, so subscribers that register later still get the latest
                            // count.
                            EventBus.getDefault().postSticky(response);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is refreshed each time the screen comes back.
        getAttentionNotice();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the open tab under "currentPage".
        outState.putInt("currentPage", currentPage);
    }
}
