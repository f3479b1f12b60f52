/*
 * Declares callbacks that receive safety-measure items, PDF entries, the current stage as a
 * string, a submit result string, or an error message through onBaseError.
 */
package com.brarevex.ee.iview.deviceMaintenance;

import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenancePdfBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresItemBean;

import java.util.List;

public interface DeviceMaintenanceApproveView {
    void onGetAqcsSuccess(List<SafeMeasuresItemBean> data);
    void onGetPdfSuccess(List<DeviceMaintenancePdfBean.ObjectBean> data);
    void onGetCurrentStage(String data);
    void onSubmitSuccess(String data);
    void onBaseError(String data);
}
