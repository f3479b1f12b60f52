/*
 * Callbacks for normal and going-out clock-in submissions; successes carry no data, and errors
 * carry a message.
 */
package com.brarevex.ee.iview;

public interface IClockInTakePhotoView {
    void onSubmitClockInError(String error);
    void onSubmitClockInSuccess();
    void onGoOutSubmitClockInError(String error);
    void onGoOutSubmitClockInSuccess();
}
