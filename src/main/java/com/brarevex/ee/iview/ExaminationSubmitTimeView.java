/*
 * Declares onSubmitTimeSuccess and onSubmitTimeError, each passing only a message string.
 */
package com.brarevex.ee.iview;

public interface ExaminationSubmitTimeView {
    void onSubmitTimeSuccess(String msg);
    void onSubmitTimeError(String msg);
}
