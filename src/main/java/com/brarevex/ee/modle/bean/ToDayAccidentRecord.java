/*
 * Holds a response's int code, its message and an Integer object that may be null.
 */
package com.brarevex.ee.modle.bean;

public class ToDayAccidentRecord {

    /**
     * object : 10
     * code : 0
     * message : success
     */

    public Integer object;
    public int code;
    public String message;
}
