/*
 * Declares onVideoSuccess and onVideoError, each passing only a message string.
 */
package com.brarevex.ee.iview;

public interface EmergencyVideoView {
    void onVideoSuccess(String msg);
    void onVideoError(String msg);
}
