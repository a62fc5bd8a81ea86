/*
 * Resets a forgotten password through an SMS code. Tapping the verify button runs getVerify, which
 * accepts an 11-character phone entry, stores it in phonenum and requests a code; on success a
 * 60-second timer disables the button and shows the seconds left. Tapping the change button runs
 * goChangePwd, which checks the code and both password fields, then sends the stored phonenum, the
 * code and the encrypted password. On a success reply a dialog leads back to LoginActivity.
 * getVerify must run before goChangePwd, since phonenum is set nowhere else, and onDestroy stops
 * any timer still running.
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity {


    /**
     * All annotated view fields are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.icon_phone_view)
    ImageView iconPhoneView;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.phone_relay)
    RelativeLayout phoneRelay;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.getVerify)
    Button getVerify;
    @BindView(R.id.check_code_relay)
    RelativeLayout checkCodeRelay;
    @BindView(R.id.icon_pwd_view)
    ImageView iconPwdView;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_relay)
    RelativeLayout pwdRelay;
    @BindView(R.id.icon_sure_pwd_view)
    ImageView iconSurePwdView;
    @BindView(R.id.iv_delete_3)
    ImageView ivDelete3;
    @BindView(R.id.iv_hide_1)
    ImageView ivHide1;
    @BindView(R.id.sure_pwd_et)
    EditText surePwdEt;
    @BindView(R.id.sure_pwd_relay)
    RelativeLayout surePwdRelay;
    @BindView(R.id.iv_delete_4)
    ImageView ivDelete4;
    @BindView(R.id.iv_hide_2)
    ImageView ivHide2;
    @BindView(R.id.change_btn)
    Button changeBtn;


    /**
     * One flag shared by both password fields, so it reflects only the field toggled most
     * recently, not each field's own state.
     */
    private boolean showPassword = false;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind, because binding looks the views up in it; bind
        // must in turn come before any code that uses the fields, such as initView setting
        // centerText.
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        setInit();

    }

    @Override
    protected void initView() {
        centerText.setText(R.string.forget_pwd_title);

    }

    @OnClick({R.id.back, R.id.change_btn, R.id.getVerify, R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3, R.id.iv_hide_1, R.id.iv_delete_4, R.id.iv_hide_2})
    public void OnClick(View view) {
        // When AntiDoubleUtils reports the tap as invalid, the method returns before the switch,
        // so no handler runs for that tap.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        // Each id listed in the annotation has a case here; a view not listed there never reaches
        // this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete_1:
                deleteText(phoneEt);
                break;
            case R.id.change_btn:
                goChangePwd();
                break;
            case R.id.getVerify:
                getVerify();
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
                showHidePasswordClick(pwdEt, ivHide1);
                break;
            case R.id.iv_hide_2:
                showHidePasswordClick(surePwdEt, ivHide2);
                break;
        }
    }

    /**
     * 点击眼睛
     */
    public void showHidePasswordClick(EditText editText, ImageView imageView) {
        // Switches the given field between plain and masked text and swaps its eye icon to match.
        // The current state is read from the given field's transformation method.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.register_display_icon));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // After this branch the text is visible and showPassword is false; the else branch
            // masks the text and sets it true.
            showPassword = false;
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.register_hide_icon));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPassword = true;
        }
    }


    /**
     * Clears the field to an empty string; each of the four delete icons calls this with its own
     * field.
     */
    private void deleteText(EditText editText) {
        editText.setText("");
    }

    /**
     * Set only by getVerify once the phone entry passes its length check, and before that request
     * returns. goChangePwd sends this value rather than re-reading phoneEt, so editing the phone
     * field after asking for a code does not change the number sent.
     */
    String phonenum;

    //重置密码
    private void goChangePwd() {
        // Checks run in a fixed order: code present, both passwords present, passwords equal, then
        // length. Because of that order, two different short passwords show the mismatch toast,
        // not the length toast.
        String smsCode = smsCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(this, R.string.please_input_sms_code_hint);
            return;
        }
        String pwd = pwdEt.getText().toString().trim();
        String surePwd = surePwdEt.getText().toString().trim();
        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(surePwd)) {
            ToastUtils.showShort(this, R.string.please_input_pwd_hint);
            return;
        }
        if (!pwd.equals(surePwd)) {
            ToastUtils.showShort(this, R.string.please_input_double_pwd_not_hint);
            return;
        }
        // Length is counted after trim, so " 12345 " typed in both fields becomes "12345", length
        // 5, and is rejected.
        if (pwd.length() < 6) {
            ToastUtils.showShort(this, R.string.please_input_pwd_six_hint);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.phoneNum, phonenum);
        map.put("smsCode", smsCode);
        // Only the encrypted form of pwd is sent; surePwd serves only the equality check above.
        map.put("password", PasswordUtils.entryptPassword(pwd));
        map.put(Content.AppId, Content.APPID);
        // The request runs asynchronously and its callbacks arrive later. Unlike getVerify, no
        // loading indicator is shown here, so nothing on screen changes while the request is
        // pending.
        MyOkHttp.get().getJson(BaseUrl.forgetPwd, map, "", new MyJsonResponseHandler() {

            @Override
            public void onFailure(int statusCode, String error) {
                ToastUtils.showShort(getApplicationContext(), error);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    // Code 0 shows the success dialog and -1 shows a failure toast; any other code
                    // shows nothing. If "code" is missing or not numeric, getInt throws and the
                    // catch below only prints the trace.
                    if (response.getInt("code") == 0) {
                        Log.i("*******", "forgetPwd");
                        ToastUtils.showShort(getApplicationContext(), R.string.edit_success_hint);
                        // The dialog is the only route forward on success: its button opens
                        // LoginActivity and finishes this screen, so going back does not return
                        // here.
                        new UserDialog.Builder(ForgetPwdActivity.this, R.style.UserDialogStyle)
                                .view(R.layout.layout_user_dialog)
                                .setDimEnabled(true)
                                .heightDimenRes(R.dimen.size200)
                                .widthDimenRes(R.dimen.size267)
                                .addBackground(R.id.iv_dialog_background, getResources().getDrawable(R.mipmap.register_dialog_background))
                                .addDialogText(R.id.iv_dialog_text, getResources().getDrawable(R.mipmap.forgetpwd_text_icon))
                                .addBtnText(R.id.btn_dialog, getResources().getString(R.string.return_login_page_hint_title))
                                .addViewOnclick(R.id.btn_dialog, view -> {
                                    Intent intent = new Intent(ForgetPwdActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                })
                                .build()
                                .show();
                    } else if (-1 == response.getInt("code")) {
                        Log.i("*******", "forgetPwd");
                        ToastUtils.showShort(getApplicationContext(), R.string.forget_pwd_failure_title_hint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    CountDownTimer countDownTimer;

    private void getVerify() {
        String phone = phoneEt.getText().toString().trim();
        // The entry must be exactly 11 characters after trim; no digit check is made here, so a
        // 10-character entry is rejected but any 11 characters pass.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(this, R.string.please_input_phone_number_hint);
            return;
        }
        phonenum = phone;
        // Both callbacks below call dismissLoding first, so the indicator clears on success, on
        // failure and even when parsing the reply throws.
        showLoding();
        //获取验证码
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.phoneNum, phonenum);
        map.put("type", "1");
        map.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getVerify, map, "", new MyJsonResponseHandler() {


            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();

                try {
                    if (response.getInt("code") == 0) {
                        Log.i("*******", "register");
                        // Runs 60,000 ms with a tick every 1,000 ms. Each tick disables the button
                        // again and shows whole seconds left, using integer division: 59,800 ms
                        // left shows 59.
                        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                getVerify.setClickable(false);
                                getVerify.setTextColor(getResources().getColor(R.color.COLOR_999999));
                                getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_down);
                                String countdownFormat = getResources().getString(R.string.sms_code_countdown_format);
                                getVerify.setText(String.format(countdownFormat, millisUntilFinished / 1000));
                            }


                            @Override
                            public void onFinish() {
                                // Restores the normal colour, background and label, and makes the
                                // button clickable again so a new code can be requested.
                                getVerify.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
                                getVerify.setBackgroundResource(R.drawable.selector_register_verify_button_normal);
                                getVerify.setText(R.string.get_sms_code_hint);
                                getVerify.setClickable(true);
                            }
                        };
                        countDownTimer.start();
                    } else {
                        // Any non-zero code gets the same generic failure toast; the server's msg
                        // is not shown.
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.get_sms_code_failure_hint);
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissLoding();
                // On a transport failure the handler's error text is shown as is.
                ToastUtils.showShort(GlobalApp.getContext(), error);

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever granted; cancelling a running timer stops further
        // ticks from changing the button once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
