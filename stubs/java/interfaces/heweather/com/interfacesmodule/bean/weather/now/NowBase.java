// Stand-in for the old HeWeather SDK's current weather values (interfaces.heweather.com.interfacesmodule).
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

public class NowBase {

    private String cond_txt;
    private String tmp;

    public String getCond_txt() { return cond_txt; }
    public String getTmp() { return tmp; }
}
