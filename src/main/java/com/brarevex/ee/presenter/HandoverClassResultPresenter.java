/*
 * Submits a handover record and reports the result to a HandoverClassResultView. dealHandover
 * sends the given HandoverRecord.ObjectBean through HttpUtil.dealHandover. The reply's code then
 * decides whether the view gets onHandoverSuccess or onHandoverError, and both carry the server's
 * message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HandoverClassResultView;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.HandoverRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class HandoverClassResultPresenter {

    private HandoverClassResultView iView;

    public HandoverClassResultPresenter(HandoverClassResultView iView) {
        this.iView = iView;
    }

    public void dealHandover(HandoverRecord.ObjectBean bean) {
        HttpUtil.getInstance().dealHandover(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(CommitsRecord bean) {
                        // Only code 1 counts as success. Any other code, such as 0, sends the
                        // server message to onHandoverError.
                        if (bean == null || bean.code != 1) {
                            iView.onHandoverError(bean.message);
                            return;
                        }
                        iView.onHandoverSuccess(bean.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are shown as a fixed prefix followed by the exception
                        // message.
                        iView.onHandoverError("网络异常~" + e.getMessage());
                    }
                });
    }
}
