/*
 * Holds a code, a message and a String payload as public fields with no accessors.
 */
package com.brarevex.ee.modle.bean;

public class NotLearnNameRecord {
    public int code;
    public String message;
    public String object;
}
