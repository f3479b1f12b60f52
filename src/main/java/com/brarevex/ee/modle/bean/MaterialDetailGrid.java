package com.brarevex.ee.modle.bean;

public class MaterialDetailGrid {

    public static class ObjectBean {
    }
}
