/*
 * Receives three separate results through their own success callbacks: one
 * WarnRiskCountBean.ObjectBean, plus lists of WarnTypeCountBean.ObjectBean and
 * WarnAreaCountBean.ObjectBean; onWarningError is its only error callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;

import java.util.List;

public interface WarningMonitoringView {
    void onGetRiskDataSuccess(WarnRiskCountBean.ObjectBean successMsg);

    void onGetTypeDataSuccess(List<WarnTypeCountBean.ObjectBean> successMsg);

    void onGetAreaDataSuccess(List<WarnAreaCountBean.ObjectBean> successMsg);

    void onWarningError(String error);
}
