package com.brarevex.ee.modle.bean;

public class PersonDeductPointsBean {

    public static class ObjectBean {
    }
}
