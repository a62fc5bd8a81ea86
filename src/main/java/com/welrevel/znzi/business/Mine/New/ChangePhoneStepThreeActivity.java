/*
 * Collects a new phone number and an SMS code, then asks the server to switch the account to that
 * number. initData reads userId and the old number from the launching Intent, and closes the
 * screen if either is empty. onClick routes the bound views to getVerify, to changePhoneNum or to
 * clearing a field. getVerify sends a code to the new number and runs a 60-second countdown on the
 * button, held in countDownTimer. changePhoneNum sends the number, userId and code, and returns to
 * SystemSettingActivity on success; onDestroy cancels the timer before the view bindings are
 * released.
 */
package com.welrevel.znzi.business.Mine.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
 * 更换手机号第三步（设置新的手机号）
 */

public class ChangePhoneStepThreeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.getVerify)
    Button btnGetVerify;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    private Unbinder unbinder;
    /**
     * Set only after a code request succeeds and stays null if none was sent, which is why
     * onDestroy checks it.
     */
    private CountDownTimer countDownTimer;
    private String userId;
    /**
     * The number already bound to the account; a new number equal to it is rejected before any
     * request.
     */
    private String oldPhone;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // toolbar is only non-null once ButterKnife.bind has run, so this depends on being called
        // after binding.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_three);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view, and must come before setInit so the bound fields exist for anything it
        // triggers.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            userId = mIntent.getStringExtra(Content.userId);
            oldPhone = mIntent.getStringExtra(Content.phoneNum);
        }
        // A missing Intent or a missing or empty extra leaves a field null or empty; either case
        // shows a hint and closes the screen, since both requests below need these values.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oldPhone)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.bind_phone_title);
        // Each watcher is paired with the clear icon of its own field; clicking that icon empties
        // the field through deleteText.
        etNewPhone.addTextChangedListener(new CustomTextWatcher(etNewPhone, ivDelete1));
        etSmsCode.addTextChangedListener(new CustomTextWatcher(etSmsCode, ivDelete2));
    }

    @OnClick({R.id.back, R.id.iv_delete_1, R.id.iv_delete_2, R.id.getVerify, R.id.btn_finish})
    public void onClick(View view) {
        // Clicks rejected by AntiDoubleUtils are dropped before any request or clearing happens.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete_1:
                deleteText(etNewPhone);
                break;
            case R.id.iv_delete_2:
                deleteText(etSmsCode);
                break;
            case R.id.getVerify:
                getVerify();
                break;
            case R.id.btn_finish:
                changePhoneNum();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // The loading indicator is shown before validation, so every early return below has to
        // dismiss it again.
        showLoding();
        String phone = etNewPhone.getText().toString();
        // Only exactly 11 characters pass; for example an empty field or a 10-character entry is
        // rejected here without contacting the server.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            dismissLoding();
            ToastUtils.showShort(this, R.string.bind_phone_step03_hint01);
            return;
        }
        // Requesting a code for the number already on the account is refused locally.
        if (phone.equals(oldPhone)) {
            dismissLoding();
            ToastUtils.showShort(this, R.string.bind_phone_step03_hint02);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.phoneNum, phone);
        map.put("type", "4");
        map.put(Content.AppId, Content.APPID);
        // 发送短信验证码
        MyOkHttp.get().getJson(BaseUrl.checkPhoneReg, map, "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissLoding();
                        try {
                            if (response.getInt("code") == 0) {
                                // unbind sets btnGetVerify to null in onDestroy, so a response
                                // arriving after the screen is gone returns here instead of
                                // starting a timer that writes to a null button.
                                if (btnGetVerify == null) {
                                    return;
                                }
                                // 重新开始计时
                                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        btnGetVerify.setClickable(false);
                                        btnGetVerify.setTextColor(getResources().getColor(R.color.COLOR_999999));
                                        btnGetVerify.setBackgroundResource(R.drawable.new_get_sms_btn_bg_down);
                                        String format = getResources().getString(R.string.sms_code_countdown_format);
                                        btnGetVerify.setText(String.format(format, millisUntilFinished / 1000));
                                    }

                                    @Override
                                    public void onFinish() {
                                        btnGetVerify.setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
                                        btnGetVerify.setBackgroundResource(R.drawable.new_get_sms_btn_bg);
                                        btnGetVerify.setText(R.string.get_sms_code_hint);
                                        btnGetVerify.setClickable(true);
                                    }
                                };
                                countDownTimer.start();
                            } else {
                                // A non-zero code means no code was sent; the button and any
                                // running countdown are left as they are.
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
     * 更换新的手机号
     */
    private void changePhoneNum() {
        // Repeats the length and same-number checks from getVerify, because the field can be
        // edited after a code was requested.
        showLoding();
        String newPhone = etNewPhone.getText().toString();
        if (StringUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            dismissLoding();
            ToastUtils.showShort(this, R.string.bind_phone_step03_hint01);
            return;
        }
        if (newPhone.equals(oldPhone)) {
            dismissLoding();
            ToastUtils.showShort(this, R.string.bind_phone_step03_hint02);
            return;
        }
        // The code is trimmed, so surrounding spaces are not sent and an all-space entry counts as
        // empty.
        String smsCode = etSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            dismissLoding();
            ToastUtils.showShort(GlobalApp.getContext(), R.string.input_sms_code_hint);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Same changePhoneByUserId endpoint the previous step calls with type check; type update
        // here asks for the switch to newPhone.
        map.put("type", "update");
        map.put(Content.phone, newPhone);
        map.put(Content.userId, userId);
        map.put("sms", smsCode);
        // 更换新的手机号
        MyOkHttp.get().getJson(BaseUrl.changePhoneByUserId, map, "",
                new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissLoding();
                        try {
                            if (response.getInt("code") == 0) {
                                // 绑定成功
                                ToastUtils.showShort(GlobalApp.getContext(), R.string.upload_info_success_title);
                                // 返回设置页面
                                Intent intent = new Intent(ChangePhoneStepThreeActivity.this, SystemSettingActivity.class);
                                // If a SystemSettingActivity is already in the back stack,
                                // CLEAR_TOP finishes the activities above it, this one included,
                                // instead of stacking a new copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                // Any non-zero code is reported as a wrong SMS code, whatever the
                                // server's reason.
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
        // The timer's callbacks write to btnGetVerify, so the timer is cancelled before unbind
        // nulls the bound views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }
}
