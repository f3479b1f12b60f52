/*
 * Declares callbacks that receive a list of DeviceTypeBean.ObjectBean entries on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DeviceTypeBean;

import java.util.List;

public interface DeviceTypeView {
    void onGetTSbKindListSuccess(List<DeviceTypeBean.ObjectBean> objectList);
    void onGetTSbKindListError(String msg);
}
