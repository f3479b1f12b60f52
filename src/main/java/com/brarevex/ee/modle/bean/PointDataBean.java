package com.brarevex.ee.modle.bean;

public class PointDataBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
