package com.brarevex.ee.modle.bean;

public class FxDeviceBean {

    public static class ObjectBean {
    }
}
