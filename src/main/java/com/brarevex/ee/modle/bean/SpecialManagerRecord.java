package com.brarevex.ee.modle.bean;

public class SpecialManagerRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
