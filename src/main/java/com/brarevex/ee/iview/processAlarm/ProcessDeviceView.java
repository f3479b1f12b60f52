/*
 * Declares callbacks receiving the nested ProcessDeviceBean.ObjectBean.ListBean entries on success
 * or an error message string.
 */
package com.brarevex.ee.iview.processAlarm;

import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;

import java.util.List;

public interface ProcessDeviceView {
    void onGetDeviceSuccess(List<ProcessDeviceBean.ObjectBean.ListBean> data);
    void onGetDeviceError(String data);
}
