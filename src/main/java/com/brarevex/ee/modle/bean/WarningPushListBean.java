package com.brarevex.ee.modle.bean;

public class WarningPushListBean {

    public int code;
    public String message;
    public WarningPushListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
