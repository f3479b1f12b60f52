// Stand-in for the QWeather SDK's current weather result (com.qweather.sdk).
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

public class WeatherNowBean {

    private Code code;
    private NowBaseBean now;

    public Code getCode() { return code; }
    public void setCode(Code code) { this.code = code; }
    public NowBaseBean getNow() { return now; }
    public void setNow(NowBaseBean now) { this.now = now; }

    /**
     * A subset of fields; the SDK also gives feels-like temperature, icon, wind speed, pressure,
     * visibility and observation time.
     */
    public static class NowBaseBean {
        private String temp;
        private String text;
        private String windDir;
        private String windScale;
        private String humidity;

        public String getTemp() { return temp; }
        public void setTemp(String temp) { this.temp = temp; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getWindDir() { return windDir; }
        public void setWindDir(String windDir) { this.windDir = windDir; }
        public String getWindScale() { return windScale; }
        public void setWindScale(String windScale) { this.windScale = windScale; }
        public String getHumidity() { return humidity; }
        public void setHumidity(String humidity) { this.humidity = humidity; }
    }
}
