/*
 * Declares callbacks receiving a list of ProcessPointAlarmItemBean on success or an error message
 * string.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmItemBean;

import java.util.List;

public interface ProcessPointAlarmListView {
    void onGetSuccess(List<ProcessPointAlarmItemBean> data);
    void onGetError(String data);
}
