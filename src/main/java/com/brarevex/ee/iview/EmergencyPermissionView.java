/*
 * Declares callbacks that receive an EmergencyPermissionBean.ObjectBean on success, or a message
 * string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.EmergencyPermissionBean;

public interface EmergencyPermissionView {
    void onPermissionSuccess(EmergencyPermissionBean.ObjectBean objectBean);
    void onPermissionError(String msg);
}
