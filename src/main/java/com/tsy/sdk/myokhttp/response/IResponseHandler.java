package com.tsy.sdk.myokhttp.response;

/**
 * What MyOkHttp hands a reply to. onResponse, onFailure, netError and onGoLogin run on the main
 * thread; onProgress runs on the thread that sends an upload.
 */
public interface IResponseHandler {

    void onResponse(int statusCode, String body);

    void onFailure(int statusCode, String error_msg);

    void netError();

    void onGoLogin(int statusCode, String msg);

    void onProgress(long currentBytes, long totalBytes);
}
