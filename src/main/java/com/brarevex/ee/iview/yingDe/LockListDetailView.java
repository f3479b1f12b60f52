/*
 * Declares callbacks receiving one LockListItemBean on success or an error string.
 */
package com.brarevex.ee.iview.yingDe;

import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;

public interface LockListDetailView {
    void onGetSuccess(LockListItemBean data);
    void onGetError(String data);
}
