package com.brarevex.ee.modle.bean;

public class WarningCountBean {

    public static class ObjectBean {
    }
}
