/*
 * Carries a reply of a result code and one ObjectBean with cmonth, an int times and the two
 * Strings yijiance and weijiance; unlike most replies here it has no message field, and its fields
 * are private.
 */
package com.brarevex.ee.modle.bean;

public class ThreeSteelStatisticsRecord {

    private int code;
    private ThreeSteelStatisticsRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public ThreeSteelStatisticsRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String cmonth;
        private int times;
        private String weijiance;
        private String yijiance;

        public String getCmonth() {
            return cmonth;
        }

        public int getTimes() {
            return times;
        }

        public String getYijiance() {
            return yijiance;
        }

        public String getWeijiance() {
            return weijiance;
        }
    }
}
