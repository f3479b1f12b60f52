/*
 * The transfer outcome is reported as a message string on success or failure.
 */
package com.brarevex.ee.iview;

public interface JobTicketTransferView {
    void onSuccess(String msg);

    void onError(String message);
}
