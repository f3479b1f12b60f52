package com.brarevex.ee.modle.bean;

public class WarmingDangersRecord {

    public int code;
    public String object;

    public static class ListBean {
    }
}
