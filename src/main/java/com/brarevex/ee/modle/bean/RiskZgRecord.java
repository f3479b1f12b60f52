/*
 * Holds an int code and a message string, with no payload.
 */
package com.brarevex.ee.modle.bean;

public class RiskZgRecord {

    public int code;
    public String message;
}
