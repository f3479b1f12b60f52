/*
 * Fetches one page of patrol plans for a date type, enterprise and user and reports the result to
 * the IDevicePatrolPlanView held in iView. The request comes from HttpUtil's shared instance, is
 * composed with RxUtils.toSimpleSingle, and ends in exactly one view callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDevicePatrolPlanView;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DevicePatrolPlanPresenter {
    private final IDevicePatrolPlanView iView;

    public DevicePatrolPlanPresenter(IDevicePatrolPlanView iView) {
        this.iView = iView;
    }

    public void getDevicePatrolPlanList(int dateType,int enterId,int loginUserId,int page, int pageSize){
        HttpUtil.getInstance().getDevicePatrolPlanList(dateType, enterId, loginUserId, page, pageSize).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DevicePatrolPlanResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DevicePatrolPlanResponse response) {
                // Success needs code 1 and a non-null object; a bad code, a null object and a
                // transport error all end in the same argument-less onGetPatrolPlanError, so the
                // view cannot tell them apart.
                if(response.code == 1 && response.object != null){
                    iView.onGetPatrolPlanSuccess(response.object);
                }else {
                    iView.onGetPatrolPlanError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onGetPatrolPlanError();
            }
        });
    }
}
