/*
 * Shows a splash screen with a launch image and a cached third-party logo, then hands off to
 * LoginActivity. onCreate binds views and, when this activity is the root of its task, fetches the
 * ACache before setInit. initData loads both images, asks to be exempted from battery optimization
 * on API 23 and up, and calls load to schedule the jump. The pending jump lives on the shared
 * handler, which onDestroy clears so it cannot fire after the activity is gone.
 */
package com.welrevel.znzi.business.loginAndRegister.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;

public class LoadActivity extends BaseActivity {

    /**
     * Must be set before iniImgData runs, since the logo lookup reads from it.
     */
    ACache aCache;
    private final Handler handler = new Handler();

    @BindView(R.id.launch_img)
    ImageView launchImg;
    @BindView(R.id.ivThirdLogo)
    ImageView ivThirdLogo;//第三方logo

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        //如果当前页面不是任务栈的根页面 销毁该页面
        if (!isTaskRoot()) {
            finish();//销毁当前页面
            // Returning here skips the cache setup and setInit, so this short-lived copy does no
            // further work in onCreate.
            return;
        }
        aCache = ACache.get(mContext);
        setInit();
    }

    @Override
    protected void initData() {
        iniImgData();
      //Android 6.0以上向电池优化等白名单
        if (Build.VERSION.SDK_INT >= 23) {
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(packageName))
            {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                }
                catch (Exception ignored)
                {
                }
            }
        }
        load();
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed jump if the activity is destroyed within the 1900 ms; otherwise the
        // runnable would start LoginActivity from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void iniImgData() {
        Integer img = R.drawable.launch;
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getApplication())
                .load(img)
                .apply(requestOptions)
                .into(launchImg);
        // The logo source is whatever string was cached under thirdLogoImage; both requests keep
        // the decoded result in Glide's disk cache.
        Glide.with(mContext)
                .load(aCache.getAsString("thirdLogoImage"))
                .apply(requestOptions)
                .into(ivThirdLogo);

    }

    protected void load() {
        handler.postDelayed(() -> {
            //延时后跳转登录页 并传递 dataBundle
            String dataBundle = getIntent().getStringExtra("dataBundle");
            // The extra is forwarded only when non-null; otherwise a plain intent opens the login
            // screen.
            if (dataBundle != null) {
                Intent intent = new Intent(LoadActivity.this, LoginActivity.class);
                intent.putExtra("dataBundle", dataBundle);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(LoadActivity.this, LoginActivity.class));
                finish();
            }
        }, 1900);
    }
}
