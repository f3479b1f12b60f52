package com.brarevex.ee.modle.bean;

public class WarnRiskCountBean {

    public static class ObjectBean {
    }
}
