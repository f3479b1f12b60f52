/*
 * Fetches the on-duty list for a detail id and type and reports it to an IClassesConfirmView;
 * success requires code 1 and a non-null object.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IClassesConfirmView;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class ClassesConfirmPresenter {

    private final IClassesConfirmView iView;

    public ClassesConfirmPresenter(IClassesConfirmView iView) {
        this.iView = iView;
    }

    /**
     * Passes both arguments unchanged to getDeviceOnDutyList; results go to onGetOnDutySuccess or
     * onGetOnDutyError.
     */
    public void getDeviceDetailData(int detailId, int type) {
        HttpUtil.getInstance().getDeviceOnDutyList(detailId, type).compose
                (RxUtils::toSimpleSingle).subscribe(new SingleObserver<OnDutyResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull OnDutyResponse response) {
                        if (response.code == 1 && response.object != null) {
                            iView.onGetOnDutySuccess(response.object);
                        } else {
                            // TextUtils.isEmpty covers both null and "", so a missing server
                            // message falls back to "网络异常", the text also used for transport
                            // errors. The view therefore always receives a non-empty string.
                            iView.onGetOnDutyError(TextUtils.isEmpty(response.message) ?
                                    "网络异常" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetOnDutyError("网络异常");
                    }
                });
    }
}
