package com.brarevex.ee.modle.bean;

public class AreaListBean {

    public static class ObjectBean {
    }
}
