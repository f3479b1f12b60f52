/*
 * Holds a code, a message and an object carrying one parentEnterId string.
 */
package com.brarevex.ee.modle.bean;

public class MapReturnRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public String parentEnterId;
    }
}
