/*
 * Holds a reply whose object is a single MaintenanceDetailBean.
 */
package com.brarevex.ee.modle.bean;

public class MaintenanceRecordDetailBean {

    public int code;
    public String message;
    public MaintenanceDetailBean object;
}
