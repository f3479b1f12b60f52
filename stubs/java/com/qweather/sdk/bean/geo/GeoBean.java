// Stand-in for the QWeather SDK's city lookup result (com.qweather.sdk).
package com.qweather.sdk.bean.geo;

import com.qweather.sdk.bean.base.Code;

import java.util.ArrayList;
import java.util.List;

public class GeoBean {

    private Code code;
    private List<LocationBean> locationBean = new ArrayList<>();

    public Code getCode() { return code; }
    public void setCode(Code code) { this.code = code; }
    public List<LocationBean> getLocationBean() { return locationBean; }
    public void setLocationBean(List<LocationBean> locationBean) { this.locationBean = locationBean; }

    /**
     * Only id and name; the SDK location also carries coordinates, region and country.
     */
    public static class LocationBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
