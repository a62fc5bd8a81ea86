/*
 * Completes JsonResponseHandler the same way. A network error reaches onFailure as status 0 with
 * the localized error string, and a 401 reaches onFailure with its reply body.
 */
package com.welrevel.znzi.base;

import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

/**
 * JsonResponseHandler whose network errors and sign-in requests end in onFailure.
 */
public abstract class MyJsonResponseHandler extends JsonResponseHandler {

    @Override
    public void netError() {
        onFailure(0, GlobalApp.getContext().getString(R.string.network_error_hint));
    }

    @Override
    public void onGoLogin(int statusCode, String msg) {
        onFailure(statusCode, msg);
    }
}
