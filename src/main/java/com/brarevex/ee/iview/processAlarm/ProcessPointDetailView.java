/*
 * Declares callbacks receiving one ProcessPointItemBean on success or an error string.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.ProcessPointItemBean;

public interface ProcessPointDetailView {
    void onGetSuccess(ProcessPointItemBean data);
    void onGetError(String data);
}
