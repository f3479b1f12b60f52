package com.brarevex.ee.modle.bean;

public class ThreeSteelDataExceptionRecord {

    public static class ObjectBean {

        public static class ObjectDetailBean {
        }
    }
}
