/* Stand-in for the HeWeather SDK (not served by the registry): only the members this project calls. */
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeWeather {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnResultWeatherNowBeanListener {

        void onError(Throwable e);

        void onSuccess(Now now);
    }

    /**
     * NETWORK HOOK: the weather is fetched with GET from the URL in system property weather.url
     * (default http://127.0.0.1:18778/weather) with query location, lang and unit; the answer
     * is Now's JSON. The listener is called on the main looper.
     */
    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     final OnResultWeatherNowBeanListener listener) {
        HttpUrl url = HttpUrl.get(System.getProperty("weather.url", "http://127.0.0.1:18778/weather"))
                .newBuilder()
                .addQueryParameter("location", location)
                .addQueryParameter("lang", lang.getCode())
                .addQueryParameter("unit", unit.getCode())
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Now now = new Gson().fromJson(response.body().string(), Now.class);
                    if (now == null) {
                        throw new IOException("empty weather answer");
                    }
                    deliver(listener, now, null);
                } catch (Exception e) {
                    deliver(listener, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final OnResultWeatherNowBeanListener listener, final Now now,
                                final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (now != null) {
                    listener.onSuccess(now);
                } else {
                    // Callers read getMessage(), so it is never null.
                    listener.onError(error.getMessage() != null ? error : new IOException(error.toString(), error));
                }
            }
        });
    }
}
