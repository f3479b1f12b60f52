/*
 * Submits one ApplyForIntoWellBean through addEnterMineRecord and reports the result to
 * ApplyForIntoWellView. The server message is passed on for both success and server-side failure.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ApplyForIntoWellView;
import com.brarevex.ee.modle.bean.ApplyForIntoWellBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class ApplyForIntoWellPresenter {
    private ApplyForIntoWellView iView;

    public ApplyForIntoWellPresenter(ApplyForIntoWellView iView) {
        this.iView = iView;
    }

    public void submit(ApplyForIntoWellBean applyForIntoWellBean) {
        HttpUtil.getInstance().addEnterMineRecord(applyForIntoWellBean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport failures lose the exception detail and show only the fixed
                        // network-error text.
                        iView.onSubmitError("网络异常");
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        // Any code other than 1, such as 0 or 2, goes to onSubmitError with
                        // baseRecord.message unchanged.
                        if (baseRecord.code == 1) {
                            iView.onSubmitSuccess(baseRecord.message);
                        } else {
                            iView.onSubmitError(baseRecord.message);
                        }
                    }
                });
    }
}
