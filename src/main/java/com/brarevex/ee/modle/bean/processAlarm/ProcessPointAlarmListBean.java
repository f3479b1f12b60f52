package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointAlarmListBean {

    public int code;
    public String message;
    public String object;
}
