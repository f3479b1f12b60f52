/*
 * A callback pair that delivers the ObjectBean of a DeviceCheckBoardResponse; the error callback
 * carries no detail.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceCheckBoardResponse;

public interface IDeviceCheckBoardView {
    void onGetDeviceCheckBoardDataSuccess(DeviceCheckBoardResponse.ObjectBean objectBean);
    void onGetDeviceCheckBoardDataError();
}
