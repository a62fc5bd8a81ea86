package com.welrevel.znzi.business.Mine.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseMsg;
import com.welrevel.znzi.business.Mine.view.wiget.SexSelectView;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择性别: preselects the "sex" extra ("1" 男, anything else 女) and posts the chosen label as a
 * BaseMsg of type 2, which MineInfoEditActivity shows as the sex text.
 */
public class SexSelectedActivity extends BaseActivity {
    /** BaseMsg type that MineInfoEditActivity.onEventMainThread reads as the sex text. */
    private static final int TYPE_SEX = 2;

    private Toolbar toolbar;
    private SexSelectView sexSelectView;
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex_select);
        toolbar = findViewById(R.id.toolbar);
        sexSelectView = findViewById(R.id.sex_select_view);
        ((TextView) findViewById(R.id.centerText)).setText(R.string.mine_sex_title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (AntiDoubleUtils.isInvalidClick(v)) {
                return;
            }
            BaseMsg msg = new BaseMsg();
            msg.setMsg1(sex);
            msg.setType(TYPE_SEX);
            EventBus.getDefault().post(msg);
            finish();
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
        // The wheel's index 1 is 男 and 0 is 女, the same codes as the profile's sex.
        sexSelectView.setDefaultSex("1".equals(getIntent().getStringExtra("sex")) ? "1" : "0");
        sex = sexSelectView.getSex();
    }

    @Override
    protected void setListener() {
        // The view calls its listener whenever the wheel stops, without a null check.
        sexSelectView.setOnFinishListener(selected -> sex = selected);
    }
}
