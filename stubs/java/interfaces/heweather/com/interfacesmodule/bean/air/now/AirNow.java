// Stand-in for the old HeWeather SDK's air quality result (interfaces.heweather.com.interfacesmodule).
package interfaces.heweather.com.interfacesmodule.bean.air.now;

public class AirNow {

    private AirNowCity air_now_city;

    public AirNowCity getAir_now_city() { return air_now_city; }
}
