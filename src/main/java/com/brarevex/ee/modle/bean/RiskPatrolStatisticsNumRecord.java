package com.brarevex.ee.modle.bean;

public class RiskPatrolStatisticsNumRecord {

    public int code;
    public RiskPatrolStatisticsNumRecord.ObjectBean object;

    public static class ObjectBean {

        public Object endInspectionCount;
        public Object noInspectionCount;
        public Object outInspectionCount;
    }
}
