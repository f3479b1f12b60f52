/*
 * Requests per-point counts for an enterprise, date and name, and passes the reply's object to a
 * RiskRankingView through countSuccess. Failures never reach the view: server errors and transport
 * errors are both shown as a toast through DebugUtil.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RiskRankingView;
import com.brarevex.ee.modle.bean.RiskPointCountBean;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class InspectRankingPresenter {

    /**
     * Used only on success; this presenter calls no error callback on the view.
     */
    private RiskRankingView mView;

    public InspectRankingPresenter(RiskRankingView mView) {
        this.mView = mView;
    }

    /**
     * enterpriseId, date and name are passed straight to the request as strings.
     */
    public void getRiskPointCount(String enterpriseId, String date, String name) {
        HttpUtil.getInstance().getSpecDataByPoint(enterpriseId,date,name).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<RiskPointCountBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(RiskPointCountBean bean) {
                    if (bean==null || bean.code != 1 || bean.object == null) {
                        // Server-side failures, such as code 0 or a missing object, show the
                        // server's message as a toast instead of calling the view.
                        DebugUtil.toast(bean.message);
                        return;
                    }
                    mView.countSuccess(bean.object);
                }

                @Override
                public void onError(Throwable e) {
                    // Transport failures show a fixed network-error toast, and the exception's
                    // detail is dropped.
                    DebugUtil.toast("网络异常~");
                }
            });
    }
}
