/*
 * Record of one dispute mediation; mediateType and result are int codes listed on their fields. An
 * unset int is 0, which is a listed result but not a listed mediateType.
 */
package com.brarevex.ee.modle.bean;

public class HospitalDisputeMediateBean {
    public String atta;
    public String attaPics;
    public String content;
    public int disId;
    public int enterpriseId;
    public String hospital;
    public String hospitalReply;
    public int id;
    public String mediateDate;
    /**
     * 1上级部门
     * 2安委办
     * 3居委会
     */
    public int mediateType;
    public String mediateOrgan;
    public String mediateOrganRepres;
    public String patient;
    public String patientRequest;
    /**
     * 0未解决
     * 1已解决
     */
    public int result;
}
