/*
 * Declares callbacks receiving a list of WorkOrderApproveItemBean on success or an error message
 * string.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveItemBean;

import java.util.List;

public interface WorkOrderApproveListView {
    void onGetSuccess(List<WorkOrderApproveItemBean> data);

    void onGetError(String data);
}
