/*
 * Passes a 2xx reply body to onSuccess unchanged as text; upload progress is ignored unless a
 * subclass overrides it.
 */
package com.tsy.sdk.myokhttp.response;

public abstract class RawResponseHandler implements IResponseHandler {

    @Override
    public final void onResponse(int statusCode, String body) {
        onSuccess(statusCode, body);
    }

    public abstract void onSuccess(int statusCode, String response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
