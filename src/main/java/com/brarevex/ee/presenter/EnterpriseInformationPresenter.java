/*
 * Loads one enterprise's information by numeric id and hands it to EnterpriseInformationView.
 * getData makes one HttpUtil request per call. Code 1 with a non-null object goes to onSuccess,
 * any other reply goes to onError with the server's message, and a failed request goes to onError
 * with a fixed network-error text.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EnterpriseInformationView;
import com.brarevex.ee.modle.bean.EnterpriseInformationBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnterpriseInformationPresenter {
    private final EnterpriseInformationView iView;

    public EnterpriseInformationPresenter(EnterpriseInformationView iView) {
        this.iView = iView;
    }

    public void getData(int enterpriseId) {
        HttpUtil.getInstance().getEnterpriseInformation(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EnterpriseInformationBean>() {
                    // The Disposable is not kept, so each getData call runs to completion and
                    // reports to the view on its own.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull EnterpriseInformationBean bean) {
                        if (bean.code == 1 && bean.object != null) {
                            iView.onSuccess(bean.object);
                        } else {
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
