/*
 * Pairs for submitting an approval, whose success has no payload, and for fetching approver info
 * as a GoOutApproveUserResponse.ObjectBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;

public interface ISupplementCardApplyView {
    void onSubmitApproveSuccess();

    void onSubmitApproveError(String message);

    void onGetGoOutApproveUserInfoSuccess(GoOutApproveUserResponse.ObjectBean objectBean);

    void onGetGoOutApproveUserInfoError(String message);
}
