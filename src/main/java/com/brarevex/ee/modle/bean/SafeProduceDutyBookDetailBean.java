/*
 * Response wrapping a single SafeProduceDutyBookBaseBean object, with a code and a message.
 */
package com.brarevex.ee.modle.bean;

public class SafeProduceDutyBookDetailBean {

    public int code;
    public String message;
    public SafeProduceDutyBookBaseBean object;
}
