/*
 * Callback pair that delivers one SafeCommitBookItemBean, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;

public interface SafeCommitBookDetailView {
    void onSuccess(SafeCommitBookItemBean result);
    void onError(String error);
}
