package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessPointListBean {

    public int code;
    public String message;
    public ProcessPointListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
