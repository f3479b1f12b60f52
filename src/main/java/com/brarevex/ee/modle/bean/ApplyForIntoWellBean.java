/*
 * Carries its values as public fields only, with no constructor logic, accessors or checks; int
 * fields default to 0 and String fields to null.
 */
package com.brarevex.ee.modle.bean;

public class ApplyForIntoWellBean {
    public String accompany;
    public int createUserId;
    public String deptName;
    public String enterEndTime;
    public int enterId;
    public String enterTime;
    public String personNum;
    public String reason;
    public int recepDept;
    public String recepDeptName;
    public String userName;
}
