/*
 * Callbacks for loading patrol information as a PatrolInfoBean and submitting it. Only the submit
 * error carries a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;

public interface IDevicePatrolOrCheckView {
    void onGetPatrolInfoSuccess(PatrolInfoBean bean);
    void onGetPatrolInfoError();
    void onSubmitPatrolInfoSuccess(CommonResponse response);
    void onSubmitPatrolInfoError(String error);
}
