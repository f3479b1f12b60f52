/*
 * Response whose object reuses NotZgRiskDetailRecord.ObjectBean; it has a code but no message.
 */
package com.brarevex.ee.modle.bean;

public class YsDetailRecord {

    public int code;
    public NotZgRiskDetailRecord.ObjectBean object;
}
