/*
 * Delivers WarningTypeListBean.ObjectBean.ListBean items as a List on success, or an error message
 * String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarningTypeListBean;

import java.util.List;

public interface WarningTypeListView {
    void onGetTypeSuccess(List<WarningTypeListBean.ObjectBean.ListBean> listBean);

    void onGetTypeError(String error);
}
