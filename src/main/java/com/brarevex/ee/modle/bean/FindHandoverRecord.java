package com.brarevex.ee.modle.bean;

public class FindHandoverRecord {

    private int code;
    private FindHandoverRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public FindHandoverRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private Object list;
        private Object size;

        public Object getSize() {
            return size;
        }

        public Object getList() {
            return list;
        }
    }
}
