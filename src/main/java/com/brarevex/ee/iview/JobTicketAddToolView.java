/*
 * Adding a tool reports a message string on success or failure.
 */
package com.brarevex.ee.iview;

public interface JobTicketAddToolView {
    void onAddSuccess(String msg);

    void onAddError(String message);
}
