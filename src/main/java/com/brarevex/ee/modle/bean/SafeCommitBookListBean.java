package com.brarevex.ee.modle.bean;

public class SafeCommitBookListBean {

    public int code;
    public String message;
    public SafeCommitBookListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
