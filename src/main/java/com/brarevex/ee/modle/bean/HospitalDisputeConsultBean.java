/*
 * Record of one dispute consultation. id is an Integer, unlike the int ids elsewhere, so an unset
 * id stays null instead of 0.
 */
package com.brarevex.ee.modle.bean;

public class HospitalDisputeConsultBean {

    public String atta;
    public String attaPics;
    public String consultAddr;
    public String consultDate;
    public String content;
    public int disId;
    public int enterpriseId;
    public String hospital;
    public String hospitalReply;
    /**
     * 0未解决
     * 1已解决
     */
    public int result;
    public Integer id;
    public String patient;
    public String patientRequest;
}
