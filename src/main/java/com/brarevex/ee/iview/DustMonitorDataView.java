/*
 * Declares callbacks that receive a list of DustMonitorDataBean.ObjectBean entries on success, or
 * a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DustMonitorDataBean;

import java.util.List;

public interface DustMonitorDataView {
    void onGetSuccess(List<DustMonitorDataBean.ObjectBean> list);
    void onGetError(String msg);
}
