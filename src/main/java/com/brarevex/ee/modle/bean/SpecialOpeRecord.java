package com.brarevex.ee.modle.bean;

public class SpecialOpeRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
