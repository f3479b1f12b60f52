/*
 * Holds report details in public fields; financialMoney and findTime are plain strings, so no
 * number or date format is checked.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentReportBean {

    public int aid;
    public int casualty;
    public int enterpriseId;
    public String financialMoney;
    public String findAddress;
    public String findTime;
    public String otherConditions;
    public String siteConditions;
    public String takeSteps;
}
