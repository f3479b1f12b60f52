package com.brarevex.ee.modle.bean;

public class ElectronIllegalBean {

    public static class ObjectBean {
    }
}
