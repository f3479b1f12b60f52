/*
 * Fetches the finished project flow using a caller-built parameter map and shows it on an
 * EnterFactoryWaitingView. A reply counts as success only when its code is 1 and its object is
 * non-null, and the object then goes to onGetSuccess. Any other reply sends the server message to
 * onGetError, and a transport failure sends a fixed network-error text there.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EnterFactoryWaitingView;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class EnterFactoryResultPresenter {
    private EnterFactoryWaitingView iView;

    public EnterFactoryResultPresenter(EnterFactoryWaitingView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getFinishProjFlow(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EnterFactoryApprovalBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull EnterFactoryApprovalBean record) {
                        // Both checks must pass. A code-1 reply with a null object is reported
                        // through onGetError with the server message.
                        if (record.code == 1&&record.object!=null) {
                            iView.onGetSuccess(record.object);
                        } else {
                            iView.onGetError(record.message);
                        }
                    }

                });
    }

}
