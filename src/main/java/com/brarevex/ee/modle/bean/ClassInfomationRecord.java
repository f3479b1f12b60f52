package com.brarevex.ee.modle.bean;

public class ClassInfomationRecord {

    public static class ObjectBean {

        public static class TinspectShiftsBean {
        }
    }
}
