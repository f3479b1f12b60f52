package com.brarevex.ee.modle.bean;

public class RiskPatrolStatisticsDetailHeadRecord {

    public static class ObjectBean {
    }
}
