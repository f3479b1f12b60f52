/*
 * Public-field record of one hospital dispute, with complainant, responsible person and closing
 * details. status is an int code whose meanings are listed on the field.
 */
package com.brarevex.ee.modle.bean;

public class HospitalDisputeBean {

    public String attaPics;
    public String closeAtta;
    public String closeDate;
    public String closeType;
    public String complDate;
    public String complName;
    public String complPhone;
    public int enterpriseId;
    public String enterpriseName;
    public int id;
    public String opinion;
    public int respDeptId;
    public int respUserId;
    public String respUserName;
    public String source;
    /**
     * 0待接受，1不接受、2待处理、3处理中、4处理完成、5已关闭
     */
    public int status;
}
