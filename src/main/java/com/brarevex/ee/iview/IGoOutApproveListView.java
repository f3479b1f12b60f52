/*
 * A callback pair that delivers GoOutApproveListResponse ObjectBean entries, or an error message
 * on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;

import java.util.List;

public interface IGoOutApproveListView {
    void onGetGoOutApproveListSuccess(List<GoOutApproveListResponse.ObjectBean> objectBean);
    void onGetGoOutApproveListError(String error);
}
