/*
 * Groups five public fields for an emergency report and has no methods.
 */
package com.brarevex.ee.modle.bean;

public class ReportEmergencyBean {

    public String attr;
    public int level;
    public int enterId;
    public int userId;
    public int workshopId;
}
