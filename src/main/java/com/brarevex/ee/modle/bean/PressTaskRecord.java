/*
 * Holds a code, a message and a nested object type that declares no members.
 */
package com.brarevex.ee.modle.bean;

public class PressTaskRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
