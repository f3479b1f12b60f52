package com.brarevex.ee.modle.bean;

public class CockpitBean {

    public static class DataBean {
    }
}
