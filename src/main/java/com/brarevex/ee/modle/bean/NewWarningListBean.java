package com.brarevex.ee.modle.bean;

public class NewWarningListBean {

    public int code;
    public String message;
    public NewWarningListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
