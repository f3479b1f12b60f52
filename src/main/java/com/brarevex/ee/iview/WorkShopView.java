/*
 * Delivers a List of WorkShopBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WorkShopBean;

import java.util.List;

public interface WorkShopView {
    void onWorkShopListSuccess(List<WorkShopBean.ObjectBean> listBeans);

    void onWorkShopListError(String error);
}
