/*
 * Reply shape carrying only a status code and a message.
 */
package com.brarevex.ee.modle.bean;

public class ChangeInfoRecord {

    public int code;
    public String message;
}
