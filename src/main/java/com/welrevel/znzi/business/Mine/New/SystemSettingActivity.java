/*
 * Shows the signed-in user's account settings screen. On each resume it fetches the user profile
 * from the server, keeps the reply in personInfoBean and posts message 1 to handler, which fills
 * the account, phone and time-zone labels. Row clicks open follow-up screens with fields taken
 * from that stored profile, and show a hint instead until a profile has arrived. A picked time
 * zone comes back through onActivityResult, is sent to the server, and on success reaches the same
 * handler as message 2 with ready-made label text. Logging out sends an empty device token for the
 * stored user, blanks the saved session keys in ACache and restarts at the login screen.
 */
package com.welrevel.znzi.business.Mine.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.LogUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Mine.view.ChangePwdActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.ActivityCollectorUtils;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.AutoUpdate;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class SystemSettingActivity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_system_version)
    TextView tvSystemVersion;
    @BindView(R.id.iv_update_point)
    ImageView ivUpdatePoint;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.rl_login_account_rely)
    RelativeLayout rlLoginAccountRely;
    @BindView(R.id.rl_user_phone_rely)
    RelativeLayout rlUserPhoneRely;
    @BindView(R.id.tv_time_zone)
    TextView tvTimeZone;
    @BindView(R.id.rl_change_pwd_rely)
    RelativeLayout rlChangePwdRely;
    @BindView(R.id.rl_bind_setting_rely)
    RelativeLayout rlBindSettingRely;
    @BindView(R.id.rl_check_update_rely)
    RelativeLayout rlCheckUpdateRely;

    /**
     * Last successful profile reply. It is null until the first successful getUserInfo, so every
     * click branch that reads user data checks both it and its data for null first.
     */
    private PersonInfoBean personInfoBean;

    private ACache aCache;
    /**
     * Update flag read from ACache in initData. Only the exact string "1" makes initView show the
     * update dot; null or any other value hides it.
     */
    private String mHasUpdate;

    /**
     * Request code for the time-zone picker. onActivityResult acts only when the result code
     * equals SELECT_TIME_ZONE_RESULT, so a picker that returns any other code leaves the zone
     * unchanged.
     */
    public final static int SELECT_TIME_ZONE = 1;
    public final static int SELECT_TIME_ZONE_RESULT = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // Views are bound here, before any init work touches them. The returned unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // aCache is assigned here and read later by initData for the update flag.
        aCache = ACache.get(mContext);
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
        centerText.setText(R.string.account_setting_title);
        mHasUpdate = aCache.getAsString(Content.hasUpdate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();

        // 设置当前版本号
        String currentVersion = getResources().getString(R.string.account_setting_current_version_format);
        // The format string's placeholder receives the app version name from Utils.
        tvSystemVersion.setText(String.format(currentVersion, Utils.getVersionName(mContext)));

        // Constant-first equals treats a missing cached flag, which is null, as no update.
        if ("1".equals(mHasUpdate)) {
            ivUpdatePoint.setVisibility(View.VISIBLE);
        } else {
            ivUpdatePoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just on create, refreshes the labels when the user returns
        // from a screen launched by onClick.
        getUserInfo();
    }

    private void getUserInfo() {
        // With no network the request is skipped, so the labels and personInfoBean keep their
        // previous values.
        if (true != Utils.checkNetWork(mContext)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.network_error_hint);
            return;
        }

        String userId = GlobalApp.getInstance().getUserid();
        // An empty user id means there is no session. The user is sent to login instead of
        // querying the server.
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        startLoading(getResources().getString(R.string.load_user_info_hint));
        HashMap<String, String> informationMap = new HashMap<>();
        informationMap.put(Content.userId, userId);
        informationMap.put(Content.AppId, Content.APPID);
        // On response code 0 the reply is stored before message 1 is posted, so the handler reads
        // the new profile. Any other code only shows the server's msg and keeps the previous
        // profile.
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, informationMap, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean response) {
                stopLoading();
                if (0 == response.getCode()) {
                    personInfoBean = response;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }


    @OnClick({R.id.back, R.id.rl_change_pwd_rely, R.id.rl_login_account_rely, R.id.rl_bind_setting_rely, R.id.rl_language_setting_rely, R.id.rl_user_phone_rely, R.id.rl_check_update_rely, R.id.btn_exit_login, R.id.rl_time_zone_setting_rely})
    public void onClick(View view) {
        // Taps that AntiDoubleUtils rejects are dropped before dispatch. This is in addition to
        // the debouncing listener set by the binding class.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_change_pwd_rely:
                // Each profile-dependent row needs both the bean and its data. Otherwise it shows
                // the same network hint instead of opening a screen without its extras.
                if (null != personInfoBean && null != personInfoBean.getData()) {
                    Intent intent = new Intent(this, ChangePwdActivity.class);
                    intent.putExtra(Content.phone, personInfoBean.getData().getMobile());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                }
                break;
            case R.id.rl_login_account_rely:
                if (null != personInfoBean && null != personInfoBean.getData()) {
                    Intent intent = new Intent(this, AccountSettingActivity.class);
                    intent.putExtra(Content.userId, personInfoBean.getData().getUserId());
                    intent.putExtra(Content.loginName, personInfoBean.getData().getLoginName());
                    intent.putExtra(Content.phoneNum, personInfoBean.getData().getMobile());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                }
                break;
            case R.id.rl_bind_setting_rely:
                if (null != personInfoBean && null != personInfoBean.getData()) {
                    Intent intent = new Intent(this, ThirdBindSettingActivity.class);
                    intent.putExtra(Content.wxName, personInfoBean.getData().getWxName());
                    intent.putExtra(Content.qqName, personInfoBean.getData().getQqName());
                    intent.putExtra(Content.wbName, personInfoBean.getData().getWbName());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                }
                break;
            case R.id.rl_language_setting_rely:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.rl_user_phone_rely:
                if (null != personInfoBean && null != personInfoBean.getData()) {
                    Intent intent = new Intent(this, ChangePhoneStepOneActivity.class);
                    intent.putExtra(Content.userId, personInfoBean.getData().getUserId());
                    intent.putExtra(Content.phoneNum, personInfoBean.getData().getMobile());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                }
                break;
            case R.id.btn_exit_login:
                showExitLoginDialog();
                break;
            case R.id.rl_check_update_rely:
                AutoUpdate.checkUpdate(this);
                break;
            case R.id.rl_time_zone_setting_rely:
                // Started for a result with SELECT_TIME_ZONE so that onActivityResult can
                // recognise the picker's answer.
                startActivityForResult(new Intent(this, TimeZoneActivity.class), SELECT_TIME_ZONE);
                break;
            default:
                break;
        }
    }

    private void showExitLoginDialog() {
        CommonAlertDialog commonDialog = new CommonAlertDialog(mContext);
        commonDialog.setTitleHide();
        commonDialog.setContent(getResources().getString(R.string.account_setting_exit_login_hint_title));
        commonDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick() {
                // The user id is read from ACache just before the keys below are blanked. If none
                // is stored, the server token update is skipped.
                ACache mACache = ACache.get(mContext);
                String userId = mACache.getAsString(Content.userId);
                if (false == StringUtils.isEmpty(userId)) {
                    // Sends an empty device token for this user. Success is only logged and
                    // failure is ignored, so logout continues either way.
                    updateDeviceToken(userId, "");
                }
                //退出后将startTime，endTime，userId,deviceId,loginName,nickname,......，清除
                mACache.put(Content.startTime, "");
                mACache.put(Content.endTime, "");
                mACache.put(Content.userId, "");
                mACache.put(Content.deviceId, "");
                mACache.put(Content.loginName, "");
                mACache.put(Content.nickName, "");
                mACache.put(Content.phone, "");
                mACache.put(Content.sleepStartTime, "");
                mACache.put(Content.sleepEndTime, "");
                mACache.put(Content.led, "");
                mACache.put(Content.timeZone, "");
                mACache.put(Content.timeZoneName, "");
                // All tracked activities are finished first, then LoginActivity is started as the
                // new entry point.
                ActivityCollectorUtils.finishAllActivity();
                Intent intent = new Intent(SystemSettingActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void CancelClick() {
            }
        });
        commonDialog.show();
    }

    private void updateDeviceToken(String userId, String deviceToken) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(Content.AppId, Content.APPID);
        params.put(Content.userId, userId);
        params.put(Content.deviceToken, deviceToken);
        MyOkHttp.get().getJson(BaseUrl.updateUmTokens, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LogUtils.d("upDatadeviceTokenSuccess");
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * Created on the main thread during field initialisation. It drops messages once the activity
     * is finishing or unbind has nulled tvTimeZone, so a late network reply does not write to
     * unbound views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message message) {
            if (isFinishing() || null == tvTimeZone) {
                Log.d("SystemSetting", "Activity is Finish!");
            } else {
                switch (message.what) {
                    case 1:
                        if (null != personInfoBean && null != personInfoBean.getData()) {
                            if (!StringUtils.isEmpty(personInfoBean.getData().getLoginName())) {
                                tvLoginAccount.setText(personInfoBean.getData().getLoginName());
                            }
                            if (!StringUtils.isEmpty(personInfoBean.getData().getMobile())) {
                                tvUserPhone.setText(personInfoBean.getData().getMobile());
                            }
                            // The time zone is shown only when both the name and the zone are
                            // present, as name, a space, then zone. This is the same format that
                            // updateTimeZone builds for message 2.
                            if (!StringUtils.isEmpty(personInfoBean.getData().getTimeZone()) && !StringUtils.isEmpty(personInfoBean.getData().getTimeZoneName())) {
                                tvTimeZone.setText(personInfoBean.getData().getTimeZoneName() + " " + personInfoBean.getData().getTimeZone());
                            }
                        }
                        break;
                    case 2:
                        // Message 2 carries the finished label text in obj.
                        tvTimeZone.setText((String) message.obj);
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    });


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_TIME_ZONE:
                switch (resultCode) {
                    case SELECT_TIME_ZONE_RESULT:
                        // The picker returns the zone value and its display name as extras under
                        // Content.timeZone and Content.timeZoneName.
                        updateTimeZone(data.getStringExtra(Content.timeZone), data.getStringExtra(Content.timeZoneName));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    //更改时区
    public void updateTimeZone(final String timeZone, final String zoneName) {
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userId);
        params.put(Content.type, "1");
        params.put("timeZone", timeZone);
        params.put("name", zoneName);

        MyOkHttp.get().getJson(BaseUrl.userZone, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    String code = response.getString("code");
                    Message msg = new Message();
                    // The code is read as a string and compared with "0". On success the global
                    // zone is updated and the label text is built, for example zoneName "Beijing"
                    // with timeZone "+8" gives "Beijing +8". On any other code msg keeps what 0,
                    // so after the toast the handler's default branch ignores it.
                    if (code.equals("0")) {
                        GlobalApp.getInstance().updateTimeZone(timeZone, zoneName);
                        msg.obj = zoneName + " " + timeZone;
                        msg.what = 2;
                    } else {
                        ToastUtils.showShort(GlobalApp.getInstance().getApplicationContext(), response.getString("msg"));
                    }
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    ToastUtils.showShort(GlobalApp.getInstance().getApplicationContext(), R.string.time_zone_change_failure_hint);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getInstance().getApplicationContext(), error_msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the view references and click listeners set up
        // by the binding class.
        unbinder.unbind();
    }
}
