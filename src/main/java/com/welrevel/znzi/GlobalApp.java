/*
 * Keeps the one Application instance in a static field so that any code can reach it and its
 * context, and applies the saved language at start-up. The user id, device id and time zone are
 * read from and written to ACache on every call, so they survive restarts. The first-request flag,
 * order number and share value live only in memory for the life of the process. getPlanMsg chains
 * two POSTs: the plan fetch and then, once its dialog is shown, the read marker.
 */
package com.welrevel.znzi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Behavior.bean.PlanActionBean;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.PlanDialog;

import org.json.JSONObject;
import org.litepal.LitePal;

import java.util.HashMap;

/**
 * The application: the signed-in session lives in ACache, the rest of the shared state here.
 */
public class GlobalApp extends Application {
    /**
     * Set in onCreate, so getContext throws NullPointerException if it is called before onCreate
     * has run.
     */
    private static GlobalApp sInstance;

    /**
     * These three are kept only in memory and are lost when the process ends, unlike the values
     * held in ACache.
     */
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
        // LitePal is given the context before any other start-up step runs.
        LitePal.initialize(this);
        // A saved language is applied to the application here, and BaseActivity applies it again
        // for each screen.
        String language = ACache.get(this).getAsString(Content.language);
        if (!StringUtils.isEmpty(language)) {
            LanguageUtil.changeAppLanguage(this, language);
        }
    }

    /**
     * Reads the file on every call and returns null when no id is stored.
     */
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
        // A null userId never matches, and with no stored id every call returns false.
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
        // An empty or missing stored zone falls back to DateUtils.getTimeZone().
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

    /**
     * Fetches the plan pop-up for planUserRecordId ("" = the user's current one), shows it in a
     * PlanDialog over the home screen and marks the plan messages read.
     */
    public void getPlanMsg(final String planUserRecordId) {
        final String userId = getUserid();
        // Without a stored user id nothing is fetched.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.userId, userId);
        // planUserRecordId is sent as given, so "" goes out as an empty string.
        params.put("planUserRecordId", planUserRecordId);
        MyOkHttp.get().postJsonD(BaseUrl.planAction, params, new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                // The dialog is attached to the home screen's activity. A code other than 0, a
                // missing data object, or a home screen that is gone or closing ends here with
                // nothing shown.
                final Activity activity = HomeActivity.instance;
                if (response.optInt("code", -1) != 0 || data == null || activity == null || activity.isFinishing()) {
                    return;
                }
                // data is turned back into text so that Gson can fill the bean.
                PlanDialog dialog = new PlanDialog(activity, new Gson().fromJson(data.toString(), PlanActionBean.DataBean.class));
                // Both buttons run the same link handling, each with the url the dialog passes.
                dialog.setMakeSureClickListener(new PlanDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick(String url) {
                        openPlanUrl(activity, url);
                    }

                    @Override
                    public void CancelClick(String url) {
                        openPlanUrl(activity, url);
                    }
                });
                dialog.show();
                // The read marker is sent only after the dialog is shown, with the same user and
                // record id, and its reply is not acted on.
                HashMap<String, String> readParams = new HashMap<>();
                readParams.put(Content.userId, userId);
                readParams.put("planUserRecordId", planUserRecordId);
                MyOkHttp.get().postJsonD(BaseUrl.setPlanMessageRead, readParams, new MyJsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                });
            }

            // Failures show nothing, including network errors and 401, which MyJsonResponseHandler
            // routes here.
            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * A PlanDialog button link: a server path ("/znZIService/...", e.g. the action to record) is
     * called and its message shown; any other link is opened by whatever app handles it.
     */
    private static void openPlanUrl(Activity activity, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("/")) {
            // Sent as a GET without params. The reply's msg field, or the error text, appears as a
            // short toast through the application context, which does not depend on the activity
            // still being open.
            MyOkHttp.get().getJson(BaseUrl.BaseURL + url, null, "", new MyJsonResponseHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    ToastUtils.showShort(getContext(), response.optString("msg"));
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.showShort(getContext(), error_msg);
                }
            });
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an intent that no app handles throws ActivityNotFoundException, so such links
        // do nothing instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
