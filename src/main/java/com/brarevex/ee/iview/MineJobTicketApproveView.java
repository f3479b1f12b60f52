/*
 * Callback pair that reports a submission's outcome as a result String or an error String.
 */
package com.brarevex.ee.iview;

public interface MineJobTicketApproveView {
    void onSubmitSuccess(String result);
    void onSubmitError(String error);
}
