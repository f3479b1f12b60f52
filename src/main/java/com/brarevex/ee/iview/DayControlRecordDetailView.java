/*
 * Declares callbacks that pass a single DayControlTaskBean on success, or a message string on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DayControlTaskBean;

public interface DayControlRecordDetailView {
    void onGetDataSuccess(DayControlTaskBean record);
    void onGetDataError(String msg);
}
