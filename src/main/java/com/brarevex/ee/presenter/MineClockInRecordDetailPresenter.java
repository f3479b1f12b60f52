/*
 * Fetches one going-out approval record by id and delivers it to an IMineClickInRecordDetailView
 * as the clock-in record detail. Success requires code 1 and a non-null object. Otherwise the
 * error callback gets the server message, or a fixed network-error text when that message is
 * empty. A failed request gets the same fixed text, so the view always has wording to show.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IMineClickInRecordDetailView;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class MineClockInRecordDetailPresenter {

    private final IMineClickInRecordDetailView iView;

    public MineClockInRecordDetailPresenter(IMineClickInRecordDetailView iView) {
        this.iView = iView;
    }

    public void getMineClockInRecordDetailInfo(int id) {
        HttpUtil.getInstance().getGoingOutApproveInfo(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GoingOutApproveResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull GoingOutApproveResponse goingOutApproveResponse) {
                        if (goingOutApproveResponse.code == 1 && goingOutApproveResponse.object != null) {
                            iView.onGetMineClockInRecordDetailSuccess(goingOutApproveResponse.object);
                        } else {
                            // TextUtils.isEmpty covers both null and "", so an absent or blank
                            // server message is never passed on and the fallback text is used
                            // instead.
                            iView.onGetMineClockInRecordDetailError(TextUtils.isEmpty(goingOutApproveResponse.message) ? "网络异常" : goingOutApproveResponse.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onGetMineClockInRecordDetailError("网络异常");
                    }
                });
    }
}
