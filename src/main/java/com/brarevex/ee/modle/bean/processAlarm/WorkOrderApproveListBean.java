package com.brarevex.ee.modle.bean.processAlarm;

public class WorkOrderApproveListBean {

    public int code;
    public String message;
    public String object;
}
