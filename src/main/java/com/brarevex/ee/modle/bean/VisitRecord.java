package com.brarevex.ee.modle.bean;

public class VisitRecord {

    public static class ObjectBean {
    }
}
