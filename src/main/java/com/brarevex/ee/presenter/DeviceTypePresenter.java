/*
 * Loads the device kind list using caller-built query parameters and reports it to the
 * DeviceTypeView in iView. The map goes straight to HttpUtil's getTSbKindList, and the result
 * passes through RxUtils.toSimpleSingle to exactly one success or error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DeviceTypeView;
import com.brarevex.ee.modle.bean.DeviceTypeBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DeviceTypePresenter {

    private final DeviceTypeView iView;

    public DeviceTypePresenter(DeviceTypeView iView) {
        this.iView = iView;
    }

    public void getTSbKindList(Map<String,Object> map) {
        HttpUtil.getInstance().getTSbKindList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceTypeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DeviceTypeBean deviceTypeBean) {
                if(deviceTypeBean.code == 1 && deviceTypeBean.object != null){
                    iView.onGetTSbKindListSuccess(deviceTypeBean.object);
                }else {
                    // The server message is passed through without a fallback, while transport
                    // errors below always use the fixed network-error text.
                    iView.onGetTSbKindListError(deviceTypeBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onGetTSbKindListError("网络异常");
            }
        });
    }
}
