/*
 * The confirmation outcome is reported as a message string on success or failure.
 */
package com.brarevex.ee.iview;

public interface JobTicketConfirmView {
    void onConfirmSuccess(String msg);

    void onConfirmError(String message);
}
