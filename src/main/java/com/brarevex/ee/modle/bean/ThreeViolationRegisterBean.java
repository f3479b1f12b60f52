/*
 * Carries a record's fields as public members with no methods, so code reads and writes them
 * directly; ints start at 0 and Strings at null. Its fields are a subset of
 * ThreeViolationDetailBean's, with matching names and types, so values can be copied across field
 * by field.
 */
package com.brarevex.ee.modle.bean;

public class ThreeViolationRegisterBean {

    public int id;
    public String rcdTime;
    public int violator;
    public String violatorName;
    public String address;
    public String itemLevel;
    public int itemId;
    public String score;
    public String yearScore;
    public String descs;
    public String photo;
    public int level;
    public int state;
    public int deptId;
    public String deptName;
    public int inspectUserId;
    public String inspectUserName;
    public String inspectUserSign;
    public int approveUserId;
    public String approveUserSign;
    public String approveTime;
    public int verifyUserId;
    public String verifyUserSign;
    public String verifyTime;
    public String confirmTime;
    public String createTime;
    public String verifyCnt;
    public String jpkRcdScore;
    public int enterId;
    public String reconsidResult;
    public String reconsidReson;
    public String scoreObjection;
    public String jpkState;
    public int jointUserId;
    public String jointScore;
    public String jointYearScore;
    public String confirmSign;
    public String money;
    public int jpkRcdId;
}
