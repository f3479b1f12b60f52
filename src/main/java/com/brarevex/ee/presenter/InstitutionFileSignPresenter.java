/*
 * Submits a file approval with the caller's map of parameters and reports the result to an
 * InstitutionFileSignView. Only the reply's code decides the branch, and both branches pass on the
 * server's message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.InstitutionFileSignView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class InstitutionFileSignPresenter {

    private InstitutionFileSignView iView;

    public InstitutionFileSignPresenter(InstitutionFileSignView iView) {
        this.iView = iView;
    }

    public void submitZdFileApprove(Map<String, Object> map) {
        HttpUtil.getInstance().submitZdFileApprove(map).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<BaseRecord>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                }

                @Override
                public void onSuccess(@NonNull BaseRecord bean) {
                    // Any code other than 1, such as 0, counts as a rejection and goes to onError
                    // with the server's message.
                    if (bean.code != 1) {
                        iView.onError(bean.message);
                        return;
                    }
                    iView.onSuccess(bean.message);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Transport failures go to the same onError callback with a fixed
                    // network-error text.
                    iView.onError("网络异常");
                }
            });
    }
}
