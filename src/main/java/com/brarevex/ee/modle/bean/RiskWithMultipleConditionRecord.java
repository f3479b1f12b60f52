package com.brarevex.ee.modle.bean;

public class RiskWithMultipleConditionRecord {

    public static class ObjectBean {
    }
}
