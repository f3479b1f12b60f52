package com.brarevex.ee.modle.bean;

public class DayControlListBean {

    public int code;
    public String message;
    public DayControlListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
