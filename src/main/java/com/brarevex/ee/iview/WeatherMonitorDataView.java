/*
 * Delivers one WeatherMonitorDataBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;

public interface WeatherMonitorDataView {
    void onGetSuccess(WeatherMonitorDataBean.ObjectBean successMsg);

    void onGetError(String error);
}
