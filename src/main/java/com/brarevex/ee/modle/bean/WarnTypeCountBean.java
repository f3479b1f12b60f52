package com.brarevex.ee.modle.bean;

public class WarnTypeCountBean {

    public static class ObjectBean {
    }
}
