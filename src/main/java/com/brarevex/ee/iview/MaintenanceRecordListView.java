/*
 * Callbacks for a maintenance record list and for two actions on it, cancel and assign. Each
 * action reports success as a String and failure through its own error method.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MaintenanceDetailBean;

import java.util.List;

public interface MaintenanceRecordListView {

    void onListSuccess(List<MaintenanceDetailBean> result);
    void onListError(String error);

    void onCancelSuccess(String result);
    void onCancelError(String error);

    void onAssignSuccess(String result);
    void onAssignSlError(String error);
}
