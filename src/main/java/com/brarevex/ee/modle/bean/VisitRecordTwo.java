package com.brarevex.ee.modle.bean;

public class VisitRecordTwo {

    public static class ObjectBean {
    }
}
