/*
 * Public-field holder for one accident report, with no methods, so callers set each field
 * directly.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentBean {
    public String longitdue;
    public String latitude;
    public int safetySupervisionDepartment;
    public int enterpriseId;
    public int findUserId;
    public String findUserName;
    public String liveVideo ;
    public int state;
}
