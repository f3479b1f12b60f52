/*
 * Submits a parameter map through HttpUtil's submitDangerRecordsWarm call and reports the outcome
 * to the view given at construction.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RunningResultFeedbackView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RunningResultFeedbackPresenter {

    private RunningResultFeedbackView mView;

    public RunningResultFeedbackPresenter(RunningResultFeedbackView view){
        this.mView = view;
    }

    public void submitData(Map<String, Object> params){
        HttpUtil.getInstance().submitDangerRecordsWarm(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                // Success needs only code 1. A failure goes to onGetError, not a submit-specific
                // callback, and carries the server message.
                if (result!=null && result.code==1){
                    mView.onSubmitSuccess(result.message);
                }else {
                    mView.onGetError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The raw exception message is passed on with no fixed network-error text, so it
                // may be null.
                mView.onGetError(e.getMessage());
            }
        });
    }

}
