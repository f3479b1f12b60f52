/*
 * Callbacks that deliver the nested ListBean entries of a HandoverClassBean, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.HandoverClassBean;

import java.util.List;

public interface HandoverClassView {
    void onSuccess(List<HandoverClassBean.ObjectBean.ListBean> list);
    void onError(String msg);
}
