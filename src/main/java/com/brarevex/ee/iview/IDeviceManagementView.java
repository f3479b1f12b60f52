/*
 * Callbacks for three independent lookups: patrol plan, on-duty information and device count. Each
 * has its own success and error method, so results may arrive in any order and are handled
 * separately.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceCountResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;

public interface IDeviceManagementView{
    void onGetPatrolPlanSuccess(DevicePatrolPlanResponse.ObjectBean objectBean);
    void onGetPatrolPlanError();
    /**
     * Only the on-duty error receives a message; the patrol-plan and device-count errors take no
     * arguments.
     */
    void onGetOnDutySuccess(OnDutyResponse.ObjectBean objectBean);
    void onGetOnDutyError(String error);
    /**
     * Unlike the other two successes, this passes the whole DeviceCountResponse rather than a
     * nested ObjectBean.
     */
    void onGetDeviceCountSuccess(DeviceCountResponse countResponse);
    void onGetDeviceCountError();
}
