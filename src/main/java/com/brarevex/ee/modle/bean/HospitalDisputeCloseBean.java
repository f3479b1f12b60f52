/*
 * Has the same field set as HospitalDisputeBean, but status uses its own code table. For example,
 * 3 means 处理中 in HospitalDisputeBean and 调解 here, so the two status values are not
 * interchangeable.
 */
package com.brarevex.ee.modle.bean;

public class HospitalDisputeCloseBean {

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
     * 1不接受、2待处理、3调解、4纠纷、 5诉讼、6协商和解、7转下阶段（第三次、第四次）、8转下阶段、9关闭
     */
    public int status;
}
