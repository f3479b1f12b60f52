/*
 * Checks a red-point state with the caller's params and forwards the response object to the view.
 * The request goes through HttpUtil and RxUtils.toSimpleSingle, and each request ends in one call
 * to either onGetSuccess or onGetError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IntoWellRedPointView;
import com.brarevex.ee.modle.bean.IntoWellRedPointBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class IntoWellRedPointPresenter {
    private IntoWellRedPointView iView;

    public IntoWellRedPointPresenter(IntoWellRedPointView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().checkRedPoint(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IntoWellRedPointBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IntoWellRedPointBean bean) {
                        // Code 1 with a non-null object is the only success case. Other codes, or
                        // a missing object, pass the server message along, while a failed request
                        // sends a fixed message.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetSuccess(bean.object);
                        }else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetError("网络异常");
                    }
                });
    }
}
