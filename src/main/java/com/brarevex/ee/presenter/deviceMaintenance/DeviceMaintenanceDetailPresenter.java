/*
 * Fetches the detail of one maintenance ticket for the given parameter map. It hands the result
 * object to DeviceMaintenanceDetailView, or hands over an error message when the response code is
 * not 1 or the request fails.
 */
package com.brarevex.ee.presenter.deviceMaintenance;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceDetailView;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DeviceMaintenanceDetailPresenter {

    private final DeviceMaintenanceDetailView iView;

    public DeviceMaintenanceDetailPresenter(DeviceMaintenanceDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getTicketMaintenanceDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceMaintenanceDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DeviceMaintenanceDetailBean bean) {
                // Only the code is checked, so onGetSuccess can receive a null object.
                if(bean.code == 1){
                    iView.onGetSuccess(bean.object);
                }else{
                    iView.onGetError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors reach the view as a fixed prefix plus the exception message.
                iView.onGetError("网络异常：" + e.getMessage());
            }
        });
    }

}
