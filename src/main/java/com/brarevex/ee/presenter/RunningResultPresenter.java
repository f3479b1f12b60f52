/*
 * Loads data for a running-result screen through two separate requests: getData calls
 * HttpUtil.getDangerRecordsByLastWeek with a parameter map, and getFeedback calls
 * getDangerRecordsWarmByRecordId. Both require code 1 and a non-null object before calling their
 * own success callback. Every failure, whether from the server or the transport, goes to the one
 * onGetError callback with the raw message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RunningResultView;
import com.brarevex.ee.modle.bean.RunningResultBean;
import com.brarevex.ee.modle.bean.RunningResultFeedbackBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RunningResultPresenter {
    private RunningResultView mView;
    public RunningResultPresenter(RunningResultView view){
        this.mView = view;
    }

    public void getData(Map<String, Object> params){
        HttpUtil.getInstance().getDangerRecordsByLastWeek(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RunningResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RunningResultBean result) {
                // A code-1 reply without an object is treated like a server error and passes its
                // message to onGetError.
                if (result!=null && result.code==1 && result.object !=null){
                    mView.onGetSuccess(result.object);
                }else {
                    mView.onGetError(result.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The exception message is passed as it is and may be null.
                mView.onGetError(e.getMessage());
            }
        });
    }


    /**
     * Because onGetError is shared with getData, the view cannot tell from the callback which
     * request failed.
     */
    public void getFeedback(Map<String, Object> params){
        HttpUtil.getInstance().getDangerRecordsWarmByRecordId(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RunningResultFeedbackBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RunningResultFeedbackBean result) {
                if (result!=null && result.code==1 && result.object!=null){
                    mView.onGetFeedbackSuccess(result.object);
                }else {
                    mView.onGetError(result.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onGetError(e.getMessage());
            }
        });
    }

}
