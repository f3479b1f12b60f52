// Stand-in for the QWeather SDK's request entry point (com.qweather.sdk): each call asks the weather service's public
// web API over HTTPS (geoapi.qweather.com /v2/city/lookup, devapi.qweather.com /v7/weather/now, /v7/weather/3d and
// /v7/air/now, each with location=<city id or name>) on a background thread and hands the parsed bean to the listener on
// the main thread. The hosts are mapped to the platform stand-in (stubs/server/hosts.txt), which wraps its answers as
// {code, message, object}: code 1 is found and object holds the figures; another code, a failure or no city found is onError.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

public class QWeather {

    public interface OnResultGeoListener {
        void onError(Throwable throwable);

        void onSuccess(GeoBean geoBean);
    }

    public interface OnResultWeatherNowListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherNowBean weatherNowBean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherDailyBean weatherDailyBean);
    }

    public interface OnResultAirNowListener {
        void onError(Throwable throwable);

        void onSuccess(AirNowBean airNowBean);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /**
     * The context is not used, and requests carry no key or signature, which the SDK adds from its
     * configuration.
     */
    public static void getGeoCityLookup(Context context, String location, final OnResultGeoListener listener) {
        ask("https://geoapi.qweather.com/v2/city/lookup?location=", location, new TypeToken<List<GeoBean.LocationBean>>() { }.getType(),
                (List<GeoBean.LocationBean> found) -> {
                    if (found.isEmpty()) throw new IOException("no city found: " + location);
                    GeoBean bean = new GeoBean();
                    // onSuccess always gets Code.OK here, since any other answer goes to onError;
                    // the SDK also hands non-OK codes to onSuccess, where callers check getCode.
                    bean.setCode(Code.OK);
                    bean.setLocationBean(found);
                    MAIN.post(() -> listener.onSuccess(bean));
                }, listener::onError);
    }

    public static void getWeatherNow(Context context, String location, final OnResultWeatherNowListener listener) {
        ask("https://devapi.qweather.com/v7/weather/now?location=", location, WeatherNowBean.NowBaseBean.class,
                (WeatherNowBean.NowBaseBean now) -> {
                    WeatherNowBean bean = new WeatherNowBean();
                    bean.setCode(Code.OK);
                    bean.setNow(now);
                    MAIN.post(() -> listener.onSuccess(bean));
                }, listener::onError);
    }

    public static void getWeather3D(Context context, String location, final OnResultWeatherDailyListener listener) {
        ask("https://devapi.qweather.com/v7/weather/3d?location=", location, new TypeToken<List<WeatherDailyBean.DailyBean>>() { }.getType(),
                (List<WeatherDailyBean.DailyBean> daily) -> {
                    WeatherDailyBean bean = new WeatherDailyBean();
                    bean.setCode(Code.OK);
                    bean.setDaily(daily);
                    MAIN.post(() -> listener.onSuccess(bean));
                }, listener::onError);
    }

    public static void getAirNow(Context context, String location, Lang lang, final OnResultAirNowListener listener) {
        // Any language but EN is sent as zh, so ZH_HANT gets simplified text; the SDK asks for
        // traditional Chinese for it.
        ask("https://devapi.qweather.com/v7/air/now?lang=" + (lang == Lang.EN ? "en" : "zh") + "&location=", location, AirNowBean.NowBean.class,
                (AirNowBean.NowBean now) -> {
                    AirNowBean bean = new AirNowBean();
                    bean.setCode(Code.OK);
                    bean.setNow(now);
                    MAIN.post(() -> listener.onSuccess(bean));
                }, listener::onError);
    }

    interface Found<T> {
        void accept(T object) throws IOException;
    }

    /** GETs url + location on a background thread; the envelope's object, parsed as type, goes to found, a failure to onError. */
    private static <T> void ask(String url, String location, Type type, Found<T> found, Consumer<Throwable> onError) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url + URLEncoder.encode(location, "UTF-8")).openConnection();
                String text;
                try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
                JsonElement object = answer.get("object");
                if (answer.get("code").getAsInt() != 1 || object == null || object.isJsonNull()) {
                    throw new IOException(conn.getResponseCode() + " " + (answer.has("message") ? answer.get("message").getAsString() : "") + ": " + url + location);
                }
                found.accept(GSON.fromJson(object, type));
            } catch (Exception e) {
                MAIN.post(() -> onError.accept(e));
            }
        }, "QWeather").start();
    }
}
