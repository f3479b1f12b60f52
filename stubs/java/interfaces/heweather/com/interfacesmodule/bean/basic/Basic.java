// Stand-in for the old HeWeather SDK's location header (interfaces.heweather.com.interfacesmodule).
package interfaces.heweather.com.interfacesmodule.bean.basic;

public class Basic {

    private String cid;
    private String location;

    public String getCid() { return cid; }
    public String getLocation() { return location; }
}
