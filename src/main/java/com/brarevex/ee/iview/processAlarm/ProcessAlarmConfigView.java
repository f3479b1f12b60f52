/*
 * Declares callbacks receiving one ProcessAlarmConfigBean.ObjectBean on success or an error
 * message string.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.ProcessAlarmConfigBean;

public interface ProcessAlarmConfigView {
    void onGetDataSuccess(ProcessAlarmConfigBean.ObjectBean data);
    void onGetDataError(String data);
}
