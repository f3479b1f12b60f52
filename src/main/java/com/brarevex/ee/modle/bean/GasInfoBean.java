package com.brarevex.ee.modle.bean;

public class GasInfoBean {

    public static class ObjectBean {
    }
}
