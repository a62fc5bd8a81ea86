/*
 * Shows one heart-beat chart image for a user, device and date in a zoomable tiled image view,
 * with an optional crosshair overlay that a switch adds and removes. When the SHOW_TYPE_CASE extra
 * is non-zero it shows a fixed sample image instead of asking the server. Otherwise an HTTP
 * request fetches the chart address and posts a what-code to the main-thread handler. The handler
 * then downloads the file with Glide and fits it to the screen width through getInitImageScale.
 * The url field carries the address from the network callback to the handler, and onDestroy sets
 * destroyTag so that late messages are ignored.
 */
package com.welrevel.znzi.business.reports.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.HealthData.bean.ChartPictureBean;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.io.File;
import java.util.HashMap;

public class MoreChartLandActivity extends BaseActivity {

    private Unbinder unbinder;
    /**
     * Start empty and are replaced in onCreate, first from the intent and then from GlobalApp if
     * the extra is missing or empty.
     */
    private String userId = "";
    private String deviceId = "";
    private String selectDate;
    /**
     * Set to -1 in onDestroy; handleMessage checks it so that a message arriving after destruction
     * does not touch released views.
     */
    private int destroyTag = 0;
    
    /**
     * Non-null only while the crosshair switch is on; the switch listener creates it and also
     * clears it.
     */
    private PointerLocationView locationView;

    /**
     * Read from the "SHOW_TYPE_CASE" extra; any non-zero value switches both the title and the
     * data source to the sample image.
     */
    private int drawableCase = 0;

