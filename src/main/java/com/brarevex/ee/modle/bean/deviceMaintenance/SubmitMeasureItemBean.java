/*
 * Carries a stage's checked measure items and sign log for a ticket, together with the operator
 * submitting them.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class SubmitMeasureItemBean {

    public int enterId;
    public List<SafeMeasuresItemBean> itemList;
    public int operatorId;
    public String operatorName;
    public List<SafeMeasuresSignBean> signLogList;
    public int stageType;
    public int ticketId;

}
