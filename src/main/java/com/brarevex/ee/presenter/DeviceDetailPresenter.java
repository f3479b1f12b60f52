/*
 * Loads one device's details by id and hands the unwrapped object to the view given at
 * construction. It uses the same detail request as DeviceInformationPresenter and
 * DeviceAddOrModifyPresenter. Success needs code 1 and a non-null object. A rejected reply and a
 * failed request both end in onDeviceDetailError, with no detail.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceDetailView;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceDetailPresenter {

    private final IDeviceDetailView iView;

    public DeviceDetailPresenter(IDeviceDetailView iView) {
        this.iView = iView;
    }

    public void getDeviceDetailData(int deviceId) {
        HttpUtil.getInstance().getDeviceDetailData(deviceId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceDetailResponse deviceDetailResponse) {
                        // Checking object as well as code means onDeviceDetailSuccess never
                        // receives null.
                        if (deviceDetailResponse.code == 1 && deviceDetailResponse.object != null) {
                            iView.onDeviceDetailSuccess(deviceDetailResponse.object);
                        } else {
                            iView.onDeviceDetailError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onDeviceDetailError();
                    }
                });
    }

}
