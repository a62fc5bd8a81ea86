/*
 * Shows a screen whose content lives wholly in its layout. The code binds three views, sets the
 * toolbar as the immersion title bar, puts the title text in and closes on back. The Unbinder
 * taken in onCreate is released in onDestroy.
 */
package com.welrevel.znzi.business.Behavior.view;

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

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;

/**
 * 生活方式服务介绍（介绍内容在布局中）
 */
public class LifeStyleServiceIntroActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_style_service_intro);
        // Views are bound before setInit runs, so any setup hook it starts finds the fields set.
        bind = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes the bound toolbar to the base class's immersion bar as its title bar and applies
        // it.
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.life_style_service_title);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // Back is the only bound click, so the check only guards against other ids.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base class finishes destroying, which drops the bound view
        // references.
        bind.unbind();
        super.onDestroy();
    }
}
