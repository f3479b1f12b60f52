/*
 * Plain data holder with no behaviour: an int code, a String message and one nested ObjectBean,
 * whose public fields default to 0 or null until assigned.
 */
package com.brarevex.ee.modle.bean;

public class EpidemicQryCurrentRecord {

    public int code;
    public String message;
    public ObjectBean object;

    /**
     * Each count appears twice, plain and with a Bef suffix, e.g. susp and suspBef; nothing here
     * relates or computes one from the other, and the three dates stay unparsed Strings.
     */
    public static class ObjectBean {

        public int id;
        public int enterpriseId;
        public String areaCode;
        public int susp;
        public int ok;
        public int fix;
        public int serious;
        public int dead;
        public int suspBef;
        public int okBef;
        public int fixBef;
        public int seriousBef;
        public int deadBef;
        public String applyDate;
        public String createDate;
        public String updateDate;
    }
}
