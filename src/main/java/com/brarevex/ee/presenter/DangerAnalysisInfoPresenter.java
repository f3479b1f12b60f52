/*
 * Requests hidden-danger analysis data through HttpUtil.getHiddenDangerAnalysisInfo and passes
 * either the result object or an error text to an IDangerAnalysisView. The public method forwards
 * its four filters as given, and an anonymous SingleObserver handles the reply.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDangerAnalysisView;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Loads hidden-danger analysis for an enterprise, filtered by organisations, time and type.
 */
public class DangerAnalysisInfoPresenter {
    private final IDangerAnalysisView iView;

    public DangerAnalysisInfoPresenter(IDangerAnalysisView iView) {
        this.iView = iView;
    }

    /**
     * Calls the hidden-danger analysis endpoint with enterpriseId, orgIds, time and type unchanged
     * and in the same order. None of them is checked here.
     */
    public void getJobTicketSpeedInfo(int enterpriseId, String orgIds, String time, String type) {
        HttpUtil.getInstance().getHiddenDangerAnalysisInfo(enterpriseId, orgIds, time, type)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DangerAnalysisResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DangerAnalysisResponse record) {
                // A reply counts as success only with code 1 and a non-null object. Otherwise the
                // server's own message is shown.
                if (record.code == 1 && record.object != null) {
                    iView.getDataOk(record.object);
                } else {
                    iView.getDataError(record.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable's message is appended to a fixed prefix. A null message shows up
                // as the text "null" after the prefix.
                iView.getDataError("网络异常！"+e.getMessage());
            }
        });
    }
}
