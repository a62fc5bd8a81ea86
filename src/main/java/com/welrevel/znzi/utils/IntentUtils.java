package com.welrevel.znzi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welrevel.znzi.base.Content;

import org.jetbrains.annotations.NotNull;

/*
 activity 之间的跳转handler
 */
public class IntentUtils {
    /**
     * volatile is needed for the double-checked locking in getDefault, so no thread sees a partly
     * built instance.
     */
    private static volatile IntentUtils sInstance;

    private IntentUtils() {
    }

    public static IntentUtils getDefault() {
        if (sInstance == null) {
            synchronized (IntentUtils.class) {
                if (sInstance == null) {
                    sInstance = new IntentUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * activity 中跳转带参数不带返回值的方法
     *
     * @param activity 当前activity
     * @param cls      目标activity
     * @param bundle   传值用
     */
    public void startActivity(@NotNull Activity activity, @NotNull Class<? extends Activity> cls, Bundle bundle) {
        // -1 means no result is expected. Any other value, including 0, starts the activity for a
        // result.
        startActivity(activity, cls, bundle, -1);
    }

    /**
     * activity 中跳转不带参数带返回值的方法
     *
     * @param activity    当前activity
     * @param cls         目标activity
     * @param requestCode 当前请求码
     */
    public void startActivity(@NotNull Activity activity, @NotNull Class<? extends Activity> cls, int requestCode) {
        startActivity(activity, cls, null, requestCode);
    }

    /**
     * activity 中跳转带参数带返回值的方法
     *
     * @param activity    当前activity
     * @param cls         目标activity
     * @param requestCode 当前请求码
     */
    public void startActivity(@NotNull Activity activity, @NotNull Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        // Callers that want a result must pass a requestCode other than -1.
        if (-1 == requestCode) {
            activity.startActivity(processIntent(activity, cls, bundle));
        } else {
            activity.startActivityForResult(processIntent(activity, cls, bundle), requestCode);
        }
    }

    /**
     * @param fragment 当前fragment
     * @param cls      目标Activity
     * @param bundle   传值用
     */
    public void startActivity(@NotNull Fragment fragment, @NotNull Class<? extends Activity> cls, Bundle bundle) {
        startActivity(fragment, cls, bundle, -1);
    }

    /**
     * @param fragment    当前fragment
     * @param cls         目标Activity
     * @param requestCode 回调requestCode
     */
    public void startActivity(@NotNull Fragment fragment, @NotNull Class<? extends Activity> cls, int requestCode) {
        startActivity(fragment, cls, null, requestCode);
    }

    /**
     * @param fragment    当前fragment
     * @param cls         目标Activity
     * @param bundle      传值用
     * @param requestCode 回调requestCode
     */
    public void startActivity(@NotNull Fragment fragment, @NotNull Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        // A detached fragment has no context, and then nothing is started and nothing is reported.
        // This cast assumes the fragment's context is an Activity.
        Activity activity = (Activity) fragment.getContext();
        if (activity != null) {
            if (-1 == requestCode) {
                // Starting through the fragment delivers the result to the fragment's
                // onActivityResult.
                fragment.startActivity(processIntent(activity, cls, bundle));
            } else {
                fragment.startActivityForResult(processIntent(activity, cls, bundle), requestCode);
            }
        }
    }

    /**
     * activity 关闭时候的回调
     *
     * @param activity   当前activity
     * @param resultCode 返回码
     */
    public void finishForResult(@NotNull Activity activity, int resultCode) {
        finishForResult(activity, null, resultCode);
    }

    /**
     * activity 关闭时候的回调携带数据
     *
     * @param activity   当前activity
     * @param bundle     返回数据
     * @param resultCode 返回码
     */
    public void finishForResult(@NotNull Activity activity, Bundle bundle, int resultCode) {
        // An Intent is always set, even without data, so the caller's data is non-null.
        Intent intent = new Intent();
        if (bundle != null) {
            // Data is nested under Content.bundle, not spread as extras. Receivers must read it
            // with getBundleExtra and that same key, as getIntentBundle does.
            intent.putExtra(Content.bundle, bundle);
        }
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    /**
     * 获取当前activity 传递的bundle
     *
     * @param activity 当前activity
     * @return 传递的bundle，没有intent时为null
     */
    public Bundle getIntentBundle(@NotNull Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // Returns null when the caller passed no bundle.
            return intent.getBundleExtra(Content.bundle);
        }
        return null;
    }

    private Intent processIntent(@NotNull Context context, @NotNull Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra(Content.bundle, bundle);
        }
        return intent;
    }
}
