package com.brarevex.ee.modle.bean;

public class MineJobTicketListBean {

    public int code;
    public String message;
    public MineJobTicketListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
