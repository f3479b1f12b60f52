package com.brarevex.ee.modle.bean;

public class ThreeSteelDataExceptionTitleRecord {

    public static class ObjectBean {
    }
}
