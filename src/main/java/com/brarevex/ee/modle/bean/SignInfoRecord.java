package com.brarevex.ee.modle.bean;

public class SignInfoRecord {

    public static class ObjectBean {
    }
}
