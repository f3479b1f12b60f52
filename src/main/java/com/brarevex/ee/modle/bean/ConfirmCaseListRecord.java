package com.brarevex.ee.modle.bean;

public class ConfirmCaseListRecord {

    public int code;
    public String message;
    public ConfirmCaseListRecord.ObjectBean object;

    public static class ObjectBean {

        public Object list;
        public Object pages;
    }
}
