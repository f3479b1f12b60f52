/*
 * Callbacks that report either a list of handover class items or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.HandoverClassItemBean;

import java.util.List;

public interface HandoverClassDetailsView {
    void onSuccess(List<HandoverClassItemBean> list);
    void onError(String msg);
}
