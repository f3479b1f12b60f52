/*
 * Loads two separate sets of statistics for one HLZypJypxView. getJyPxData calls getEduTrainStats
 * and getZypData calls getWorkTicketStats, each passing the caller's map through unchanged. Each
 * response type has its own success callback, but both methods share one onError callback. So when
 * both run together, an error does not say which request failed. The two requests are separate
 * subscriptions with no required order, and the presenter holds no state besides the view.
 */
package com.brarevex.ee.presenter.huiLong;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.huiLong.HLZypJypxView;
import com.brarevex.ee.modle.bean.huiLong.HLEducationBean;
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HLZypJypxPresenter {

    private HLZypJypxView mView;

    public HLZypJypxPresenter(HLZypJypxView hlZypJypxView) {
        mView = hlZypJypxView;
    }

    public void getJyPxData(Map<String, Object> map) {
        HttpUtil.getInstance().getEduTrainStats(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HLEducationBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HLEducationBean result) {
                // Success needs code 1 and a non-null object. Otherwise the server message goes to
                // the shared onError.
                if (result.code == 1 && result.object != null) {
                    mView.onEducationSuccess(result.object);
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络异常"+e.getMessage());
            }
        });
    }

    public void getZypData(Map<String, Object> map) {
        HttpUtil.getInstance().getWorkTicketStats(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HLJobTicketBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HLJobTicketBean result) {
                // The same rule as the education request applies: code 1 with a null object is
                // treated as an error.
                if (result.code == 1 && result.object != null) {
                    mView.onJobTicketSuccess(result.object);
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure from either request produces the same label-plus-message text.
                mView.onError("网络异常"+e.getMessage());
            }
        });
    }
}
