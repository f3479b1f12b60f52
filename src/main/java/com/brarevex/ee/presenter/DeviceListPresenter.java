package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceListView;
import com.brarevex.ee.modle.bean.response.DeviceListResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Presenter that loads paged, filtered device lists.
 */
public class DeviceListPresenter {

    private final IDeviceListView iView;

    public DeviceListPresenter(IDeviceListView iView) {
        this.iView = iView;
    }

    /**
     * Despite its name, this requests the device list, not categories. Every filter is forwarded
     * to getDeviceList in the same order.
     */
    public void getDeviceCategory(int deviceTypeId, int repairDeptId, int isSblyRecord, String keyword, String sbKindId, int pageNum,
                                  int pageSize, int isPdRecord, String pdbh, int repairState, String kksbh, int onUseRecord,
                                  String sbsn, String sccjName, String isZnPoint) {
        // Argument order must match getDeviceList exactly. Several adjacent int and String
        // parameters would still compile if swapped.
        HttpUtil.getInstance().getDeviceList(deviceTypeId, repairDeptId, isSblyRecord, keyword, sbKindId, pageNum,
                pageSize, isPdRecord, pdbh, repairState, kksbh, onUseRecord, sbsn, sccjName, isZnPoint)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DeviceListResponse deviceListResponse) {
                        // Only the null check applies here, so an empty page still counts as
                        // success. Only a missing object is an error.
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
