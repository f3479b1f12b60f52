package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointAlarmDetailBean {
}
