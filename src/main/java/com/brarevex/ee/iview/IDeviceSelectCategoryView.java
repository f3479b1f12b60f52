/*
 * A callback pair that delivers a whole DeviceCategoryResponse, with an argument-free error
 * callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;

public interface IDeviceSelectCategoryView {
    void onGetCategorySuccess(DeviceCategoryResponse categoryResponse);
    void onGetCategoryError();
}
