/*
 * Server reply holding a code, a message and a field-less object.
 */
package com.brarevex.ee.modle.bean;

public class UpLoadRiskRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
