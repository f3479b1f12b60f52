package com.brarevex.ee.modle.bean.deviceMaintenance;

public class DeviceMaintenanceListBean {

    public int code;
    public String message;
    public DeviceMaintenanceListBean.ObjectBean object;

    public static class ObjectBean {

        private String list;

        public String getList() {
            return list;
        }
    }
}
