/*
 * Reports the outcome of an upload as either a success String or an error String.
 */
package com.brarevex.ee.iview;

public interface UploadPortraitView {
    void onUploadSuccess(String successMsg);

    void onUploadError(String error);
}
