package com.brarevex.ee.modle.bean;

public class ParkingManageListBean {

    public int code;
    public String message;
    public ParkingManageListBean.ObjectBean object;

    public static class ObjectBean {

        private String list;

        public String getList() {
            return list;
        }
    }
}
