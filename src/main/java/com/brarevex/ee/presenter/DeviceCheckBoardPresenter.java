/*
 * Fetches the check-board data for one id through the HttpUtil singleton and
 * RxUtils.toSimpleSingle, and reports the outcome to the view given at construction. Only a reply
 * with code 1 and a non-null object reaches onGetDeviceCheckBoardDataSuccess, which receives the
 * unwrapped object. Everything else, including errors signalled by the Single, reaches the
 * argument-less error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceCheckBoardView;
import com.brarevex.ee.modle.bean.response.DeviceCheckBoardResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceCheckBoardPresenter {

    private final IDeviceCheckBoardView iView;

    public DeviceCheckBoardPresenter(IDeviceCheckBoardView iView) {
        this.iView = iView;
    }

    public void getDeviceCheckBoardData(int id) {
        HttpUtil.getInstance().getDeviceCheckBoardData(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceCheckBoardResponse>() {
                    // The Disposable is dropped, so the request is not cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceCheckBoardResponse deviceCheckBoardResponse) {
                        if (deviceCheckBoardResponse.code == 1 && deviceCheckBoardResponse.object != null) {
                            iView.onGetDeviceCheckBoardDataSuccess(deviceCheckBoardResponse.object);
                        } else {
                            iView.onGetDeviceCheckBoardDataError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetDeviceCheckBoardDataError();
                    }
                });
    }

}
