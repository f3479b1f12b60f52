/*
 * Requests the same device detail data as DeviceDetailPresenter, by device id, and reports it to
 * an information view through the same pair of callbacks. Only code 1 with a non-null object
 * counts as success and delivers the unwrapped object. Any other reply, and any error signalled by
 * the Single, calls onDeviceDetailError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceInformationView;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceInformationPresenter {

    private final IDeviceInformationView iView;

    public DeviceInformationPresenter(IDeviceInformationView iView) {
        this.iView = iView;
    }

    public void getDeviceInformationData(int deviceId) {
        HttpUtil.getInstance().getDeviceDetailData(deviceId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceDetailResponse>() {
                    // The Disposable is discarded, and nothing in this presenter cancels the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceDetailResponse deviceDetailResponse) {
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
