/*
 * Declares callbacks that receive the nested ListBean entries of AdmissionApprovalBean on success,
 * or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AdmissionApprovalBean;

import java.util.List;

public interface AdmissionApprovalWaitingView {
    void onGetSuccess(List<AdmissionApprovalBean.ObjectBean.ListBean> list);
    void onGetError(String msg);
}
