package com.brarevex.ee.modle.bean;

public class CommonUserAttrBean {

    public static class ObjectBean {
    }
}
