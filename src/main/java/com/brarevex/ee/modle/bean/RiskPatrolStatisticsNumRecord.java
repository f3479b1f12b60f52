package com.brarevex.ee.modle.bean;

public class RiskPatrolStatisticsNumRecord {

    public int code;
    public String object;
}
