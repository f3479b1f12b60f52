/*
 * Response wrapper whose ObjectBean declares no fields, so only code and message carry data.
 */
package com.brarevex.ee.modle.bean;

public class InserRecord {

    @SuppressWarnings("unused")
    public static class ObjectBean {
    }

    public int code;
    public String message;
    public ObjectBean object;

}
