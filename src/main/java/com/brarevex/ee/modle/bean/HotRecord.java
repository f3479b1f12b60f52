package com.brarevex.ee.modle.bean;

import java.util.List;

public class HotRecord {

    /**
     * The field name must match the JSON key exactly, and it also shares its name with the nested
     * type.
     */
    public List<HeWeather6> HeWeather6;

    public static class HeWeather6 {
        /**
         * basic : {"cid":"CN101181301","lat":"20.01","lon":"110.19","location":"琼山","parent_city":"海口","admin_area":"海南","cnty":"中国","tz":"+08:00","type":"city"}
         * status : ok
         */

        public String status;
        public List<basic> basic;
    }

    public static class basic{
        /**
         * cid : CN101181301
         * lat : 20.01
         * lon : 110.19
         * location : 琼山
         * parent_city : 海口
         * admin_area : 海南
         * cnty : 中国
         * tz : +08:00
         * type : city
         */

        public String cid;
        /**
         * Coordinates are kept as strings, as in the sample ("20.01", "110.19").
         */
        public String lat;
        public String lon;
        public String location;
        /**
         * Snake-case names follow the JSON keys. Renaming them to camelCase would leave them
         * unfilled.
         */
        public String parent_city;
        public String admin_area;
        public String cnty;
        public String tz;
        public String type;
    }
}
