// Stand-in for the old HeWeather SDK's city air quality values (interfaces.heweather.com.interfacesmodule).
package interfaces.heweather.com.interfacesmodule.bean.air.now;

public class AirNowCity {

    private String aqi;
    private String qlty;

    public String getAqi() { return aqi; }
    public String getQlty() { return qlty; }
}
