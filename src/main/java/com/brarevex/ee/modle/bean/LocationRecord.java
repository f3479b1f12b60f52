/*
 * Maps an IP-location response: status and message, then result with administrative area info, the
 * IP string and a coordinate pair. Result refers to Ad_info and Location, which are declared as
 * siblings rather than nested inside it.
 */
package com.brarevex.ee.modle.bean;

/**
 * ip定位bean
 */
public class LocationRecord {

    /**
     * status : 0
     * message : Success
     * result : {"ad_info":{"city":"广州市","adcode":440100,"nation":"中国","province":"广东省"},"ip":"203.0.113.10","location":{"lng":"113.34192485","lat":"23.10384226"}}
     */

    public int status;
    public String message;
    public Result result;


    public static class Result {
        /**
         * ad_info : {"city":"广州市","adcode":440100,"nation":"中国","province":"广东省"}
         * ip : 203.0.113.10
         * location : {"lng":"113.34192485","lat":"23.10384226"}
         */

        public Ad_info ad_info;
        public String ip;
        public Location location;

    }

    public static class Ad_info {
        /**
         * city : 广州市
         * adcode : 440100
         * nation : 中国
         * province : 广东省
         */

        public String city;
        public int adcode;
        public String nation;
        public String province;
    }

    public static class Location {
        /**
         * lng : 113.34192485
         * lat : 23.10384226
         */

        public String lng;
        public String lat;
    }
}
