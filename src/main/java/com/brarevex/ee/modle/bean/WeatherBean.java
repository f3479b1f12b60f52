/*
 * Groups the weather, temp and location strings; the constructor sets all three, and the public
 * fields stay writable.
 */
package com.brarevex.ee.modle.bean;

public class WeatherBean {
    public WeatherBean(String weather, String temp, String location) {
        this.weather = weather;
        this.temp = temp;
        this.location = location;
    }

    public String weather;
    public String temp;
    public String location;

}
