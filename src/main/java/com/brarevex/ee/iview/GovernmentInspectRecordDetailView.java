/*
 * Declares callbacks that receive a single GovernmentInspectRecordDetailBean.ObjectBean on
 * success, or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;

public interface GovernmentInspectRecordDetailView {
    void onSuccess(GovernmentInspectRecordDetailBean.ObjectBean objectBean);
    void onError(String msg);

}
