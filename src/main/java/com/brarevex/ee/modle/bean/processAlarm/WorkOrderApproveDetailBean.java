/*
 * Envelope whose object is one WorkOrderApproveItemBean, null unless filled.
 */
package com.brarevex.ee.modle.bean.processAlarm;

public class WorkOrderApproveDetailBean {

    public int code;
    public String message;
    public WorkOrderApproveItemBean object;
}
