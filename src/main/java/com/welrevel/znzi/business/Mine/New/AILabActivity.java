package com.welrevel.znzi.business.Mine.New;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;

/**
 * AI 实验室 (opened from the Mine page). Nothing of its features is known, so it only says that
 * they are not available yet.
 */
public class AILabActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_lab);
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.centerText)).setText(R.string.mine_ai_lab_title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }
}
