/*
 * Reply shape carrying a status code and a message, without an object field.
 */
package com.brarevex.ee.modle.bean;

public class CancelTaskTransRecord {

    public int code;
    public String message;
}
