/*
 * Declares callbacks that receive a list of DutySignRecordBean.ObjectBean entries on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DutySignRecordBean;

import java.util.List;

public interface DutySignRecordView {
    void onSuccess(List<DutySignRecordBean.ObjectBean> list);
    void onError(String msg);
}
