/*
 * Callback pair that delivers a record detail ObjectBean, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PointRecordDetailBean;

public interface PointRecordDetailView {
    void onDataSuccess(PointRecordDetailBean.ObjectBean result);
    void onDataError(String error);
}
