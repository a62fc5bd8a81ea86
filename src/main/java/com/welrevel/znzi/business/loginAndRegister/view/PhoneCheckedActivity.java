/*
 * Lets a user who signed in through a third-party account, identified by the token and type intent
 * extras, attach a phone number, reusing the registration layout with its button and terms text
 * relabelled. The user first requests an SMS code, which stores the number and locks the request
 * button for 60 seconds. The bind button then sends the token, type, number and code. If the
 * server answers code 2, the password rows appear, and the next bind tap sends an encrypted
 * password instead of the code. A code 0 reply in either mode hands the result to
 * ThirdLoginHelper.success.
 */
package com.welrevel.znzi.business.loginAndRegister.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.tsy.sdk.myutil.encryptUtils.PasswordUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.loginAndRegister.bean.LoginResultBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.CustomTextWatcher;
import com.welrevel.znzi.utils.ThirdLoginHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号码.
 */

public class PhoneCheckedActivity extends BaseActivity {

    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.icon_phone_view)
    ImageView iconPhoneView;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.iv_delete_1)
    ImageView ivDeleteId;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;
    @BindView(R.id.phone_relay)
    RelativeLayout phoneRelay;
    @BindView(R.id.icon_pwd_view)
    ImageView iconPwdView;
    @BindView(R.id.iv_delete_2)
    ImageView ivDeleteSmsCode;
    @BindView(R.id.iv_hide_1)
    ImageView ivHidePwd;
    @BindView(R.id.getVerify)
    Button getVerify;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.check_code_relay)
    RelativeLayout checkCodeRelay;
    @BindView(R.id.icon_sure_pwd_view)
    ImageView iconSurePwdView;
    @BindView(R.id.iv_delete_3)
    ImageView ivDeletePwd;
    @BindView(R.id.iv_hide_2)
    ImageView ivHIdeSurePwd;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_relay)
    RelativeLayout pwdRelay;
    @BindView(R.id.iv_delete_4)
    ImageView ivDeleteSurePwd;
    @BindView(R.id.sure_pwd_et)
    EditText surePwdEt;
    @BindView(R.id.sure_pwd_relay)
    RelativeLayout surePwdRelay;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.tv_terms_title)
    TextView tvTermsTitle;
    @BindView(R.id.tv_login)
    TextView loginTv;
    /**
     * Holds the request-button lockout started after a successful code request; it is replaced on
     * each success and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.rlIsDoctor)
    RelativeLayout rlIsDoctor;
    @BindView(R.id.tvImDr)
    TextView tvImDr;

    private boolean isDoctor = false;//是否是医生，默认是患者
    /**
     * The number the SMS code was requested for; both bind requests send it as the phone
     * parameter.
     */
    String phonenum;

    private String token;//第三方登录token
    private String type;//第三方登录的类型

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration layout is reused, so views must be bound before the relabelling below
        // touches them.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        registerBtn.setText(R.string.hint_bind);
        tvTermsTitle.setText(R.string.bind_account_agreed_privacy_title_hint);
        // Starts in code-only mode: bindUser chooses its request from this visibility, and only a
        // code 2 reply turns the password rows on.
        setPasswordInputVisable(false);

        // Both extras are forwarded unchanged in every bind request; type also decides whether a
        // QQ app id is added.
        token = getIntent().getStringExtra("token");
        type = getIntent().getStringExtra("type");

        setInit();
    }


    /**
     * Shows or hides the password and confirmation rows together, which passwordIsVisable relies
     * on when it checks only the first row.
     */
    private void setPasswordInputVisable(boolean isVisiable) {
        if (isVisiable) {
            pwdRelay.setVisibility(View.VISIBLE);
            surePwdRelay.setVisibility(View.VISIBLE);
        } else {
            pwdRelay.setVisibility(View.GONE);
            surePwdRelay.setVisibility(View.GONE);
        }
    }

    /**
     * Decides which of the two bind requests bindUser sends.
     */
    private boolean passwordIsVisable() {
        return pwdRelay.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void initView() {
        centerText.setText(R.string.bind_phone_title);

        //对输入文字进项处理
        phoneEt.addTextChangedListener(new CustomTextWatcher(phoneEt, ivDeleteId));
        // As with the phone field, each field gets a watcher paired with its own clear icon, and
        // the iv_delete cases in OnClick use those icons to empty the matching field.
        smsCodeEt.addTextChangedListener(new CustomTextWatcher(smsCodeEt, ivDeleteSmsCode));
        pwdEt.addTextChangedListener(new CustomTextWatcher(pwdEt, ivDeletePwd));
        surePwdEt.addTextChangedListener(new CustomTextWatcher(surePwdEt, ivDeleteSurePwd));
    }

    @OnClick({R.id.back, R.id.getVerify, R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3,
            R.id.iv_delete_4, R.id.iv_hide_1, R.id.iv_hide_2, R.id.tv_login, R.id.tv_terms, R.id.register_btn, R.id.rlIsDoctor})
    public void OnClick(View view) {
        // Any click that AntiDoubleUtils.isInvalidClick rejects is dropped before the switch, so
        // no case runs for it.
        if (AntiDoubleUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            // Back and tv_login both return to LoginActivity and finish this screen without
            // passing the third-party token on.
            case R.id.back:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.getVerify:
                getVerify();//获取验证码
                break;
            case R.id.iv_delete_1:
                deleteText(phoneEt);
                break;
            case R.id.iv_delete_2:
                deleteText(smsCodeEt);
                break;
            case R.id.iv_delete_3:
                deleteText(pwdEt);
                break;
            case R.id.iv_delete_4:
                deleteText(surePwdEt);
                break;
            case R.id.iv_hide_1:
                showHidePasswordClick(pwdEt, ivHidePwd);
                break;
            case R.id.iv_hide_2:
                showHidePasswordClick(surePwdEt, ivHIdeSurePwd);
                break;
            case R.id.tv_login:
                startActivity(new Intent(PhoneCheckedActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_terms:
                startActivity(new Intent(PhoneCheckedActivity.this, TermsActivity.class));
                break;
            case R.id.register_btn:
                bindUser();
                break;
            // Toggles the doctor flag and its checkbox image; the flag is read only when a request
            // is built, as userType 1 for a doctor and 0 for a patient.
            case R.id.rlIsDoctor:
                if (isDoctor) {
                    ivCheck.setImageResource(R.drawable.check_box_normal);
                    isDoctor = false;
                } else {
                    ivCheck.setImageResource(R.mipmap.check_box_selected);
                    isDoctor = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void bindUser() {
        // The SMS code is checked in both modes, but only the code-only request below includes it.
        String smsCode = smsCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(this, R.string.please_input_sms_code_hint);
            return;
        }
        if (!passwordIsVisable()) {//密码输入框未显示时，只用验证码绑定
            //请求接口绑定手机号码
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Content.AppId, Content.APPID);
            hashMap.put("type", type);
            hashMap.put("token", token);
            // Type 1 requests also carry a QQ app id.
            if (type.equals("1")) {
                hashMap.put("qqAPPId", "YOUR_QQ_APP_ID");
            }
            hashMap.put(Content.phone, phonenum);
            hashMap.put("smsCode", smsCode);
            hashMap.put("userType", isDoctor ? "1" : "0");

            // The reply is parsed into a LoginResultBean; the failure path only shows the error
            // text and leaves the form as it is.
            MyOkHttp.get().getJson(BaseUrl.thirdPartRegister, hashMap, "", new MyGsonResponseHandler<LoginResultBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.showShort(getApplicationContext(), error_msg);
                    return;
                }

                @Override
                public void onSuccess(int statusCode, LoginResultBean bean) {
                    // Code -1 shows the server message. Code 0 means the number already has an
                    // account and logs in through ThirdLoginHelper.success. Code 2 means the
                    // number is unknown, so the password rows open for a second tap. Any other
                    // code is ignored without feedback.
                    switch (bean.getCode()) {
                        case -1:
                            ToastUtils.showShort(getApplicationContext(), bean.getMsg());
                            return;
                        case 0://已存在，直接登录
                            ThirdLoginHelper.success(PhoneCheckedActivity.this, bean);
                            break;
                        case 2://手机号不存在，去输入密码创建账号
                            startInputPassword();
                            break;
                    }
                }
            });
        } else {
            // Both fields are trimmed and must be non-empty and equal before anything is sent; for
            // example "abc " and "abc" match after trimming.
            String password = pwdEt.getText().toString().trim();
            String surePassword = surePwdEt.getText().toString().trim();
            if (StringUtils.isEmpty(password) || StringUtils.isEmpty(surePassword)) {
                ToastUtils.showShort(this, R.string.please_input_pwd_hint);
                return;
            }
            if (!password.equals(surePassword)) {
                ToastUtils.showShort(this, R.string.please_input_double_pwd_not_hint);
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Content.AppId, Content.APPID);
            hashMap.put("type", type);
            hashMap.put("token", token);
            if (type.equals("1")) {
                hashMap.put("qqAPPId", "YOUR_QQ_APP_ID");
            }
            hashMap.put(Content.phone, phonenum);
            // Only the output of PasswordUtils.entryptPassword is sent. This request carries no
            // smsCode, just the number from the earlier code request.
            hashMap.put("password", PasswordUtils.entryptPassword(password));
            hashMap.put("userType", isDoctor ? "1" : "0");
            MyOkHttp.get().getJson(BaseUrl.thirdPartRegister, hashMap, "", new MyGsonResponseHandler<LoginResultBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.showShort(getApplicationContext(), error_msg);
                    return;
                }

                @Override
                public void onSuccess(int statusCode, LoginResultBean bean) {
                    // Here code 0 means the account was created and bound. Code -1 and every other
                    // code just show the server message, and the rows stay open so the user can
                    // edit the password and tap again.
                    switch (bean.getCode()) {
                        case -1:
                            ToastUtils.showShort(getApplicationContext(), bean.getMsg());
                            return;
                        case 0://注册成功
                            ThirdLoginHelper.success(PhoneCheckedActivity.this, bean);
                            break;
                        default:
                            ToastUtils.showShort(getApplicationContext(), bean.getMsg());
                            break;
                    }
                }
            });
        }
    }


    /**
     * 去输入密码
     */
    private void startInputPassword() {
        // Called on a code 2 reply; afterwards passwordIsVisable is true, so the next bind tap
        // takes the password branch. Nothing on this screen hides the rows again.
        setPasswordInputVisable(true);
        ToastUtils.showShort(this, R.string.please_input_pwd_click_bind_hint);
    }

    /**
     * 注册账号（未被调用）
     */
    private void goRegister() {
        String smsCode = smsCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(this, R.string.please_input_sms_code_hint);
            return;
        }
        String password = pwdEt.getText().toString().trim();
        String surePassword = surePwdEt.getText().toString().trim();
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(surePassword)) {
            ToastUtils.showShort(this, R.string.please_input_pwd_hint);
            return;
        }
        if (!password.equals(surePassword)) {
            ToastUtils.showShort(this, R.string.please_input_double_pwd_not_hint);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Content.phone, phonenum);
            hashMap.put("smsCode", smsCode);
            hashMap.put("password", PasswordUtils.entryptPassword(password));
            hashMap.put(Content.AppId, Content.APPID);
            hashMap.put("userType", isDoctor ? "1" : "0");
            MyOkHttp.get().getJson(BaseUrl.register, hashMap, "", new MyJsonResponseHandler() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.showShort(getApplicationContext(), error_msg);
                    return;
                }

                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    if (response == null) {
                        ToastUtils.showShort(PhoneCheckedActivity.this, R.string.not_find_data_check_network_hint);
                        return;
                    }
                    try {
                        int code = response.getInt("code");
                        if (code == 0) {
                            Log.i("*******", "register");
                            ToastUtils.showShort(getApplicationContext(), R.string.register_success_hint);
                            Intent intent = new Intent(PhoneCheckedActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(getApplicationContext(), R.string.register_failure_hint);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    private void getVerify() {
        // The loading indicator is shown before validation, so the invalid-number branch must
        // dismiss it too, as both reply handlers do.
        showLoding();
        // phonenum is assigned only here, once the number is valid, so bindUser sends the number
        // the code was requested for. Later edits to the phone field are ignored, and it stays
        // null if no code was ever requested.
        String phone = phoneEt.getText().toString().trim();
        ///匹配11位手机号码
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            // Validation checks length only: an empty or non-11-character entry shows the hint and
            // sends nothing.
            dismissLoding();
            ToastUtils.showShort(this, R.string.please_input_phone_number_hint);
        } else {
            phonenum = phone;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Content.phoneNum, phonenum);
            // This type is the fixed value 0 and is unrelated to the third-party type field used
            // by the bind requests.
            hashMap.put("type", "0");
            hashMap.put(Content.AppId, Content.APPID);
            MyOkHttp.get().getJson(BaseUrl.getVerify, hashMap, "", new MyJsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    dismissLoding();
                    try {
                        int code = response.getInt("code");
                        if (code == 0) {
                            Log.i("*******", "register");
                            // Runs for 60 seconds with one-second ticks. Each tick disables the
                            // button and shows l / 1000 whole seconds, so 45,300 ms left displays
                            // 45.
                            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    getVerify.setClickable(false);
                                    getVerify.setTextColor(getResources().getColor(R.color.COLOR_999999));
                                    getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_down);
                                    String countdownFormat = getResources().getString(R.string.sms_code_countdown_format);
                                    getVerify.setText(String.format(countdownFormat, l / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    // Restores the normal colour, background and label, and
                                    // re-enables the button so another code can be requested.
                                    getVerify.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
                                    getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_normal);
                                    getVerify.setText(R.string.get_sms_code_hint);
                                    getVerify.setClickable(true);
                                }
                            };
                            countDownTimer.start();
                        } else {
                            // A non-zero reply code starts no timer, so the button stays active
                            // and the user can retry at once.
                            ToastUtils.showShort(getApplicationContext(), R.string.get_sms_code_failure_hint);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    dismissLoding();
                    ToastUtils.showShort(getApplicationContext(), error_msg);
                }
            });
        }

    }

    private void deleteText(EditText editText) {
        // setText fires the field's text watchers, so clearing is seen like any other edit.
        editText.setText("");
    }

    private boolean showPassword = false;

    /**
     * Each eye icon switches its own field, read from the field's transformation method.
     */
    public void showHidePasswordClick(EditText editText, ImageView img) {
        // A masked field is revealed and gets the display icon.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            img.setImageDrawable(getResources().getDrawable(R.mipmap.register_display_icon));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPassword = false;
        } else {
            // A revealed field is masked again and gets the hide icon.
            img.setImageDrawable(getResources().getDrawable(R.mipmap.register_hide_icon));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPassword = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request; cancelling it stops ticks that
        // would update the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
