/*
 * Callbacks for loading approver information for a going-out application and submitting the
 * application. The submit success carries no data.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;

public interface IGoingOutApplyView {
    void onGetGoOutApproveUserInfoSuccess(GoOutApproveUserResponse.ObjectBean objectBean);
    void onGetGoOutApproveUserInfoError(String error);
    void onSubmitGoingOutApplySuccess();
    void onSubmitGoingOutApplyError(String error);
}
