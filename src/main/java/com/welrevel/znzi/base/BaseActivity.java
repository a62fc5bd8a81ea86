/*
 * Applies the saved language before the activity is created, registers each screen with
 * ActivityCollectorUtils, and unregisters it in onDestroy. It keeps three kinds of progress
 * dialog: a loading dialog, a timed dialog whose expiry calls showWebView, and a plain
 * ProgressDialog. The loading and plain dialogs are created once and reused. onDestroy dismisses
 * the dialogs and releases the ImmersionBar. The class also offers third-party sign-in against the
 * server, a keyboard-aware scroll helper and an app restart.
 */
package com.welrevel.znzi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.barlibrary.ImmersionBar;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.MyProgressDialog;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.business.loginAndRegister.bean.LoginResultBean;
import com.welrevel.znzi.share.ThridLoginCallBackInterface;
import com.welrevel.znzi.utils.ActivityCollectorUtils;
import com.welrevel.znzi.utils.ThirdLoginHelper;
import com.welrevel.znzi.utils.language.LanguageUtil;

import java.util.HashMap;

/**
 * Base of every screen: subclasses set their layout, bind it, then call setInit(), which runs
 * initImmersionBar, initData, initView and setListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Same object as this, kept so that anonymous classes and subclasses can pass a context
     * directly.
     */
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    /**
     * Whether addLayoutListener may scroll the layout up for the soft keyboard.
     */
    protected boolean isScroll = true;

    private MyProgressDialog mLoadingDialog;
    private TimeOutProgressDialog mTimeOutDialog;
    private ProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate, so views built afterwards use the chosen language.
        String language = ACache.get(this).getAsString(Content.language);
        if (!StringUtils.isEmpty(language)) {
            LanguageUtil.changeAppLanguage(this, language);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added here and removed in onDestroy, so the collector holds only screens that are not
        // yet destroyed.
        ActivityCollectorUtils.addActivity(this);
    }

    /**
     * onCreate does not call this: a subclass calls it after setContentView and binding, or none
     * of the hooks run.
     */
    protected void setInit() {
        initImmersionBar();
        initData();
        initView();
        setListener();
    }

    protected void initImmersionBar() {
        // Only creates the bar object. Nothing here applies it, and onDestroy destroys it when it
        // is set.
        mImmersionBar = ImmersionBar.with(this);
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    /**
     * Shows the chart as a web page instead; startTimeOutDialog calls it when the time runs out.
     */
    protected void showWebView() {
    }

    public void showLoding() {
        startLoading("");
    }

    public void dismissLoding() {
        stopLoading();
    }

    public void startLoading(String message) {
        // The dialog is built once with the first message. Later calls change its text only when
        // tvMsg exists, and the dialog is not shown while the screen is finishing, since showing a
        // dialog on a finishing activity can fail.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MyProgressDialog(this, message, true);
        } else if (mLoadingDialog.tvMsg != null) {
            mLoadingDialog.tvMsg.setText(message);
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void stopLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void startTimeOutDialog(long timeOut, String message) {
        // Any timed dialog still showing is dismissed first, so a second call replaces the visible
        // one.
        stopTimeOutDialog();
        mTimeOutDialog = TimeOutProgressDialog.createProgressDialog(this, message, timeOut,
                new TimeOutProgressDialog.OnTimeOutListener() {
                    @Override
                    public void onTimeOut(TimeOutProgressDialog dialog) {
                        showWebView();
                    }
                });
        mTimeOutDialog.show();
    }

    protected void stopTimeOutDialog() {
        if (mTimeOutDialog != null && mTimeOutDialog.isShowing()) {
            mTimeOutDialog.dismiss();
        }
    }

    /**
     * Reused across calls, and each call swaps in the message for resId and shows it again. A tap
     * outside does not close it, but the back key still can.
     */
    protected ProgressDialog showWaitDialog(int resId) {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        mWaitDialog.setMessage(getString(resId));
        mWaitDialog.show();
        return mWaitDialog;
    }

    protected void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 第三方登录: type 0 WeChat, 1 QQ, 2 Weibo; token is what that SDK returned. Code 0 goes to the
     * callback, the others (2: bind a phone first) to ThirdLoginHelper.
     */
    protected void thridLogin(final String type, final String token, final ThridLoginCallBackInterface callBack) {
        // Sent as query parameters of a GET, with the app id taken from Content.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("token", token);
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.thridlogin, params, "", new MyGsonResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(int statusCode, LoginResultBean response) {
                hideWaitDialog();
                // A reply Gson cannot parse, a network error or a 401 never reaches this point;
                // those go to onFailure and callBack.faild instead.
                if (response.getCode() == 0) {
                    callBack.success(response);
                } else {
                    ThirdLoginHelper.dealingResult(token, type, BaseActivity.this, response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideWaitDialog();
                callBack.faild(error_msg);
            }
        });
    }

    /**
     * Scrolls root up so that scrollTo stays above the soft keyboard while isScroll is set.
     */
    protected void addLayoutListener(Context context, final View root, final View scrollTo) {
        // The listener is never removed and runs on every layout pass of root.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // hidden is the screen height below the visible frame, and more than 100 px counts
                // as the keyboard being open. Example: root 2000 tall with frame bottom 1200 gives
                // hidden 800, and a scrollTo view at top 1100 with height 200 ends at 1300, so
                // root scrolls 100 further. The location already reflects that scroll, so the next
                // pass computes 0 and stops.
                int hidden = root.getRootView().getHeight() - rect.bottom;
                if (isScroll && hidden > 100) {
                    int[] location = new int[2];
                    scrollTo.getLocationInWindow(location);
                    int scrollHeight = location[1] + scrollTo.getHeight() - rect.bottom;
                    if (scrollHeight > 0) {
                        root.scrollTo(0, root.getScrollY() + scrollHeight);
                    }
                } else if (hidden <= 100) {
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Starts the app again from its launcher screen, e.g. after a language change.
     */
    protected void restartApplication() {
        // NEW_TASK with CLEAR_TASK finishes every activity of the task before the launcher screen
        // opens, so nothing stays behind it.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window goes away, so none stays attached to a destroyed
        // activity.
        stopLoading();
        stopTimeOutDialog();
        hideWaitDialog();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        ActivityCollectorUtils.removeActivity(this);
        super.onDestroy();
    }
}
