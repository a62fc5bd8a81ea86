/*
 * Chooses one of two paths in initData: either a demo image loaded straight into the view, or a
 * request for the real chart under a 15-second waiting dialog. A successful request hands the URL
 * to showChart, whose Glide target ends the dialog and sets the image as background. A bad code,
 * empty data or a network error goes to showNoData instead. Every ending path stops the dialog and
 * makes ivPPT clickable only when a real chart is shown. The destroyed flag keeps late callbacks
 * from touching a finished screen.
 */
package com.welrevel.znzi.business.HealthData.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.HealthData.bean.ChartPictureBean;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.util.HashMap;

/**
 * 呼吸析图: the breathing twin of DetailHeartPPTActivity. Extras userId, deviceId, date; a nonzero
 * "SHOW_TYPE_CASE" is a demo drawable shown without a request (the callers let only VIP users get
 * the real chart). The chart image comes from getEchartsPSDofRespiratoryImgBreathPPT; when the
 * time-out dialog expires the resparray7 page is shown instead.
 */
public class DetailBreathPPTActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.myChartName)
    TextView myChartName;
    @BindView(R.id.wv)
    MyWebView wv;
    @BindView(R.id.ivPPT)
    ImageView ivPPT;

    /**
     * Set in onCreate and released in onDestroy after the base teardown.
     */
    private Unbinder unbinder;
    private String userId;
    private String deviceId;
    private String mDate;
    /**
     * 0 means fetch the real chart; any other value is a drawable resource id, loaded here and
     * passed to the photo viewer as "id".
     */
    private int drawableCase;
    /**
     * Kept from the last good response so a tap can pass its chart URL to the viewer.
     */
    private ChartPictureBean chartPictureBean;
    /**
     * Raised first in onDestroy; both request callbacks return early once it is set.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_breath_ppt);
        unbinder = ButterKnife.bind(this);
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
        mDate = intent.getStringExtra("date");
        userId = intent.getStringExtra("userId");
        deviceId = intent.getStringExtra("deviceId");
        // Defaults to 0 when the extra is missing, which selects the real-chart path.
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE", 0);
        if (drawableCase != 0) {
            // Demo titles append the demo hint to the normal titles.
            centerText.setText(getString(R.string.health_data_tool_title) + getString(R.string.hint_case_demo));
            myChartName.setText(getString(R.string.my_sick_search_breath_ppt) + getString(R.string.hint_case_demo));
            Glide.with(this).load(drawableCase).into(ivPPT);
        } else {
            centerText.setText(R.string.health_data_tool_title);
            myChartName.setText(R.string.my_sick_search_breath_ppt);
            // Clickable again once a chart has loaded (the click listener made it clickable).
            ivPPT.setClickable(false);
            // The dialog runs for 15000 ms while the chart request and the image load are under
            // way.
            startTimeOutDialog(15000, getString(R.string.load_big_data_analysis_hint));
            getChartPic();
        }
    }

    private void getChartPic() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, mDate);
        MyOkHttp.get().getJson(BaseUrl.getEchartsPSDofRespiratoryImgBreathPPT, params, "", new MyGsonResponseHandler<ChartPictureBean>() {
            @Override
            public void onSuccess(int statusCode, ChartPictureBean response) {
                if (destroyed) {
                    return;
                }
                // Both a zero code and a data object are needed; for example, code 0 with null
                // data still shows the no-data image.
                if (response.getCode() == 0 && response.getData() != null) {
                    chartPictureBean = response;
                    showChart(response.getData().getChartUrl());
                } else {
                    showNoData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (!destroyed) {
                    showNoData();
                }
            }
        });
    }

    /**
     * Without a date (opened from the live page) the chart is always loaded afresh, not from cache.
     */
    private void showChart(String url) {
        // Glide's error image is the same no_data drawable that showNoData sets, so both failure
        // paths look alike.
        RequestOptions options = new RequestOptions().error(R.drawable.no_data);
        if (StringUtils.isEmpty(mDate)) {
            // Both the disk and memory caches are skipped, so each visit downloads the chart
            // again.
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        // A custom target places the image as background and lets the dialog be stopped whether
        // loading succeeds or fails.
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                stopTimeOutDialog();
                ivPPT.setClickable(true);
                ivPPT.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                stopTimeOutDialog();
                ivPPT.setClickable(false);
                // errorDrawable is the no_data image set in the options above.
                ivPPT.setBackground(errorDrawable);
            }
        });
    }

    /**
     * Ends the wait and leaves a non-clickable placeholder.
     */
    private void showNoData() {
        stopTimeOutDialog();
        ivPPT.setClickable(false);
        ivPPT.setBackgroundResource(R.drawable.no_data);
    }

    @Override
    protected void showWebView() {
        // The image view is hidden so only the web page shows.
        ivPPT.setVisibility(View.GONE);
        wv.setVisibility(View.VISIBLE);
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        // The page starts at 50 percent scale, with zoom allowed but no on-screen zoom buttons.
        wv.setInitialScale(50);
        // The page gets the same user, device and date as the chart request, plus the current
        // language.
        wv.loadUrl(BaseUrl.resparray7 + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + mDate
                + "&language=" + LanguageUtil.getLanguageResult());
    }

    @OnClick({R.id.back, R.id.ivPPT})
    public void onClick(View view) {
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            // The demo passes its drawable id; the real case passes the loaded chart's URL.
            if (drawableCase != 0) {
                intent.putExtra("id", drawableCase);
            } else {
                intent.putExtra("url", chartPictureBean.getData().getChartUrl());
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        // Unbinding comes after super.onDestroy.
        unbinder.unbind();
    }
}
