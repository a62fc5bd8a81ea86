/*
 * Shows a heart analysis chart image for one user, device and date. The image is either a bundled
 * demo drawable chosen by the launching intent, or a picture whose URL is fetched from the server.
 * initData reads the intent extras and either loads the drawable directly or calls getData, which
 * opens a timeout dialog and starts getChartPicAndShow. The request callbacks post a code (11, 22
 * or -1) to handler, which loads the image into ivPPT with Glide and closes the dialog. Tapping
 * the image opens PhotoViewActivity with the drawable id or the fetched URL, and onDestroy makes
 * handler drop any later messages.
 */
package com.welrevel.znzi.business.HealthData.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.HealthData.bean.ChartPictureBean;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.util.HashMap;

/**
 * 心脏析图-Activity
 */
public class DetailHeartPPTActivity extends BaseActivity {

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
    @BindView(R.id.ivPPT)
    ImageView ivPPT;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, after which every bound
     * view field is null.
     */
    private Unbinder unbinder;
    /**
     * userId, mDate and deviceId come from the intent extras in initData and are sent both as
     * request parameters and as web page query parameters.
     */
    private String userId = "";
    private String mDate = "";
    private String deviceId = "";

    /**
     * Set to -1 in onDestroy; handler checks it first and ignores any message that arrives after
     * the views were unbound.
     */
    private int destroyTag = 0;

