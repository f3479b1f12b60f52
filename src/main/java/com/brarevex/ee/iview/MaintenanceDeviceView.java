/*
 * Callback pair that delivers a device ObjectBean on success or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MaintenanceDeviceBean;

public interface MaintenanceDeviceView {
    void onDeviceSuccess(MaintenanceDeviceBean.ObjectBean result);
    void onDeviceError(String error);
}
