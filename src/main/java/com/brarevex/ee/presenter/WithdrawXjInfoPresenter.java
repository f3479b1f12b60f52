/*
 * Requests withdrawal info for an enterprise, task and user through the shared HttpUtil client and
 * turns the single reply into one of two view callbacks. A reply with code 1 passes the whole
 * response to the view. Any other code, and any transport error, ends in the same no-argument
 * error callback, so the view cannot tell the two kinds of failure apart.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IWithdrawXjInfoView;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Loads withdrawal info for one task and reports the result to the view; this presenter keeps no
 * handle to the request once it is started.
 */
public class WithdrawXjInfoPresenter {

    private final IWithdrawXjInfoView iView;

    public WithdrawXjInfoPresenter(IWithdrawXjInfoView iView) {
        this.iView = iView;
    }

    public void getWithdrawXjInfo(int enterId, int taskId, int userId){
        HttpUtil.getInstance().getWithdrawXjInfo(enterId,taskId,userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                iView.getWithdrawXjInfoError();
            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // Only code 1 counts as success, and the body is not checked further, so the view
                // receives the response exactly as it arrived.
                if (response.code == 1) {
                    iView.getWithdrawXjInfoOk(response);
                }else {
                    iView.getWithdrawXjInfoError();
                }
            }
        });
    }
}
