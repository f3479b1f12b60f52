/*
 * Fetches a total count through one HttpUtil request and sends the outcome to
 * AirLiquidTicketCountView. A response with code 1 delivers its object to onGetAirLiquidSuccess.
 * Any other code delivers the server message to onGetAirLiquidError, and a transport failure sends
 * a fixed prefix plus the exception message to that same error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AirLiquidTicketCountView;
import com.brarevex.ee.modle.bean.AirLiquidTicketCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class AirLiquidTicketCountPresenter {
    private final AirLiquidTicketCountView iView;

    public AirLiquidTicketCountPresenter(AirLiquidTicketCountView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getApplyOrderTatalCount(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidTicketCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull AirLiquidTicketCountBean bean) {
                        // Code 1 is the only value treated as success. For example, code 0 with
                        // message "x" reaches the view as onGetAirLiquidError("x").
                        if (bean.code == 1) {
                            iView.onGetAirLiquidSuccess(bean.object);
                        } else {
                            iView.onGetAirLiquidError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetAirLiquidError("网络异常：" + e.getMessage());
                    }
                });
    }
}
