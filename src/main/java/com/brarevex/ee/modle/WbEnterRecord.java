/*
 * Holds a response whose object is a single int, alongside code and message.
 */
package com.brarevex.ee.modle;

public class WbEnterRecord {

    public int object;
    public int code;
    public String message;
}
