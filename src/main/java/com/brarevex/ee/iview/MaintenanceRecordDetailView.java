/*
 * Callbacks for a record detail: the full bean or an error String when loading, plus a separate
 * String result for operations.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MaintenanceDetailBean;

public interface MaintenanceRecordDetailView {
    void onGetSuccess(MaintenanceDetailBean result);
    void onGetError(String error);
    void onOperationSuccess(String result);
}
