/*
 * Flat record of public string fields, used as the object of the detail response and as the row
 * type of the list response. Every count-like field, such as firesNumber or workNumber, is text,
 * so arithmetic needs parsing first.
 */
package com.brarevex.ee.modle.bean;

public class SafeCommitBookItemBean {

    /**
     * Fields are public and unvalidated, and an absent value stays null, so display code must
     * guard each one.
     */
    public String blindplateNumber;
    public String changedTaskNumber;
    public String cleanTankNumber;
    public String commitContent;
    public String commitTime;
    public String commitment;
    public String contractor;
    public String contractorNumber;
    public String dangerProcessNumber;
    public String drainingNumber;
    public String electricityworkNumber;
    public String fire1Number;
    public String fire2Number;
    public String firesNumber;
    public String highworkNumber;
    public String id;
    public String inspectionNumber;
    public String liftingworkNumber;
    public String mhazards;
    public String notWorkNumber;
    public String openParking;
    public String openParkingNumber;
    public String overhaulWorkNumber;
    public String parkNumber;
    public String pourOutNumber;
    public String riskGrade;
    public String roadworkNumber;
    public String runNumber;
    public String soilworkNumber;
    public String spaceworkNumber;
    public String test;
    public String testNumber;
    public String trialProduction;
    public String unitsNumber;
    public String workNumber;
}
