package com.brarevex.ee.modle.bean;

public class RiskPatrolStatisticsRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
