/*
 * Holds one risk identification row of a work order, with the selection and deletion flags kept as
 * raw ints.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

public class SelectRiskIdentificationBean {

    public String createTime;
    public int enterId;
    public int id;
    public int isDeleted;
    public int isSelected;
    public String otherContent;
    public String riskName;
    public String riskType;
    public int ticketId;
    public String updateTime;
    
}
