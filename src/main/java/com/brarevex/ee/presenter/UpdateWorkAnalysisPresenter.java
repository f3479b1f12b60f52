/*
 * Sends an edited work-analysis record and reports the outcome to the view. A reply with code 1
 * passes the full response to updateWorkAnalysisOk. Any other code, or a failed request, calls
 * updateWorkAnalysisError with no detail, so the view cannot tell those two failures apart.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IUpdateWorkAnalysisView;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class UpdateWorkAnalysisPresenter {

    private final IUpdateWorkAnalysisView iView;

    public UpdateWorkAnalysisPresenter(final IUpdateWorkAnalysisView iView) {
        this.iView = iView;
    }

    public void updateWorkAnalysis(SubmitWorkAnalysisBean object) {
        HttpUtil.getInstance().submitUpdateTZyAnalysis(object).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisNetResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull WorkAnalysisNetResponse response) {
                // Only the code is checked here, not the response's contents, so
                // updateWorkAnalysisOk gets whatever payload came back with code 1.
                if (response.code == 1) {
                    iView.updateWorkAnalysisOk(response);
                } else {
                    iView.updateWorkAnalysisError();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.updateWorkAnalysisError();
            }
        });
    }
}
