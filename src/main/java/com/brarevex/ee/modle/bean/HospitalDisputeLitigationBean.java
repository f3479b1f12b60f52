/*
 * Record of one dispute litigation step. Every date is kept as a plain String, with no parsing.
 */
package com.brarevex.ee.modle.bean;

public class HospitalDisputeLitigationBean {
    public String acceptDate;
    public String applyDate;
    public String applyName;
    public String atta;
    public String attaPics;
    public int disId;
    public int enterpriseId;
    public String holdCourtDate;
    public int id;
    public String trialDate;
    public String trialOrgan;
}
