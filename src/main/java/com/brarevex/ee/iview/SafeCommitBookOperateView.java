/*
 * Callback pair that reports an operation's outcome as a result String or an error String.
 */
package com.brarevex.ee.iview;

public interface SafeCommitBookOperateView {
    void onOperateSuccess(String result);
    void onOperateError(String error);
}
