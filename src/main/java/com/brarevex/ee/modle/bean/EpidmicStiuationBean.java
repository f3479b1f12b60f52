package com.brarevex.ee.modle.bean;

public class EpidmicStiuationBean {

    public int id;
    public int enterpriseId;
    public String isolationSites;
    public int status;
    public String createUserName;
    public int createUserId;
    public String pname;
    public String sex;
    public int age;
    public String contactHis;
    public String phone;
    public String addr;
    /**
     * applyTime and handleTime are free Strings; nothing here parses or orders them.
     */
    public String applyTime;
    public String idCard;//身份证号码
    public String handleTime;
    public String handleHospital;
    public String handleDesc;
    public String areaCode;
}
