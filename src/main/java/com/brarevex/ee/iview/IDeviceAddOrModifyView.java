/*
 * Callback contract for adding or editing a device. It covers loading enterprises, device detail,
 * tags, use details and repair teams, and submitting an add or a modify. Each operation has a
 * success and an error method. Only onAddDeviceError receives a string; every other error callback
 * takes no arguments, so an implementer gets no failure detail for those operations.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;

import java.util.ArrayList;
import java.util.List;

public interface IDeviceAddOrModifyView {
    /**
     * This declares the concrete ArrayList, unlike the List used by the other list callbacks here.
     */
    void onEnterpriseInfoSuccess(ArrayList<SubEnterpriseAllRecord.ObjectBean> list);
    void onEnterpriseInfoError();
    void onDeviceDetailSuccess(DeviceDetailResponse.ObjectBean bean);
    void onDeviceDetailError();
    /**
     * Add and modify both report success with a CommonResponse, so an implementer can inspect the
     * same response type for either path.
     */
    void onAddDeviceSuccess(CommonResponse commonResponse);
    /**
     * This is the only error callback in this interface that is given a message.
     */
    void onAddDeviceError(String info);
    void onModifyDeviceSuccess(CommonResponse commonResponse);
    void onModifyDeviceError();
    void onGetDeviceTagSuccess(List<DeviceTagResponse.ObjectBean> list);
    void onGetDeviceTagError();
    void onGetDeviceUseDetailSuccess(List<DeviceUseDetailResponse.ObjectBean> list);
    void onGetDeviceUseDetailError();
    void onGetDeviceRepairTeamSuccess(List<DeviceRepairTeamResponse.ObjectBean> list);
    void onGetDeviceRepairTeamError();
}
