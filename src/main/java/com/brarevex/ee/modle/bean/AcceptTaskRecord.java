/*
 * Holds a response's status code, message and an empty object payload.
 */
package com.brarevex.ee.modle.bean;

public class AcceptTaskRecord {

    public ObjectBean object;
    public int code;
    public String message;

    public static class ObjectBean {
    }
}
