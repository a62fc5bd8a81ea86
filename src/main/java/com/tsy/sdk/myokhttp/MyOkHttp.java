/*
 * Builds OkHttp requests from a URL, a string map and optionally files, and sends them
 * asynchronously through one shared client that keeps cookies and fixed timeouts. The outcome goes
 * to an IResponseHandler. Every request passes through send, which adds an Accept-Language header.
 * Off the main thread, send reads the whole body and then posts a single callback to the main
 * looper. Uploads wrap the multipart body so that each write reports progress as it streams.
 */
package com.tsy.sdk.myokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.response.IResponseHandler;
import com.tsy.sdk.myokhttp.util.CookiesManager;
import com.tsy.sdk.myokhttp.util.LanguageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * HTTP client of the app. getJson and get send the params as a query string, postJsonD as a JSON
 * body, uploadZNZi as a multipart form with the files. A reply of 2xx goes to the handler's
 * onResponse, 401 to onGoLogin, another status to onFailure, no reply to netError; all on the
 * main thread.
 */
public class MyOkHttp {
    /**
     * Media type of the JSON bodies built by postJsonD.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static MyOkHttp sInstance;

    private final OkHttpClient mClient;
    /**
     * OkHttp callbacks arrive on its worker threads, and posting through this handler moves them
     * to the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MyOkHttp() {
        mClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * synchronized so that two threads calling it first at the same time still get one client, and
     * so share one cookie jar and connection pool.
     */
    public static synchronized MyOkHttp get() {
        if (sInstance == null) {
            sInstance = new MyOkHttp();
        }
        return sInstance;
    }

    public void getJson(String url, Map<String, String> params, String tag, IResponseHandler handler) {
        get(url, params, handler);
    }

    public void get(String url, Map<String, String> params, IResponseHandler handler) {
        // HttpUrl.parse returns null for a URL it cannot parse, so a bad url throws
        // NullPointerException here. A null params map sends no query string.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()), handler);
    }

    public void postJsonD(String url, Map<String, String> params, IResponseHandler handler) {
        // Gson writes the map as one flat JSON object of strings, e.g. {"userId":"7"}. Entries
        // with null values are left out, since Gson skips nulls by default, and a null map becomes
        // the text null.
        String json = new Gson().toJson(params);
        send(new Request.Builder().url(url).post(RequestBody.create(JSON, json)), handler);
    }

    /**
     * The five strings are not sent; params go as form fields, each file under its map key.
     */
    public void uploadZNZi(Context context, String url, String s1, String s2, String s3, String s4,
                           String s5, Map<String, String> params, Map<String, File[]> files,
                           final IResponseHandler handler) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null field value is sent as an empty string, because addFormDataPart takes
                // text.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File[]> entry : files.entrySet()) {
                // Each array element becomes its own part under the same field name, so two files
                // under "img" give two "img" parts. A null array throws NullPointerException.
                for (File file : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        final RequestBody body = builder.build();
        // Delegating wrapper with the same type and length as the multipart body; only writeTo
        // differs, counting the bytes as they pass.
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is -1 when the multipart body cannot tell its length, and onProgress then
                // receives -1 as the total.
                final long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // written grows by each chunk, so when the length is known the last call
                        // reports written equal to total.
                        handler.onProgress(written, total);
                    }
                });
                body.writeTo(counted);
                // The Okio buffer holds bytes until it is flushed. Without this flush the tail of
                // the body would stay in the buffer and never reach the sink.
                counted.flush();
            }
        };
        send(new Request.Builder().url(url).post(counting), handler);
    }

    private void send(Request.Builder request, final IResponseHandler handler) {
        // Set on every request, whatever the method, from the current result of LanguageUtils.
        request.header("Accept-Language", LanguageUtils.getLanguageResult());
        mClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.netError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String text;
                // The body is read fully on the OkHttp thread. A read error becomes an empty body
                // with the original status, and the finally closes the response either way so the
                // connection is released.
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    text = "";
                } finally {
                    response.close();
                }
                final String body = text;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 401 is checked first. For example, 204 goes to onResponse with an empty
                        // body and 404 goes to onFailure with whatever text the server sent.
                        if (code == 401) {
                            handler.onGoLogin(code, body);
                        } else if (code >= 200 && code < 300) {
                            handler.onResponse(code, body);
                        } else {
                            handler.onFailure(code, body);
                        }
                    }
                });
            }
        });
    }
}
