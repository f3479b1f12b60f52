/*
 * Callback pair that reports a modify request's outcome as a result String or an error String.
 */
package com.brarevex.ee.iview;

public interface ReasonModifyView {
    void modifySuccess(String result);
    void modifyError(String error);
}
