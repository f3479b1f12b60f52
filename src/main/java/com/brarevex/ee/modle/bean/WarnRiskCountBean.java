/*
 * Carries a reply whose object holds red, orange, yellow and blue risk counts as Strings and
 * totalRiskCount as an int.
 */
package com.brarevex.ee.modle.bean;

public class WarnRiskCountBean {

    public int code;
    public String message;
    public WarnRiskCountBean.ObjectBean object;

    public static class ObjectBean {

        private String blueRiskCount;
        private String orangeRiskCount;
        private String redRiskCount;
        /**
         * The total is an int while the colour counts are Strings, and nothing here adds the four
         * up, so check them separately.
         */
        private int totalRiskCount;
        private String yellowRiskCount;

        public String getRedRiskCount() {
            return redRiskCount;
        }

        public String getOrangeRiskCount() {
            return orangeRiskCount;
        }

        public String getYellowRiskCount() {
            return yellowRiskCount;
        }

        public String getBlueRiskCount() {
            return blueRiskCount;
        }

        public int getTotalRiskCount() {
            return totalRiskCount;
        }
    }
}