    @BindView(R.id.wvMoreChart)
    MyWebView wvMoreChart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.iv_heartBeat)
    SubsamplingScaleImageView ivHeartBeat;
    @BindView(R.id.switch_land_line)
    Switch switchLine;
    @BindView(R.id.fl_location)
    FrameLayout flLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_chart_land);

        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra(Content.userId);
        // Falls back to the logged-in user held by GlobalApp.
        if (StringUtils.isEmpty(userId))
            userId = GlobalApp.getInstance().getUserid();

        deviceId = intent.getStringExtra(Content.deviceId);
        if (StringUtils.isEmpty(deviceId))
            deviceId = GlobalApp.getInstance().getDeviceId_2();
        // Not checked; a missing extra leaves it null, and it is sent that way in the request and
        // in the web view query.
        selectDate = intent.getStringExtra("date");
        drawableCase = intent.getIntExtra("SHOW_TYPE_CASE", 0);
        // With SCALE_TYPE_CUSTOM, the minimum zoom is the value later passed to setMinScale, which
        // is the width-fit scale, and users can zoom in up to 6 times.
        ivHeartBeat.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        ivHeartBeat.setMaxScale(6);
        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        // Sample mode skips the network and the timeout dialog altogether.
        if (drawableCase != 0) {
            showDrawableCase();
        } else {
            // Shows a hint dialog for up to 15 seconds; each result path of the request and of the
            // image load closes it through stopTimeOutDialog.
            startTimeOutDialog(15000, getResources().getString(R.string.load_big_data_analysis_hint));
            getEchartsPSDofHeartBeatImgData(userId, deviceId, selectDate);
        }
    }

    /**
     * 显示案例图片
     */
    private void showDrawableCase() {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.no_data);

        Glide.with(mContext).asFile().load(BaseUrl.imgBaseUrl + "/imgFile/bae6c2cbc0fd440b97d2168edf34d62d.png").apply(options)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // Uses the same width-fit scale as the minimum and as the starting zoom,
                        // so the image opens fully zoomed out.
                        ivHeartBeat.setMinScale(getInitImageScale(resource.getAbsolutePath()));
                        // The starting state is centred on point (0,0), so the view opens at the
                        // image's top-left edge rather than its middle.
                        ivHeartBeat.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(getInitImageScale(resource.getAbsolutePath()), new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    private void getEchartsPSDofHeartBeatImgData(String userID, String deviceID, String date) {
        httpEchartsPSDofHeartBeatImgData(userID,deviceID,date);
    }
    /**
     * Written by onSuccess just before the code-0 message is sent, and read by the handler's case
     * 0, so it must be set before that message goes out.
     */
    String url;
    
    /**
     * Built on the thread that creates the activity, so the network callbacks hand their results
     * to the UI thread through it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            if (destroyTag != -1) {
                switch (msg.what) {
                    // Request failed or the server returned a non-zero code: closes the dialog,
                    // shows the no-data picture and turns off zoom.
                    case -1:
                        stopTimeOutDialog();
                        ivHeartBeat.setImage(ImageSource.resource(R.drawable.no_data));
                        ivHeartBeat.setZoomEnabled(false);
                        break;
                    case 0:
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.no_data);
                        // Downloads the chart to a local file, because the tiled view decodes
                        // images from a file path and not from a URL.
                        Glide.with(mContext).asFile().load(url).apply(options)
                                .into(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                        stopTimeOutDialog();
                                        ivHeartBeat.setMinScale(getInitImageScale(resource.getAbsolutePath()));
                                        ivHeartBeat.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(getInitImageScale(resource.getAbsolutePath()), new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                                        // The crosshair switch appears only after a chart has
                                        // loaded successfully.
                                        switchLine.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        stopTimeOutDialog();
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });
                        break;
                }
            }
            // Returning false leaves the message unconsumed, so Handler's own handleMessage still
            // runs afterwards.
            return false;
        }
    });

    private void httpEchartsPSDofHeartBeatImgData(String userID, String deviceID, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userID);
        params.put("deviceId", deviceID);
        params.put("date", date);
        // Sends userId, deviceId and date as query parameters; the response is parsed into
        // ChartPictureBean.
        MyOkHttp.get().getJson(BaseUrl.getEchartsPSDofHeartBeatImg, params, "", new GsonResponseHandler<ChartPictureBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message msg = new Message();
                msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void netError() {
                // A network error only closes the dialog, and no message is posted, so the image
                // view stays as it was.
                stopTimeOutDialog();
            }

            @Override
            public void onSuccess(int statusCode, ChartPictureBean response) {
                Log.d("-----MoreChartHttp-----", "statusCode:" + statusCode + "response: " + response.getCode() + "imgUrl: " + (response.getData() != null ? response.getData().getChartUrl() : null));
                Message msg = Message.obtain();
                // Code 0 means success, and getData() is then expected to hold the chart URL; any
                // other code follows the same path as a failure.
                if (response.getCode() == 0) {
                    MoreChartLandActivity.this.url = response.getData().getChartUrl();
                    msg.what = 0;
                } else
                    msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void onGoLogin(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * Decodes the file to read its size and compares it with the display size. Each branch divides
     * the display width by the image width. For example, a 1920×1080 display and a 3840×1200 image
     * give 1920/3840 = 0.5. When the width equals the display width, or the height equals the
     * display height, no branch matches and the scale stays 1.0.
     */
    public float getInitImageScale(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        WindowManager wm = this.getWindowManager();
        int dw = wm.getDefaultDisplay().getWidth();
        int dh = wm.getDefaultDisplay().getHeight();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale = 1.0f;

        //根据图片尺寸与屏幕尺寸的大小关系，来判断图片是要进行放大还是缩小以及缩放比例
        if (bitmapWidth > dw && bitmapHeight > dh) //如果图片宽高都大于屏幕宽高，则进行缩小
        {
            scale = dw * 1.0f / bitmapWidth;
        } else if (bitmapWidth < dw && bitmapHeight < dh)//如果图片宽高都小于屏幕宽高，则进行放大
        {
            scale = dw * 1.0f / bitmapWidth;
        } else if (bitmapWidth <= dw && bitmapHeight > dh) {
            scale = dw * 1.0f / bitmapWidth;
        } else if (bitmapWidth > dw && bitmapHeight <= dh) {
            //如果 一个宽大于屏幕宽，一个高小于屏幕高，则也需要进行缩小
            scale = dw * 1.0f / bitmapWidth;
        }

        return scale;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        if (drawableCase != 0) {
            centerText.setText(getString(R.string.more_chart_multi_pic_title) + getString(R.string.hint_case_demo));
        } else {
            centerText.setText(R.string.more_chart_multi_pic_title);
        }

        // Turning the switch on stacks a new overlay on flLocation; turning it off removes that
        // overlay and drops the reference.
        switchLine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                locationView = new PointerLocationView(mContext, getResources().getColor(R.color.COLOR_999999));
                flLocation.addView(locationView);
                ToastUtils.showShort(mContext, R.string.rule_tool_open_hint);
            } else {
                // Guards against an "off" event that arrives without an overlay, so nothing is
                // removed and no hint is shown.
                if (locationView != null) {
                    flLocation.removeView(locationView);
                    locationView = null;
                    ToastUtils.showShort(mContext, R.string.rule_tool_close_hint);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .init();
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void showWebView() {
        // Base-class hook; replaces the image view with a web page for the same user, device and
        // date.
        setWebViewData(userId, deviceId, selectDate);
    }

    private void setWebViewData(String userId, String deviceId, String date) {
        ivHeartBeat.setVisibility(View.GONE);
        wvMoreChart.setVisibility(View.VISIBLE);
        wvMoreChart.setJavaScriptEnabled(true);
        wvMoreChart.setBuiltInZoomControls(true);
        wvMoreChart.setUseWideViewPort(true);
        wvMoreChart.setDisplayZoomControls(false);
        wvMoreChart.setLayoutAlgorithm();
        wvMoreChart.setSupportZoom(false);
        // The values are joined into the query string as they are, with no encoding.
        wvMoreChart.loadUrl(BaseUrl.DatasAnalysisWeb + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTag = -1;
        // Drops any queued result messages; destroyTag covers a message that is already being
        // handled.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
