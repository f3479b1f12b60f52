package com.brarevex.ee.modle.bean;

public class SpecDeviceCountBean {

    public static class ObjectBean {
    }
}
