/*
 * Shows the confirmation screen after a device is bound, with fixed text in tvPart. Its only
 * action is the go button, which opens HomeActivity and closes this screen. Views are bound in
 * onCreate before setInit, so the overridden initData can set the text.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;

/**
 * 绑定设备成功界面
 */

public class BindDeviceSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.btn_go)
    Button btnGo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device_success);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The text is a fixed string resource, so nothing from the binding flow appears on this
        // screen.
        tvPart.setText(R.string.bing_device_success_part_1);
    }

    @OnClick({R.id.btn_go})
    public void OnClick(View v) {
        // Repeated taps rejected by AntiDoubleUtils are dropped, so Home is not started twice.
        if (AntiDoubleUtils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.btn_go:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                // Finishing means the back button from Home does not return here.
                finish();
                break;
            default:
                break;
        }
    }
}
