/*
 * Sends an AirLiquidProcessListBean through HttpUtil.postUpdateSafetySign and reports the outcome
 * to an AirLiquidTicketAddSignView through its approval callbacks. A code of 1 calls
 * onApprovalSuccess with the server's message. Any other code calls onApprovalError with that
 * message. A request failure calls onApprovalError with 网络异常： ("network error:") followed by the
 * exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AirLiquidTicketAddSignView;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class AirLiquidTicketAddSignPresenter {
    private final AirLiquidTicketAddSignView iView;

    public AirLiquidTicketAddSignPresenter(AirLiquidTicketAddSignView iView) {
        this.iView = iView;
    }

    /**
     * The bean goes to HttpUtil unchanged. The reply passes through RxUtils::toSimpleSingle before
     * reaching the observer.
     */
    public void postUpdateSafetySign(AirLiquidProcessListBean bean) {
        HttpUtil.getInstance().postUpdateSafetySign(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        // Only the code decides success. The message text is forwarded in both
                        // branches without change.
                        if (result.code == 1) {
                            iView.onApprovalSuccess(result.message);
                        } else {
                            iView.onApprovalError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onApprovalError("网络异常：" + e.getMessage());
                    }
                });
    }
}
