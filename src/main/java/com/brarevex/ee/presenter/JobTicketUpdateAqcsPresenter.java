/*
 * Sends an AqCsItemBean update and reports back to IJobTicketUpdateAqCsView. The call is built by
 * HttpUtil.jobTicketUpdateAqcs, passed through RxUtils.toSimpleSingle and subscribed once per
 * invocation. Code 1 returns the AqCsSubmitResponse, and other codes return its message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketUpdateAqCsView;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobTicketUpdateAqcsPresenter {
    private final IJobTicketUpdateAqCsView iView;

    public JobTicketUpdateAqcsPresenter(IJobTicketUpdateAqCsView iView){
        this.iView = iView;
    }

    public void updateWorkAnalysis(AqCsItemBean bean){
        HttpUtil.getInstance().jobTicketUpdateAqcs(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AqCsSubmitResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Appends the throwable's message to the fixed prefix so the view sees the cause.
                // If getMessage() is null, string concatenation makes the text end in "null".
                iView.jobTicketUpdateAqCsError("网络异常："+e.getMessage());
            }

            @Override
            public void onSuccess(@NonNull AqCsSubmitResponse response) {
                if (response.code == 1){
                    iView.jobTicketUpdateAqCsOk(response);
                }else{
                    iView.jobTicketUpdateAqCsError(response.message);
                }
            }
        });
    }
}
