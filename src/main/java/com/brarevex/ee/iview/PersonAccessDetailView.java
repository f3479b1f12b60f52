/*
 * Three callback pairs, each with its own error String: loading the detail ObjectBean, then the
 * modify and approval results, which arrive as Strings.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PersonAccessDetailBean;

public interface PersonAccessDetailView {
    void onSuccess(PersonAccessDetailBean.ObjectBean result);
    void onError(String error);

    void onModifySuccess(String result);
    void onModifyError(String error);

    void onApprovalSuccess(String result);
    void onApprovalError(String error);
}
