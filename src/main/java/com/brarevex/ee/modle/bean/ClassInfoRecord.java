package com.brarevex.ee.modle.bean;

public class ClassInfoRecord {

    private int code;
    private String object;

    public int getCode() {
        return code;
    }

    public String getObject() {
        return object;
    }
}
