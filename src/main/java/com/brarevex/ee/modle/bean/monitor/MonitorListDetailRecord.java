package com.brarevex.ee.modle.bean.monitor;

public class MonitorListDetailRecord {

    public static class ObjectBean {

        public static class FacilityWarnLogListBean {
        }
    }
}
