/*
 * Callback pair that delivers the record list's ListBean entries, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.OutEnterRecordListBean;

import java.util.List;

public interface OutEnterRecordListView {
    void onGetListSuccess(List<OutEnterRecordListBean.ObjectBean.ListBean> result);
    void onGetListError(String error);
}
