/*
 * Loads the detail of one file record for a map of parameters and passes the reply's object,
 * unwrapped, to an InstitutionFileDetailView. Failures reach the same view through onError, with
 * either the server's message or a fixed network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.InstitutionFileDetailView;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class InstitutionFileDetailPresenter {

    private InstitutionFileDetailView iView;

    public InstitutionFileDetailPresenter(InstitutionFileDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getZdFileDetail(map).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<InstitutionFileDetailBean>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                }

                @Override
                public void onSuccess(@NonNull InstitutionFileDetailBean bean) {
                    // Both code 1 and a present object are needed; either missing sends the
                    // server's message to onError.
                    if (bean.code != 1 || bean.object == null) {
                        iView.onError(bean.message);
                        return;
                    }
                    iView.onSuccess(bean.object);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // The exception's detail is dropped, and only the fixed text is shown.
                    iView.onError("网络异常");
                }
            });
    }
}
