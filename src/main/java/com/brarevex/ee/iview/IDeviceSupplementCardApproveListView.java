/*
 * Callbacks for loading a supplement-card approval list and submitting an approval. Despite the
 * GoOut method names, the list payload is DeviceSupplementCardApproveListResponse ObjectBean
 * entries.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;

import java.util.List;

public interface IDeviceSupplementCardApproveListView {
    void onGetGoOutApproveListSuccess(List<DeviceSupplementCardApproveListResponse.ObjectBean> objectBean);
    void onGetGoOutApproveListError(String error);
    /**
     * Approval success carries no data, so the implementer only learns that the submission
     * finished.
     */
    void onSubmitApproveSuccess();
    void onSubmitApproveError(String error);
}
