/*
 * Holds just an int code, with no message or payload fields.
 */
package com.brarevex.ee.modle.bean;

public class RiskYsRefuseRecord {

    public int code;
}
