package com.brarevex.ee.modle.bean;

public class RiskNotificationCardRecord {

    public static class ObjectBean {

        public static class CycleBean {
        }
    }
}
