package com.brarevex.ee.modle.bean.processAlarm;

public class WorkOrderApproveListBean {

    public int code;
    public String message;
    public WorkOrderApproveListBean.ObjectBean object;

    public static class ObjectBean {

        private Object list;

        public Object getList() {
            return list;
        }
    }
}
