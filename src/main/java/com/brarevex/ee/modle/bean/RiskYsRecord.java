/*
 * Carries only an int result code and no payload fields.
 */
package com.brarevex.ee.modle.bean;

public class RiskYsRecord {

    public int code;
}
