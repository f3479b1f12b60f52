package com.brarevex.ee.modle.bean;

public class FindGridEnterDetailRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
