package com.welrevel.znzi.business.loginAndRegister.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

/**
 * The terms of service and privacy page linked from registration and phone binding. BaseUrl holds
 * no address for it, so the server's page views/terms/terms.jsp is used (like its other pages).
 */
public class TermsActivity extends BaseActivity {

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
        centerText.setText(R.string.terms_title);
        wv.loadUrl(BaseUrl.imgBaseUrl + "/views/terms/terms.jsp?language=" + LanguageUtil.getLanguageResult());
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
