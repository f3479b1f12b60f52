/*
 * Response wrapper carrying one WarningPushInfoBean as its object, with code and message.
 */
package com.brarevex.ee.modle.bean;

public class WarningPushDetailBean {

    public int code;
    public String message;
    public WarningPushInfoBean object;
}
