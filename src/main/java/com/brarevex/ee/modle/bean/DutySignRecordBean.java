package com.brarevex.ee.modle.bean;

public class DutySignRecordBean {

    public static class ObjectBean {
    }
}
