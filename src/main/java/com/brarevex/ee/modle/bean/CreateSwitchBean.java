/*
 * Plain holder of twelve public mutable fields with no methods or checks; unset strings stay null
 * and ints stay 0.
 */
package com.brarevex.ee.modle.bean;

public class CreateSwitchBean {

    public String changeDate;
    public String changeShift;
    public int createUserId;
    public int enterId;
    public int planLeader;
    public String planLeaderName;
    public String reason;
    public String sdate;
    public String shift;
    public int shiftLeader;
    public String shiftLeaderName;
    public String stype;
}
