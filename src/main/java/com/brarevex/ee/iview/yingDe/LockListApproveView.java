/*
 * Declares callbacks receiving a submit success string or a submit error string.
 */
package com.brarevex.ee.iview.yingDe;

public interface LockListApproveView {
    void onSubmitSuccess(String data);
    void onSubmitError(String data);
}
