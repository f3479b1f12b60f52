/*
 * Declares onPostError and onPostSuccess, each passing only a message string.
 */
package com.brarevex.ee.iview;

public interface GovernmentInspectDangerView {
    void onPostError(String msg);
    void onPostSuccess(String msg);
}
