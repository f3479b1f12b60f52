package com.brarevex.ee.modle.bean;

public class ProductLedgerListBean {

    public int code;
    public String message;
    public ProductLedgerListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
