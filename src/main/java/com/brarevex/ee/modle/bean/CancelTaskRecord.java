/*
 * Reply shape carrying only a status code, with no message or object.
 */
package com.brarevex.ee.modle.bean;

public class CancelTaskRecord {

    public int code;
}
