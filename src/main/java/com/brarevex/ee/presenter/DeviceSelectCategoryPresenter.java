/*
 * Requests the device categories for a unit id and passes the outcome to the
 * IDeviceSelectCategoryView in iView, using HttpUtil's shared instance and RxUtils.toSimpleSingle.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceSelectCategoryView;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceSelectCategoryPresenter {
    private final IDeviceSelectCategoryView iView;

    public DeviceSelectCategoryPresenter(IDeviceSelectCategoryView iView) {
        this.iView = iView;
    }

    public void getDeviceCategory(int unitId){
        HttpUtil.getInstance().getDeviceCategory(unitId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceCategoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DeviceCategoryResponse response) {
                // The whole response is handed to the view and its object is not checked, so the
                // view must cope with a null or empty category payload even when code is 1.
                // Neither this error path nor onError carries a message.
                if(response.code == 1){
                    iView.onGetCategorySuccess(response);
                }else {
                    iView.onGetCategoryError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onGetCategoryError();
            }
        });
    }
}
