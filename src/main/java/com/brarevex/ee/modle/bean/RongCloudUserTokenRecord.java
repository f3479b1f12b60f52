/*
 * Holds only an int code and a message string, with no other fields.
 */
package com.brarevex.ee.modle.bean;

public class RongCloudUserTokenRecord {

    public int code;
    public String message;
}
