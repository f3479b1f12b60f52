/*
 * Delivers a list of SupplementCardApproveListResponse.ObjectBean items or a failure message, plus
 * an approval submission result whose success carries no data.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;

import java.util.List;

public interface ISupplementCardApproveListView {
    void onGetGoOutApproveListSuccess(List<SupplementCardApproveListResponse.ObjectBean> objectBeans);
    void onGetGoOutApproveListError(String message);
    void onSubmitApproveSuccess();
    void onSubmitApproveError(String message);
}
