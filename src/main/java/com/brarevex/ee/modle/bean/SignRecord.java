package com.brarevex.ee.modle.bean;

public class SignRecord {

    public static class ObjectBean {
    }
}
