/*
 * The guardian transfer outcome is reported as a message string on success or failure.
 */
package com.brarevex.ee.iview;

public interface JobTicketTransferGuardianView {
    void onSuccess(String msg);

    void onError(String message);
}
