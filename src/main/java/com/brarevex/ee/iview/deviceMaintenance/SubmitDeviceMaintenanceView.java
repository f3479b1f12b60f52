/*
 * Declares callbacks receiving a submit result string or an error message string.
 */
package com.brarevex.ee.iview.deviceMaintenance;

public interface SubmitDeviceMaintenanceView {
    void onError(String data);
    void onSubmitSuccess(String data);
}
