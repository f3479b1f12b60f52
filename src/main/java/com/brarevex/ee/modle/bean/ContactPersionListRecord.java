package com.brarevex.ee.modle.bean;

public class ContactPersionListRecord {

    public int code;
    public String message;
    public ContactPersionListRecord.ObjectBean object;

    public static class ObjectBean {

        public Object list;
        public Object pages;
    }
}
