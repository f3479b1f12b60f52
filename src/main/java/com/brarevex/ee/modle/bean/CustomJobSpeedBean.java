package com.brarevex.ee.modle.bean;

public class CustomJobSpeedBean {

    public static class ObjectBean {
    }
}
