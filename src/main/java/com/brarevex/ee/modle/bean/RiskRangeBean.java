/*
 * Response with a code, a message and one ObjectBean that exposes a position through getters only:
 * latitude and longitude as strings, a numeric distance and an int posFlag.
 */
package com.brarevex.ee.modle.bean;

public class RiskRangeBean {

    public int code;
    public String message;
    public RiskRangeBean.ObjectBean object;

    public static class ObjectBean {

        private double distance;
        /**
         * Coordinates are stored as text, so a caller that needs numbers must parse them and
         * handle null when a value was never set.
         */
        private String latitude;
        private String longitude;
        private int posFlag;

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getPosFlag() {
            return posFlag;
        }

        public double getDistance() {
            return distance;
        }
    }
}
