/*
 * Holds a code and a message, and its ObjectBean declares no fields at all.
 */
package com.brarevex.ee.modle.bean;

public class SetZgUserNewRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
