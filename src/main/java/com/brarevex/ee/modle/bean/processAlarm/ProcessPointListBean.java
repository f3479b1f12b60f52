package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointListBean {

    public int code;
    public String message;
    public String object;
}
