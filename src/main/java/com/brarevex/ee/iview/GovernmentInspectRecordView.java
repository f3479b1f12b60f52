/*
 * Declares callbacks that receive GovernmentInspectRecordBean's nested ListBean entries on
 * success, or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GovernmentInspectRecordBean;

import java.util.List;

public interface GovernmentInspectRecordView {

    void onSuccess(List<GovernmentInspectRecordBean.ObjectBean.ListBean> list);
    void onError(String msg);
}
