package com.brarevex.ee.modle.bean;

public class RiskPointCountBean {

    public static class ObjectBean {
    }
}
