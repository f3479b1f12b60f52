/*
 * Keeps only a code and a message, both read-only, with no payload field.
 */
package com.brarevex.ee.modle.bean;

public class OutsourcingManagementDetail {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
