/*
 * Loads the patrol record for one task content id and submits a filled-in PatrolInfoBean, passing
 * each outcome to the IDevicePatrolOrCheckView given at construction. Both requests go through
 * HttpUtil's shared instance and RxUtils.toSimpleSingle, and each result arrives in a
 * SingleObserver whose onSuccess or onError calls exactly one view method. A response counts as
 * success only when its code is 1. The two methods share no state beyond iView and can be called
 * in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDevicePatrolOrCheckView;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.PatrolInfoResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DevicePatrolOrCheckPresenter {
    private final IDevicePatrolOrCheckView iView;

    public DevicePatrolOrCheckPresenter(IDevicePatrolOrCheckView iView) {
        this.iView = iView;
    }

    public void getPatrolInfo(int taskContentId){
        HttpUtil.getInstance().getPatrolInfo(taskContentId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<PatrolInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull PatrolInfoResponse response) {
                // Code 1 alone is not enough: a null object also goes to the error callback, so
                // onGetPatrolInfoSuccess never receives null.
                if(response.code == 1 && response.object != null){
                    iView.onGetPatrolInfoSuccess(response.object);
                }else {
                    iView.onGetPatrolInfoError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onGetPatrolInfoError();
            }
        });
    }

    public void submitPatrolInfo(PatrolInfoBean bean){
        HttpUtil.getInstance().submitPatrolInfo(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                if(response.code == 1){
                    iView.onSubmitPatrolInfoSuccess(response);
                }else {
                    // The server message is forwarded unchanged with no fallback text, while
                    // transport failures below pass an empty string instead.
                    iView.onSubmitPatrolInfoError(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onSubmitPatrolInfoError("");
            }
        });
    }
}
