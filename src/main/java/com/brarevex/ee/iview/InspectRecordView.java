/*
 * Same shape as InspectRecordNewView, but typed on the ListBean items nested in InspectRecordBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.InspectRecordBean;

import java.util.List;

public interface InspectRecordView {
    void onGetSuccess(List<InspectRecordBean.ObjectBean.ListBean> list);

    void onGetError(String message);
}
