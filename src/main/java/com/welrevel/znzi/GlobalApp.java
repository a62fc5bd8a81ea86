package com.welrevel.znzi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.language.LanguageUtil;

/**
 * The application: the signed-in session lives in ACache, the rest of the shared state here.
 */
public class GlobalApp extends Application {
    private static GlobalApp sInstance;

    private boolean mFirstRequest;
    private String mOrderNum;
    private String mShareToMoment;

    public static GlobalApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        String language = ACache.get(this).getAsString(Content.language);
        if (!StringUtils.isEmpty(language)) {
            LanguageUtil.changeAppLanguage(this, language);
        }
    }

    public String getUserid() {
        return ACache.get(this).getAsString(Content.userId);
    }

    public String getDeviceId_2() {
        return ACache.get(this).getAsString(Content.deviceId);
    }

    public void setDeviceId(String deviceId) {
        ACache.get(this).put(Content.deviceId, deviceId);
    }

    public boolean isLoginUser(String userId) {
        return userId != null && userId.equals(getUserid());
    }

    public void setFirstRequest(boolean firstRequest) {
        mFirstRequest = firstRequest;
    }

    public void updateTimeZone(String timeZone, String name) {
        ACache aCache = ACache.get(this);
        aCache.put(Content.timeZone, timeZone);
        aCache.put(Content.timeZoneName, name);
    }

    public String getTimeZone() {
        String timeZone = ACache.get(this).getAsString(Content.timeZone);
        return StringUtils.isEmpty(timeZone) ? DateUtils.getTimeZone() : timeZone;
    }

    public void setOrderNum(String orderNum) {
        mOrderNum = orderNum;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public void setShareToMoment(String shareToMoment) {
        mShareToMoment = shareToMoment;
    }

    public String getShareToMoment() {
        return mShareToMoment;
    }

    /**
     * Whether the partner shop app that opens shopapp:// links is installed.
     */
    public boolean hasApplication() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://schema.partner.example"));
        return intent.resolveActivity(getPackageManager()) != null;
    }
}
