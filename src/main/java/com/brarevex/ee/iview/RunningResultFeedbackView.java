/*
 * Callbacks for a submission's String result and for an error String.
 */
package com.brarevex.ee.iview;

public interface RunningResultFeedbackView {
    void onSubmitSuccess(String result);
    void onGetError(String error);
}
