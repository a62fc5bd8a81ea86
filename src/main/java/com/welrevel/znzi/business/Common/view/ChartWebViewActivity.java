/*
 * Opens a chart page in a web view, with the page address and its query values supplied by the
 * launching intent. onCreate binds the views and then calls setInit. initData reads the extras,
 * puts the optional title in the toolbar and loads the page through setWebViewDataPSD. The back
 * button closes the screen.
 */
package com.welrevel.znzi.business.Common.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

public class ChartWebViewActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wv)
    MyWebView wv;
    /**
     * initData replaces these empty defaults with the intent extras, which are null when the
     * launcher did not supply them.
     */
    private String userId = "";
    private String mDate = "";
    private String deviceId = "";
    private String url = "";
    private String title = "";
    private String reportId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_web_view);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        this.mDate = intent.getStringExtra("date");
        this.userId = intent.getStringExtra("userId");
        this.deviceId = intent.getStringExtra("deviceId");
        this.reportId = intent.getStringExtra("reportId");
        this.url = intent.getStringExtra("url");
        this.title = intent.getStringExtra("title");
        // Without a title extra, the toolbar keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(title)){
            centerText.setText(title);
        }
        setWebViewDataPSD(url, userId, deviceId, mDate);

    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 设置WebView并加载页面
     *
     * @param url
     * @param userId
     * @param deviceId
     * @param time
     */
    private void setWebViewDataPSD(String url, String userId, String deviceId, String time) {
        wv.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);
        wv.setDisplayZoomControls(false);
        // 自适应屏幕
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        // Starts the page at 50 percent scale; the wide viewport and zoom settings above let the
        // user enlarge it.
        wv.setInitialScale(50);
        String language = "&language=" + LanguageUtil.getLanguageResult();//增加国际化参数
        // The query begins with a ?, so url must not already carry a query, and the values are not
        // URL-encoded; a null value appears as the text null. Example: url /chart, userId 7,
        // deviceId 9 and date d give /chart?userId=7&deviceId=9&date=d&language= followed by the
        // language code. When a report id is present, the language parameter is left out and
        // &reportId= followed by that id ends the query.
        if (StringUtils.isEmpty(reportId)){
            wv.loadUrl(url + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time + language);
        }else {
            wv.loadUrl(url + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time + "&reportId=" + reportId);
        }
    }
}
