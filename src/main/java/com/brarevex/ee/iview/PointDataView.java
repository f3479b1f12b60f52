/*
 * Callback pair that delivers point data ListBean entries, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PointDataBean;

import java.util.List;

public interface PointDataView {
    void onGetSuccess(List<PointDataBean.ObjectBean.ListBean> listBeans);
    void onGetError(String error);
}
