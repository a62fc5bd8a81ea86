/*
 * Turns the reply text of a 2xx into a bean of T with Gson and passes it to onSuccess. When
 * parsing throws, onFailure gets the raw body instead. Upload progress is ignored unless a
 * subclass overrides it.
 */
package com.tsy.sdk.myokhttp.response;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the reply body with Gson into the type argument of the (anonymous) subclass.
 */
public abstract class GsonResponseHandler<T> implements IResponseHandler {
    private final Type mType;

    public GsonResponseHandler() {
        Type superclass = getClass().getGenericSuperclass();
        // This works only when the runtime class extends GsonResponseHandler<Foo> directly with a
        // concrete type. A raw subclass makes this cast throw ClassCastException.
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    @Override
    public final void onResponse(int statusCode, String body) {
        T bean;
        try {
            bean = new Gson().fromJson(body, mType);
        } catch (Exception e) {
            onFailure(statusCode, "fail parse gson, body=" + body);
            return;
        }
        onSuccess(statusCode, bean);
    }

    public abstract void onSuccess(int statusCode, T response);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
