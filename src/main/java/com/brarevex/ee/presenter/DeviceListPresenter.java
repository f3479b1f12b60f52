/*
 * Loads one page of the device list under a set of filters, through the HttpUtil singleton and
 * RxUtils.toSimpleSingle, and reports it to the list view given at construction. A reply with code
 * 1 and a non-null object delivers the unwrapped object. Anything else, including a failed
 * request, calls onGetDeviceListError with no detail.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceListView;
import com.brarevex.ee.modle.bean.response.DeviceListResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceListPresenter {

    private final IDeviceListView iView;

    public DeviceListPresenter(IDeviceListView iView) {
        this.iView = iView;
    }

    /**
     * All fifteen arguments go to HttpUtil.getDeviceList unchanged and in the same order, so this
     * parameter order must stay aligned with that method. Nothing is validated or defaulted here,
     * and page and pageSize are forwarded as given.
     */
    public void getDeviceCategory(int deviceId, int deviceTypeId, int enterpriseId, String installAddress, String operateManName, int orgId,
                                  int page, int pageSize, String specifications, int tagId, String typeCode, int useBehavior,
                                  String kind, String classify, String breed) {
        HttpUtil.getInstance().getDeviceList(deviceId, deviceTypeId, enterpriseId, installAddress, operateManName, orgId,
                page, pageSize, specifications, tagId, typeCode, useBehavior, kind, classify, breed)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DeviceListResponse deviceListResponse) {
                        // Checking object as well as code means onGetDeviceListSuccess never
                        // receives null.
                        if (deviceListResponse.code == 1 && deviceListResponse.object != null) {
                            iView.onGetDeviceListSuccess(deviceListResponse.object);
                        } else {
                            iView.onGetDeviceListError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetDeviceListError();
                    }
                });
    }

}
