/*
 * The analysis transfer outcome is reported as a message string either way.
 */
package com.brarevex.ee.iview;

public interface JobTicketAnalysisTransferView {
    void onSuccess(String msg);

    void onError(String message);
}
