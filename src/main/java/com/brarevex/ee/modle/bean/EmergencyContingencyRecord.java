package com.brarevex.ee.modle.bean;

public class EmergencyContingencyRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
