/*
 * Runs the sign-in screen, which offers account-and-password login, phone-and-SMS-code login, and
 * QQ, Weibo and WeChat sign-in. Typed input goes through checkAndLogin to goLogin, which sends the
 * login request and posts the parsed result to the handler as a Message. QQ and Weibo tokens are
 * handed to thridLogin, and the success() callback posts into the same handler. The handler's
 * success branch caches the user data through cacheResult and opens the home or first-login
 * settings screen; its failure branch shows an error dialog. Shared state lives in the local
 * ACache: the last login name, the last login mode and the user type, which onCreate reads to
 * decide whether to go straight to the home screen.
 */
package com.welrevel.znzi.business.loginAndRegister.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.tsy.sdk.myutil.encryptUtils.PasswordUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.View.FirstLoginSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.LoginResultBean;
import com.welrevel.znzi.share.ThridLoginCallBackInterface;
import com.welrevel.znzi.share.open.constants.OpenConstant;
import com.welrevel.znzi.share.open.factory.OpenBuilder;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.CustomTextWatcher;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements IUiListener, ThridLoginCallBackInterface, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLoginType)
    TabLayout tabLoginType;
    @BindView(R.id.ivDeleteName)
    ImageView ivDeleteName;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivDeletePhone)
    ImageView ivDeletePhone;
    @BindView(R.id.etSmsCode)
    EditText etSmsCode;
    @BindView(R.id.getVerify)
    Button getVerify;
    @BindView(R.id.iv_delete_verify)
    ImageView ivDeleteVerify;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.rlPassTypeLogin)
    RelativeLayout rlPassTypeLogin;
    @BindView(R.id.rlSMSTypeLogin)
    RelativeLayout rlSMSTypeLogin;
    @BindView(R.id.name_relay)
    RelativeLayout nameRelay;
    @BindView(R.id.iv_delete_pwd)
    ImageView ivDeletePwd;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.ico_show_pwd)
    ImageView icoShowPwd;
    @BindView(R.id.pwd_relay)
    RelativeLayout pwdRelay;
    @BindView(R.id.icon_phone_view)
    ImageView iconPhoneView;
    @BindView(R.id.regisger_tv)
    TextView regisgerTv;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;
    /**
     * This radio group is the only control that sets loginType, which checkAndLogin reads to pick
     * the fields to validate.
     */
    @BindView(R.id.rb_check_type)
    RadioGroup rbCheckType;
    /**
     * 登录方式切换标记
     * 0：账号-密码登陆
     * 1：短信验证码登陆
     */
    private int loginType = 0;
    /**
     * Tracks whether the password is shown in plain text. It starts false, so the first tap on the
     * eye icon reveals the password.
     */
    private Boolean isChecked = false;
    /**
     * Created only after the server accepts an SMS request, and cancelled in onDestroy so its
     * ticks stop updating the button once the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tab captions in the same order as the tab positions handled by the tab listener: 0 for
     * password and 1 for SMS.
     */
    private String[] titles;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.icon_logo)
    ImageView iconLogo;
    @BindView(R.id.icon_pwd_view)
    ImageView iconPwdView;
    /**
     * Shown while a password or SMS login request is in flight. The handler and onFailure dismiss
     * it, and onDestroy sets it to null, which the handler's -1 branch checks.
     */
    private UserDialog loginLoadingDialog;
    /**
     * Built and shown only when goLogin finds no network; it closes on a timeout or on an outside
     * touch.
     */
    private UserDialog netErrorDialog;
    private UserDialog smsCodeResultSuccessDialog;
    private UserDialog smsCodeResultErrorDialog;
    //登录时输入的账号、密码、手机号和验证码
    String phoneAccountNum;
    String pwd;
    String phoneNum;
    String verifyNum;
    /**
     * Built when the SMS request returns code -1; its two buttons either close it or open
     * registration.
     */
    private UserDialog phoneNotRegisterDialog;

    /**
     * Records which third-party login is running: 0 for WeChat, 1 for QQ and 2 for Weibo.
     * onActivityResult uses it to pick which SDK receives the result.
     */
    private int openType;
    /**
     * Kept so that activity results can be forwarded to the Tencent SDK that started the QQ login.
     */
    private Tencent mTencent;
    private SsoHandler mSsoHandler;

    /**
     * Holds the latest successful login result. The handler sets it before calling cacheResult,
     * which reads this field rather than the message.
     */
    LoginResultBean resultBean = null;
    private static final int REQUEST_CAMERA = 1;
    CommonAlertDialog commonAlertDialog;
    private String doctorFaceImg;
    /**
     * Requested together in onCreate, with request code 0, when any of them is missing. The grant
     * and deny callbacks below do nothing with the outcome.
     */
    String[] needShootPermissionPerms = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//输入法弹出时调整布局
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //1.是否读取本地帐号记录
        if (!StringUtils.isEmpty(GlobalApp.getInstance().getUserid())) {
            ACache aCache = ACache.get(this.getApplicationContext());
            // The user type and the login-mode flag were written to the cache by cacheResult and
            // checkAndLogin during an earlier login.
            String userType = aCache.getAsString(Content.userType);
            String isVerifyNumLogin = aCache.getAsString("isVerifyNumLogin");
            // A flag that is present and not "0" means the last login used SMS; that case only
            // shows a warning toast and stays here. Otherwise an empty or "0" user type goes
            // straight to HomeActivity, and any other type gets the doctor-account toast.
            if (isVerifyNumLogin != null && !isVerifyNumLogin.equals("0")) {
                //上次为短信验证码登陆
                ToastUtils.showShort(mContext, R.string.login_last_sms_waring_hint);
            } else if (StringUtils.isEmpty(userType) || "0".equals(userType)) {
                Intent intent = new Intent(this, HomeActivity.class);
                Intent intentS = getIntent();
                // The optional "dataBundle" extra is copied onto the home intent, so the home
                // screen receives what was sent to this one.
                if (intentS != null && intentS.getStringExtra("dataBundle") != null) {
                    intent.putExtra("dataBundle", intentS.getStringExtra("dataBundle"));
                }
                startActivity(intent);
                // finish() does not end onCreate, so the permission check and setInit below still
                // run for this instance.
                finish();
            } else {
                ToastUtils.showShort(mContext, R.string.login_doctor_account_waring_hint);
            }
        }

        // EasyPermissions checks all five permissions. If any is missing it asks for the whole
        // set, and the answer comes back through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, needShootPermissionPerms)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_hint), 0, needShootPermissionPerms);
        }

        setInit();
        addLayoutListener(mContext, rootLay, loginBtn);
    }

    @Override
    protected void initView() {
        // Each radio choice sets loginType and shows its own input panel while hiding the other.
        rbCheckType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = radioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.btn_pwd_login:
                        loginType = 0;
                        rlPassTypeLogin.setVisibility(View.VISIBLE);
                        rlSMSTypeLogin.setVisibility(View.GONE);
                        break;
                    case R.id.btn_sms_login:
                        loginType = 1;
                        rlSMSTypeLogin.setVisibility(View.VISIBLE);
                        rlPassTypeLogin.setVisibility(View.GONE);
                        break;

                }
            }
        });

        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        back.setVisibility(View.GONE);
        //1.是否读取本地账号记录
        ACache aCache = ACache.get(this.getApplicationContext());
        String lastLoginName = aCache.getAsString(Content.lastLoginName);
        String isVerifyNumLogin = aCache.getAsString("isVerifyNumLogin");
        // A cached name also makes the account clear icon visible. An empty cache leaves the
        // account field blank.
        if (StringUtils.isEmpty(lastLoginName)) {
            lastLoginName = "";
        } else {
            ivDeleteName.setVisibility(View.VISIBLE);
        }
        etAccount.setText(lastLoginName);
        // The cached name goes into the phone field only when the last login was by SMS (flag
        // "1"). After a password login, only the account field is filled.
        if ("1".equals(isVerifyNumLogin)) {
            etPhone.setText(lastLoginName);
        }
        //2.初始化登陆方式选择变量
        titles = new String[]{getResources().getString(R.string.login_tab_title_type_pwd), getResources().getString(R.string.login_tab_title_type_phone)};
        // Adds one tab per title, so the tab index matches the positions handled in onTabSelected.
        for (int i = 0; i < titles.length; i++) {
            tabLoginType.addTab(tabLoginType.newTab());
            tabLoginType.getTabAt(i).setText(titles[i]);
        }
        tabLoginType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab only toggles the two panels; it leaves loginType unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        rlPassTypeLogin.setVisibility(View.VISIBLE);
                        rlSMSTypeLogin.setVisibility(View.GONE);
                        break;
                    case 1:
                        rlSMSTypeLogin.setVisibility(View.VISIBLE);
                        rlPassTypeLogin.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each field is paired with its own clear icon. OnClick handles those icons' clicks by
        // emptying the field through deleteText.
        etAccount.addTextChangedListener(new CustomTextWatcher(etAccount, ivDeleteName));
        etPhone.addTextChangedListener(new CustomTextWatcher(etPhone, ivDeletePhone));
        etSmsCode.addTextChangedListener(new CustomTextWatcher(etSmsCode, ivDeleteVerify));
        pwdEt.addTextChangedListener(new CustomTextWatcher(pwdEt, ivDeletePwd));
    }


    @Override
    protected void setListener() {
        super.setListener();
        // Pressing the keyboard's done action in the password or SMS field submits exactly like
        // the login button. Returning false leaves the action unconsumed, so the editor's default
        // done handling still runs.
        pwdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkAndLogin();
                }
                return false;
            }
        });
        etSmsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkAndLogin();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.regisger_tv, R.id.forget_pwd_tv, R.id.login_btn, R.id.getVerify, R.id.back, R.id.ico_show_pwd,
            R.id.ivDeletePhone, R.id.ivDeleteName, R.id.iv_delete_verify, R.id.iv_delete_pwd})
    public void OnClick(View view) {
        // Repeated rapid clicks on the same view are dropped before any action runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            //FINISH
            case R.id.back:
                finish();
                break;
            case R.id.regisger_tv:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.forget_pwd_tv:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.getVerify:
                getVerify();
                break;
            case R.id.ivDeletePhone:
                deleteText(etPhone);
                break;
            case R.id.ivDeleteName:
                deleteText(etAccount);
                break;
            case R.id.iv_delete_verify:
                deleteText(etSmsCode);
                break;
            case R.id.iv_delete_pwd:
                deleteText(pwdEt);
                break;
            case R.id.ico_show_pwd:
                // Switching between HideReturnsTransformationMethod and
                // PasswordTransformationMethod shows or masks the typed text without changing it.
                isChecked = !isChecked;
                if (isChecked) {
                    icoShowPwd.setImageResource(R.mipmap.register_display_icon);
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    icoShowPwd.setImageResource(R.mipmap.register_hide_icon);
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.login_btn:
                checkAndLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 获取手机验证码
     */
    private void getVerify() {
        // The loading indicator is shown before validation, so every exit path, including the
        // invalid-number branch, calls dismissLoding.
        showLoding();
        phoneNum = etPhone.getText().toString().trim();

        // Only a non-empty number of exactly 11 characters is sent. A 10- or 12-digit entry falls
        // through to the toast at the end.
        if (!StringUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(Content.phoneNum, phoneNum);
            map.put("type", "3");
            map.put(Content.AppId, Content.APPID);
            MyOkHttp.get().getJson(BaseUrl.getVerify, map, "", new MyJsonResponseHandler() {
                @Override
                public void onSuccess(int code, final JSONObject response) {
                    dismissLoding();
                    // The success dialog is built before the response code is checked, but it is
                    // shown only for code 0.
                    UserDialog.Builder builder = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
                    smsCodeResultSuccessDialog = builder
                            .view(R.layout.layout_sms_code_result)
                            .cancelTouchOut(false)
                            .setDimEnabled(false)
                            .setTimeOut(1000)
                            .widthDimenRes(R.dimen.size212)
                            .heightDimenRes(R.dimen.size69)
                            .addIcon(R.id.iv_sms_code_result, R.mipmap.sms_code_success)
                            .addText(R.id.tv_msg, getResources().getString(R.string.get_sms_code_success_hint))
                            .build();
                    try {
                        // Code 0 shows the success dialog and starts the countdown, and -1 shows
                        // the not-registered prompt. Any other code shows nothing beyond closing
                        // the loading indicator. A missing or non-integer code field ends in the
                        // JSONException catch.
                        if (response.getInt("code") == 0) {
                            Log.i("*******", "register");

                            /**
                             * 显示验证码发送成功提示
                             */
                            smsCodeResultSuccessDialog.show();
                            /**
                             * 启动倒计时
                             */
                            countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    isScroll = false;
                                    getVerify.setClickable(false);
                                    getVerify.setTextColor(getResources().getColor(R.color.COLOR_999999));
                                    getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_down);

                                    String format = getResources().getString(R.string.sms_code_countdown_format);
                                    getVerify.setText(String.format(format, millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, the button gets back its normal
                                    // colours and text and becomes clickable again.
                                    isScroll = true;
                                    getVerify.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
                                    getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_normal);
                                    getVerify.setText(R.string.get_sms_code_hint);
                                    getVerify.setClickable(true);
                                }
                            };
                            countDownTimer.start();

                        } else if (-1 == response.getInt("code")) {
                            UserDialog.Builder builderPhoneNotRegister = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
                            phoneNotRegisterDialog = builderPhoneNotRegister
                                    .view(R.layout.layout_phone_not_register_dialog)
                                    .cancelTouchOut(false)
                                    .setDimEnabled(true)
                                    .widthDimenRes(R.dimen.size267)
                                    .heightDimenRes(R.dimen.size200)
                                    .addViewOnclick(R.id.btn_cancel, view -> {
                                        phoneNotRegisterDialog.dismiss();
                                    })
                                    .addViewOnclick(R.id.btn_go, view -> {
                                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                        startActivity(intent);
                                        phoneNotRegisterDialog.dismiss();
                                    })
                                    .build();
                            phoneNotRegisterDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String status) {
                    // A transport failure always shows the short error dialog, whatever the status
                    // text says.
                    dismissLoding();
                    UserDialog.Builder builder = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
                    smsCodeResultErrorDialog = builder
                            .view(R.layout.layout_sms_code_result)
                            .cancelTouchOut(false)
                            .setDimEnabled(false)
                            .setTimeOut(1000)
                            .widthDimenRes(R.dimen.size212)
                            .heightDimenRes(R.dimen.size69)
                            .addIcon(R.id.iv_sms_code_result, R.mipmap.sms_code_error)
                            .addText(R.id.tv_msg, getResources().getString(R.string.get_sms_code_failure_hint))
                            .build();
                    smsCodeResultErrorDialog.show();
                }
            });
        } else {
            dismissLoding();
            ToastUtils.showShort(this, R.string.please_input_phone_number_hint);
        }
    }

    private void deleteText(EditText editText) {
        editText.setText("");
    }

    /**
     * Validates the fields of the mode held in loginType, then calls goLogin. An empty field only
     * shows a toast, and nothing is saved or sent.
     */
    private void checkAndLogin() {
        //账号-密码登陆
        if (loginType == 0) {
            phoneAccountNum = etAccount.getText().toString().trim();
            if (StringUtils.isEmpty(phoneAccountNum)) {
                ToastUtils.showShort(this, R.string.please_input_phone_number_account_hint);
            } else {
                pwd = pwdEt.getText().toString().trim();
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(this, R.string.please_input_pwd_hint);
                    return;
                } else {
                    // The login-mode flag is saved before the request, so it reflects the last
                    // attempt even if the server rejects it. onCreate and initView read it.
                    ACache.get(this.getApplicationContext()).put("isVerifyNumLogin", "0");
                    goLogin(phoneAccountNum, pwd, 0);
                }
            }
        }

        //短信验证码登陆
        if (loginType == 1) {
            phoneNum = etPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phoneNum)) {
                ToastUtils.showShort(this, R.string.please_input_phone_number_hint);
            } else {
                // In SMS mode the code travels in place of the password, so goLogin receives it as
                // pwd together with type 1.
                verifyNum = etSmsCode.getText().toString().trim();
                if (StringUtils.isEmpty(verifyNum)) {
                    ToastUtils.showShort(this, R.string.please_input_sms_code_hint);
                } else {
                    ACache.get(this.getApplicationContext()).put("isVerifyNumLogin", "1");
                    goLogin(phoneNum, verifyNum, 1);
                }
            }
        }
    }

    /**
     * 执行登陆
     *
     * @param phoneAccountNum
     * @param pwd
     * @param type
     */
    private void goLogin(String phoneAccountNum, String pwd, int type) {
        // Without a network only the timed error dialog appears and nothing is sent. Otherwise
        // both modes send the same three fields, with pwd (a password or an SMS code) passed
        // through PasswordUtils.entryptPassword.
        if (!Utils.checkNetWork(this)) {
            UserDialog.Builder builderNetError = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
            netErrorDialog = builderNetError
                    .view(R.layout.layout_net_error_dialog)
                    .cancelTouchOut(true)
                    .setDimEnabled(false)
                    .widthDimenRes(R.dimen.size207)
                    .heightDimenRes(R.dimen.size131)
                    .setTimeOut(2000)
                    .build();
            netErrorDialog.show();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("loginName", phoneAccountNum);
            map.put("password", PasswordUtils.entryptPassword(pwd));
            map.put(Content.AppId, Content.APPID);
            UserDialog.Builder builderLoading = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
            loginLoadingDialog = builderLoading
                    .view(R.layout.layout_loading_dialog)
                    .cancelTouchOut(false)
                    .setDimEnabled(true)
                    .widthDimenRes(R.dimen.size192)
                    .heightDimenRes(R.dimen.size78)
                    .build();
            loginLoadingDialog.show();
            // Both outcomes of a parsed response go through the handler. Code 0 becomes what 0;
            // any other code becomes what -1, with arg1 set to type so the error dialog can match
            // the login mode.
            MyOkHttp.get().getJson(BaseUrl.login, map, "", new MyGsonResponseHandler<LoginResultBean>() {
                @Override
                public void onSuccess(int code, LoginResultBean response) {
                    Message message = new Message();
                    if (response.getCode() == 0) {
                        //账户名写入缓存
                        ACache.get(getApplicationContext()).put(Content.lastLoginName, phoneAccountNum);
                        Log.d("LoginResult-->", "Success:0 -->" + response.getMsg());
                        message.what = 0;
                        message.obj = response;
                        handler.sendMessage(message);
                    } else {
                        Log.d("LoginResult-->", "Success:" + response.getCode() + " -->" + response.getMsg());
                        message.what = -1;
                        message.obj = response;
                        message.arg1 = type;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(int code, String status) {
                    // A failed request never reaches the handler, so the loading dialog is closed
                    // here instead.
                    if (loginLoadingDialog != null) {
                        loginLoadingDialog.dismiss();
                    }
                    Log.d("LoginResult-->", "Failure: " + status);
                    ToastUtils.showShort(getApplicationContext(), status);
                }

            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls on destroyed views. The dialogs are then set to
        // null, which lets the handler's -1 branch tell that the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        loginLoadingDialog = null;
        netErrorDialog = null;
        smsCodeResultSuccessDialog = null;
        smsCodeResultErrorDialog = null;
    }


    /**
     * All post-login dialogs and navigation run from this one callback. Case 0 is shared by
     * password, SMS and third-party success, while case -1 comes only from goLogin.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    if (loginLoadingDialog == null) {
                        // Destroyed screen: nothing to dismiss, and no dialog may be shown on it.
                        break;
                    }
                    loginLoadingDialog.dismiss();
                    LoginResultBean resultBean1 = (LoginResultBean) msg.obj;
                    // All three error dialogs are built on every failure, and at most one of them
                    // is shown, chosen by login mode and the server's message text.
                    UserDialog.Builder builderLoginAccountNotExistError = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
                    UserDialog loginAccountNotExistError = builderLoginAccountNotExistError
                            .view(R.layout.layout_login_id_pwd_smscode_error_dialog)
                            .cancelTouchOut(false)
                            .setDimEnabled(true)
                            .setTimeOut(1000)
                            .addIcon(R.id.iv_error_icon, R.mipmap.login_id_error_icon)
                            .addText(R.id.tv_error_msg, getResources().getString(R.string.login_dialog_account_not_find_title))
                            .widthDimenRes(R.dimen.size242)
                            .heightDimenRes(R.dimen.size182)
                            .build();
                    UserDialog.Builder builderLoginAccountPwdErrorError = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
                    UserDialog loginAccountPwdError = builderLoginAccountPwdErrorError
                            .view(R.layout.layout_login_id_pwd_smscode_error_dialog)
                            .cancelTouchOut(false)
                            .setDimEnabled(true)
                            .setTimeOut(1000)
                            .addIcon(R.id.iv_error_icon, R.mipmap.login_id_pwd_error_icon)
                            .addText(R.id.tv_error_msg, getResources().getString(R.string.login_dialog_account_pwd_error_title))
                            .widthDimenRes(R.dimen.size242)
                            .heightDimenRes(R.dimen.size182)
                            .build();
                    UserDialog.Builder builderLoginSmsCodeError = new UserDialog.Builder(mContext, R.style.UserDialogStyle);
                    UserDialog loginSmsCodeError = builderLoginSmsCodeError
                            .view(R.layout.layout_login_id_pwd_smscode_error_dialog)
                            .cancelTouchOut(false)
                            .setDimEnabled(true)
                            .setTimeOut(1000)
                            .addIcon(R.id.iv_error_icon, R.mipmap.sms_code_error_icon)
                            .addText(R.id.tv_error_msg, getResources().getString(R.string.login_dialog_sms_code_error_title))
                            .widthDimenRes(R.dimen.size242)
                            .heightDimenRes(R.dimen.size182)
                            .build();
                    // Messages are compared by exact text. The first text shows the
                    // account-not-found dialog in both modes. The second shows the
                    // account-password dialog for password login (arg1 0) and the SMS-code dialog
                    // for SMS login (arg1 1). Any other message shows no dialog.
                    if (msg.arg1 == 0) {
                        if (resultBean1.getMsg().equals("账号不存在")) {
                            loginAccountNotExistError.show();
                        }
                        if (resultBean1.getMsg().equals("用户名或手机号或密码错误")) {
                            loginAccountPwdError.show();
                        }

                    } else if (msg.arg1 == 1) {
                        if (resultBean1.getMsg().equals("账号不存在")) {
                            loginAccountNotExistError.show();
                        }
                        if (resultBean1.getMsg().equals("用户名或手机号或密码错误")) {
                            loginSmsCodeError.show();
                        }
                    }
                    break;
                case 0:
                    //第三方登录不会创建加载框
                    if (loginLoadingDialog != null) {
                        loginLoadingDialog.dismiss();
                    }
                    // The result is stored in the field first because cacheResult reads
                    // resultBean, not the message.
                    resultBean = (LoginResultBean) msg.obj;
                    String userType = resultBean.getData().getUserType();
                    // Only an empty or "0" user type is let in. Any other type gets the
                    // doctor-account toast, stays on this screen and caches nothing.
                    if (StringUtils.isEmpty(userType) || "0".equals(userType)) {
                        //登陆成功跳转到主页
                        cacheResult();
                        // A newRegister value of "0" opens HomeActivity and "1" opens
                        // FirstLoginSettingActivity; any other value falls back to HomeActivity.
                        if (resultBean.getData().getNewRegister().equals("0")) {
                            //老用户
                            Log.d("newRegister-->", resultBean.getData().getNewRegister() + "老用户");
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                        } else if (resultBean.getData().getNewRegister().equals("1")) {
                            //新用户
                            Log.d("newRegister-->", resultBean.getData().getNewRegister() + "新用户");
                            Intent in = new Intent(LoginActivity.this, FirstLoginSettingActivity.class);
                            startActivity(in);
                        } else {
                            //defaultValue=Null
                            Log.d("newRegister-->", resultBean.getData().getNewRegister() + "Null");
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                        }
                        // The login screen closes in all three cases, so Back does not return to
                        // it.
                        finish();
                    } else {
                        ToastUtils.showShort(mContext, R.string.login_doctor_account_waring_hint);
                    }
                    break;
            }
            return true;
        }
    });


    /**
     * 普通用户登录
     */
    @OnClick({R.id.qqchat_login_btn, R.id.wbchat_login_btn, R.id.wxchat_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //QQ登录
            case R.id.qqchat_login_btn:
                tencentLogin();
                break;
            //微博登录
            case R.id.wbchat_login_btn:
                weiBoLogin();
                break;
            //微信登录
            case R.id.wxchat_login_btn:
                wechatLogin();
                break;
        }

    }


    /**
     * tencent 登陆入口
     */
    private void tencentLogin() {
        // Each third-party entry point shows a wait dialog and records openType before starting
        // the SDK, so onActivityResult can route the result.
        showWaitDialog(R.string.login_tencent_hint);
        this.openType = 1;

        // This activity is the Tencent IUiListener, so the outcome arrives in onComplete, onError
        // or onCancel.
        mTencent = OpenBuilder.with(this)
                .useTencent("QQ_APP_ID_PLACEHOLDER")
                .login(this);
    }


    /**
     * 做第三方结果处理
     *
     * @param data
     */
    private void tencentOnActivityResult(Intent data) {
        // The returned intent is passed to the Tencent SDK, with this activity as listener, only
        // while a QQ login is in progress.
        if (this.openType == 1) {
            if (mTencent != null) {
                mTencent.handleLoginData(data, this);
            }
        }
    }


    /**
     * 微信登陆
     */
    private void wechatLogin() {
        showWaitDialog(R.string.login_wechat_hint);
        this.openType = 0;
        // This callback only hides the wait dialog. openType 0 matches neither branch in
        // onActivityResult.
        OpenBuilder.with(this)
                .useWechat("WECHAT_APP_ID_PLACEHOLDER")
                .login(new OpenBuilder.Callback() {
                    @Override
                    public void onSuccess() {
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailed() {
                        hideWaitDialog();
                    }

                    @Override
                    public void onShareSuss(int error_code) {

                    }

                });
    }


    /**
     * weibo 登陆
     */
    private void weiBoLogin() {
        showWaitDialog(R.string.login_weibo_hint);
        this.openType = 2;

        mSsoHandler = OpenBuilder.with(this)
                .useWeibo("WEIBO_APP_KEY_PLACEHOLDER")
                .login(new WbAuthListener() {

                    @Override
                    public void onSuccess(Oauth2AccessToken token) {
                        System.out.println("login weibo success");
                        hideWaitDialog();
                        // An invalid session only shows the failure toast. A valid one is packed
                        // as JSON with openid, expires_in, refresh_token and access_token, then
                        // passed to thridLogin with "2" as the first argument, where QQ uses "1".
                        if (token.isSessionValid()) {
                            try {

                                JSONObject validateDatas = new JSONObject();
                                validateDatas.put("openid", token.getUid());
                                validateDatas.put("expires_in", token.getExpiresTime());
                                validateDatas.put("refresh_token", token.getRefreshToken());
                                validateDatas.put("access_token", token.getToken());
                                String datas = validateDatas.toString();

                                //用于后台登陆
                                thridLogin("2", validateDatas.toString(), LoginActivity.this);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(LoginActivity.this, OpenConstant.LOGIN_FAIL_MSG);
                        }
                    }

                    @Override
                    public void cancel() {
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                        hideWaitDialog();
                    }
                });
    }


    private void weiBoOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the request code, result code and intent to the Weibo SSO handler, but only
        // while a Weibo login is in progress.
        if (this.openType == 2) {
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }


    /**
     * 到这步，tencent 登陆成功，接着走我们平台的第三方登陆接口。
     *
     * @param values
     */
    @Override
    public void onComplete(Object values) {
        // The QQ response is cast to JSONObject and passed to thridLogin as JSON text, with "1" as
        // the first argument and this activity as the last.
        thridLogin("1", ((JSONObject) values).toString(), this);
        hideWaitDialog();
    }

    @Override
    public void onError(UiError uiError) {
        hideWaitDialog();

    }


    /**
     * 实现了第三登陆的接口，不管哪个方式登陆，都是走的这个接口。
     *
     * @param resultDatas
     */
    @Override
    public void success(LoginResultBean resultDatas) {
        // Third-party success reuses handler case 0, so it gets the same user-type check, caching
        // and navigation as a password login; that branch's null check allows for the absent
        // loading dialog.
        Message message = new Message();
        message.what = 0;
        message.obj = resultDatas;
        handler.sendMessage(message);

    }

    /**
     * 实现了第三登陆的接口，不管哪个方式登陆，都是走的这个接口。
     *
     * @param errMessage
     */

    @Override
    public void faild(String errMessage) {
    }

    @Override
    public void onCancel() {
        hideWaitDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each helper checks openType itself. For QQ, the Tencent SDK's own onActivityResult also
        // receives the codes before the base class handles the result.
        tencentOnActivityResult(data);
        weiBoOnActivityResult(requestCode, resultCode, data);
        if (this.openType == 1) {
            if (mTencent != null) {
                mTencent.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it report the grant or denial through the two
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Copies the login result's fields into ACache for use by later screens and by onCreate's
     * user-type check on the next launch. It does nothing while resultBean is null.
     */
    private void cacheResult() {
        if (resultBean != null) {
            ACache aCache = ACache.get(this.getApplicationContext());
            aCache.put(Content.startTime, resultBean.getData().getStartTime());
            aCache.put(Content.endTime, resultBean.getData().getEndTime());
            aCache.put(Content.userId, resultBean.getData().getUserId());
            aCache.put(Content.deviceId, resultBean.getData().getDeviceId());
            aCache.put(Content.loginName, resultBean.getData().getLoginName());
            aCache.put(Content.nickName, resultBean.getData().getNickName());
            aCache.put(Content.phone, resultBean.getData().getPhone());

            String sleepStartTimes;
            // Sleep times are converted by DateUtils.ChangeFormatTime only when present; an empty
            // or missing value is stored as an empty string.
            if (StringUtils.isEmpty(resultBean.getData().getSleepStartTime())) {
                sleepStartTimes = "";
            } else {
                sleepStartTimes = DateUtils.ChangeFormatTime(resultBean.getData().getSleepStartTime());
            }
            aCache.put(Content.sleepStartTime, sleepStartTimes);
            String sleepEndTimes;
            if (!(StringUtils.isEmpty(resultBean.getData().getSleepEndTime()))) {
                sleepEndTimes = DateUtils.ChangeFormatTime(resultBean.getData().getSleepEndTime());
            } else {
                sleepEndTimes = "";
            }
            aCache.put(Content.sleepEndTime, sleepEndTimes);
            aCache.put(Content.led, resultBean.getData().isLed());
            // This is the user type that onCreate reads on a later launch to decide whether to
            // skip the login screen.
            aCache.put(Content.userType, resultBean.getData().getUserType());
            aCache.put(Content.doctorInfoId, resultBean.getData().getDoctorInfoId());
            aCache.put(Content.thirdLogoImage, resultBean.getData().getLogoImg());
            aCache.put(Content.doctorFaceImg, resultBean.getData().getDoctorFaceImg());
        }
    }

}
