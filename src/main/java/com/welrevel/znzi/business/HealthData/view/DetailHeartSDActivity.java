/*
 * Shows one day's heart-rate SD chart for a user and device, or a demo picture when the launching
 * intent carries a drawable id. initData reads the intent extras and picks the mode. Demo mode
 * shows ivSDA with the drawable and hides the web view. Live mode hides ivSDA and loads the chart
 * page in the web view straight away. All clicks go through one handler that opens full-screen
 * pictures.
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

public class DetailHeartSDActivity extends BaseActivity {

    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rightImg)
    ImageView rightImg;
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
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.ivSDA)
    ImageView ivSDA;

    private String userId = "";
    private String mDate = "";
    private String deviceId = "";
    /**
     * Resource id taken from the "SHOW_TYPE_CASE" extra; 0, the default when the extra is absent,
     * means live mode.
     */
    private int drawableCase = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_heart_sd);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mDate = intent.getStringExtra("date");
        userId = intent.getStringExtra("userId");
        deviceId = intent.getStringExtra("deviceId");
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE", 0);
        // Visibility is set in both branches, so only one of the picture and the web view is ever
        // shown.
        if (drawableCase != 0) {
            myChartName.setText(getString(R.string.my_sick_search_sd) + getString(R.string.hint_case_demo));
            centerText.setText(getString(R.string.health_data_tool_title) + getString(R.string.hint_case_demo));
            ivSDA.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
            Glide.with(this).load(drawableCase).into(ivSDA);
        } else {
            myChartName.setText(R.string.my_sick_search_sd);
            centerText.setText(R.string.health_data_tool_title);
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

    /**
     * Unlike the PSD screen, there is no picture request and no waiting dialog; the page is loaded
     * directly.
     */
    private void getData() {
        setWebViewDataPSD(userId, deviceId, mDate);
    }

    @OnClick({R.id.back, R.id.normalPic, R.id.ivSDA})
    public void onClick(View view) {

        // Taps that AntiDoubleUtils rejects as repeats are ignored.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.normalPic:
                Intent intent1 = new Intent(DetailHeartSDActivity.this, PhotoViewActivity.class);
                intent1.putExtra("id", R.drawable.heart_sd);
                startActivity(intent1);
                break;
            // Only the demo picture opens an enlarged view; in live mode ivSDA is hidden and a tap
            // here does nothing.
            case R.id.ivSDA:
                if (drawableCase != 0) {
                    Intent intent3 = new Intent(DetailHeartSDActivity.this, PhotoViewActivity.class);
                    intent3.putExtra("id", drawableCase);
                    startActivity(intent3);
                }
                break;
        }
    }


    /**
     * Enables JavaScript and pinch zoom with the zoom buttons hidden, starting at 50 percent
     * scale, then loads the chart page.
     */
    private void setWebViewDataPSD(String userId, String deviceId, String mDate) {
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);//设置可以使用宽
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        wv.setInitialScale(50);
        // For userId 7, deviceId 9 and date D, the URL becomes heartBeat +
        // "?userId=7&deviceId=9&date=D&language=" followed by the LanguageUtil value.
        String language = "&language=" + LanguageUtil.getLanguageResult();
        wv.loadUrl(BaseUrl.heartBeat + "?" + "userId=" + userId + "&deviceId=" + deviceId + "&date=" + mDate + language);
    }

}
