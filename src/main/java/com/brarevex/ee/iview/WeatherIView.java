/*
 * Pairs success and error callbacks for three weather results: current conditions as a QWeather
 * SDK WeatherNowBean plus the app's own WeatherBean, current air as AirNowBean, and a list of
 * WeatherDailyBean.DailyBean days.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WeatherBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.util.List;

public interface WeatherIView {
    void getWeaNowOk(WeatherNowBean bean, WeatherBean bean_self);

    /**
     * 失败回调
     * @param info
     */
    void getWeaNowError(String info);


    void getAirOk(AirNowBean bean);

    void getAirError(String info);


	void getWeaThreeOk(List<WeatherDailyBean.DailyBean> bean);

	void getWeaThreeError(String info);

}
