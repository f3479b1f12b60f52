/*
 * Groups one message entry's fields as public ints and strings; with no methods, values are read
 * and written directly and nothing checks them.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentMessageBean {

    public int aid;
    public int enterpriseId;
    public int findUserId;
    public String findUserName;
    public int id;
    public int isFirst;
    public int isLook;
    public String latitude;
    public String liveVideo;
    public String longitdue;
    public int safetySupervisionDepartment;
    public int state;

}
