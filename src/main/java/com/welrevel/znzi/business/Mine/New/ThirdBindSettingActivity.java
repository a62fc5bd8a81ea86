/*
 * Displays the names of the user's bound wx, qq and wb accounts, which arrive from the launching
 * screen as three string extras. initData copies the extras into fields, and initView writes each
 * name into its row, or a shared not-bound hint when the name is null or empty. Views are bound in
 * onCreate before setInit and released in onDestroy, and the back button closes the screen.
 */
package com.welrevel.znzi.business.Mine.New;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.Content;

/**
 * Description :  绑定关系管理页面
 */
public class ThirdBindSettingActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.centerText)
    TextView centerText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_wx_name)
    TextView tvWXName;
    @BindView(R.id.tv_qq_name)
    TextView tvQQname;
    @BindView(R.id.tv_wb_name)
    TextView tvWBName;

    private Unbinder unbinder;
    /**
     * Each name stays null when the intent lacks its extra, and initView treats null and "" alike.
     */
    private String wxName, qqName, wbName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_bind_setting);
        // Binding must come before setInit so that later code touching toolbar or the name text
        // views finds them set.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the bound toolbar, so it depends on the binding done in onCreate.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // With no intent all three names stay null and every row shows the not-bound hint.
        if (null != intent) {
            wxName = intent.getStringExtra(Content.wxName);
            qqName = intent.getStringExtra(Content.qqName);
            wbName = intent.getStringExtra(Content.wbName);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.third_setting_title);
        // The names must be read in initData before this runs, or every row shows the hint.
        // Example: a wxName of "Tom" shows "Tom", while "" or a missing extra shows the not-bound
        // hint.
        if (!StringUtils.isEmpty(wxName)) {
            tvWXName.setText(wxName);
        } else {
            tvWXName.setText(R.string.third_setting_not_bind_title_hint);
        }
        if (!StringUtils.isEmpty(qqName)) {
            tvQQname.setText(qqName);
        } else {
            tvQQname.setText(R.string.third_setting_not_bind_title_hint);
        }
        if (!StringUtils.isEmpty(wbName)) {
            tvWBName.setText(wbName);
        } else {
            tvWBName.setText(R.string.third_setting_not_bind_title_hint);
        }
    }

    @OnClick({R.id.back, R.id.btn_wx_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields and detaches the click listeners, so no view may be
        // touched after this.
        unbinder.unbind();
    }
}
