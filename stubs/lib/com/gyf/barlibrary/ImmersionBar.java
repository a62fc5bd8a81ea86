/* Stand-in for ImmersionBar (com.gyf.barlibrary, not served by the registry): only the members this project calls. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Collects status-bar settings for one activity and applies them to its window in init().
 * Without fitsSystemWindows(true) the content is laid out behind the status bar, and the view
 * given to titleBar is made taller by the status bar's height (once per view) so its own content
 * stays below the bar.
 */
public class ImmersionBar {

    private static final Set<View> sPaddedTitleBars = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private Activity mActivity;
    private View mTitleBar;
    private int mTitleBarId;
    private int mStatusBarColorRes;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        mTitleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        mStatusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /**
     * Dark status-bar icons. Where the system cannot draw them (before Android 6), the bar colour
     * is darkened by alpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /**
     * Resizes the window for the soft keyboard.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        int color = mStatusBarColorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(mActivity, mStatusBarColorRes);
        if (Build.VERSION.SDK_INT >= 21) {
            if (mDarkFont && Build.VERSION.SDK_INT < 23) {
                color = ColorUtils.blendARGB(color, Color.BLACK, mDarkFontAlpha);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (!mFitsSystemWindows) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (mDarkFont && Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View bar = mTitleBar != null ? mTitleBar : mTitleBarId != 0 ? mActivity.findViewById(mTitleBarId) : null;
        if (bar != null && !mFitsSystemWindows && Build.VERSION.SDK_INT >= 21 && sPaddedTitleBars.add(bar)) {
            int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
            ViewGroup.LayoutParams lp = bar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                bar.setLayoutParams(lp);
            }
            bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + height, bar.getPaddingRight(), bar.getPaddingBottom());
        }
    }

    /**
     * Drops the references to the activity and views; init() does nothing afterwards.
     */
    public void destroy() {
        mActivity = null;
        mTitleBar = null;
    }
}
