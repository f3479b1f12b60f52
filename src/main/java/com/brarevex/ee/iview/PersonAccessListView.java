/*
 * Callback pair that delivers access list ListBean entries, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PersonAccessListBean;

import java.util.List;

public interface PersonAccessListView {
    void onSuccess(List<PersonAccessListBean.ObjectBean.ListBean> result);
    void onError(String error);
}
