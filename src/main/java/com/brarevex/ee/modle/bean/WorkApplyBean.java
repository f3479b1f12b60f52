/*
 * Holds a work application's inputs as bare public fields with no accessors or checks; unset int
 * ids read 0 and unset strings stay null.
 */
package com.brarevex.ee.modle.bean;

public class WorkApplyBean {

    public int cusEntId;
    public int outEntId;

    public String workName;
    public int workTypeId;
    public String workSite;

    public String startTime;
    public String endTime;

    public String workUserName;
    public int workUserId;

    public String workChargeName;
    public int workChargeId;

    public String workFlow;
    public String workRisk;
    public String riskMeasures;
    public String emergencyMeasure;

}
