package com.brarevex.ee.modle.bean;

public class RiskWarmingRecord {

    public static class ObjectBean {
    }
}
