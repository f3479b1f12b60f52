package com.brarevex.ee.modle.bean;

public class ShiftClassBean {

    public static class ObjectBean {
    }
}
