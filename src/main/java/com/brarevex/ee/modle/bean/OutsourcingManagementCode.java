/*
 * Holds an integer code and a plain string payload, both read-only here.
 */
package com.brarevex.ee.modle.bean;

public class OutsourcingManagementCode {

    private int code;
    private String object;

    public int getCode() {
        return code;
    }

    public String getObject() {
        return object;
    }
}
