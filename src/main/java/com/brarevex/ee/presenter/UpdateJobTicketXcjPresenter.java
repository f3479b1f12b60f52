/*
 * Sends an edited job-ticket record to the server and reports the result to the view. A reply with
 * code 1 passes the whole response to updateJobTicketXcjOk. Any other code and any transport error
 * both call updateJobTicketXcjError, which takes no arguments, so the server's message is not
 * passed on.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IUpdateJobTicketXcjView;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class UpdateJobTicketXcjPresenter {
    private final IUpdateJobTicketXcjView iView;

    public UpdateJobTicketXcjPresenter(IUpdateJobTicketXcjView iView){
        this.iView = iView;
    }

    /**
     * Whatever its name suggests, this method calls updateJobTicketXcj with the request unchanged.
     */
    public void updateWorkAnalysis(JobTicketXcjBean request){
        HttpUtil.getInstance().updateJobTicketXcj(request)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1){
                            iView.updateJobTicketXcjOk(response);
                        }else {
                            iView.updateJobTicketXcjError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.updateJobTicketXcjError();
                    }
                });
    }
}
