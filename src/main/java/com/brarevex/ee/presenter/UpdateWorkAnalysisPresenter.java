package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IUpdateWorkAnalysisView;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;

import g.a.v;
import g.a.z.b;

import io.reactivex.annotations.NonNull;

public class UpdateWorkAnalysisPresenter {

    private final IUpdateWorkAnalysisView iView;

    public UpdateWorkAnalysisPresenter(final IUpdateWorkAnalysisView iView) {
        this.iView = iView;
    }

    /**
     * Submits the edited analysis. The view gets the whole response on code 1; a non-1 code and a
     * transport failure both reach the same error callback, which carries no message.
     */
    public void updateWorkAnalysis(SubmitWorkAnalysisBean object) {
        HttpUtil.getInstance().submitUpdateTZyAnalysis(object).d(RxUtils::toSimpleSingle).a(new v<WorkAnalysisNetResponse>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(@NonNull WorkAnalysisNetResponse response) {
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
