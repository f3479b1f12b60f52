/*
 * Declares callbacks receiving a list of ProcessPointItemBean on success or an error string.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.ProcessPointItemBean;

import java.util.List;

public interface ProcessPointView {
    void onGetSuccess(List<ProcessPointItemBean> data);
    void onGetError(String data);
}
