package com.brarevex.ee.modle.bean;

public class CommitsRecord {

    public int code;
    public String message;
    public CommitsRecord.ObjectBean object;

    public static class ObjectBean {

        private Object message;
        private Object state;

        public Object getState() {
            return state;
        }

        public Object getMessage() {
            return message;
        }
    }
}
