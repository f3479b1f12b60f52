/*
 * Holds a code, a message and an ObjectBean that declares no fields.
 */
package com.brarevex.ee.modle.bean;

public class TerribleRiskRecord {

    public int code;
    public String message;
    public ObjectBean object;


    public static class ObjectBean {
    }
}
