/*
 * Callback pair that delivers a count ObjectBean on success or an error message String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MaintenanceRecordCountBean;

public interface MaintenanceRecordCountView {
    void getCountSuccess(MaintenanceRecordCountBean.ObjectBean result);
    void getCountError(String error);
}
