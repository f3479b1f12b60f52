/*
 * Callbacks for loading going-out approval information and submitting an approval decision. The
 * submit success carries no data.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;

public interface IGoingOutApproveView {
    void onGetGoingOutApproveInfoSuccess(GoingOutApproveResponse.ObjectBean objectBean);
    void onGetGoingOutApproveInfoError(String error);
    void onSubmitGoingOutApproveSuccess();
    void onSubmitGoingOutApproveError(String error);
}
