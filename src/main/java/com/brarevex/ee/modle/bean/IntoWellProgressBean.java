package com.brarevex.ee.modle.bean;

public class IntoWellProgressBean {

    public static class ObjectBean {
    }
}
