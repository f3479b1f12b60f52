package com.brarevex.ee.presenter;

public class ProductMonthMeetingListBean {

    public int code;
    public String message;
    public ProductMonthMeetingListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
