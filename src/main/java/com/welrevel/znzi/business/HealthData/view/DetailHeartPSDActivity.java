/*
 * Shows one day's heart-rate PSD chart for a user and device, either as a demo drawable named in
 * the launching intent or as a picture produced by the server. In live mode, getData opens a
 * waiting dialog and asks the server for the chart picture URL. The HTTP callbacks post a code to
 * the handler, which loads the picture into ivChart with Glide or, on any error, switches to a web
 * view that renders the chart page. The handler and onDestroy share destroyTag, so responses that
 * arrive after the screen is destroyed are ignored. Taps on the sample pictures and on the chart
 * open larger viewers.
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
import com.welrevel.znzi.business.Common.view.ChartWebViewActivity;
import com.welrevel.znzi.business.HealthData.bean.ChartPictureBean;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.webview.MyPSDWebView;

import java.util.HashMap;

public class DetailHeartPSDActivity extends BaseActivity {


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
    MyPSDWebView wv;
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
    @BindView(R.id.abnormalPic)
    ImageView abnormalPic;
    @BindView(R.id.rightText)
    TextView rightText;
    /**
     * Set only by a response with code 0, just before message 11 or 22 is posted, so the handler
     * can read the chart URL from it.
     */
    ChartPictureBean chartPictureBean;
    private String userId = "";
    private String mDate = "";
    private String deviceId = "";
    private Unbinder unbinder;
    @BindView(R.id.ivChart)
    ImageView ivChart;
    /**
     * Set to -1 in onDestroy; the handler checks it so a response that arrives after destruction
     * never touches views that have been unbound.
     */
    private int destroyTag = 0;
    /**
     * Receives the codes posted by the HTTP callbacks: 11 and 22 both load the returned picture
     * URL into ivChart, and -1 falls back to the web page. Returning false passes the message on
     * to the handler's default handleMessage, which adds nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (destroyTag != -1) {
                switch (msg.what) {
                    case 11:
                        Log.d("PSD->location", "报告界面进入");
                        // Reached when the request carried a non-empty date; Glide's default
                        // caching applies, so a repeated URL may be served from cache.
                        RequestOptions options1 = new RequestOptions()
                                .error(R.drawable.no_data);
                        // A SimpleTarget is used instead of into(ivChart) so success can set the
                        // picture as the view's background and failure can hand over to the web
                        // view.
                        Glide.with(DetailHeartPSDActivity.this.mContext)//请求管理器
                                .load(chartPictureBean.getData().getChartUrl())//请求地址
                                .apply(options1)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {//加载成功
                                        stopTimeOutDialog();
                                        ivChart.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // On failure the dialog closes and the same user, device
                                        // and date are shown through the web page instead, so a
                                        // chart still appears.
                                        stopTimeOutDialog();
                                        setWebViewDataPSD(userId, deviceId, mDate);
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });
                        break;
                    case 22:
                        Log.d("PSD->location", "首页界面进入");
                        // Reached when the date was empty; disk and memory caching are both turned
                        // off, so every visit downloads the picture again.
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.no_data)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                        Glide.with(DetailHeartPSDActivity.this.mContext)//请求管理器
                                .load(chartPictureBean.getData().getChartUrl())//请求地址
                                .apply(options)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {//加载成功
                                        stopTimeOutDialog();
                                        ivChart.setBackground(resource);

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        stopTimeOutDialog();
                                        setWebViewDataPSD(userId, deviceId, mDate);
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });
                        break;
                    // Every failed request and every non-zero response code ends up here, skipping
                    // Glide entirely.
                    case -1:
                        stopTimeOutDialog();
                        setWebViewDataPSD(userId, deviceId, mDate);
                        break;
                }
            } else {
                Log.d("isDestroy--->", "Heart PSD Activity is Destroy");
            }
            return false;
        }

    });
    /**
     * A non-zero value means demo mode: the value is a resource id loaded into ivChart in place of
     * any server data.
     */
    private int drawableCase = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_heart_psd);
        unbinder = ButterKnife.bind(this);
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
        // Defaults to 0 when the extra is missing, which selects live mode.
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE", 0);


        // In demo mode both titles get the demo suffix appended, and no network request is made.
        if (drawableCase != 0) {
            myChartName.setText(getString(R.string.my_sick_search_psd) + getString(R.string.hint_case_demo));
            centerText.setText(getString(R.string.health_data_tool_title) + getString(R.string.hint_case_demo));
            ivChart.setClickable(false);
            Glide.with(this).load(drawableCase).into(ivChart);
        } else {
            myChartName.setText(R.string.my_sick_search_psd);
            centerText.setText(R.string.health_data_tool_title);
            ivChart.setClickable(true);
            getData();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    /**
     * The dialog opens before the request so each later outcome, in the callbacks or in the Glide
     * target, can close it with stopTimeOutDialog.
     */
    private void getData() {
        startTimeOutDialog(15000L, getResources().getString(R.string.load_big_data_analysis_hint));
        getChartPicAndShow(userId, deviceId, mDate);
    }

    @OnClick({R.id.back, R.id.normalPic, R.id.abnormalPic, R.id.normalPic03, R.id.abnormalPic04, R.id.ivChart})
    public void onClick(View view) {

        // Taps that AntiDoubleUtils judges invalid are dropped, so one tap opens only one viewer.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each of the four sample pictures opens PhotoViewActivity with a fixed mipmap id
            // passed in the "id" extra.
            case R.id.normalPic:
                Intent intent1 = new Intent(DetailHeartPSDActivity.this, PhotoViewActivity.class);
                intent1.putExtra("id", R.mipmap.heart_psd_01);
                startActivity(intent1);
                break;
            case R.id.abnormalPic:
                Intent intent2 = new Intent(DetailHeartPSDActivity.this, PhotoViewActivity.class);
                intent2.putExtra("id", R.mipmap.heart_psd_02);
                startActivity(intent2);
                break;
            case R.id.normalPic03:
                Intent intent4 = new Intent(DetailHeartPSDActivity.this, PhotoViewActivity.class);
                intent4.putExtra("id", R.mipmap.heart_psd_03);
                startActivity(intent4);
                break;
            case R.id.abnormalPic04:
                Intent intent5 = new Intent(DetailHeartPSDActivity.this, PhotoViewActivity.class);
                intent5.putExtra("id", R.mipmap.heart_psd_04);
                startActivity(intent5);
                break;
            // In demo mode the demo drawable is shown enlarged. In live mode the chart page opens
            // in ChartWebViewActivity with the same user, date and device extras plus the chart
            // page URL.
            case R.id.ivChart:
                if (drawableCase != 0) {
                    Intent intent3 = new Intent(DetailHeartPSDActivity.this, PhotoViewActivity.class);
                    intent3.putExtra("id", drawableCase);
                    startActivity(intent3);
                } else {
                    Intent intent = new Intent(DetailHeartPSDActivity.this, ChartWebViewActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("date", mDate);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("url", BaseUrl.PSDofHeartBeat);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends the user, device and date as parameters to the daily picture endpoint. The two
     * branches differ only in the success code they post: 11 for a non-empty date and 22 for an
     * empty one, which decides the caching rules the handler applies.
     */
    private void getChartPicAndShow(String userId, String deviceId, String mDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.date, mDate);
        if (!mDate.equals("")) {
            MyOkHttp.get().getJson(BaseUrl.getPSDofHeartBeatDailyImg, params, "", new GsonResponseHandler<ChartPictureBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    Log.d("====HTTP====", "statusCode: " + statusCode + "error: " + error_msg);
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }

                @Override
                public void netError() {
                    stopTimeOutDialog();
                }


                @Override
                public void onSuccess(int statusCode, ChartPictureBean temperatureBean) {
                    Log.d("====HTTP====", "statusCode: " + statusCode + "getCode: " + temperatureBean.getCode());
                    Message msg = new Message();
                    // Only code 0 counts as success and stores the bean; any other code is handled
                    // like a failure.
                    if (temperatureBean.getCode() == 0) {
                        chartPictureBean = temperatureBean;
                        msg.what = 11;
                    } else {
                        msg.what = -1;
                    }
                    handler.sendMessage(msg);
                }

                @Override
                public void onGoLogin(int statusCode, String error_msg) {

                }

            });
        } else {
            MyOkHttp.get().getJson(BaseUrl.getPSDofHeartBeatDailyImg, params, "", new GsonResponseHandler<ChartPictureBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    Log.d("====HTTP====", "statusCode: " + statusCode + "error: " + error_msg);
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }

                @Override
                public void netError() {
                    stopTimeOutDialog();
                }


                @Override
                public void onSuccess(int statusCode, ChartPictureBean temperatureBean) {
                    Log.d("====HTTP====", "statusCode: " + statusCode + "getCode: " + temperatureBean.getCode());
                    Message msg = new Message();
                    if (temperatureBean.getCode() == 0) {
                        chartPictureBean = temperatureBean;
                        msg.what = 22;
                    } else {
                        msg.what = -1;
                    }
                    handler.sendMessage(msg);
                }

                @Override
                public void onGoLogin(int statusCode, String error_msg) {

                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("isDestroy--->", "Heart PSD onDestroy");
        // Set before the queue is cleared, so a message posted by a callback that runs afterwards
        // is still ignored by the handler.
        destroyTag = -1;
        handler.removeCallbacksAndMessages(null);
        // Unbinding nulls the view fields, which is why the handler must not act after this point.
        unbinder.unbind();
    }

    @Override
    protected void showWebView() {
        setWebViewDataPSD(userId, deviceId, mDate);
    }

    /**
     * Hides the picture and loads the chart page instead, with zoom allowed but the zoom buttons
     * hidden and the page starting at 50 percent scale.
     */
    private void setWebViewDataPSD(String userId, String deviceId, String mDate) {
        ivChart.setVisibility(View.GONE);
        wv.setVisibility(View.VISIBLE);
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);//设置可以使用宽
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        wv.setInitialScale(50);
        // For userId 7, deviceId 9 and date D, the URL becomes PSDofHeartBeat +
        // "?userId=7&deviceId=9&date=D&language=" followed by the value from LanguageUtil.
        String language = "&language=" + LanguageUtil.getLanguageResult();
        wv.loadUrl(BaseUrl.PSDofHeartBeat + "?" + "userId=" + userId + "&deviceId=" + deviceId + "&date=" + mDate+language);
    }


}
