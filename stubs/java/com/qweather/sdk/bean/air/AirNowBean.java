// Stand-in for the QWeather SDK's current air quality result (com.qweather.sdk).
package com.qweather.sdk.bean.air;

import com.qweather.sdk.bean.base.Code;

public class AirNowBean {

    private Code code;
    private NowBean now;

    public Code getCode() { return code; }
    public void setCode(Code code) { this.code = code; }
    public NowBean getNow() { return now; }
    public void setNow(NowBean now) { this.now = now; }

    /**
     * Only category and time; the SDK bean also holds index and pollutant figures.
     */
    public static class NowBean {
        private String category;
        private String pubTime;

        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
        public String getPubTime() { return pubTime; }
        public void setPubTime(String pubTime) { this.pubTime = pubTime; }
    }
}
