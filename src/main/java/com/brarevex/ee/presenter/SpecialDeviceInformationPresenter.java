/*
 * Loads detail for one special device and passes it to SpecialDeviceInformationView. getData sends
 * the caller's map unchanged to getDeviceDetail through the HttpUtil singleton and
 * RxUtils.toSimpleSingle. It then calls onSuccess with the reply's object, or onError with a
 * message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SpecialDeviceInformationView;
import com.brarevex.ee.modle.bean.SpecialDeviceInformationBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SpecialDeviceInformationPresenter {
    private SpecialDeviceInformationView iView;
    public SpecialDeviceInformationPresenter(SpecialDeviceInformationView iView){
        this.iView = iView;
    }
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance()
                .getDeviceDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialDeviceInformationBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SpecialDeviceInformationBean recordBean) {
                        // Success needs both code 1 and a non-null object. A code-1 reply with no
                        // object is reported as an error carrying the server message.
                        if (1 == recordBean.code && recordBean.object != null) {
                            iView.onSuccess(recordBean.object);
                        } else {
                            iView.onError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request sends a fixed literal, and the exception itself is
                        // dropped.
                        iView.onError("网络异常");
                    }
                });
    }
}
