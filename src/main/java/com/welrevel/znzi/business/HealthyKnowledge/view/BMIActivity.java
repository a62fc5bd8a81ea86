/*
 * Shows a static BMI explanation. Three string resources are joined into one HTML document and
 * loaded into the web view, and a back button closes the screen.
 */
package com.welrevel.znzi.business.HealthyKnowledge.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.widget.webview.MyWebView;

/**
 * BMI explanation opened from the profile's BMI row: bmi_intro_1, the Chinese reference
 * standard it announces, then bmi_intro_2.
 */
public class BMIActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.wv)
    MyWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_web);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initView() {
        super.initView();
        centerText.setText(R.string.bmi_title);
        // The order is intro_1, cn_standard, then intro_2; the strings are read as HTML, so any
        // markup in them is rendered.
        String html = getString(R.string.bmi_intro_1) + getString(R.string.bmi_cn_standard) + getString(R.string.bmi_intro_2);
        // With a null base URL the page has no origin to resolve relative links against; the text
        // is declared as utf-8 HTML.
        wv.mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
