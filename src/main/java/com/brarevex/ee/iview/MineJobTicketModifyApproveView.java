/*
 * Two callback pairs, each with its own error String: loading the ObjectBean to be modified, and
 * receiving the modify request's String outcome.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MineJobTicketModifyApproveBean;

public interface MineJobTicketModifyApproveView {
    void onGetDataSuccess(MineJobTicketModifyApproveBean.ObjectBean result);
    void onGetDataError(String error);

    void onModifySuccess(String result);
    void onModifyError(String error);
}
