/*
 * Declares onSubmitSuccess and onSubmitError, both of which carry only a message string.
 */
package com.brarevex.ee.iview;

public interface ApplyForIntoWellView {
    void onSubmitSuccess(String msg);
    void onSubmitError(String msg);
}
