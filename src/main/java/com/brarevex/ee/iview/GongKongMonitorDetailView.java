/*
 * Declares callbacks that receive a list of GongKongMonitorDetailBean.ObjectBean entries on
 * success, or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GongKongMonitorDetailBean;

import java.util.List;

public interface GongKongMonitorDetailView {
    void onSuccess(List<GongKongMonitorDetailBean.ObjectBean> list);
    void onError(String msg);
}
