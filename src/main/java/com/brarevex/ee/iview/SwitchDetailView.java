/*
 * Covers two outcomes, each with its own success and error callback: loading a
 * SwitchDetailBean.ObjectBean, and an approval.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SwitchDetailBean;

public interface SwitchDetailView {
    void onGetSuccess(SwitchDetailBean.ObjectBean bean);

    void onGetError(String error);

    void onApprovalSuccess(String successMsg);

    void onApprovalError(String error);

}
