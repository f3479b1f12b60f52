/*
 * Success passes the ListBean items nested in InspectRecordNewBean; failure passes a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.InspectRecordNewBean;

import java.util.List;

public interface InspectRecordNewView {
    void onGetSuccess(List<InspectRecordNewBean.ObjectBean.ListBean> list);

    void onGetError(String message);
}
