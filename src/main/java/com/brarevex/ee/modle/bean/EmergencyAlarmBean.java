package com.brarevex.ee.modle.bean;

public class EmergencyAlarmBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
