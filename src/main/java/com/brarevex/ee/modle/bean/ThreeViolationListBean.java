package com.brarevex.ee.modle.bean;

public class ThreeViolationListBean {

    public int code;
    public String message;
    public ThreeViolationListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
