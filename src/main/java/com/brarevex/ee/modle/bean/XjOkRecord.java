package com.brarevex.ee.modle.bean;

public class XjOkRecord {

    public static class ObjectBean {
    }
}
