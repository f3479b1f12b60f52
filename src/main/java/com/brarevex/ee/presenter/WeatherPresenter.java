/*
 * Fetches air quality, current weather and a three-day forecast for a city from the QWeather SDK,
 * and reports each to a WeatherIView through its own ok and error callbacks. Each public method
 * starts one SDK request and handles that listener's callbacks. The three share only the view and
 * can be called in any order. Missing data, SDK errors and a non-OK code for current weather all
 * send the same fixed text to the matching error callback. Successful replies are first logged as
 * JSON with Gson.
 */
package com.brarevex.ee.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.iview.WeatherIView;
import com.brarevex.ee.modle.bean.WeatherBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNow;

import java.util.List;

public class WeatherPresenter implements BasePresenter {

    public static final String TAG = "WeatherPresenter";
    /**
     * Target of every callback, set once by the constructor.
     */
    private WeatherIView iView;

    public WeatherPresenter(WeatherIView iView) {
        this.iView = iView;
    }


    /**
     * Reports an error only when the list is null or empty, its first element is null, or that
     * element's getAir_now_city() is null. In every other case it does nothing.
     */
    private void setAirQuality(List<AirNow> airResp) {
        if (airResp == null || airResp.size() <= 0 || airResp.get(0) == null || airResp.get(0).getAir_now_city() == null) {
            iView.getAirError("无当前城市数据~");
        }
    }

    private void setWeatherNow(List<interfaces.heweather.com.interfacesmodule.bean.weather.now.Now> nowResp) {
        if (nowResp != null && nowResp.get(0) != null) {
            interfaces.heweather.com.interfacesmodule.bean.weather.now.Now now = nowResp.get(0);
            now.getBasic();
            now.getNow().getCond_txt();
            // always ends in a NullPointerException
            throw null;
        } else {
            iView.getWeaNowError("无当前城市数据~");
        }
    }

    public void getQuality(Context context, String city) {
        // Lang.ZH_HANS requests simplified Chinese text from the SDK.
        QWeather.getAirNow(context, city, Lang.ZH_HANS, new QWeather.OnResultAirNowListener() {

            @Override
            public void onError(Throwable throwable) {
                iView.getAirError("无当前城市数据~");
            }

            @Override
            public void onSuccess(AirNowBean data) {
                // The full reply is logged as JSON before any check, so a reply without data is
                // still visible in the log.
                DebugUtil.log("getWeatherNow", "data: " + new Gson().toJson(data));
                // When the reply has no current data, the view gets the error callback.
                if (data.getNow() != null) iView.getAirOk(data);
                else iView.getAirError("无当前城市数据~");
            }
        });
    }

    public void getWeaNow(Context context, String city, String location) {
        // The SDK gets the application context from BaseApplication. location is only carried into
        // the WeatherBean for display.
        QWeather.getWeatherNow(BaseApplication.getContext(), city, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                iView.getWeaNowError("无当前城市数据~");
                DebugUtil.log("getWeatherNow", "onError: " + throwable);
            }

            @Override
            public void onSuccess(WeatherNowBean weatherNowBean) {
                DebugUtil.log("getWeatherNow", "onSuccess: " + new Gson().toJson(weatherNowBean));
                // For a non-OK code the reply is logged, and the view gets the error callback.
                if (Code.OK == weatherNowBean.getCode()) {
                    WeatherNowBean.NowBaseBean bean = weatherNowBean.getNow();
                    if (bean != null) {
                        // The temperature is concatenated exactly as returned, so a temp of "23"
                        // becomes "23℃".
                        String temp = bean.getTemp() + "℃";
                        String text = bean.getText();
                        // The WeatherBean constructor takes text, then temperature, then location.
                        WeatherBean weatherBean = new WeatherBean(text, temp, location);
                        // The view receives both the raw SDK reply and the display bean built from
                        // it.
                        iView.getWeaNowOk(weatherNowBean, weatherBean);
                    } else iView.getWeaNowError("无当前城市数据~");
                } else {
                    DebugUtil.log("getWeatherNow", "failed code: " + weatherNowBean.getCode());
                    iView.getWeaNowError("无当前城市数据~");
                }
            }
        });
    }

    public void getWeatherList(Context context, String city) {
        // Requests the three-day daily forecast. The reply code is not checked here, only whether
        // the daily list has entries.
        QWeather.getWeather3D(context, city, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable throwable) {
                iView.getWeaThreeError("无当前城市数据~");
                // Only the throwable's message is logged, while getWeaNow logs the whole
                // throwable.
                DebugUtil.log("getWeatherNow", "onError: " + throwable.getMessage());
            }

            @Override
            public void onSuccess(WeatherDailyBean data) {
                DebugUtil.log("getWeatherNow", "data: " + new Gson().toJson(data));
                // An empty daily list is reported through the error callback, not as an empty
                // forecast.
                if (CollectionUtil.notEmpty(data.getDaily())) {
                    iView.getWeaThreeOk(data.getDaily());
                } else {
                    iView.getWeaThreeError("无当前城市数据~");
                }
            }
        });
    }


    /**
     * Required by BasePresenter. There is nothing to release, because no request or subscription
     * is kept.
     */
    @Override
    public void detachView() {

    }
}
