/*
 * Checks that the user still controls the phone number on the account, by sending an SMS code to
 * that number and verifying it, then opens ChangePhoneStepThreeActivity. initData takes userId and
 * the number from the launching Intent and closes the screen if either is empty; initView shows
 * that number in the hint text. getVerify sends a code and starts a 60-second countdown that also
 * rewrites the hint. checkVerifyNext sends the entered code with type check and, on success,
 * passes the same userId and number forward. onDestroy cancels the countdown before the view
 * bindings are released.
 */
package com.welrevel.znzi.business.Mine.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.CustomTextWatcher;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号第二步（验证老手机号）
 */

public class ChangePhoneStepTwoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hint_sms)
    TextView tvHintSms;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.getVerify)
    Button btnGetVerify;
    @BindView(R.id.btn_next)
    Button btnNext;
    private Unbinder unbinder;
    /**
     * Set only after a code request succeeds; null otherwise, which onDestroy checks before
     * cancelling.
     */
    private CountDownTimer countDownTimer;
    private String userId;
    /**
     * The current number; codes are sent to it and it is shown, coloured, in the hint text.
     */
    private String phone;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_two);
        // Must come after setContentView and before setInit, so the bound views exist when the
        // hooks below use them.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            userId = mIntent.getStringExtra(Content.userId);
            phone = mIntent.getStringExtra(Content.phoneNum);
        }
        // Either value being null or empty shows a hint and closes the screen, because both
        // requests send them.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.change_phone_title);
        String str_1 = getResources().getString(R.string.change_phone_step02_hint);
        // Html.fromHtml renders the hint text followed by the number in blue; this reads phone,
        // which is only assigned in initData.
        tvHintSms.setText(Html.fromHtml(str_1 + "<font color='#0781d1'>" + phone + "</font>"));
        etSmsCode.addTextChangedListener(new CustomTextWatcher(etSmsCode, ivDelete));
    }

    @OnClick({R.id.back, R.id.getVerify, R.id.iv_delete, R.id.btn_next})
    public void onClick(View view) {
        // Clicks rejected by AntiDoubleUtils are dropped before anything else runs.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getVerify:
                getVerify();
                break;
            case R.id.iv_delete:
                deleteText(etSmsCode);
                break;
            case R.id.btn_next:
                checkVerifyNext();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // No local validation is done here, because the number comes from the Intent rather than
        // from user input.
        showLoding();
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.phoneNum, phone);
        map.put("type", "4");
        map.put(Content.AppId, Content.APPID);
        // 发送短信验证码
        MyOkHttp.get().getJson(BaseUrl.getVerify, map, "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissLoding();
                        try {
                            if (response.getInt("code") == 0) {
                                // 重新开始计时
                                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String res = getResources().getString(R.string.change_phone_step02_hint_01);
                                        String res2 = getResources().getString(R.string.change_phone_step02_hint_02);
                                        tvHintSms.setText(Html.fromHtml(res + "<font color='#0781d1'>" + phone + "</font>" + res2));
                                        btnGetVerify.setClickable(false);
                                        btnGetVerify.setTextColor(getResources().getColor(R.color.COLOR_999999));
                                        btnGetVerify.setBackgroundResource(R.drawable.new_get_sms_btn_bg_down);
                                        String format = getResources().getString(R.string.sms_code_countdown_format);
                                        btnGetVerify.setText(String.format(format, millisUntilFinished / 1000));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the countdown ends, the hint switches to a fixed
                                        // text and the button becomes clickable again.
                                        tvHintSms.setText(R.string.change_phone_step02_hint_03);
                                        btnGetVerify.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
                                        btnGetVerify.setBackgroundResource(R.drawable.new_get_sms_btn_bg);
                                        btnGetVerify.setText(R.string.get_sms_code_hint);
                                        btnGetVerify.setClickable(true);
                                    }
                                };
                                countDownTimer.start();
                            } else {
                                // A non-zero code leaves the button enabled, so the user can retry
                                // at once.
                                ToastUtils.showShort(GlobalApp.getContext(), R.string.get_sms_code_failure_hint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        dismissLoding();
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void checkVerifyNext() {
        showLoding();
        String smsCode = etSmsCode.getText().toString().trim();
        // Trimmed before the empty check, so an all-space entry is refused without a request, and
        // the dismissed indicator matches the one shown above.
        if (StringUtils.isEmpty(smsCode)) {
            dismissLoding();
            ToastUtils.showShort(GlobalApp.getContext(), R.string.input_sms_code_hint);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // type check only verifies the code for the current number; the next step asks for the
        // actual switch with type update.
        map.put("type", "check");
        map.put(Content.phone, phone);
        map.put(Content.userId, userId);
        map.put("sms", smsCode);
        // 验证验证码
        MyOkHttp.get().getJson(BaseUrl.changePhoneByUserId, map, "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissLoding();
                        try {
                            if (response.getInt("code") == 0) {
                                // 更换新手机号
                                Intent mIntent = new Intent(ChangePhoneStepTwoActivity.this, ChangePhoneStepThreeActivity.class);
                                mIntent.putExtra(Content.userId, userId);
                                mIntent.putExtra(Content.phoneNum, phone);
                                startActivity(mIntent);
                            } else {
                                // Every non-zero code is shown as a wrong SMS code.
                                ToastUtils.showShort(GlobalApp.getContext(), R.string.sms_code_error_hint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        dismissLoding();
                        ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                    }
                });
    }


    /**
     * 删除EditText中的内容
     */
    private void deleteText(EditText editText) {
        editText.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before unbind, because the tick and finish callbacks write to tvHintSms and
        // btnGetVerify.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }
}
