/*
 * Response carrying one DeviceMaintenanceItemBean as its object.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

public class DeviceMaintenanceDetailBean {

    public int code;
    public String message;
    public DeviceMaintenanceItemBean object;
}
