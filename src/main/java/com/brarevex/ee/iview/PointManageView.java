/*
 * Callback pair that delivers point ListBean entries, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PointManageBean;

import java.util.List;

public interface PointManageView {
    void onGetSuccess(List<PointManageBean.ObjectBean.ListBean> listBeans);
    void onGetError(String error);
}
