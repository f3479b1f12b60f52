package com.brarevex.ee.modle.bean;

public class ErrorLogBean {

    public int code;
    public String message;
    public ObjectBean object;

    /**
     * Declares no fields, so only code and message carry data in this record.
     */
    public static class ObjectBean {
    }
}
