/*
 * Callbacks for three lookups used when selecting devices: kind lists, tags and use details. Only
 * the kind-list error carries a message; the other two error callbacks take no arguments.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;

import java.util.List;

public interface IDeviceListSelectView {
    /**
     * The int index is passed alongside the list; its meaning is set by the code that invokes this
     * callback.
     */
    void onGetTSbKindListSuccess(int index, List<DeviceTypeBean.ObjectBean> list);
    void onGetTSbKindListError(String error);
    void onGetDeviceTagSuccess(List<DeviceTagResponse.ObjectBean> list);
    void onGetDeviceTagError();
    void onGetDeviceUseDetailSuccess(List<DeviceUseDetailResponse.ObjectBean> list);
    void onGetDeviceUseDetailError();
}
