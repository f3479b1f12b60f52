/*
 * Callback pair that delivers monitor data ObjectBeans as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MonitorDataBean;

import java.util.List;

public interface MonitorDataView {
    void onDataSuccess(List<MonitorDataBean.ObjectBean> result);
    void onDataError(String error);
}
