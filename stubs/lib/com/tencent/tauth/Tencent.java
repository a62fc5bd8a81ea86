/* Stand-in for the Tencent QQ SDK (not served by the registry): only the members this project calls. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** QQ sign-in is not available here: every login reports cancel on the main looper. */
public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
        return 0;
    }

    /** No QQ screen is ever started, so there is no login data to handle. */
    public void handleLoginData(Intent data, IUiListener listener) {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
