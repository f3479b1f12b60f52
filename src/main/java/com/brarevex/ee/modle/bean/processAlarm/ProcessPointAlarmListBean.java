package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointAlarmListBean {

    public int code;
    public String message;
    public ProcessPointAlarmListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
