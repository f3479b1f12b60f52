package com.brarevex.ee.modle.bean.monitor;

public class MonitorListRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
