/*
 * Public-field payload for a ticket submit, carrying an amount, dept, enter and user ids, a sign
 * string and an irr list of AddIllegalBean.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class CommitElectronTicketBean {

    public int amount;
    public String attr;
    public String createTime;
    public int deptId;
    public String deptName;
    public int enterId;
    public int id;
    public ArrayList<AddIllegalBean> irr;
    public int punisher;
    public String sign;
    public int userId;
    public String userName;
}
