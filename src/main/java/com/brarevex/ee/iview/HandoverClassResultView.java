/*
 * Two callbacks that report the outcome of a handover, each carrying a message string.
 */
package com.brarevex.ee.iview;

public interface HandoverClassResultView {
    void onHandoverSuccess(String msg);
    void onHandoverError(String msg);
}
