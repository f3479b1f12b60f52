/*
 * Declares callbacks that pass a single GongKongMonitorBean.ObjectBean on success, or a message
 * string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GongKongMonitorBean;

public interface GongKongMonitorView {
    void onSuccess(GongKongMonitorBean.ObjectBean record);
    void onError(String msg);
}
