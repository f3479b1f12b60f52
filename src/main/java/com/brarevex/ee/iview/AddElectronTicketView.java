/*
 * Declares a pair of callbacks, onSuccess and onError, where each outcome is reported only as a
 * message string and no data object is passed.
 */
package com.brarevex.ee.iview;

public interface AddElectronTicketView {
    void onSuccess(String msg);
    void onError(String msg);
}
