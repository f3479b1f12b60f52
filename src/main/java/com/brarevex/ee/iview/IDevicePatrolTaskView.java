/*
 * Despite the method names, the success payload is the ObjectBean of a DevicePatrolTaskResponse.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DevicePatrolTaskResponse;

public interface IDevicePatrolTaskView {
    void onGetPatrolPlanSuccess(DevicePatrolTaskResponse.ObjectBean objectBean);
    void onGetPatrolPlanError();
}
