/*
 * Fetches to-do project flow approvals from the server using a caller-supplied parameter map and
 * reports the result to EnterFactoryWaitingView. getData is the only entry point. It forwards the
 * map to HttpUtil as is, and each reply goes to exactly one of the view's two callbacks.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EnterFactoryWaitingView;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EnterFactoryWaitingPresenter {
    private EnterFactoryWaitingView iView;

    public EnterFactoryWaitingPresenter(EnterFactoryWaitingView view) {
        iView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getToDoProjFlow(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EnterFactoryApprovalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull EnterFactoryApprovalBean bean) {
                        // Success needs both code 1 and a non-null object. A code-1 reply with no
                        // object goes to onGetError with the server's message.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetSuccess(bean.object);
                        } else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a transport failure the throwable is dropped and the view receives
                        // only this fixed network-error text.
                        iView.onGetError("网络异常");
                    }
                });
    }
}
