package com.brarevex.ee.modle.bean.deviceMaintenance;

public class DeviceMaintenanceMeasuresBean {

    public int code;
    public String message;
    public String object;
}
