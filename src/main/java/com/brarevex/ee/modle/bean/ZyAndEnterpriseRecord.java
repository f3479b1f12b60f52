package com.brarevex.ee.modle.bean;

public class ZyAndEnterpriseRecord {

    public static class ObjectBean {
    }
}
