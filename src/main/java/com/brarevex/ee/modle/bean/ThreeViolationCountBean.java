package com.brarevex.ee.modle.bean;

public class ThreeViolationCountBean {

    public static class ObjectBean {
    }
}
