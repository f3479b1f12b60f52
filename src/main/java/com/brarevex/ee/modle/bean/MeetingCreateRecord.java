/*
 * Holds a code and a message; its ObjectBean has no fields, so only the outer values carry data.
 */
package com.brarevex.ee.modle.bean;

public class MeetingCreateRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
