/*
 * Parses a 2xx reply body as one JSONObject for onSuccess. A body that is not a JSON object, such
 * as a bare array or empty text, goes to onFailure with the body quoted.
 */
package com.tsy.sdk.myokhttp.response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler implements IResponseHandler {

    @Override
    public final void onResponse(int statusCode, String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            onFailure(statusCode, "fail parse jsonobject, body=" + body);
            return;
        }
        onSuccess(statusCode, json);
    }

    public abstract void onSuccess(int statusCode, JSONObject response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
