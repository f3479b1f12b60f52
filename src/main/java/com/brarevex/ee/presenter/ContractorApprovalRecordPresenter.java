/*
 * Queries approval flow nodes with caller-supplied request parameters and hands either the node
 * data or an error message to the view given at construction. The parameter map goes to
 * HttpUtil.getCommonQryFlowNodes unchanged, so its keys must match what that call expects.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ContractorApprovalRecordView;
import com.brarevex.ee.modle.bean.AdmissionApprovalRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ContractorApprovalRecordPresenter {

    private ContractorApprovalRecordView iView;


    public ContractorApprovalRecordPresenter(ContractorApprovalRecordView iView) {
        this.iView = iView;
    }

    public void getFlowRecord(Map<String, Object> params) {
        HttpUtil.getInstance().getCommonQryFlowNodes(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AdmissionApprovalRecordBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull AdmissionApprovalRecordBean admissionApprovalRecordBean) {
                // Code 1 with a null object counts as failure, so onGetRecordSuccess never
                // receives null. The error branch forwards the server message, which may itself be
                // null.
                if(admissionApprovalRecordBean.code == 1 && admissionApprovalRecordBean.object != null){
                    iView.onGetRecordSuccess(admissionApprovalRecordBean.object);
                }else{
                    iView.onGetRecordError(admissionApprovalRecordBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors from the Single use the fixed text 网络异常, and the exception is dropped.
                iView.onGetRecordError("网络异常");
            }
        });
    }

}
