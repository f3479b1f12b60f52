// Stand-in for the QWeather SDK's request entry point (com.qweather.sdk); it reaches no weather server.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.io.IOException;

/**
 * Weather data only comes from the vendor's server, which is not reachable from here: every
 * request is answered on the main thread through the listener's onError.
 */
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

    public static void getGeoCityLookup(Context context, String location, final OnResultGeoListener listener) {
        MAIN.post(() -> listener.onError(unreachable("geo/city/lookup", location)));
    }

    public static void getWeatherNow(Context context, String location, final OnResultWeatherNowListener listener) {
        MAIN.post(() -> listener.onError(unreachable("weather/now", location)));
    }

    public static void getWeather3D(Context context, String location, final OnResultWeatherDailyListener listener) {
        MAIN.post(() -> listener.onError(unreachable("weather/3d", location)));
    }

    public static void getAirNow(Context context, String location, Lang lang, final OnResultAirNowListener listener) {
        MAIN.post(() -> listener.onError(unreachable("air/now", location)));
    }

    private static Throwable unreachable(String api, String location) {
        return new IOException("weather service not reachable: " + api + " " + location);
    }
}
