/*
 * Holds a code, a message and a plain int object value.
 */
package com.brarevex.ee.modle.bean;

public class SelectProcessRecord {

    public int code;
    public String message;
    public int object;
}
