// Stand-in for the QWeather SDK's daily forecast result (com.qweather.sdk).
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.ArrayList;
import java.util.List;

public class WeatherDailyBean {

    private Code code;
    private List<DailyBean> daily = new ArrayList<>();

    public Code getCode() { return code; }
    public void setCode(Code code) { this.code = code; }
    public List<DailyBean> getDaily() { return daily; }
    public void setDaily(List<DailyBean> daily) { this.daily = daily; }

    /**
     * Only temperatures and day and night text; the SDK day also has date, sun and moon times,
     * wind and precipitation.
     */
    public static class DailyBean {
        private String tempMax;
        private String tempMin;
        private String textDay;
        private String textNight;

        public String getTempMax() { return tempMax; }
        public void setTempMax(String tempMax) { this.tempMax = tempMax; }
        public String getTempMin() { return tempMin; }
        public void setTempMin(String tempMin) { this.tempMin = tempMin; }
        public String getTextDay() { return textDay; }
        public void setTextDay(String textDay) { this.textDay = textDay; }
        public String getTextNight() { return textNight; }
        public void setTextNight(String textNight) { this.textNight = textNight; }
    }
}
