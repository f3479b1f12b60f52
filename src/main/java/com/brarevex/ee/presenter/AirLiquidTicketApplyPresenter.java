/*
 * Backs the apply screen with four HttpUtil requests: load the plan detail, load the risk-point
 * list, submit a change to an existing plan and submit a new plan. Each request passes through
 * RxUtils::toSimpleSingle, treats code 1 as success and reports to the matching
 * AirLiquidTicketApplyView callbacks. The two submit methods share onAddSuccess and onAddError, so
 * the view cannot tell from the callback which submit finished. Request failures send the
 * exception message, prefixed with 网络异常： ("network error:") for every request except the
 * risk-point list.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AirLiquidTicketApplyView;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketDetailBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class AirLiquidTicketApplyPresenter {
    private final AirLiquidTicketApplyView iView;

    public AirLiquidTicketApplyPresenter(AirLiquidTicketApplyView iView) {
        this.iView = iView;
    }

    /**
     * Requests the plan detail with the given params. The view receives the reply's object itself,
     * not the whole reply.
     */
    public void getData(Map<String,Object> params) {
        HttpUtil.getInstance().getApplyOrderPlanDetail(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidTicketDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull AirLiquidTicketDetailBean bean) {
                        // Only the code is checked here. Unlike getRiskPointList, object is not
                        // tested before it is passed to onGetDetailSuccess.
                        if(bean.code == 1){
                            iView.onGetDetailSuccess(bean.object);
                        }else{
                            iView.onGetDetailError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetDetailError("网络异常："+ e.getMessage());
                    }
                });
    }

    /**
     * Requests the risk points for the given params. The result goes to the view's risk-point
     * callbacks, which are separate from the detail callbacks, so both requests can run at the
     * same time.
     */
    public void getRiskPointList(Map<String,Object> params) {
        HttpUtil.getInstance().getRiskPointList(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketPointAreaBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketPointAreaBean bean) {
                        // A code of 1 with a null object counts as an error and goes to
                        // onGetRiskPointListError.
                        if (bean.code == 1 && bean.object != null){
                            iView.onGetRiskPointListSuccess(bean.object);
                        }else{
                            iView.onGetRiskPointListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // This error path forwards the raw exception message with no network-error
                        // prefix, unlike the other three requests here.
                        iView.onGetRiskPointListError(e.getMessage());
                    }
                });
    }

    /**
     * Sends the edited plan to updateApplyOrderPlanInfo. The outcome goes to the same onAddSuccess
     * and onAddError callbacks that submitData uses.
     */
    public void submitApprovalModify(AirLiquidTicketBaseInfoBean requestBean) {
        HttpUtil.getInstance().updateApplyOrderPlanInfo(requestBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        // The only check is code == 1. The server's message is passed through as
                        // it stands in both branches.
                        if(result.code == 1){
                            iView.onAddSuccess(result.message);
                        }else{
                            iView.onAddError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onAddError("网络异常："+ e.getMessage());
                    }
                });
    }

    /**
     * Sends a new plan to addApplyOrderPlan. It takes the same request bean type as
     * submitApprovalModify and differs from it only in which HttpUtil method it calls.
     */
    public void submitData(AirLiquidTicketBaseInfoBean requestBean) {
        HttpUtil.getInstance().addApplyOrderPlan(requestBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        if(result.code == 1){
                            iView.onAddSuccess(result.message);
                        }else{
                            iView.onAddError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message follows the 网络异常： prefix, matching
                        // submitApprovalModify's error text.
                        iView.onAddError("网络异常：" + e.getMessage());
                    }
                });
    }
}
