package com.brarevex.ee.modle.bean;

public class WarmingDangersRecord {

    public static class ListBean {
    }
}
