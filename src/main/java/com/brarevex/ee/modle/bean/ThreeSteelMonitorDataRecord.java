package com.brarevex.ee.modle.bean;

public class ThreeSteelMonitorDataRecord {

    public static class ObjectBean {

        public static class DjcDataListBean {
        }
    }
}
