/*
 * Callbacks for a ThreeIllegal record's detail screen. They deliver the loaded detail,
 * sub-enterprises, buttons, config and approve info. They then report the outcome of actions on
 * the record: receiving, changing grade or category, approving, rectify saving, dispatching,
 * delaying, cancelling and adding a rectify idea.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;

import java.util.ArrayList;

public interface IThreeIllegalDetailView {

    void onGetDetailSuccess(ThreeIllegalDetailBean threeIllegalDetailBean);

    void onGetDetailError();

    /**
     * The sub-enterprise, button, config and approve-info loads have no error callback, so their
     * failures are not reported through this interface.
     */
    void onGetSubEnterpriseSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> subEnterpriseRecords);

    void onGetButtonSuccess(ThreeIllegalDetailButtonResponse.ObjectBean buttonResponse);

    void onGetConfigSuccess(ThreeIllegalConfigResponse.ObjectBean objectBean);

    void onReceiveSuccess();

    void onReceiveError();

    void onGetApproveInfoSuccess(ThreeIllegalApproveResponse.ObjectBean objectBean);

    void onChangeGradeOrCategorySuccess();

    void onChangeGradeOrCategoryError();

    void onSubmitApproveInfoSuccess();

    void onSubmitApproveInfoError();

    void onRectifySaveSuccess();

    void onRectifySaveError();

    void onSubmitDispatchInfoSuccess();

    void onSubmitDispatchInfoError();

    void onDelaySuccess();

    void onDelayError();

    void onCancelSuccess();

    void onCancelError();

    void onAddRectifyIdeaSuccess();

    void onAddRectifyIdeaError();
}
