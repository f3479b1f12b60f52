/*
 * Callbacks for loading, adding, modifying and deleting device categories; none of the error
 * callbacks carries any detail.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DeviceCategoryBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;

public interface IDeviceCategoryView {
    void onGetCategorySuccess(DeviceCategoryResponse categoryResponse);
    void onGetCategoryError();
    /**
     * Add success returns a DeviceCategoryBean rather than the CommonResponse used by modify and
     * delete.
     */
    void onAddDeviceTypeSuccess(DeviceCategoryBean bean);
    void onAddDeviceTypeError();
    void onModifyDeviceTypeSuccess(CommonResponse commonResponse);
    void onModifyDeviceTypeError();
    void onDeleteDeviceTypeSuccess(CommonResponse commonResponse);
    void onDeleteDeviceTypeError();
}
