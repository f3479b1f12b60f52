/*
 * A message, an int code and a String object, all public, with no methods.
 */
package com.brarevex.ee.modle.bean;

public class BufferEnterDateRecord {

    public String message;
    public int code;
    public String object;
}
