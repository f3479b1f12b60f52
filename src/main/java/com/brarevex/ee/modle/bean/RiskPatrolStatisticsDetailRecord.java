package com.brarevex.ee.modle.bean;

public class RiskPatrolStatisticsDetailRecord {

    public static class ListBean {
    }
}
