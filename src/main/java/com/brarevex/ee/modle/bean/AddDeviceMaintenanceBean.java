/*
 * Public fields describing a maintenance report for a device, with urgency, reporter and picture
 * values.
 */
package com.brarevex.ee.modle.bean;

public class AddDeviceMaintenanceBean {
    public String deviceId;
    public String descs;
    public int enterId;
    public int isUrgent;
    public String operators;
    public String pic;
    public String reportTime;
    public int reportUser;
    public String reportUserName;
    public String deviceName;
}
