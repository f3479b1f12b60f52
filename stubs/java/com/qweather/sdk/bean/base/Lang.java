// Stand-in for the QWeather SDK's language option (com.qweather.sdk).
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS, ZH_HANT, EN
}
