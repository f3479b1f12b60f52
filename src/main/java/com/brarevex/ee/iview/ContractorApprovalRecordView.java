/*
 * Declares callbacks that receive a list of AdmissionApprovalRecordBean.ObjectBean entries on
 * success, or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AdmissionApprovalRecordBean;

import java.util.List;

public interface ContractorApprovalRecordView {
    void onGetRecordSuccess(List<AdmissionApprovalRecordBean.ObjectBean> list);
    void onGetRecordError(String msg);
}
