/*
 * Declares onEndSuccess and onEndError, each passing only a message string.
 */
package com.brarevex.ee.iview;

public interface EndMonthMeetingView {
    void onEndSuccess(String msg);
    void onEndError(String msg);
}
