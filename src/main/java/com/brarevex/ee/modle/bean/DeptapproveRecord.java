/*
 * Response envelope with a code, a message and an object holding no fields.
 */
package com.brarevex.ee.modle.bean;

public class DeptapproveRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
