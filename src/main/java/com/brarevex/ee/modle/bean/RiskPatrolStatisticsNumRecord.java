/*
 * Public code plus an object with three counts held as strings, so they need parsing before any
 * arithmetic.
 */
package com.brarevex.ee.modle.bean;

public class RiskPatrolStatisticsNumRecord {

    public int code;
    public RiskPatrolStatisticsNumRecord.ObjectBean object;

    public static class ObjectBean {

        public String endInspectionCount;
        public String noInspectionCount;
        public String outInspectionCount;
    }
}
