/*
 * Pairs for loading an IntoWellDetailBean.ObjectBean and for an approval whose outcome is reported
 * as a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.IntoWellDetailBean;

public interface IntoWellDetailView {
    void onGetSuccess(IntoWellDetailBean.ObjectBean bean);

    void onGetError(String message);

    void onApprovalSuccess(String msg);

    void onApprovalError(String message);
}
