/*
 * Declares callbacks receiving one DeviceMaintenanceItemBean on success or an error message
 * string.
 */
package com.brarevex.ee.iview.deviceMaintenance;

import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;

public interface DeviceMaintenanceDetailView {
    void onGetSuccess(DeviceMaintenanceItemBean data);
    void onGetError(String data);
}
