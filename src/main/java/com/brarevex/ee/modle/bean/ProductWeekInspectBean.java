package com.brarevex.ee.modle.bean;

public class ProductWeekInspectBean {

    public int code;
    public String message;
    public ProductWeekInspectBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
