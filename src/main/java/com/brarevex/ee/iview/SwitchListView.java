/*
 * Delivers the nested SwitchListBean.ObjectBean.ListBean items as a List on success, or an error
 * String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SwitchListBean;

import java.util.List;

public interface SwitchListView {
    void onGetSuccess(List<SwitchListBean.ObjectBean.ListBean> listBeans);

    void onGetError(String error);
}
