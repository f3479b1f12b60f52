/*
 * Envelope wrapping a list of WorkOrderApproveItemBean; getList returns the stored reference
 * uncopied, and returns null when the list is absent.
 */
package com.brarevex.ee.modle.bean.processAlarm;

import java.util.List;

public class WorkOrderApproveListBean {

    public int code;
    public String message;
    public WorkOrderApproveListBean.ObjectBean object;

    public static class ObjectBean {

        private List<WorkOrderApproveItemBean> list;

        public List<WorkOrderApproveItemBean> getList() {
            return list;
        }
    }
}
