/*
 * Holds only a result code and a message, read through getters, with no data object.
 */
package com.brarevex.ee.modle.bean;

public class VisitDetail {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
