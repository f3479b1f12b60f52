/*
 * Requests the face information held for a user and enterprise pair and passes the returned object
 * to IFaceDisplayView. checkFaceInfo fires one request per call. Code 1 with a non-null object
 * goes to onCheckFaceInfoSuccess. Every other reply, and every failed request, ends in the
 * argument-less onCheckFaceInfoError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IFaceDisplayView;
import com.brarevex.ee.modle.bean.response.CheckFaceInfoResponse;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class FaceDisplayPresenter {
    private final IFaceDisplayView iView;

    public FaceDisplayPresenter(IFaceDisplayView iView) {
        this.iView = iView;
    }

    public void checkFaceInfo(int userId, int enterpriseId) {
        HttpUtil.getInstance().checkFaceInfo(userId, enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckFaceInfoResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CheckFaceInfoResponse response) {
                        if (response.code == 1 && response.object != null) {
                            iView.onCheckFaceInfoSuccess(response.object);
                        } else {
                            // No message or cause reaches the view, so a rejected reply and a
                            // network failure look the same to it.
                            iView.onCheckFaceInfoError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onCheckFaceInfoError();
                    }
                });
    }
}
