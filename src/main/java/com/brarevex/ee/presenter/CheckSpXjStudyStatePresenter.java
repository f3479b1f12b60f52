/*
 * Requests a study state for a user, vid and tid, and hands the returned object to an
 * ICheckSpXjStudyStateView only when the response code is 1.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ICheckSpXjStudyStateView;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 读取学习状态
 */
public class CheckSpXjStudyStatePresenter {
    private final ICheckSpXjStudyStateView iView;

    public CheckSpXjStudyStatePresenter(ICheckSpXjStudyStateView iView) {
        this.iView = iView;
    }

    /**
     * Only code 1 reaches the view. Other codes and transport errors produce no callback, so the
     * caller gets no signal in those cases.
     */
    public void checkSpXjStudyState(int userId, int vid, int tid) {
        HttpUtil.getInstance().checkSpXjStudyState(userId, vid, tid)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CheckSpXjStudyStateResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull CheckSpXjStudyStateResponse response) {
                        if (response.code == 1) {
                            // response.object is passed on without a null check.
                            iView.onCheckSpXjStudyStateReturned(response.object);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
}
