package com.brarevex.ee.modle.bean;

public class StoragePointListBean {

    public int code;
    public String message;
    public StoragePointListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
