/*
 * Loads progress data from one of two endpoints and reports it to a single shared view. getRjData
 * and getThbData differ only in the HttpUtil call they make. Both decode into the same bean type
 * and send results to the same onSuccess and onError callbacks, so the view cannot tell from the
 * callback which request answered. If both are started together, their results arrive in whatever
 * order the requests finish.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IntoWellProgressView;
import com.brarevex.ee.modle.bean.IntoWellProgressBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class IntoWellProgressPresenter {
    private IntoWellProgressView iView;

    public IntoWellProgressPresenter(IntoWellProgressView iView) {
        this.iView = iView;
    }

    public void getRjData(Map<String, Object> params) {
        HttpUtil.getInstance().getRuJinProcess(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IntoWellProgressBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IntoWellProgressBean bean) {
                        // Code 1 with a non-null object is success, and anything else forwards the
                        // server message.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onSuccess(bean.object);
                        }else {
                            iView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // This path runs when the request itself fails, not when the server
                        // returns an error code, and it sends a fixed message.
                        iView.onError("网络异常");
                    }
                });
    }

    public void getThbData(Map<String, Object> params) {
        HttpUtil.getInstance().getTiaoBanProcess(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IntoWellProgressBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IntoWellProgressBean bean) {
                        // Same rule as in getRjData: code 1 and a non-null object, otherwise the
                        // server message.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onSuccess(bean.object);
                        }else {
                            iView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onError("网络异常");
                    }
                });
    }
}
