package com.brarevex.ee.modle.bean.deviceMaintenance;

public class DeviceMaintenanceApproveBean {

    public int code;
    public String message;
    public String object;
}
