/*
 * Declares callbacks for fetching one ProcessPointAlarmItemBean or an error, and for a submit's
 * success or error strings.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmItemBean;

public interface ProcessPointAlarmDetailView {
    void onGetSuccess(ProcessPointAlarmItemBean data);
    void onGetError(String data);
    void onSubmitSuccess(String data);
    void onSubmitError(String data);
}
