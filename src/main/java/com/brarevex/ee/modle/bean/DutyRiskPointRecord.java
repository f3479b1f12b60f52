package com.brarevex.ee.modle.bean;

public class DutyRiskPointRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
