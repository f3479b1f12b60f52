/*
 * Asks the server whether analysis tasks exist for a user and a job type, and tells the view the
 * result. The request goes through HttpUtil and RxUtils.toSimpleSingle. Unlike the other
 * presenters here, both failure callbacks carry an empty string rather than a server or network
 * message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobHasAnalysisTaskView;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class JobHasAnalysisTaskPresenter {
    private final IJobHasAnalysisTaskView iView;

    public JobHasAnalysisTaskPresenter(IJobHasAnalysisTaskView iView){
        this.iView = iView;
    }

    /**
     * Both values go into the request unchanged. On success the whole response, not just its object,
     * is handed to the view.
     */
    public void getAqCsDataByTicketType(int userId, int zyType){
        HttpUtil.getInstance().jobHasAnalysisTask(userId, zyType)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobHasAnalysisResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(JobHasAnalysisResponse response) {
                        if(response.code == 1 && response.object != null){
                            iView.onJobHasAnalysisTaskReturned(response);
                        }else{
                            // A code other than 1 and a missing object both end here. The view
                            // gets the same empty text as it does for a failed request, so the
                            // argument does not tell these cases apart.
                            iView.onJobHasAnalysisTaskFailed("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onJobHasAnalysisTaskFailed("");
                    }
                });
    }
}
