/*
 * Fetches the monitoring list by forwarding the caller's query map unchanged to
 * HttpUtil.getGongKongList, after RxUtils.toSimpleSingle. It reports to the GongKongMonitorView
 * given at construction. Success needs code 1 and a non-null object, which is passed whole to
 * onSuccess. Every other outcome calls onError with the server message or, for a transport
 * failure, with the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GongKongMonitorView;
import com.brarevex.ee.modle.bean.GongKongMonitorBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GongKongMonitorPresenter {

    private GongKongMonitorView mView;

    public GongKongMonitorPresenter(GongKongMonitorView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getGongKongList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GongKongMonitorBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GongKongMonitorBean result) {
                // A code-1 reply whose object is null is treated as a failure.
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onSuccess(result.object);
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message comes straight from the exception and may be null.
                mView.onError(e.getMessage());
            }
        });
    }
}
