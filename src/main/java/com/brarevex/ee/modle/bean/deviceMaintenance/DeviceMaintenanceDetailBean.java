package com.brarevex.ee.modle.bean.deviceMaintenance;

public class DeviceMaintenanceDetailBean {
}
