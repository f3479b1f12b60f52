package com.brarevex.ee.modle.bean;

/**
 * Reply of /DCS/selectCountByEnterId: how many DCS points the enterprise has, in total, normal and
 * in alarm.
 */
public class DCSNumRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int total;
        public int normal;
        public int warn;
    }
}
