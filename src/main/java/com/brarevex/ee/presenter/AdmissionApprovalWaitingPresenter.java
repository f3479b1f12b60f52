/*
 * Loads a list of admission-approval entries through HttpUtil.getToDoJobEnterFlow and hands it to
 * an AdmissionApprovalWaitingView. Success needs code 1, a non-null object and a non-null list,
 * and only that list reaches the view. This class differs from AdmissionApprovalResultPresenter
 * only in which HttpUtil method it calls.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AdmissionApprovalWaitingView;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class AdmissionApprovalWaitingPresenter {
    private AdmissionApprovalWaitingView iView;

    public AdmissionApprovalWaitingPresenter(AdmissionApprovalWaitingView iView) {
        this.iView = iView;
    }

    /**
     * The params map is passed to HttpUtil as it is. The reply is routed through
     * RxUtils::toSimpleSingle before being checked.
     */
    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getToDoJobEnterFlow(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AdmissionApprovalBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull AdmissionApprovalBean result) {
                        // The short-circuit order keeps getList() from being called on a null
                        // object. An empty but non-null list still counts as success.
                        if (result.code == 1 && result.object != null && result.object.getList() != null) {
                            iView.onGetSuccess(result.object.getList());
                        } else {
                            iView.onGetError(result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable is discarded. The view receives only 网络异常 ("network
                        // error").
                        iView.onGetError("网络异常");
                    }
                });
    }
}
