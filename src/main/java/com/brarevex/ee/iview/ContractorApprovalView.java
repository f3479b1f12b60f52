/*
 * Declares onSubmitSuccess and onSubmitError, each passing only a message string.
 */
package com.brarevex.ee.iview;

public interface ContractorApprovalView {
    void onSubmitSuccess(String msg);
    void onSubmitError(String msg);
}
