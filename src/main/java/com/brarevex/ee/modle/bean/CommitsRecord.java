package com.brarevex.ee.modle.bean;

/**
 * Reply of the submit calls: code and message, and for some of them a state/message object.
 */
public class CommitsRecord {

    public int code;
    public String message;
    public CommitsRecord.ObjectBean object;

    public static class ObjectBean {

        private String message;
        private int state;

        public int getState() {
            return state;
        }

        public String getMessage() {
            return message;
        }
    }
}
