/*
 * Shows a breathing PSD chart for one user, device and date taken from the launching intent, or a
 * bundled sample image when the intent carries a non-zero SHOW_TYPE_CASE resource id. For real
 * data it shows a timeout dialog and asks the server for a chart image URL, and each network
 * callback posts a message code to a handler on the UI thread. The handler loads that image into
 * ivChart with Glide. Any request failure, server error code or image load error switches to a web
 * view page built from the same three values. onDestroy marks the activity destroyed and clears
 * queued messages so late results are dropped.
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

public class DetailBreathPSDActivity extends BaseActivity {
    /**
     * Kept from ButterKnife.bind so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;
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
    @BindView(R.id.ClinicalNormalCasePic)
    ImageView ClinicalNormalCasePic;
    @BindView(R.id.ivChart)
    ImageView ivChart;
    /**
     * Request parameters read from the intent in initData and reused for the image request, the
     * fallback page and the full-screen chart.
     */
    private String userId = "";
    private String mDate = "";
    private String deviceId = "";
    /**
     * Set to -1 in onDestroy; the handler checks it and ignores any message that arrives
     * afterwards.
     */
    private int destroyTag = 0;
    /**
     * Drawable resource id of a sample chart; 0 means no sample, so real data is fetched.
     */
    private int drawableCase = 0;
    /**
     * Written by the success callback just before it posts code 11 or 22, and read by the handler
     * to get the chart URL.
     */
    ChartPictureBean chartPictureBean;

    /**
     * Created with no Looper argument, so it runs on the thread that constructs the activity,
     * which lets network callbacks hand results to the views through sendMessage. Codes 11 and 22
     * mean a chart URL is ready, and -1 means fall back to the web page.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages queued before onDestroy can still reach this point, so the flag keeps them
            // from touching views after teardown.
            if (!(destroyTag == -1)){
                switch (msg.what){
                    case 11:
                        Log.d("PSD->location","报告界面进入");
                        // Code 11 comes from a request with a non-empty date and keeps Glide's
                        // default caching.
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.no_data);
                        Glide.with(mContext).load(chartPictureBean.getData().getChartUrl())
                                .apply(options)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        stopTimeOutDialog();
                                        ivChart.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        stopTimeOutDialog();
                                        setWebViewDataPSD(userId, deviceId,mDate);
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });
                        break;
                    case 22:
                        Log.d("PSD->location","首页界面进入");
                        // Code 22 comes from a request with an empty date; memory and disk caches
                        // are skipped, so the URL is downloaded anew every time rather than served
                        // from a cached copy.
                        RequestOptions requestOptions = new RequestOptions()
                                .error(R.drawable.no_data)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        Glide.with(mContext).load(chartPictureBean.getData().getChartUrl())
                                .apply(requestOptions)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        stopTimeOutDialog();
                                        ivChart.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        stopTimeOutDialog();
                                        setWebViewDataPSD(userId, deviceId,mDate);
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });
                        break;
                    // Server failure or a non-zero response code: show the web page instead of an
                    // image.
                    case -1:
                        stopTimeOutDialog();
                        setWebViewDataPSD(userId, deviceId,mDate);
                        break;
                }
            }else {
                Log.d("isDestroy--->","Breath PSD Activity is Destroy");
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_breath_psd);
        // Views are bound before setInit so the fields are non-null for anything it triggers.
        unbinder = ButterKnife.bind(this);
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
        // A non-zero extra is treated as a drawable resource id that Glide loads directly by id,
        // and the chart is made non-clickable in this mode.
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE",0);
        if (drawableCase != 0) {
            myChartName.setText(getString(R.string.my_sick_search_breath_psd)+getString(R.string.hint_case_demo));
            centerText.setText(getString(R.string.health_data_tool_title)+getString(R.string.hint_case_demo));
            ivChart.setClickable(false);
            Glide.with(this).load(drawableCase).into(ivChart);
        } else {
            myChartName.setText(R.string.my_sick_search_breath_psd);
            centerText.setText(R.string.health_data_tool_title);
            ivChart.setClickable(true);
            // Real-data path: the chart stays clickable and the image request starts.
            getData();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    private void getData() {
        // The dialog is given 10000 ms; it is dismissed by the handler paths or by netError.
        startTimeOutDialog(10000L,getResources().getString(R.string.load_big_data_analysis_hint));
        getChartPicAndShow(userId,deviceId,mDate);
    }

    @OnClick({R.id.ClinicalNormalCasePic,R.id.abnormalPic, R.id.back,R.id.ivChart,R.id.normalPic})
    public void onClick(View view) {
        // Repeated taps filtered by AntiDoubleUtils are ignored before any activity starts.
        if (AntiDoubleUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            // Each of the three reference images opens in PhotoViewActivity, which receives a
            // drawable id under the key "id".
            case R.id.normalPic:
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("id", R.mipmap.breat_new_normal);
                startActivity(intent);
                break;
            case R.id.abnormalPic:
                Intent intent1 = new Intent(this, PhotoViewActivity.class);
                intent1.putExtra("id", R.mipmap.breath_unnormal);
                startActivity(intent1);
                break;
            case R.id.ClinicalNormalCasePic:
                Intent intent2 = new Intent(this, PhotoViewActivity.class);
                intent2.putExtra("id", R.mipmap.breat_normal);
                startActivity(intent2);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ivChart:
                // In sample mode the same sample resource opens full screen; otherwise the chart
                // page opens in ChartWebViewActivity with the request values and the
                // PSDofRespiratory address.
                if (drawableCase != 0) {
                    Intent intent3 = new Intent(this, PhotoViewActivity.class);
                    intent3.putExtra("id",  drawableCase);
                    startActivity(intent3);
                }else {
                    Intent intent4 = new Intent(this, ChartWebViewActivity.class);
                    intent4.putExtra("userId", userId);
                    intent4.putExtra("date", mDate);
                    intent4.putExtra("deviceId", deviceId);
                    intent4.putExtra("url", BaseUrl.PSDofRespiratory);
                    startActivity(intent4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both branches send the same GET with userId, deviceId and date. They differ only in the code
     * posted on success, 11 when a date is given and 22 when it is empty, and that code decides
     * the Glide cache policy.
     */
    private void getChartPicAndShow(String userId, String deviceId, String mDate) {
        HashMap<String ,String> map = new HashMap<>();
        map.put(Content.userId,userId);
        map.put(Content.deviceId,deviceId);
        map.put(Content.date,mDate);
        if (!mDate.equals("")) {
            MyOkHttp.get().getJson(BaseUrl.getRespPSDImg, map, "", new GsonResponseHandler<ChartPictureBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // An HTTP-level failure posts -1 so the handler shows the web page.
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);
                }

                @Override
                public void netError() {
                    // Only the dialog is dismissed here; no message is posted, so neither the
                    // image nor the web page is loaded.
                    stopTimeOutDialog();
                }

                @Override
                public void onSuccess(int statusCode, ChartPictureBean response) {
                    Message message = new Message();
                    // A response code of 0 is the only success; any other code also leads to the
                    // web page.
                    if (response.getCode() == 0) {
                        chartPictureBean = response;
                        message.what = 11;
                    } else {
                        message.what = -1;
                    }
                    handler.sendMessage(message);
                }

                @Override
                public void onGoLogin(int statusCode, String error_msg) {

                }
            });
        }else {
            MyOkHttp.get().getJson(BaseUrl.getRespPSDImg, map, "", new GsonResponseHandler<ChartPictureBean>() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);
                }

                @Override
                public void netError() {
                    stopTimeOutDialog();
                }

                @Override
                public void onSuccess(int statusCode, ChartPictureBean response) {
                    Message message = new Message();
                    if (response.getCode() == 0) {
                        chartPictureBean = response;
                        message.what = 22;
                    } else {
                        message.what = -1;
                    }
                    handler.sendMessage(message);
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
        Log.d("isDestroy--->","Breath PSD onDestroy");
        // Set after super.onDestroy and before messages are removed, so both queued and later
        // messages are ignored.
        destroyTag = -1;
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
        // Clears the bound view fields and click listeners; the destroyTag check keeps late
        // messages from reaching them.
        unbinder.unbind();
    }


    @Override
    protected void showWebView() {
        setWebViewDataPSD(userId, deviceId,mDate);
    }

    private void setWebViewDataPSD(String userId, String deviceId, String date) {
        // Swaps the image for the web view; after this the chart image stays hidden.
        ivChart.setVisibility(View.GONE);
        wv.setVisibility(View.VISIBLE);
        wv.setJavaScriptEnabled(true);
        wv.setBuiltInZoomControls(true);
        wv.setUseWideViewPort(true);
        wv.setDisplayZoomControls(false);
        wv.setLayoutAlgorithm();
        wv.setSupportZoom(true);
        // Starts at 50 percent scale with a wide viewport and pinch zoom on, while the on-screen
        // zoom buttons stay hidden.
        wv.setInitialScale(50);
        // 请求携带的语言选择参数
        String language = "&language=" + LanguageUtil.getLanguageResult();
        // Example: userId U1, deviceId D1 and date X give PSDofRespiratory +
        // "?userId=U1&deviceId=D1&date=X&language=" followed by the LanguageUtil result.
        wv.loadUrl(BaseUrl.PSDofRespiratory + "?userId=" + userId
                + "&" + "deviceId=" + deviceId +
                "&" + "date=" + date + language);
    }
}
