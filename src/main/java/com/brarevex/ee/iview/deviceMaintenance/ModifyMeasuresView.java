/*
 * Declares callbacks receiving a submit result string or an error string through onBaseError.
 */
package com.brarevex.ee.iview.deviceMaintenance;

public interface ModifyMeasuresView {
    void onBaseError(String data);
    void onSubmitSuccess(String data);
}
