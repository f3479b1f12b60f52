// Stand-in for the old HeWeather SDK's current weather result (interfaces.heweather.com.interfacesmodule).
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;

public class Now {

    private Basic basic;
    private NowBase now;

    public Basic getBasic() { return basic; }
    public NowBase getNow() { return now; }
}
