package com.brarevex.ee.modle.bean;

public class ThreeSteelMonitorRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
