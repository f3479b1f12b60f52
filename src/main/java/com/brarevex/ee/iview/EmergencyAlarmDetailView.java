/*
 * Declares three success and error pairs: one loads an EmergencyAlarmDetailBean.ObjectBean, and
 * the end and upgrade pairs carry only message strings.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.EmergencyAlarmDetailBean;

public interface EmergencyAlarmDetailView {
    void onDataSuccess(EmergencyAlarmDetailBean.ObjectBean record);
    void onDataError(String msg);
    void onEndSuccess(String msg);
    void onEndError(String msg);
    void onUpgradeSuccess(String msg);
    void onUpgradeError(String msg);
}
