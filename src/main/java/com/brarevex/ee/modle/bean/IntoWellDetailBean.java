package com.brarevex.ee.modle.bean;

public class IntoWellDetailBean {

    public static class ObjectBean {
    }
}
