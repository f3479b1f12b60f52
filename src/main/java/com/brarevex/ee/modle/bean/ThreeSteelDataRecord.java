package com.brarevex.ee.modle.bean;

public class ThreeSteelDataRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
