/*
 * Loads special-device counts for SpecDeviceCountView. getSpecDeviceCount sends the caller's map
 * to the endpoint of the same name through the HttpUtil singleton and RxUtils.toSimpleSingle. It
 * then passes the reply's object to onGetSuccess, or a message to onGetError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SpecDeviceCountView;
import com.brarevex.ee.modle.bean.SpecDeviceCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SpecDeviceCountPresenter {
    private SpecDeviceCountView iView;
    public SpecDeviceCountPresenter(SpecDeviceCountView iView){
        this.iView = iView;
    }
    public void getSpecDeviceCount(Map<String, Object> map){
        HttpUtil.getInstance()
                .getSpecDeviceCount(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecDeviceCountBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SpecDeviceCountBean recordBean) {
                        // Both code 1 and a non-null object are needed. For example, code 1 with
                        // no object reports the server message as an error.
                        if (1 == recordBean.code && recordBean.object != null) {
                            iView.onGetSuccess(recordBean.object);
                        } else {
                            iView.onGetError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request reports a fixed literal rather than the exception text,
                        // so the view never sees the cause.
                        iView.onGetError("网络异常");
                    }
                });
    }
}
