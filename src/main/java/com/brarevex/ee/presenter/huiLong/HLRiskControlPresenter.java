/*
 * Loads risk-control statistics for an HLRiskControlView. getData forwards the caller's query map
 * unchanged to HttpUtil.getRiskControlStats and passes the Single through RxUtils.toSimpleSingle.
 * It then sends the reply to onRiskSuccess or onRiskError.
 */
package com.brarevex.ee.presenter.huiLong;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.huiLong.HLRiskControlView;
import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HLRiskControlPresenter {
    private HLRiskControlView mView;

    public HLRiskControlPresenter(HLRiskControlView riskControlView) {
        mView = riskControlView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getRiskControlStats(map).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<HLRiskControlBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HLRiskControlBean result) {

                // Only code 1 together with a non-null object counts as success. Any other code,
                // or a missing object, sends the server message to onRiskError instead.
                if (result.code == 1 && result.object != null) {
                    mView.onRiskSuccess(result.object);
                } else {
                    mView.onRiskError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request also ends in onRiskError. The fixed label is joined directly to
                // the exception message, which reads null if the throwable has none.
                mView.onRiskError("网络异常"+e.getMessage());
            }
        });
    }
}
