/*
 * Declares the submit callbacks: onSubmitSuccess and onSubmitError, each taking only a message
 * string and no result object.
 */
package com.brarevex.ee.iview;

public interface AddInspectRecordView {
    void onSubmitSuccess(String msg);
    void onSubmitError(String msg);
}