    /**
     * Assigned only by a successful response (code 0), just before the message is posted, so
     * handler can read it. It stays null until then, and the ivPPT click does nothing while it is
     * null.
     */
    ChartPictureBean chartPictureBean;
    /**
     * Drawable resource id of a demo image from the "SHOW_TYPE_CASE" extra; 0 (also the default)
     * means no demo, so the chart is fetched instead.
     */
    private int drawableCase = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_heart_ppt);
        // Views must be bound before any code below touches centerText, ivPPT or the other fields.
        unbinder=ButterKnife.bind(this);
        setInit();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        super.initData();
        Intent intent=DetailHeartPPTActivity.this.getIntent();
        mDate=intent.getStringExtra("date");
        userId=intent.getStringExtra("userId");
        deviceId=intent.getStringExtra("deviceId");
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE", 0);

        // Demo mode appends the demo hint to both titles and loads the resource id straight into
        // ivPPT, with no request and no timeout dialog.
        if (drawableCase != 0) {
            centerText.setText(getString(R.string.health_data_tool_title) + getString(R.string.hint_case_demo));
            myChartName.setText(getString(R.string.my_sick_search) + getString(R.string.hint_case_demo));
            Glide.with(this)
                    .load(drawableCase)
                    .into(ivPPT);
        } else {
            centerText.setText(R.string.health_data_tool_title);
            myChartName.setText(R.string.my_sick_search);
            getData();
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    private void getData() {
        // The dialog is given 15000 ms. It is closed early by the Glide callbacks in handler or by
        // netError.
        startTimeOutDialog(15000,getResources().getString(R.string.load_big_data_analysis_hint));
        getChartPicAndShow(userId,deviceId,mDate);
    }

    @OnClick({R.id.back, R.id.normalPic, R.id.abnormalPic,R.id.ivPPT})
    public void onClick(View view) {
        // Returns early when the helper rejects the click; the binding's debouncing listener also
        // filters repeated taps.
        if (com.welrevel.znzi.utils.AntiDoubleUtils.isInvalidClick(view))return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.normalPic:
                Intent intent = new Intent(this, PhotoViewActivity.class);
                // Opens the viewer on the bundled reference image for a normal result; abnormalPic
                // does the same with the abnormal one.
                intent.putExtra("id", R.drawable.heart_ppt_normal);
                startActivity(intent);
                break;
            case R.id.abnormalPic:
                Intent intent_abnormal = new Intent(this, PhotoViewActivity.class);
                intent_abnormal.putExtra("id", R.drawable.heart_ppt_abnormal);
                startActivity(intent_abnormal);
                break;
            case R.id.ivPPT:
                Intent ivPPT=new Intent(mContext, PhotoViewActivity.class);
                // In demo mode the viewer gets the drawable id. Otherwise it gets the fetched URL,
                // and if no successful response has arrived yet, break skips startActivity.
                if (drawableCase != 0) {
                    ivPPT.putExtra("id", drawableCase);
                } else {
                    if (chartPictureBean == null) break;
                    ivPPT.putExtra("url", chartPictureBean.getData().getChartUrl());
                }
                startActivity(ivPPT);
                break;
        }

    }

    /**
     * Parameters are keyed by the Content constants, and the date is sent even when empty.
     */
    private void getChartPicAndShow(String userId, String deviceId, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, date);
        // A non-empty date leads to message 11 and an empty date to message 22, whose handler case
        // bypasses Glide's disk and memory caches so the image is downloaded again each time.
        if(!date.equals("")) {
            MyOkHttp.get().getJson(BaseUrl.getEchartsPSDofRespiratoryImgHeartPPT, params, "", new GsonResponseHandler<ChartPictureBean>() {

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // Failures are routed through handler as -1, which shows the no_data
                    // placeholder.
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);

                }

                @Override
                public void onSuccess(int statusCode, ChartPictureBean response) {
                    Message msg = new Message();
                    // Only code 0 counts as success; any other code is treated like a failure (-1)
                    // even though the HTTP call itself succeeded.
                    if (response.getCode() == 0) {
                        chartPictureBean = response;
                        msg.what = 11;

                    } else {
                        msg.what = -1;
                    }
                    handler.sendMessage(msg);
                }

                @Override
                public void onGoLogin(int code, String anotherPlace) {

                }

                @Override
                public void netError() {
                    // A network error only closes the dialog and leaves ivPPT as it was.
                    stopTimeOutDialog();
                }
            });

        }else {
            MyOkHttp.get().getJson(BaseUrl.getEchartsPSDofRespiratoryImgHeartPPT, params, "", new GsonResponseHandler<ChartPictureBean>() {

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);

                }

                @Override
                public void onSuccess(int statusCode, ChartPictureBean response) {
                    Message msg = new Message();
                    if (response.getCode() == 0) {
                        chartPictureBean = response;
                        msg.what = 22;

                    } else {
                        msg.what = -1;
                    }
                    handler.sendMessage(msg);
                }

                @Override
                public void onGoLogin(int code, String anotherPlace) {

                }

                @Override
                public void netError() {
                    stopTimeOutDialog();
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("isDestroy--->","Heart PPT onDestroy");
        // The flag is set before the queue is cleared: removeCallbacksAndMessages drops pending
        // messages, and the flag covers responses that post after this point.
        destroyTag=-1;
        handler.removeCallbacksAndMessages(null);
        // Nulls every bound field, which is why handler must not run after this.
        unbinder.unbind();

    }

    /**
     * Hook from BaseActivity that swaps the image for a web page rendering the same data.
     */
    @Override
    protected void showWebView() {
        setWebViewDataPSD(userId,deviceId,mDate);
    }

    /**
     * 功能："报告模板——WebView展示PSD数据解析"
     */
    private void setWebViewDataPSD(String userId, String deviceId, String date) {
        // The image view is hidden so only the web view is visible.
        ivPPT.setVisibility(View.GONE);
        wv.setVisibility(View.VISIBLE);
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        // Starts the page at 50 percent scale; wide viewport plus zoom lets the user enlarge it.
        wv.setInitialScale(50);
        String tag = "&language=" + LanguageUtil.getLanguageResult();
        // For example userId u1, deviceId d1 and an empty date give heartarray4 followed by
        // ?userId=u1&deviceId=d1&date=&language= and the current language result.
        wv.loadUrl(BaseUrl.heartarray4 + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date + tag);
    }

    /**
     * Built during activity construction on the main thread, so its callback runs there, which
     * makes it safe to touch views from the network callbacks.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @SuppressLint("HandlerLeak")
        @Override
        public boolean handleMessage(Message msg) {
            // Returning here prevents Glide and ivPPT access after unbind has set the views to
            // null.
            if(destroyTag==-1){
                Log.d("isDestroy--->","Heart PPT Activity is Destroy");
                return false;
            }
            switch (msg.what) {
                case 11:
                    Log.d("PPT->location","报告界面进入");
                    // If the URL fails to load, Glide uses no_data as the error drawable.
                    RequestOptions requestOptions=new RequestOptions().error(R.drawable.no_data);
                    Glide.with(mContext)
                            .load(chartPictureBean.getData().getChartUrl())
                            .apply(requestOptions)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    stopTimeOutDialog();
                                    // Enabling the click lets a tap open the viewer on this chart;
                                    // the image is set as the background rather than the image
                                    // content.
                                    ivPPT.setClickable(true);
                                    ivPPT.setBackground(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    stopTimeOutDialog();
                                    // Disabling the click stops the viewer from opening on an
                                    // image that failed to load.
                                    ivPPT.setClickable(false);
                                    super.onLoadFailed(errorDrawable);
                                }
                            });


                    break;
                // Failure path: shows the no_data placeholder and leaves the image untappable.
                case -1:
                    Glide.with(mContext)
                            .load(R.drawable.no_data)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    stopTimeOutDialog();
                                    ivPPT.setClickable(false);
                                    ivPPT.setBackground(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    stopTimeOutDialog();
                                    ivPPT.setClickable(false);
                                    super.onLoadFailed(errorDrawable);
                                }
                            });

                    break;
                // Same as case 11, except that skipping both caches forces a fresh download for
                // requests without a date.
                case 22:
                    Log.d("PPT->location","首页界面进入");
                    RequestOptions requestOptions1=new RequestOptions()
                            .error(R.drawable.no_data)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true);
                    Glide.with(mContext)
                            .load(chartPictureBean.getData().getChartUrl())
                            .apply(requestOptions1)
                            .into(new SimpleTarget<Drawable>() {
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
                                    super.onLoadFailed(errorDrawable);
                                }
                            });
                    break;
                default:
                    break;
            }
            // The returned value only tells Handler whether the message was consumed; it has no
            // other effect here.
            return false;
        }

    });

}
