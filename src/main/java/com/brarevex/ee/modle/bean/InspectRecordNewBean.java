package com.brarevex.ee.modle.bean;

public class InspectRecordNewBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
