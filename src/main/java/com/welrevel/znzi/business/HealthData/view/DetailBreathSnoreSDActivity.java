/*
 * Shows a snore chart screen in one of two modes chosen by the integer extra SHOW_TYPE_CASE. With
 * 0, it builds a URL from the date, user and device extras and loads it into the WebView. With any
 * other value, it treats the number as a drawable resource id, shows that image through Glide and
 * appends a demo hint to both titles. Taps on the sample picture or on the demo image open
 * PhotoViewActivity with a drawable id.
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

public class DetailBreathSnoreSDActivity extends BaseActivity {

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

    /**
     * These start empty, but initData replaces them with getStringExtra, which returns null when
     * the caller did not supply that extra.
     */
    private String userId = "";
    private String mDate = "";
    private String deviceId = "";
    /**
     * 0 selects the live web chart, and any other value is a drawable resource id. For example, an
     * Intent without SHOW_TYPE_CASE reads as 0, so the WebView path runs.
     */
    private int drawableCase = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up every bound
        // id in it and throws if one is missing.
        setContentView(R.layout.activity_detail_snore_sd);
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
        if (drawableCase == 0) {
            myChartName.setText(R.string.my_sick_search_snore_sd);
            centerText.setText(R.string.health_data_tool_title);
            // Only one of the WebView and the demo image is visible at a time, so each branch sets
            // both visibilities.
            ivSDA.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
            getData();
        } else {
            // In demo mode, the same hint string is appended to both the chart name and the
            // toolbar title.
            myChartName.setText(getString(R.string.my_sick_search_snore_sd) + getString(R.string.hint_case_demo));
            centerText.setText(getString(R.string.health_data_tool_title) + getString(R.string.hint_case_demo));
            ivSDA.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
            // Glide loads drawableCase as a resource id, the same value that onClick later hands
            // to PhotoViewActivity.
            Glide.with(this).load(drawableCase).into(ivSDA);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.titleBar(toolbar).init();
    }

    private void getData() {
        setWebViewDataPSD(userId, deviceId, mDate);
    }

    @OnClick({R.id.back, R.id.normalPic, R.id.ivSDA})
    public void onClick(View v) {
        // Returns early when AntiDoubleUtils rejects the tap; this check comes on top of the
        // debouncing done by the binding's listener.
        if (AntiDoubleUtils.isInvalidClick(v)) return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.normalPic:
                Intent intent = new Intent(this, PhotoViewActivity.class);
                // The sample picture always opens the fixed snore_sd drawable, whichever mode the
                // screen is in.
                intent.putExtra("id", R.drawable.snore_sd);
                startActivity(intent);
                break;
            case R.id.ivSDA:
                // ivSDA is only shown when drawableCase is non-zero, and this check also keeps a 0
                // id from reaching PhotoViewActivity.
                if (drawableCase != 0) {
                    Intent intent2 = new Intent(this, PhotoViewActivity.class);
                    intent2.putExtra("id", drawableCase);
                    startActivity(intent2);
                }
                break;
        }
    }


    private void setWebViewDataPSD(String userid, String deviceid, String date) {
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);//将图片调整到适合webview的大小
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true); //支持缩放
        wv.setInitialScale(50);
        // Example: userId 7, deviceId A1 and date X give BaseUrl.correlation followed by
        // ?userId=7&deviceId=A1&date=X&language= and the result of LanguageUtil; the values are
        // appended exactly as received.
        String url = BaseUrl.correlation + "?userId=" + userid + "&deviceId=" + deviceid + "&date=" + date + "&language=" + LanguageUtil.getLanguageResult();
        wv.loadUrl(url);
    }
}
