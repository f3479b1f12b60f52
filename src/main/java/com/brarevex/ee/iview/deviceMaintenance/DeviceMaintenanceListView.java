/*
 * Declares callbacks for a list fetch, which yields DeviceMaintenanceItemBean items or an error,
 * and for a submit, which yields success or error strings.
 */
package com.brarevex.ee.iview.deviceMaintenance;

import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;

import java.util.List;

public interface DeviceMaintenanceListView {
    void onGetSuccess(List<DeviceMaintenanceItemBean> data);
    void onGetError(String data);
    void onSubmitSuccess(String data);
    void onSubmitError(String data);
}
