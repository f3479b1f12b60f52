package com.brarevex.ee.modle.bean;

/**
 * Differs from EpidmicStiuationBean by confirmDate and descs in place of the isolation,
 * application and handling fields.
 */
public class EpidmicStiuationQzBean {

    public int id;
    public int enterpriseId;
    public int status;
    public String createUserName;
    public int createUserId;
    public String pname;
    public String sex;
    public int age;
    public String contactHis;
    public String phone;
    public String addr;
    public String confirmDate;
    public String idCard;//身份证号码
    public String descs;
    public String areaCode;
}
