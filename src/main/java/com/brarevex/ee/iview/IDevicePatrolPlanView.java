/*
 * A callback pair that delivers the ObjectBean of a DevicePatrolPlanResponse, with an
 * argument-free error callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;

public interface IDevicePatrolPlanView {
    void onGetPatrolPlanSuccess(DevicePatrolPlanResponse.ObjectBean objectBean);
    void onGetPatrolPlanError();
}
