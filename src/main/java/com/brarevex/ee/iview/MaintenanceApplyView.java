/*
 * Callback pair that reports the outcome of an add request, either as a result String or as an
 * error String.
 */
package com.brarevex.ee.iview;

public interface MaintenanceApplyView {
    void onAddSuccess(String result);
    void onAddError(String error);
}
