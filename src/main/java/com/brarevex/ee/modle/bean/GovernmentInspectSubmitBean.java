/*
 * Holds one inspection record as public fields with no reply code or message. Its items use
 * GovernmentInspectItemBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GovernmentInspectSubmitBean {

    public String checkDate;
    public String checkType;
    public String companyCode;
    public int enterId;
    public String hazardCode;
    public String hazardName;
    public int id;
    public List<GovernmentInspectItemBean> items;
    public int taskId;
    public String taskName;
    public String taskNo;
    public int taskUserId;
    public String taskUserName;
}
