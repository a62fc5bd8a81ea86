/*
 * Shows a zoomable chart image for a user, device and date, or a fixed sample image when the
 * SHOW_TYPE_CASE extra is nonzero. onCreate resolves the ids (falling back to the values held by
 * GlobalApp) and the date, then initData either loads the sample through Glide or opens a
 * 15-second timeout dialog and requests the chart address over HTTP. The HTTP callbacks only post
 * a code to handler. Unless the activity has been destroyed, handler then downloads the image to a
 * file and shows it, or shows the no-data drawable. A switch overlays a pointer-location guide,
 * and the rotate controls open MoreChartLandActivity with the same inputs.
 */
package com.welrevel.znzi.business.reports.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welrevel.znzi.business.HealthData.bean.PhysicalShockDataBean;
import com.welrevel.znzi.business.Home.View.HintsActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.webview.MyWebView;

import java.io.File;
import java.util.HashMap;

/**
 * 报表-更多图表
 */
public class MoreChartActivity extends BaseActivity {

    /**
     * Resolved in onCreate from the intent, with the global app values as fallback when the extra
     * is empty; reused for the request, the web page and the landscape screen.
     */
    private String userId = "";
    private String deviceId = "";

    /**
     * Sent unchanged as the date parameter; it is null when the intent carries no "date" extra.
     */
    private String selectDate;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.ivRotaScreen)
    ImageView ivRotaScreen;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wvMoreChart)
    MyWebView wvMoreChart;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.iv_heartBeat)
    SubsamplingScaleImageView ivHeartBeat;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.fl_location)
    FrameLayout flLocation;
    @BindView(R.id.switch_line)
    Switch switchLine;
    /**
     * Overlay that sits in flLocation while the guide-line switch is on and is null while it is
     * off; the off branch checks for null before removing it.
     */
    private PointerLocationView locationView;
    private Unbinder unbinder;
    private PhysicalShockDataBean physicalShockBean;
    OrientationEventListener mOrientationListener;
    /**
     * Set to -1 in onDestroy. After that, handler ignores every message, so a late HTTP response
     * cannot touch views that were released on unbind.
     */
    private int destroyTag = 0;
    private int drawableCase = 0;//用于展示样例图片为标识，0：不展示样例图片；1：展示样例图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_chart);
        unbinder = ButterKnife.bind(this);
        Intent i = getIntent();
        userId = i.getStringExtra(Content.userId);
        // StringUtils.isEmpty covers both a missing extra and an empty one, so either case falls
        // back to GlobalApp.
        if (StringUtils.isEmpty(userId)) {
            userId = GlobalApp.getInstance().getUserid();
        }
        deviceId = i.getStringExtra(Content.deviceId);
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = GlobalApp.getInstance().getDeviceId_2();
        }
        selectDate = i.getStringExtra("date");
        drawableCase = i.getIntExtra("SHOW_TYPE_CASE", 0);
        // At minimum zoom the whole image fits inside the view, and zoom-in is allowed up to 6x.
        // The minimum scale is later replaced for each loaded image by the value from
        // getInitImageScale.
        ivHeartBeat.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        ivHeartBeat.setMaxScale(6.0f);
        setInit();

        // 控制手机横竖屏切换
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                switch (rotation) {
                    case 0:
                        rightText.setText(R.string.hint_screen_landscape);
                        break;
                    case 1:
                        rightText.setText(R.string.hint_screen_portrait);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
        // Sample mode skips the network. Otherwise the 15000 ms timeout dialog opens first and is
        // closed by whichever callback ends the load.
        if (drawableCase != 0) {
            showDrawableCase();
        } else {
            startTimeOutDialog(15 * 1000, getResources().getString(R.string.load_big_data_analysis_hint));
            getEchartsPSDofHeartBeatImgData(userId, deviceId, selectDate);
        }
    }

    private void showDrawableCase() {
        RequestOptions options = new RequestOptions().error(R.drawable.no_data);
        // Glide downloads into a File rather than a bitmap, because ImageSource.uri takes the file
        // path. On failure the image view is left unchanged.
        Glide.with(mContext).asFile().load(BaseUrl.imgBaseUrl + "/imgFile/bae6c2cbc0fd440b97d2168edf34d62d.png").apply(options).into(new SimpleTarget<File>() {

            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The minimum scale and the starting scale are both the fit-to-width ratio,
                // anchored at the top-left (0,0) with no rotation. The image therefore opens at
                // screen width and cannot be zoomed out further. The tools bar appears only after
                // an image is set.
                ivHeartBeat.setMinScale(getInitImageScale(resource.getAbsolutePath()));
                ivHeartBeat.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(getInitImageScale(resource.getAbsolutePath()), new PointF(0, 0), 0));
                llTools.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    /**
     * Chart address from the last successful response. The HTTP callback writes it, and handler
     * reads it when it gets what == 0.
     */
    private String url;

    private void getEchartsPSDofHeartBeatImgData(String userid, String deviceId, String date) {
        httpEchartsPSDofHeartBeatImgData(userid, deviceId, date);
    }

    /**
     * Sends userId, deviceId and date as query parameters. onFailure and a nonzero response code
     * both post what = -1, while a zero code stores the chart URL and posts 0. netError only
     * closes the dialog and leaves the view empty.
     */
    private void httpEchartsPSDofHeartBeatImgData(String userid, String deviceId, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("deviceId", deviceId);
        params.put("date", date);
        MyOkHttp.get().getJson(BaseUrl.getEchartsPSDofHeartBeatImg, params, "", new GsonResponseHandler<ChartPictureBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Message msg = new Message();
                msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void netError() {
                stopTimeOutDialog();
            }

            @Override
            public void onSuccess(int statusCode, ChartPictureBean response) {
                Message msg = Message.obtain();
                if (response.getCode() == 0) {
                    url = response.getData().getChartUrl();
                    msg.what = 0;
                } else {
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onGoLogin(int code, String bean) {
            }
        });
    }

    /**
     * Created while the activity is built on the main thread, so its messages run on the main
     * thread. Posting through it keeps the view updates behind the destroyTag check.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (destroyTag != -1) {
                switch (msg.what) {
                    case 0:
                        RequestOptions options = new RequestOptions().error(R.drawable.no_data);
                        Glide.with(mContext).asFile().load(url).apply(options).into(new SimpleTarget<File>() {

                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // The dialog is closed in both the success and the failure
                                // callbacks, so it does not stay open once Glide finishes.
                                stopTimeOutDialog();
                                ivHeartBeat.setMinScale(getInitImageScale(resource.getAbsolutePath()));
                                ivHeartBeat.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(getInitImageScale(resource.getAbsolutePath()), new PointF(0, 0), 0));
                                llTools.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                stopTimeOutDialog();
                                super.onLoadFailed(errorDrawable);
                            }
                        });
                        break;
                    // On failure, shows the bundled no-data drawable and turns off zoom so the
                    // placeholder stays at its fitted size.
                    case -1:
                        stopTimeOutDialog();
                        ivHeartBeat.setImage(ImageSource.resource(R.drawable.no_data));
                        ivHeartBeat.setZoomEnabled(false);
                        break;
                }
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Decodes the whole file to read its size and compares that with the display size. Every
     * matching branch returns screen width divided by image width: a 2160-pixel-wide chart on a
     * 1080-pixel-wide screen gives 0.5, and a 540-wide image gives 2.0. No branch matches in two
     * cases: when the width equals the screen width and the height is no larger than the screen
     * height, or when the width is smaller and the height exactly equal. Those cases return 1.
     */
    public float getInitImageScale(String PicturePath) {
//open raw original pictures
        Bitmap img = BitmapFactory.decodeFile(PicturePath);
//get device screen width and height
        WindowManager wm = getWindowManager();
        int dw = wm.getDefaultDisplay().getWidth();
        int dh = wm.getDefaultDisplay().getHeight();
//get the image width and height
        int iw = img.getWidth();
        int ih = img.getHeight();
        if (iw > dw && ih > dh) {
//if both are overrided over, the scaling :
            float mHorizonRatio = dw * 1.0f / iw;
            return mHorizonRatio;
        } else if (iw < dw && ih < dh) {
//if both are less than, the scaling
            float mHorizonRatio = dw * 1.0f / iw;
            return mHorizonRatio;
        } else if (iw <= dw && ih > dh) {
//you need the wide screen , the scaling :
            float mHorizonRatio = dw * 1.0f / iw;
            return mHorizonRatio;
        } else if (iw > dw && ih <= dh) {
            float mHorizonRatio = dw * 1.0f / iw;
            return mHorizonRatio;
        }

        return 1;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // The help icon and the rotate icon are always shown, and in sample mode the title gets
        // the demo suffix. Unless landscape was requested, the portrait hint is set, so the else
        // branch runs only for a landscape request.
        super.initView();
        centerImg.setVisibility(View.VISIBLE);
        if (drawableCase != 0) {
            centerText.setText(getString(R.string.more_chart_multi_pic_title) + getString(R.string.hint_case_demo));
        } else {
            centerText.setText(R.string.more_chart_multi_pic_title);
        }
        ivRotaScreen.setVisibility(View.VISIBLE);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            rightText.setText(R.string.hint_screen_portrait);
        } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            rightText.setText(R.string.hint_screen_landscape);
        }

        //辅助线
        switchLine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                locationView = new PointerLocationView(mContext, getResources().getColor(R.color.COLOR_999999));
                flLocation.addView(locationView);
                ToastUtils.showShort(mContext, R.string.rule_tool_open_hint);
            } else {
                if (locationView != null) {
                    flLocation.removeView(locationView);
                    locationView = null;
                    ToastUtils.showShort(mContext, R.string.rule_tool_close_hint);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rightText, R.id.ivRotaScreen, R.id.centerImg})
    public void OnClick(View view) {

        // 防止按钮重复点击
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                // Restores portrait before finishing whenever another orientation was requested.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                finish();
                break;
            case R.id.rightText:
            case R.id.ivRotaScreen:
                Intent intent = new Intent(this, MoreChartLandActivity.class);
                // Sample mode forwards only the flag. Otherwise the resolved ids and date are
                // forwarded so the landscape screen can request the same chart.
                if (drawableCase != 0) {
                    intent.putExtra("SHOW_TYPE_CASE", drawableCase);
                } else {
                    intent.putExtra("userId", userId);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("date", selectDate);
                }
                startActivity(intent);
                break;
            case R.id.centerImg: {
                Intent intent1 = new Intent(this, HintsActivity.class);
                intent1.putExtra("type", "6");
                startActivity(intent1);
            }
            break;
        }

    }

    @Override
    protected void showWebView() {
        // When the base class calls this, the chart is shown as a web page and the image view is
        // hidden.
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
        // Builds the query by plain concatenation with isBack=1 first, for example
        // ...?isBack=1&userId=U&deviceId=D&date=X.
        String url = BaseUrl.DatasAnalysis + "?isBack=1&userId=" + userId + "&deviceId=" + deviceId + "&date=" + date;
        wvMoreChart.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Keeps the rotate hint in step with the actual orientation when the activity receives
        // configuration changes. Other orientation values leave the text unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                rightText.setText(R.string.hint_screen_landscape);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                rightText.setText(R.string.hint_screen_portrait);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set and pending messages are removed before unbind, because a message
        // handled after unbind would reach view fields that are now null.
        destroyTag = -1;
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

}
