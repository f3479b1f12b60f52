package com.brarevex.ee.modle.bean;

public class InspectRecordBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
