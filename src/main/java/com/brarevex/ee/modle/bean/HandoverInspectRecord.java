/*
 * Holds a reply whose object is plain text, with private fields read through getters.
 */
package com.brarevex.ee.modle.bean;

public class HandoverInspectRecord {

    private int code;
    private String message;
    private String object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }
}
