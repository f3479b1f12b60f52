/*
 * Declares the same add pair as the mine job ticket view, onAddSuccess and onAddError, each taking
 * only a message string.
 */
package com.brarevex.ee.iview;

public interface AddOutEnterView {
    void onAddSuccess(String msg);
    void onAddError(String msg);
}
