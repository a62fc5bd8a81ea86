/*
 * Reads the user id and bound phone in initData and closes with a toast when either is empty.
 * initView shows the phone, and the next button opens step two with both values.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.AntiDoubleUtils;

/**
 * 更换手机号第一步: shows the bound number and starts the change (step two verifies the old
 * number). Takes and passes on Content.userId and Content.phoneNum.
 */
public class ChangePhoneStepOneActivity extends BaseActivity {
    private Toolbar toolbar;
    private String userId;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_one);
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.centerText)).setText(R.string.change_phone_title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Double taps are filtered, so step two is not opened twice.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            if (AntiDoubleUtils.isInvalidClick(v)) {
                return;
            }
            // Not finished: step three returns to SystemSettingActivity with CLEAR_TOP.
            Intent intent = new Intent(this, ChangePhoneStepTwoActivity.class);
            // Step two gets the same two extras this screen received.
            intent.putExtra(Content.userId, userId);
            intent.putExtra(Content.phoneNum, phone);
            startActivity(intent);
        });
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
        userId = getIntent().getStringExtra(Content.userId);
        phone = getIntent().getStringExtra(Content.phoneNum);
        // Either value empty shows the invalid request hint and closes the screen.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.mine_current_phone_format, phone));
    }
}
