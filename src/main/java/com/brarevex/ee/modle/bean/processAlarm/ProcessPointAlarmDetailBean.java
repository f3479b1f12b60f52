/*
 * Envelope whose object is a single ProcessPointAlarmItemBean, null unless filled.
 */
package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointAlarmDetailBean {

    public int code;
    public String message;
    public ProcessPointAlarmItemBean object;
}
