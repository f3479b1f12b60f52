/*
 * Envelope whose object is one ProcessPointItemBean, null unless filled.
 */
package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointDetailBean {

    public int code;
    public String message;
    public ProcessPointItemBean object;
}
