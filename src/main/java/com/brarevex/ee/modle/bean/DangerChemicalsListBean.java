package com.brarevex.ee.modle.bean;

public class DangerChemicalsListBean {

    public int code;
    public String message;
    public DangerChemicalsListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
