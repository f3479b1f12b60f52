package com.brarevex.ee.modle.bean;

public class ThreeSteelStatisticsRecord {

    public static class ObjectBean {
    }
}
