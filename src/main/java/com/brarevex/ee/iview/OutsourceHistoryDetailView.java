/*
 * Callback pair that delivers the whole OutsourceHistoryDetailBean, not a nested ObjectBean, or an
 * error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;

public interface OutsourceHistoryDetailView {
    void getDataSuccess(OutsourceHistoryDetailBean result);
    void getDataError(String error);
}
