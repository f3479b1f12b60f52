/*
 * Declares the add callbacks: onAddSuccess and onAddError, each taking a message string and no
 * returned record.
 */
package com.brarevex.ee.iview;

public interface AddMineJobTicketView {
    void onAddSuccess(String msg);
    void onAddError(String msg);
}
