/*
 * Submits a LockUnlockItemBean and reports the result to a LockListApproveView. dealLock posts the
 * bean through HttpUtil.dealLock and passes the Single through RxUtils.toSimpleSingle. It calls
 * onSubmitSuccess when the reply code is 1, or onSubmitError with the server's message otherwise.
 */
package com.brarevex.ee.presenter.jobLicense;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.yingDe.LockListApproveView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.yingDe.LockUnlockItemBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class LockListApprovePresenter {

    private LockListApproveView iView;

    public LockListApprovePresenter(LockListApproveView iView) {
        this.iView = iView;
    }

    public void dealLock(LockUnlockItemBean lockUnlockItem) {
        HttpUtil.getInstance().dealLock(lockUnlockItem).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if (basicBean.code == 1) {
                    iView.onSubmitSuccess(basicBean.message);
                } else {
                    iView.onSubmitError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request is reported on the same onSubmitError. The network-error prefix
                // lets the view tell it from a server rejection.
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }
}
