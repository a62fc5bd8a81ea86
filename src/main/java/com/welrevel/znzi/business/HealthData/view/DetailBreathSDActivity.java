/*
 * Shows a breathing chart page for one user, device and date from the launching intent, loaded
 * straight into a web view. When the intent carries a non-zero SHOW_TYPE_CASE resource id, it
 * shows a bundled sample image instead. initData picks the mode and decides which of the web view
 * and ivSDA is visible, and the web path needs no separate server request. Taps open reference or
 * sample images full screen.
 */
package com.welrevel.znzi.business.HealthData.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

public class DetailBreathSDActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.myChartName)
    TextView myChartName;
    @BindView(R.id.wv)
    MyWebView wv;
    @BindView(R.id.psdRelay)
    LinearLayout psdRelay;
    @BindView(R.id.normalName)
    TextView normalName;
    @BindView(R.id.psdNormalRelay)
    LinearLayout psdNormalRelay;
    @BindView(R.id.unNormalName)
    TextView unNormalName;
    @BindView(R.id.psdUnNormalRelay)
    LinearLayout psdUnNormalRelay;
    @BindView(R.id.normalPic)
    ImageView normalPic;
    @BindView(R.id.ivSDA)
    ImageView ivSDA;


    private String userId = "";
    private String mDate = "";
    private String deviceId = "";

    /**
     * Drawable resource id of a sample chart; 0 means real data is shown in the web view.
     */
    private int drawableCase = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_breath_sd);
        // The returned Unbinder is not kept, so the bindings stay in place for the activity's
        // lifetime.
        ButterKnife.bind(this);
        setInit();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mDate = intent.getStringExtra("date");
        userId = intent.getStringExtra("userId");
        deviceId = intent.getStringExtra("deviceId");
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE", 0);
        // Sample mode: both titles get the demo suffix, the web view is hidden and Glide loads the
        // resource id into ivSDA.
        if (drawableCase != 0) {
            myChartName.setText(getString(R.string.my_sick_search_breath_sd) + getString(R.string.hint_case_demo));
            centerText.setText(getString(R.string.health_data_tool_title) + getString(R.string.hint_case_demo));
            ivSDA.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
            Glide.with(this).load(drawableCase).into(ivSDA);
        } else {
            myChartName.setText(R.string.my_sick_search_breath_sd);
            centerText.setText(R.string.health_data_tool_title);
            // Real-data mode: the image is hidden and the page loads at once.
            ivSDA.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
            getData();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    private void getData() {
        setWebViewDataPSD(userId, deviceId, mDate);
    }

    @OnClick({R.id.normalPic, R.id.back, R.id.ivSDA})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            // Opens the reference picture; PhotoViewActivity receives a drawable id under "id".
            case R.id.normalPic:
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("id", R.drawable.breath_sd);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ivSDA:
                // In real-data mode ivSDA is hidden, so this tap does nothing unless a sample is
                // shown.
                if (drawableCase != 0) {
                    Intent intent3 = new Intent(this, PhotoViewActivity.class);
                    intent3.putExtra("id", drawableCase);
                    startActivity(intent3);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Uses the same zoom and 50 percent scale setup as the PSD screen but loads
     * BaseUrl.respiration. Visibility is set by initData, not here.
     */
    private void setWebViewDataPSD(String userId, String deviceId, String date) {
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        wv.setInitialScale(50);
        // 请求携带的语言选择参数
        String language = "&language=" + LanguageUtil.getLanguageResult();
        // The query string order is userId, deviceId, date, then language from LanguageUtil. For
        // example, "?userId=U1&deviceId=D1&date=X&language=L" is appended to respiration.
        wv.loadUrl(BaseUrl.respiration + "?userId=" + userId
                + "&" + "deviceId=" + deviceId +
                "&" + "date=" + date + language);
    }
}
