/*
 * Holds a code, a message and an ObjectBean with no fields, so object carries no data.
 */
package com.brarevex.ee.modle.bean;

public class QnTokenRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
    }
}
