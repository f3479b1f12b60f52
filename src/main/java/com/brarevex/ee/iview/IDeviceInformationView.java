/*
 * Same signatures as IDeviceDetailView, but it is a separate type, so implementing one does not
 * satisfy the other.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;

public interface IDeviceInformationView {
    void onDeviceDetailSuccess(DeviceDetailResponse.ObjectBean bean);
    void onDeviceDetailError();
}
