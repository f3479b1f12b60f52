/*
 * Callback pair that delivers SafeCommitBookItemBean items as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;

import java.util.List;

public interface SafeCommitBookListView {
    void onSuccess(List<SafeCommitBookItemBean> result);
    void onError(String error);
}
