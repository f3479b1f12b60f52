/*
 * Callbacks for loading patrol records and submitting a supplement card. The submit success
 * carries no data, and both errors carry a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;

public interface IDevicePatrolRecordView {
    void onGetPatrolRecordSuccess(MinePatrolRecordResponse.ObjectBean objectBean);
    void onGetPatrolRecordError(String error);
    void onSubmitSupplementCardSuccess();
    void onSubmitSupplementCardError(String error);
}
