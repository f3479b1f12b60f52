package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessAlarmConfigBean {

    public static class ObjectBean {
    }
}
