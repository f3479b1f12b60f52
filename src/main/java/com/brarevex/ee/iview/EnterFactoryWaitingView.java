/*
 * Declares callbacks that receive a list of EnterFactoryApprovalBean.ObjectBean entries on
 * success, or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;

import java.util.List;

public interface EnterFactoryWaitingView {
    void onGetSuccess(List<EnterFactoryApprovalBean.ObjectBean> list);
    void onGetError(String msg);
}
