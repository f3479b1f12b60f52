/*
 * A callback pair that delivers the ObjectBean of a DeviceListResponse; the error carries no
 * detail.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceListResponse;

public interface IDeviceListView {
    void onGetDeviceListSuccess(DeviceListResponse.ObjectBean objectBean);
    void onGetDeviceListError();
}
