/*
 * Declares a list pair that receives GovernmentInspectTaskBean's nested ListBean entries and a
 * transfer pair that carries message strings.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GovernmentInspectTaskBean;

import java.util.List;

public interface GovernmentInspectTaskView {

    void onSuccess(List<GovernmentInspectTaskBean.ObjectBean.ListBean> list);
    void onError(String msg);

    /**
     * The transfer outcome has its own pair, separate from the list callbacks, and carries only a
     * message string.
     */
    void onTransferSuccess(String msg);
    void onTransferError(String msg);
}
