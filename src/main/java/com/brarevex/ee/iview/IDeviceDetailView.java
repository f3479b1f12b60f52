/*
 * A callback pair for device detail, with an argument-free error callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;

public interface IDeviceDetailView {
    void onDeviceDetailSuccess(DeviceDetailResponse.ObjectBean bean);
    void onDeviceDetailError();
}
