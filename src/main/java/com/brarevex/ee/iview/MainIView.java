/*
 * Single callback that hands an implementing view a WeatherBean to refresh with.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WeatherBean;

public interface MainIView {

    void freshWeather(WeatherBean weatherBean);
}
