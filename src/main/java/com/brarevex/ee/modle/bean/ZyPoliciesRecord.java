package com.brarevex.ee.modle.bean;

public class ZyPoliciesRecord {

    private int code;
    private String message;
    private String object;

    public int getCode() {
        return code;
    }

    public String getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }
}
