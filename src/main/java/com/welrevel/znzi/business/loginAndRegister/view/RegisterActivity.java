/*
 * Runs the sign-up screen: the user enters a phone number, requests an SMS code, types a password
 * twice, can tick the doctor box, and then submits. Fields are bound to the layout in onCreate,
 * and every tappable view goes through the single OnClick dispatcher, which first drops clicks
 * that AntiDoubleUtils reports as invalid. getVerify checks the number and asks the server for a
 * registration code; on success it starts a 60-second countdown that locks the code button.
 * goRegister validates the form and sends the register request, and on success a dialog's button
 * leads to the login screen. onDestroy cancels any running countdown.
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
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.CustomTextWatcher;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    /**
     * These fields must not be private so ButterKnife.bind can assign them, and each id must exist
     * in activity_register or binding fails.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.icon_phone_view)
    ImageView iconPhoneView;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.phone_relay)
    RelativeLayout phoneRelay;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.getVerify)
    Button getVerify;
    @BindView(R.id.check_code_relay)
    RelativeLayout checkCodeRelay;
    @BindView(R.id.icon_pwd_view)
    ImageView iconPwdView;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_relay)
    RelativeLayout pwdRelay;
    @BindView(R.id.icon_sure_pwd_view)
    ImageView iconSurePwdView;
    @BindView(R.id.sure_pwd_et)
    EditText surePwdEt;
    @BindView(R.id.sure_pwd_relay)
    RelativeLayout surePwdRelay;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.tv_login)
    TextView loginTv;
    @BindView(R.id.rlIsDoctor)
    RelativeLayout rlIsDoctor;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvImDr)
    TextView tvImDr;
    @BindView(R.id.root_lay)
    RelativeLayout rootLay;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.iv_delete_3)
    ImageView ivDelete3;
    @BindView(R.id.iv_delete_4)
    ImageView ivDelete4;
    @BindView(R.id.iv_hide_1)
    ImageView ivHide1;
    @BindView(R.id.iv_hide_2)
    ImageView ivHide2;
    @BindView(R.id.tv_terms)
    TextView tvTerms;

    /**
     * The number the last code was requested for, set only in getVerify once it is valid.
     */
    String phonenum;

    /**
     * Kept in step with the checkbox image in the doctor row and sent as userType: true sends "1",
     * false sends "0".
     */
    private boolean isDoctor = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run after setContentView, because it looks up ids in the layout that was just set.
        // setInit comes after it, so anything setInit reaches already has its views assigned.
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initView() {
        centerText.setText(R.string.register_account_title);
        // Each watcher pairs a field with its clear icon. These are the same pairs OnClick uses
        // for iv_delete_1 to iv_delete_4.
        phoneEt.addTextChangedListener(new CustomTextWatcher(phoneEt, ivDelete1));
        smsCodeEt.addTextChangedListener(new CustomTextWatcher(smsCodeEt, ivDelete2));
        pwdEt.addTextChangedListener(new CustomTextWatcher(pwdEt, ivDelete3));
        surePwdEt.addTextChangedListener(new CustomTextWatcher(surePwdEt, ivDelete4));
    }

    @OnClick({R.id.back, R.id.getVerify, R.id.tv_login, R.id.register_btn, R.id.rlIsDoctor, R.id.iv_delete_1, R.id.iv_delete_2
            , R.id.iv_delete_3, R.id.iv_delete_4, R.id.iv_hide_1, R.id.iv_hide_2, R.id.tv_terms})
    public void OnClick(View V) {
        // Returns before the switch when AntiDoubleUtils reports the click invalid, so a rejected
        // click has no effect.
        if (AntiDoubleUtils.isInvalidClick(V))
            return;

        switch (V.getId()) {
            case R.id.back:
                // Back and the login link both start LoginActivity and finish this screen, so it
                // is removed from the back stack.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.getVerify:
                getVerify();
                break;
            case R.id.tv_login:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.register_btn:
                goRegister();
                break;
            case R.id.rlIsDoctor:

                // The image and the flag are flipped together. Starting from false, one tap shows
                // the selected image and makes a later register request send userType "1".
                if (isDoctor) {
                    ivCheck.setImageResource(R.drawable.check_box_normal);
                    isDoctor = false;
                } else {

                    ivCheck.setImageResource(R.mipmap.check_box_selected);
                    isDoctor = true;
                }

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
            // Each eye icon toggles only its own field: ivHide1 for pwdEt and ivHide2 for
            // surePwdEt.
            case R.id.iv_hide_1:
                showHidePasswordClick(pwdEt, ivHide1);
                break;
            case R.id.iv_hide_2:
                showHidePasswordClick(surePwdEt, ivHide2);
                break;
            case R.id.tv_terms:
                startActivity(new Intent(this, TermsActivity.class));
                break;
        }
    }

    /**
     * A click on either icon applies the opposite of what its own field shows now.
     */
    private boolean showPassword = true;

    /**
     * Decides by the field's current transformation. If the field masks its text, it switches to
     * HideReturnsTransformationMethod, which shows the characters, and sets the display icon;
     * otherwise it masks again and sets the hide icon.
     */
    public void showHidePasswordClick(EditText editText, ImageView imageView) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.register_display_icon));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPassword = false;
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.register_hide_icon));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPassword = true;
        }
    }


    private void deleteText(EditText editText) {
        // Setting empty text fires the field's text watchers like any other edit.
        editText.setText("");
    }


    private void goRegister() {
        // The phone field is only checked for emptiness here; the server checks the code against
        // the number sent, which is the field's, as the user sees it.
        if (StringUtils.isEmpty(phoneEt.getText().toString().trim())) {
            ToastUtils.showShort(RegisterActivity.this, R.string.please_input_phone_number_hint);
            return;
        }

        // Values are trimmed before they are checked and sent, so " 123456 " counts as "123456".
        String smsCode = smsCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(RegisterActivity.this, R.string.please_input_sms_code_hint);
            return;
        }

        String pwd = pwdEt.getText().toString().trim();
        String surePwd = surePwdEt.getText().toString().trim();
        // Both password fields must be non-empty before they are compared, so an empty
        // confirmation gets the input hint rather than the mismatch hint.
        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(surePwd)) {
            ToastUtils.showShort(RegisterActivity.this, R.string.please_input_pwd_hint);
            return;
        }

        if (!pwd.equals(surePwd)) {
            ToastUtils.showShort(RegisterActivity.this, R.string.please_input_double_pwd_not_hint);
            return;
        }

        // Length is checked only after the two entries match, on the trimmed text. For example,
        // "12345" is rejected and " 123456 " passes as six characters.
        if (pwd.length() < 6) {
            ToastUtils.showShort(RegisterActivity.this, R.string.please_input_pwd_six_hint);
            return;
        }


        HashMap<String, String> map = new HashMap<>();
        map.put(Content.phone, phoneEt.getText().toString().trim());//电话号码
        map.put("smsCode", smsCode);//验证码
        // The map holds only what PasswordUtils.entryptPassword returns, not pwd itself.
        map.put("password", PasswordUtils.entryptPassword(pwd));//密码
        map.put(Content.AppId, Content.APPID);
        map.put("userType", isDoctor ? "1" : "0");//是否是医师 1 医师 0 不是医师
        MyOkHttp.get().getJson(BaseUrl.register, map, "", new MyJsonResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errors) {
                ToastUtils.showShort(getApplicationContext(), errors);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // A null body is reported as a data or network problem and stops here, before any
                // getInt call.
                if (response == null) {
                    ToastUtils.showShort(RegisterActivity.this, R.string.not_find_data_check_network_hint);
                    return;
                }

                try {
                    // Code 0 means success; any other code shows the server's msg. A body without
                    // code or msg throws JSONException, which is only printed, so the user sees
                    // nothing.
                    if (response.getInt("code") == 0) {
                        Log.i("*******", "register");
                        // Success leads on only through this dialog's button, which toasts the
                        // success text, opens LoginActivity and finishes this screen.
                        new UserDialog.Builder(RegisterActivity.this, R.style.UserDialogStyle)
                                .view(R.layout.layout_user_dialog)//设置laout
                                .cancelTouchOut(true)//点击空白处是否可以取消
                                .setDimEnabled(true)//设置遮罩
                                .addBtnText(R.id.btn_dialog, getResources().getString(R.string.back_login_page_title_hint))
                                .heightDimenRes(R.dimen.size200)//设置高
                                .widthDimenRes(R.dimen.size267)//设置宽
                                .addBackground(R.id.iv_dialog_background, getResources().getDrawable(R.mipmap.register_dialog_background))
                                .addDialogText(R.id.iv_dialog_text, getResources().getDrawable(R.mipmap.register_dialog_text))
                                .addViewOnclick(R.id.btn_dialog, (view) -> {//view的点击事件，第一个参数为view的id
                                    ToastUtils.showShort(getApplicationContext(), getResources().getString(R.string.register_success_hint));
                                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }).build().show();
                    } else {
                        ToastUtils.showShort(getApplicationContext(), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void getVerify() {
        // The loading indicator appears before validation, so every exit must dismiss it: the
        // invalid-number branch here and both network callbacks.
        showLoding();
        String phone = phoneEt.getText().toString().trim();
        // Exactly 11 characters are required after trimming, so a 10-character entry is rejected.
        // This method does not check that they are digits.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            dismissLoding();
            ToastUtils.showShort(this, R.string.please_input_phone_number_hint);
            return;
        }
        // Set only after the number passes validation, so a rejected entry leaves the previous
        // value in place.
        phonenum = phone;

        HashMap<String, String> map = new HashMap<>();
        map.put(Content.phoneNum, phonenum);
        map.put("type", "0");//0 注册
        map.put(Content.AppId, Content.APPID);

        MyOkHttp.get().getJson(BaseUrl.checkPhoneReg, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                try {
                    if (response.getInt("code") == 0) {
                        // 60000 ms in 1000 ms steps gives about sixty ticks. The button is locked
                        // again on every tick and unlocked only in onFinish.
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                getVerify.setClickable(false);
                                getVerify.setTextColor(getResources().getColor(R.color.COLOR_999999));
                                getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_down);
                                String timeHint = getResources().getString(R.string.sms_code_countdown_format);
                                // Integer division drops the fraction, so 59,400 ms left shows 59.
                                getVerify.setText(String.format(timeHint, millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                getVerify.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
                                getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_normal);
                                getVerify.setText(R.string.get_sms_code_hint);
                                getVerify.setClickable(true);
                            }
                        };
                        countDownTimer.start();
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), response.getString("msg"));
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errors) {
                dismissLoding();
                ToastUtils.showShort(getApplicationContext(), errors);
            }

        });
    }

    /**
     * Null until the first successful code request, and each later success replaces it with a new
     * timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was sent. Cancelling stops further
        // onTick and onFinish calls that would touch this activity's button after it is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
