/*
 * Declares callbacks for fetching one WorkOrderApproveItemBean or an error, and for a submit's
 * success or error strings.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveItemBean;

public interface WorkOrderApproveDetailView {
    void onGetSuccess(WorkOrderApproveItemBean data);

    void onGetError(String data);

    void onSubmitSuccess(String data);

    void onSubmitError(String data);
}
