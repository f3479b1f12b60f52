/*
 * Loads hidden-danger statistics for an HLHiddenDangerView. getData passes the caller's query map
 * to HttpUtil.getHiddenDangerStats and passes the Single through RxUtils.toSimpleSingle. It then
 * reports the result through exactly one of two view callbacks.
 */
package com.brarevex.ee.presenter.huiLong;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.huiLong.HLHiddenDangerView;
import com.brarevex.ee.modle.bean.huiLong.HLHiddenDangerBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HLHiddenDangerPresenter {

    private HLHiddenDangerView mView;

    public HLHiddenDangerPresenter(HLHiddenDangerView view) {
        mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getHiddenDangerStats(map)
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HLHiddenDangerBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HLHiddenDangerBean result) {
                // Success needs both code 1 and a non-null object, so onHiddenSuccess never
                // receives null. A code-1 reply with no object is reported as an error carrying
                // the server message.
                if (result.code == 1 && result.object != null) {
                    mView.onHiddenSuccess(result.object);
                } else {
                    mView.onHiddenError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The label and the exception message are joined with no separator between them.
                mView.onHiddenError("网络异常"+e.getMessage());
            }
        });
    }
}
