/*
 * Sends a face image either for comparison or for recording, and tells IBdFaceDetectView which
 * outcome occurred. faceCompare and faceRecord are independent: each issues one HttpUtil request
 * and reports to its own success/error pair, so a comparison result never reaches the record
 * callbacks. Success callbacks receive the whole CommonResponse. Error callbacks take no argument,
 * so on failure both the server message and the throwable are dropped.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IBdFaceDetectView;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Holds two face requests keyed by user and enterprise. Both pass faceImg through unchanged and treat
 * only code 1 as success.
 */
public class FaceDetectPresenter {
    private final IBdFaceDetectView iView;

    public FaceDetectPresenter(IBdFaceDetectView iView) {
        this.iView = iView;
    }

    /**
     * No object field is checked, so a code-1 reply counts as success even if it carries no
     * payload.
     */
    public void faceCompare(int userId, int enterpriseId, String faceImg) {
        HttpUtil.getInstance().faceCompare(userId, enterpriseId, faceImg)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1) {
                            iView.onFaceCompareSuccess(response);
                        } else {
                            // A server rejection and a network failure both end in this same
                            // argument-less call, so the view cannot tell them apart.
                            iView.onFaceCompareError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFaceCompareError();
                    }
                });
    }

    /**
     * Follows the same flow and success rule as faceCompare, but routes the result to the record
     * callbacks.
     */
    public void faceRecord(int userId, int enterpriseId, String faceImg) {
        HttpUtil.getInstance().faceRecord(userId, enterpriseId, faceImg)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1) {
                            iView.onFaceRecordSuccess(response);
                        } else {
                            iView.onFaceRecordError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFaceRecordError();
                    }
                });
    }
}
